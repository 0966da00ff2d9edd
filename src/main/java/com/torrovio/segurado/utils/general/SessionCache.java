/*
 * Holds string key/value pairs in a shared instance reached through getInstance, which creates it
 * lazily. The public constructor also allows separate instances with maps of their own. getMap
 * returns the live map, so changes made through it affect the cache directly.
 */
package com.torrovio.segurado.utils.general;

import java.util.HashMap;

public class SessionCache {

    private static SessionCache instance = null;
    private HashMap<String, String> map = null;

    /**
     * Created on the first call; later calls return the instance kept in the static field.
     */
    public static SessionCache getInstance(){
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }

    public void put(String key, String value){
        this.map.put(key, value);
    }

    public void clear(){
        this.map.clear();
    }

    public int size(){
        return this.map.size();
    }

    public HashMap<String, String> getMap(){
        return this.map;
    }

    public SessionCache(){
        this.map = new HashMap<>();
    }
}

/*
 * Mutable holder for two values of independent types; either value can be replaced after
 * construction through its setter.
 */
package com.torrovio.segurado.utils.general;

public class Pair <X,Y>{

    private X first;
    private Y second;

    public Pair(X f, Y s){
        this.first = f;
        this.second = s;
    }

    public X getFirst() {
        return first;
    }

    public Y getSecond() {
        return second;
    }

    public void setFirst(X first) {
        this.first = first;
    }

    public void setSecond(Y second) {
        this.second = second;
    }
}

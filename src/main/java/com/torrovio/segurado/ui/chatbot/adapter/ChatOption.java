/*
 * Holds one selectable chat option: an id, the text shown, an intent and an optional image
 * resource that stays 0 until setImageRes is called. setId and setValue return the same object so
 * calls can be chained; the intent is fixed at construction.
 */
package com.torrovio.segurado.ui.chatbot.adapter;

public class ChatOption {

    private int id;
    private int imageRes;
    private String value;
    private String intent;

    public ChatOption(int id, String value, String intent) {
        this.id = id;
        this.value = value;
        this.intent = intent;
    }

    public int getId() {
        return id;
    }

    public String getIntent() {
        return intent;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getValue() {
        return value;
    }

    public ChatOption setId(int id) {
        this.id = id;
        return this;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public ChatOption setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        return "id: " + id + " - value: " + value + " - intent: " + intent;
    }
}

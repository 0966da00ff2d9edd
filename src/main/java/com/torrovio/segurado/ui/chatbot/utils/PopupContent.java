package com.torrovio.segurado.ui.chatbot.utils;

/**
 * Carries a popup's id, kind, title, message, label and detail. Each setter returns this, so calls
 * chain, as in new PopupContent().setTitle(t).setMessage(m).
 */
public class PopupContent {
    /**
     * The text fields start as empty strings, so the no-argument constructor never yields null
     * text; the four-argument constructor overwrites three of them with whatever is passed, null
     * included.
     */
    private String title = "", message = "", label = "", detail = "";
    private int id;
    /**
     * Defaults to 0 and changes only through setKind; the four-argument constructor leaves kind
     * and detail at their defaults.
     */
    private int kind;

    public PopupContent(int id, String title, String message, String label) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.label = label;
    }

    public PopupContent() {
    }

    public String getTitle() {
        return title;
    }

    public PopupContent setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public PopupContent setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PopupContent setMessage(String message) {
        this.message = message;
        return this;
    }

    public int getKind() {
        return kind;
    }

    public PopupContent setKind(int kind) {
        this.kind = kind;
        return this;
    }

    public String getDetail() {
        return detail;
    }

    public PopupContent setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public int getId() {
        return id;
    }

    public PopupContent setId(int id) {
        this.id = id;
        return this;
    }
}

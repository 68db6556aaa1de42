package com.cylavik.statistic.dao;

/**
 * One stored statistic record: the row id and the JSON text of the track.
 */
public class Note {

    private Long id;
    private String text;

    public Note() {
    }

    public Note(Long id) {
        this.id = id;
    }

    public Note(Long id, String text) {
        this.id = id;
        this.text = text;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

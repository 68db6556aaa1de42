/*
 * Plain entity that NoteDao maps to one NOTE row; id stays null until insert, when NoteDao writes
 * the generated row id into it.
 */
package com.torsavex.awesome.growing.dao;

/**
 * 一条待上报的埋点：自增id与埋点JSON文本
 */
public class Note {

    private Long id;
    private String text;

    public Note() {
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

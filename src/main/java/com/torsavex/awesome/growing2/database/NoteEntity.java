/*
 * One row of table note as read by TrackDBManager.getNotes; deleteNotes uses only its id.
 */
package com.torsavex.awesome.growing2.database;

/**
 * 一条离线存储的埋点：数据库id与埋点JSON文本
 */
public class NoteEntity {

    public long id;

    public String text;

    public NoteEntity() {
    }

    public NoteEntity(long id, String text) {
        this.id = id;
        this.text = text;
    }
}

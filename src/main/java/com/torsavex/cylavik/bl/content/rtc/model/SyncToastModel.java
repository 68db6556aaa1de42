/*
 * Bare type and message pair with no JSON key mapping.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

public class SyncToastModel {
    public int type;
    public String msg;
}

/*
 * Per-binding event settings that processTask reads: keys, event id, batch flag and page name.
 */
package com.cylavik.track.exposure.bussiness;

public class ExpFixedFields {
    public String[] keys = null;
    public String eventId;
    public boolean batch = false; // 批量提交 item
    public String pageName;
}

/*
 * Carries the tracking fields for one message item and its car rows; holders copy it and then set
 * their own per-row fields.
 */
package com.cylavik.message.show.v2;

import java.util.Map;

public class MessageDataCarItemParam {
    /**
     * The number of cars shown in the main list before the rest move into the collapsible area.
     */
    public static final int LIST_MAX_COUNT = 3;

    public String sourceId, sourceType, pageName;
    public int listPosition;
    public int dataIndex;
    public Map<String,String> eventParams;
    public String clueId;
    public int carIndex;

    /**
     * Shallow copy: eventParams still refers to the same map object.
     */
    public MessageDataCarItemParam copy() {
        MessageDataCarItemParam copied = new MessageDataCarItemParam();
        copied.sourceId = sourceId;
        copied.sourceType = sourceType;
        copied.pageName = pageName;
        copied.listPosition = listPosition;
        copied.dataIndex = dataIndex;
        copied.eventParams = eventParams;
        copied.clueId = clueId;
        copied.carIndex = carIndex;
        return copied;
    }
}

/*
 * Serializable payload holding a clue id, its collect state and mNotForward, plus a shared
 * event-name key.
 */
package com.torsavex.cylavik.app.home.model;

import java.io.Serializable;

public class CollectCarBusModel implements Serializable {

    public static String KEY_EVENT_NAME_COLLECT_CAR = "kNotificationCarFavoriteChange";
    public String clueId;
    public boolean collect;
    public int mNotForward;
}

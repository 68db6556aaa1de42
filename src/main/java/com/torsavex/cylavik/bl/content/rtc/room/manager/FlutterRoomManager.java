/*
 * Keeps a room id, a user id and an extra id in one process-wide instance. The setters overwrite
 * them, the getters read them, and reset returns all three to empty strings rather than null.
 */
package com.torsavex.cylavik.bl.content.rtc.room.manager;

public class FlutterRoomManager {
    private static FlutterRoomManager instance;
    /**
     * These fields are package-private, so code in the same package can change them without the
     * setters.
     */
    String roomId = "";
    String userId = "";
    String extraId = "";

    private FlutterRoomManager() {
    }

    /**
     * The whole method is synchronized, so only one instance is created even when threads race.
     */
    public static synchronized FlutterRoomManager getInstance() {
        if (instance == null) {
            synchronized (FlutterRoomManager.class) {
                if (instance == null) {
                    instance = new FlutterRoomManager();
                }
            }
        }
        return instance;
    }

    public void reset() {
        roomId = "";
        userId = "";
        extraId = "";
    }

    public String getRoomId() {
        return roomId;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getUserId() {
        return userId;
    }

    public void setRoomAndUser(String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }
}

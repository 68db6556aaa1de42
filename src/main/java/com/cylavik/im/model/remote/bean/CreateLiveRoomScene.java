package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the create live room scene call; the callers only pass it through (no field is read).
 */
public class CreateLiveRoomScene {
}

package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the list live room users call; the callers only pass it through (no field is read).
 */
public class LiveRoomUsers {
}

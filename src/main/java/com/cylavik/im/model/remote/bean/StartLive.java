package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the start live call; the callers only pass it through (no field is read).
 */
public class StartLive {
}

package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the new user group call; the callers only pass it through (no field is read).
 */
public class NewUserGroupBean {
}

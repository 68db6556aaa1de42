package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the update owner info call; the callers only pass it through (no field is read).
 */
public class OwnerInfoBean {
}

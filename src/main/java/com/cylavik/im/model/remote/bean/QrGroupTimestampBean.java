package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the qr group timestamp call; the callers only pass it through (no field is read).
 */
public class QrGroupTimestampBean {
}

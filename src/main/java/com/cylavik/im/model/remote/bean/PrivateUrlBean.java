/*
 * Exposes a single public url field with no accessors; it is null until assigned.
 */
package com.cylavik.im.model.remote.bean;

public class PrivateUrlBean {
    public String url;
}

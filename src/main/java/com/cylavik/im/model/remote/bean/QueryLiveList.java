package com.cylavik.im.model.remote.bean;

/**
 * Server reply of the query live list call; the callers only pass it through (no field is read).
 */
public class QueryLiveList {
}

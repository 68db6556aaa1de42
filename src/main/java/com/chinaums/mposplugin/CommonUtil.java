package com.chinaums.mposplugin;

/**
 * The plugin activity's name for the request helpers (isNotEmpty, getBoolean, getInt,
 * elapsedSince): they are RequestHelper2's.
 */
public class CommonUtil extends RequestHelper2 {
}

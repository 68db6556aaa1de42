package com.cylavik.im.wrapper.remote;

/**
 * Reply of the long-link "iplist" call (the addresses Mars may connect to); the callers only pass
 * it through (no field is read).
 */
public class Iplist {
}

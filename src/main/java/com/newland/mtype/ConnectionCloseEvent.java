package com.newland.mtype;

/**
 * The connection to a device was closed.
 */
public class ConnectionCloseEvent {
}

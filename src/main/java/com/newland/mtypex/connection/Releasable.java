package com.newland.mtypex.connection;

/**
 * Something holding a device resource that close gives back.
 */
public interface Releasable {

    void close();
}

package com.newland.mtypex.protocol;

/**
 * The device's answer to the command a {@link Session} sent, as a connection or dispatcher hands
 * it back.
 */
public interface Response2 {
}

package com.newland.me.command;

import com.newland.mtypex.protocol.Session;

/**
 * Plain session used by commands that need no session state.
 */
public class DefaultSession implements Session {
}

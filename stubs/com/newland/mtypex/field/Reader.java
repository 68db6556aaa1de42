/*
 * Stand-in for the Newland card-terminal SDK's response reader (the SDK is only partly in the tree
 * and no registry serves it), written from its caller BaseConnection, which only hands it on.
 */
package com.newland.mtypex.field;

public interface Reader {
}

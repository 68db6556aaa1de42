// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.protocol;

/**
 * Value processor of a message field; LEFT and RIGHT say on which side a short value is kept
 * when the field is padded to its length.
 */
public interface Processor {

    int LEFT = 0;

    int RIGHT = 1;
}

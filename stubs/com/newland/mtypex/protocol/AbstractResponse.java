// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.protocol;

/**
 * Base of the responses read from the device; the fields of a subclass are marked with FieldSpec.
 */
public abstract class AbstractResponse {
}

package com.newland.mtypex.protocol;

/**
 * Base of the responses read from the device; the fields of a subclass are marked with FieldSpec.
 */
public abstract class AbstractResponse {
}

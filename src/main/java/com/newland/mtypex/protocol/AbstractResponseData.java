package com.newland.mtypex.protocol;

/**
 * Base of the instruction response data read from the device; the fields of a subclass are marked
 * with InstructionField.
 */
public abstract class AbstractResponseData {
}

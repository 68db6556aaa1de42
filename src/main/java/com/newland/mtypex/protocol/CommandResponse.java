package com.newland.mtypex.protocol;

/**
 * Base of the command responses read from the device; the fields of a subclass are marked with
 * InstructionField.
 */
public abstract class CommandResponse {
}

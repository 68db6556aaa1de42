package com.newland.mtypex.command;

/**
 * Base of the device commands described by CommandEntity; the request fields of a subclass are
 * marked with InstructionField.
 */
public abstract class BasicCommand {
}

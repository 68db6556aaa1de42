// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtypex.command;

/**
 * Base of the device commands described by CommandEntity; the request fields of a subclass are
 * marked with InstructionField.
 */
public abstract class BasicCommand {
}

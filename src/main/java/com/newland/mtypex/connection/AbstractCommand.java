package com.newland.mtypex.connection;

/**
 * Base of the device commands described by CommandSpec; the request fields of a subclass are
 * marked with FieldSpec.
 */
public abstract class AbstractCommand {
}

/*
 * Abstract base type with no members, extended by DefaultCommandFactory.
 */
package com.cylavik.framework.openapi;

public abstract class CommandFactory {
}

/*
 * Empty abstract base that DefaultCommandFactory extends; it declares no members.
 */
package com.torsavex.cylavik.mp.openapi;

@Deprecated
public abstract class CommandFactory {
}

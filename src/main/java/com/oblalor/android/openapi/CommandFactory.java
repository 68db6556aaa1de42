/*
 * An empty abstract base that DefaultCommandFactory extends; it declares no members.
 */
package com.oblalor.android.openapi;

public abstract class CommandFactory {
}

/*
 * Declares an empty marker interface that has no members to implement.
 */
package com.torsavex.awesome.processor.annotation.templates;

public interface IAction {

}

/*
 * Declares an empty generic interface; its type variable JSAction hides the same-named annotation
 * inside it.
 */
package com.torsavex.awesome.processor.annotation.templates;

public interface IActionParent<JSAction> {
}

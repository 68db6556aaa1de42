/*
 * Declares an empty public class that has no fields or methods.
 */
package com.torsavex.beetle.mp.cbl.common.base.imageloader;

public class DraweeViewBindingAdapter {
}

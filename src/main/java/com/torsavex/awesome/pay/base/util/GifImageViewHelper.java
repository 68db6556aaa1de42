/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.torsavex.awesome.pay.base.util;

public class GifImageViewHelper {
}

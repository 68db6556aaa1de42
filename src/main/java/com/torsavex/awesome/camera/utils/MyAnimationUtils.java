/*
 * Declares a public class whose body holds no fields or methods.
 */
package com.torsavex.awesome.camera.utils;

public class MyAnimationUtils {
}

/*
 * Marker annotation; with no @Retention it gets class-file retention and is invisible to runtime
 * reflection.
 */
package com.torsavex.awesome.hybrid.nativeapi.annotation;

public @interface InjectionPoint {
}

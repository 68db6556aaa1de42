/*
 * Declares a class-level annotation that is kept at runtime so reflection can find it.
 */
package com.torsavex.awesome.autoregister.annotation

@kotlin.annotation.Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Component

/*
 * Marks functions or fields with a parameterless annotation that is kept at runtime.
 */
package com.torsavex.awesome.autoregister.annotation

@kotlin.annotation.Target(AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Instance

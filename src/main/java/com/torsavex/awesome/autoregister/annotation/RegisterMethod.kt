/*
 * Declares a function-level annotation that is kept at runtime so reflection can find it.
 */
package com.torsavex.awesome.autoregister.annotation

@kotlin.annotation.Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RegisterMethod

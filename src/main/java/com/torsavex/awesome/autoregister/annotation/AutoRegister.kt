/*
 * Declares an annotation for classes that is kept at runtime so reflection can read it; its
 * companion object is empty.
 */
package com.torsavex.awesome.autoregister.annotation

@kotlin.annotation.Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AutoRegister {
    companion object
}

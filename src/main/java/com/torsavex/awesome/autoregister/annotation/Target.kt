/*
 * Declares a class-level runtime annotation; the meta-annotation is fully qualified because this
 * class's own name shadows kotlin's Target inside this package.
 */
package com.torsavex.awesome.autoregister.annotation

@kotlin.annotation.Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Target

/*
 * Marker annotation for functions, kept at runtime for reflection.
 */
package com.torsavex.awesome.wvcache.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WvCacheRegister

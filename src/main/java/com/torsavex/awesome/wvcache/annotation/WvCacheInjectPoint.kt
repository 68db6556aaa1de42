/*
 * Function-only marker annotation with no parameters, retained at runtime.
 */
package com.torsavex.awesome.wvcache.annotation

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WvCacheInjectPoint

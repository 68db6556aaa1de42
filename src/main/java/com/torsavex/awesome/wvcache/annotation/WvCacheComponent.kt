/*
 * Class-only marker annotation with no parameters, kept at runtime.
 */
package com.torsavex.awesome.wvcache.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WvCacheComponent

/*
 * Declares a memberless type for caches mapping keys K to values V.
 */
package com.torsavex.awesome.common.base

interface Cache<K, V>

/*
 * Declares a memberless type for pools of reusable arrays of T.
 */
package com.torsavex.awesome.common.base

interface ArrayPool<T>

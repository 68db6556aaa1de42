/*
 * Adds no members; gives Callback a second name with the same type parameters.
 */
package com.torsavex.awesome.common.base

interface Listener<Request, Response> : Callback<Request, Response>

/*
 * Empty marker interface that declares no members for implementers to provide.
 */
package com.torsavex.awesome.common.base

interface RefreshHandler

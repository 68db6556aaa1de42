/*
 * An empty interface with no methods; implementing it adds no behavior.
 */
package com.torsavex.awesome.common.adapter;

public interface CoverView {
}

package com.torsavex.galaxy.common.base;

/**
 * Marks a Callback used as a repository listener; adds no methods.
 */
public interface Listener<Request, Response> extends Callback<Request, Response> {
}

/*
 * Envelope whose result returns data, unchecked-cast to the caller's expected type.
 */
package com.cylavik.android.network;

import common.base.Verify;

public class Model<T> extends CylavikModel<T> {

	public T data;

	public Model() {

	}

	public Model(T t) {
		data = t;
	}

	@Override
	public <Result> Result result() {
		return (Result) data;
	}

	@Override
	public boolean verify() {
		if (data instanceof Verify) {
			return ((Verify) data).verify();
		}
		// Payloads that don't implement Verify, null included, always pass.
		return true;
	}
}

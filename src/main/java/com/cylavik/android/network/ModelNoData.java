/*
 * Envelope for responses without a payload; result always returns null.
 */
package com.cylavik.android.network;

public class ModelNoData<T> extends CylavikModel<T> {

	@Override
	public <Result> Result result() {
		return null;
	}
}

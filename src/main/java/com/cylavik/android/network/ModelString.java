/*
 * Envelope keeping a raw data string beside a Manually object; result returns the object.
 */
package com.cylavik.android.network;

public class ModelString<T extends Manually> extends CylavikModel<T> {

	public T object;

	public String data;

	@Override
	public <Result> Result result() {
		return (Result) object;
	}

}

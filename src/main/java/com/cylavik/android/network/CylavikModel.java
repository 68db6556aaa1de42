/*
 * Abstract response envelope that adds a numeric status code and message to BaseModel.
 */
package com.cylavik.android.network;

import common.base.BaseModel;

public abstract class CylavikModel<T> extends BaseModel<T> {

	public int code;

	public String message;

}

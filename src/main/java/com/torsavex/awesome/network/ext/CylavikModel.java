/*
 * Adds a response code and message beside BaseModel's payload handling.
 */
package com.torsavex.awesome.network.ext;

import com.torsavex.awesome.common.base.BaseModel;

public abstract class CylavikModel<T> extends BaseModel<T> {

  public int code;

  public String message;
}

/*
 * Response model holding a raw string in data and a Manually-typed object; result returns object,
 * cast unchecked to the caller's type.
 */
package com.torsavex.awesome.network.ext;

import com.torsavex.awesome.common.base.ModelVerifier;

import kotlin.jvm.JvmDefault;

public class ModelString<T extends Manually> extends CylavikModel<T> {

  public String data;

  public T object;

  @Override
  public <Result> Result result() {
    return (Result) object;
  }

  @Override
  @JvmDefault
  public boolean verify() {
    return ModelVerifier.verify(this);
  }
}

/*
 * Response model without a payload: result always returns null, and verify hands the whole model
 * to ModelVerifier.
 */
package com.torsavex.awesome.network.ext;

import com.torsavex.awesome.common.base.ModelVerifier;

import kotlin.jvm.JvmDefault;

public class ModelNoData<T> extends CylavikModel<T> {

  @Override
  public <Result> Result result() {
    return null;
  }

  @Override
  @JvmDefault
  public boolean verify() {
    return ModelVerifier.verify(this);
  }
}

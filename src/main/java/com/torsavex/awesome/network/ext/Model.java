/*
 * Response model carrying a typed payload in data.
 */
package com.torsavex.awesome.network.ext;

import com.torsavex.awesome.common.base.Verify;

public class Model<T> extends CylavikModel<T> {

  public T data;

  public Model(T data) {
    this.data = data;
  }

  public Model() {
  }

  @Override
  public <Result> Result result() {
    // Unchecked cast; a wrong target type fails where the caller assigns the result.
    return (Result) data;
  }

  @Override
  public boolean verify() {
    // A null or non-Verify payload passes.
    if (data instanceof Verify) {
      return ((Verify) data).verify();
    }
    return true;
  }
}

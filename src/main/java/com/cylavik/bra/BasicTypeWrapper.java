/*
 * Boxes one value so that BraImpl stores and reads primitives and strings as one wrapper type.
 */
package com.cylavik.bra;

import common.base.Wrapper;

class BasicTypeWrapper<T> implements Wrapper<T> {
  final T value;

  BasicTypeWrapper(T value) {
    this.value = value;
  }
}

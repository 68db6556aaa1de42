/*
 * Keyed storage of values by string key; BraImpl uses it for decoded entities.
 */
package com.cylavik.bra;

public interface Cache<T> {
  T get(String key);

  void put(String key, T value);

  void clear();

  void remove(String key);
}

/*
 * Holds a Map in a Serializable wrapper. Serialization succeeds only if the held map and its
 * entries are serializable. setMap returns this so calls can be chained.
 */
package com.oblalor.android.utils;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap<T,V> implements Serializable {

    private Map<T,V> map;

    public Map<T,V> getMap() {
        return map;
    }

    public SerializableMap<T,V> setMap(Map<T,V> map) {
        this.map = map;
        return this;
    }
}

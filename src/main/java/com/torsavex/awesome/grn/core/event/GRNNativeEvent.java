/*
 * Plain event object pairing an event name with a map of data values.
 */
package com.torsavex.awesome.grn.core.event;

import java.util.Map;

public class GRNNativeEvent {
    public String name;
    public Map<String, Object> data;

    public GRNNativeEvent(String name, Map<String, Object> data) {
        this.name = name;
        this.data = data;
    }
}

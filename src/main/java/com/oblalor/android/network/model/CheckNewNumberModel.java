/*
 * Holds a list of title/value items parsed from the JSON key numbers.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Collections;
import java.util.List;

public class CheckNewNumberModel {
    /**
     * Defaults to the shared immutable empty list, so adding to it throws unless the JSON replaced
     * it.
     */
    @JSONField(name = "numbers")
    public List<Item> items = Collections.EMPTY_LIST;

    public static class Item {
        public String title;
        public String value;
    }
}

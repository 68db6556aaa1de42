package com.torsavex.awesome.rncache.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Desc: pkg 请求标签
 * </pre>
 */
public class TagList implements Serializable {
    /**
     * Starts as an empty list, so callers can add tags without a null check.
     */
    public List<String> tags = new ArrayList<>();
}

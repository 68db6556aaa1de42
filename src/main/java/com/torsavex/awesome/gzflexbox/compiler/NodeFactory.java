/*
 * Builds one output node from an element name, its attributes and its already-built children.
 */
package com.torsavex.awesome.gzflexbox.compiler;

import java.util.List;
import java.util.Map;

public interface NodeFactory<T> {
    T createNode(String name, Map<String, String> attrs, List<T> children);
}

/*
 * Supplies the node factory for the inherited Compiler: each parsed element becomes a TemplateNode
 * whose attribute map and child list are passed as read-only views, so later stages cannot modify
 * them through the node.
 */
package com.cylavik.gzflexbox.compiler;

import com.torsavex.awesome.gzflexbox.compiler.Compiler;

import com.cylavik.gzflexbox.common.node.TemplateNode;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TemplateCompiler extends Compiler<TemplateNode> {
    /**
     * @ Description: Generating TemplateNode object after the node is parsed
     */
    @Override
    public TemplateNode createNode(String name, Map<String, String> attrs, List<TemplateNode> children) {

        return new TemplateNode(name, Collections.unmodifiableMap(attrs), Collections.unmodifiableList(children));
    }
}

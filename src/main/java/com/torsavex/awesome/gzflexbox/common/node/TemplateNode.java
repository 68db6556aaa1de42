package com.torsavex.awesome.gzflexbox.common.node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Description: General data object, compile templates into this object
 */
public class TemplateNode {
    /**
     * Transient, so serializers that honour the modifier skip it; it starts empty and is never
     * filled by the compiler.
     */
    public final transient Map<String, String> extras = new HashMap<>();
    /**
     * the type of this node, for example, div,span...
     */
    public String type;

    /**
     * the attributes of the node
     */
    public Map<String, String> attrs;

    /**
     * the children of the node
     */
    public List<TemplateNode> children;

    /**
     * The maps and lists are stored as given, not copied; TemplateCompiler passes unmodifiable
     * views.
     */
    public TemplateNode(String type, Map<String, String> attrs, List<TemplateNode> children) {
        this.type = type;
        this.attrs = attrs;
        this.children = children;
    }
}

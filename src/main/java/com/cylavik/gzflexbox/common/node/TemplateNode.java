package com.cylavik.gzflexbox.common.node;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Template的解析数据Node
 *
 * @see #type 类型
 * @see #children 子节点列表
 * @see #extras
 */
public class TemplateNode {

    public String type;

    public Map<String, String> attrs;

    public List<TemplateNode> children;

    /**
     * extra data for extension
     * do NOT serialize
     */
    public transient final Map<String, String> extras;

    public TemplateNode(String type, Map<String, String> attrs, List<TemplateNode> children) {
        this.extras = new HashMap<>();
        this.type = type;
        // attrs and children are stored as given and may be null.
        this.attrs = attrs;
        this.children = children;
    }
}

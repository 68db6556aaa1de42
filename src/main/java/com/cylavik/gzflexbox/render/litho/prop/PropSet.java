/*
 * Evaluates every attribute of a template node against a JEXL context and keeps each result as a
 * ComponentProp, keyed by attribute name.
 */
package com.cylavik.gzflexbox.render.litho.prop;

import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.utils.AttrsBuildTool;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

/**
 * Description: 用来从ast树中生成属性集合
 */
public class PropSet {

    private Map<String, ComponentProp> props;

    public PropSet() {
        this.props = new HashMap<>();
    }

    public final void generatePropsSet(TemplateNode templateNode, JexlContext jexlContext) {
        // A node with no attributes returns early, leaving props empty and the context unchanged.
        if (templateNode == null || templateNode.attrs == null || templateNode.attrs.isEmpty()) {
            return;
        }
        // Loop markers from the node's extras are set in the context only while this node's
        // attributes are evaluated; extras must be non-null here.
        jexlContext.set("forItemMark", templateNode.extras.get("forItemMark"));
        jexlContext.set("forIndexMark", templateNode.extras.get("forIndexMark"));
        jexlContext.set("parentForItemMark", templateNode.extras.get("parentForItemMark"));
        jexlContext.set("parentForIndexMark", templateNode.extras.get("parentForIndexMark"));

        for (Map.Entry<String, String> entry : templateNode.attrs.entrySet()) {
            props.put(entry.getKey(),
                    new ComponentProp(entry.getKey(), entry.getValue(), AttrsBuildTool.generateProps(entry.getValue(), jexlContext)));
        }

        // Cleared afterwards so that expressions of later nodes using the same context do not see
        // this node's loop markers.
        jexlContext.set("forItemMark", null);
        jexlContext.set("forIndexMark", null);
        jexlContext.set("parentForItemMark", null);
        jexlContext.set("parentForIndexMark", null);
    }

    public final Map<String, ComponentProp> getPropsSet() {
        return props;
    }

}

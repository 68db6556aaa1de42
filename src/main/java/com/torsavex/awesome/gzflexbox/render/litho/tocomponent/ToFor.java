/*
 * createImpl resolves the list attribute against the JexlContext and shapes the value with toList.
 * For each element it stamps marks on every child's extras, then builds that child through
 * LithoBuildTool.getToComponent(...).create(). Single wrappers give one component and list
 * wrappers give all of theirs, so nested loops flatten into one list.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.torsavex.awesome.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.torsavex.awesome.gzflexbox.render.litho.utils.LithoBuildTool;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.jexl3.JexlContext;

/**
 * Template "For" node: renders its children once per element of the list its "list" attribute
 * evaluates to. Each round stamps the element (as JSON text) and its index on the children under
 * forItemMark / forIndexMark, the enclosing loop's marks under parentForItemMark /
 * parentForIndexMark. The result is the flat list of all rendered children, which the parent adds
 * in order.
 */
public class ToFor extends ToComponent<Column.Builder> {

    public static final String KEY_LIST = "list";

    public ToFor(TemplateNode node, ComponentContext componentContext, JexlContext jexlContext) {
        super(node, componentContext, jexlContext);
    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return new PropDefinitionMap()
                .addPropDefinition(KEY_LIST, new PropDefinition.Builder()
                        .setKeyName(KEY_LIST)
                        .setType(221)
                        .build());
    }

    @Override
    public Column.Builder createBuilder() {
        return Column.create(componentContext);
    }

    @Override
    public ComponentWrapper createImpl(Column.Builder builder) {
        List<Component> components = new ArrayList<>();
        // With no children there is nothing to repeat, and with no attrs there is no list, so an
        // empty list wrapper is returned rather than null.
        if (node.children == null || node.children.isEmpty() || node.attrs == null) {
            return ComponentWrapper.wrapperList(components);
        }
        // toList yields no elements for values it cannot read as a list, and an empty list renders
        // nothing.
        List<Object> items = toList(AttrsBuildTool.generateProps(node.attrs.get(KEY_LIST), jexlContext));
        for (int index = 0; index < items.size(); index++) {
            // Each element is passed as JSON text, so a number element arrives as "3" and a map
            // element arrives as a JSON object string.
            String itemMark = JSON.toJSONString(items.get(index));
            // The same child nodes are reused for every element and their marks are overwritten
            // each round, so create must run right after the marks are set. Example: two elements
            // and three children make six create calls, element 0's children first.
            for (TemplateNode child : node.children) {
                child.extras.put(KEY_ITEM_FOR, itemMark);
                child.extras.put(KEY_ITEM_INDEX, String.valueOf(index));
                // The parent marks copy whatever this node carries under the item keys, so a
                // nested loop's children can still reach the outer element.
                child.extras.put(KEY_PARENT_ITEM_FOR, node.extras.get(KEY_ITEM_FOR));
                child.extras.put(KEY_PARENT_ITEM_INDEX, node.extras.get(KEY_ITEM_INDEX));
                ComponentWrapper wrapper = LithoBuildTool.getToComponent(child, componentContext, jexlContext).create();
                // Nothing is added for a null wrapper, a wrapper of another type, or one whose
                // component or list is null.
                if (wrapper == null) {
                    continue;
                }
                if (wrapper.type == ComponentWrapper.TYPE_SINGLE && wrapper.component != null) {
                    components.add(wrapper.component);
                } else if (wrapper.type == ComponentWrapper.TYPE_LIST && wrapper.componentList != null) {
                    components.addAll(wrapper.componentList);
                }
            }
        }
        return ComponentWrapper.wrapperList(components);
    }

    /**
     * A collection or array as a list; a JSON array text is parsed; anything else is no elements.
     */
    private static List<Object> toList(Object value) {
        List<Object> list = new ArrayList<>();
        if (value instanceof Collection) {
            list.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
        } else if (value instanceof String && ((String) value).trim().startsWith("[")) {
            try {
                list.addAll(JSON.parseArray((String) value));
            } catch (Exception ignored) {
            }
        }
        return list;
    }
}

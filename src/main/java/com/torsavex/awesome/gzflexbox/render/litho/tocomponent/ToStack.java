/*
 * Turns a template stack node into a Stack whose children are placed at absolute positions. Each
 * child node is converted to components. Each component is then wrapped in its own absolutely
 * positioned Row, whose edges come from that child's left, right, top and bottom props. createImpl
 * hands the resulting list to the Stack builder. The stack itself exposes no prop table of its
 * own.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.component.Stack;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropSet;
import com.torsavex.awesome.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.torsavex.awesome.gzflexbox.render.litho.utils.LithoBuildTool;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaPositionType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.jexl3.JexlContext;

public class ToStack extends ToComponent<Stack.Builder> {

    /**
     * Used only to convert the edge props read from each child's prop set, never as the stack's
     * own prop table.
     */
    private PropDefinitionMap stack = new PropDefinitionMap()
            .addPropDefinition("left", new PropDefinition.Builder().setKeyName("left").setType(222).build())
            .addPropDefinition("right", new PropDefinition.Builder().setKeyName("right").setType(222).build())
            .addPropDefinition("top", new PropDefinition.Builder().setKeyName("top").setType(222).build())
            .addPropDefinition("bottom", new PropDefinition.Builder().setKeyName("bottom").setType(222).build());

    public ToStack(TemplateNode childNode, ComponentContext componentContext, JexlContext jexlContext) {
        super(childNode, componentContext, jexlContext);
    }

    /**
     * 将子节点转换为绝对定位的Component列表
     *
     * @param childNode 子节点列表
     * @return 包装后的Component列表
     */
    public List<Component> flatStackChildrens(List<TemplateNode> childNode) {
        List<Component> results = new ArrayList<>();
        // A null or empty child list yields an empty list rather than null.
        if (BaseUtils.listIsEmpty(childNode)) {
            return results;
        }

        for (TemplateNode data : childNode) {
            ToComponent toComponent = LithoBuildTool.getToComponent(data, componentContext, jexlContext);
            // The child's props are taken from its converter, because the edge props are applied
            // on the wrapping Row and not on the child component.
            PropSet leafProps = toComponent.getPropSet();
            ComponentWrapper wrapper = toComponent.create();

            // A child that produces no wrapper is skipped and adds nothing to the result.
            if (wrapper == null) {
                continue;
            }
            // 501: 单个Component，502: 多个Component
            switch (wrapper.type) {
                // Every component of a multi-component child gets its own Row, and all of them use
                // the same edge props from that child.
                case 502:
                    for (Component component : wrapper.componentList) {
                        results.add(createChildComponent(leafProps, component));
                    }
                    break;
                case 501:
                    results.add(createChildComponent(leafProps, wrapper.component));
                    break;
                // Wrapper types other than these two are silently dropped.
                default:
            }
        }
        return results;
    }

    /**
     * 生成一个包含子节点的Component
     */
    private Component createChildComponent(PropSet leafProps, Component leafComponent) {
        // The absolute Row is what the edge offsets act on; the child component itself keeps its
        // own layout inside the Row.
        Row.Builder rowWrapperBuilder = Row.create(componentContext).child(leafComponent).positionType(YogaPositionType.ABSOLUTE);
        // 左边
        Integer left = (Integer) AttrsBuildTool.wrapToLithoValue(this.stack.getPropDefinition("left"),
                leafProps.getPropsSet().get("left"));
        if (left != null) {
            rowWrapperBuilder.positionPx(YogaEdge.LEFT, left);
        }

        // 右边
        Integer right = (Integer) AttrsBuildTool.wrapToLithoValue(this.stack.getPropDefinition("right"),
            leafProps.getPropsSet().get("right"));
        if (right != null) {
            rowWrapperBuilder.positionPx(YogaEdge.RIGHT, right);
        }

        // 上边
        Integer top = (Integer) AttrsBuildTool.wrapToLithoValue(this.stack.getPropDefinition("top"),
            leafProps.getPropsSet().get("top"));
        if (top != null) {
            rowWrapperBuilder.positionPx(YogaEdge.TOP, top);
        }

        // 下边
        Integer bottom = (Integer) AttrsBuildTool.wrapToLithoValue(this.stack.getPropDefinition("bottom"),
            leafProps.getPropsSet().get("bottom"));
        if (bottom != null) {
            rowWrapperBuilder.positionPx(YogaEdge.BOTTOM, bottom);
        }

        return rowWrapperBuilder.build();
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        // Returns null, so the stack node has no props of its own through this table.
        return null;
    }

    @Override
    public Stack.Builder createBuilder() {
        return Stack.create(componentContext);
    }

    @Override
    public ComponentWrapper createImpl(Stack.Builder builder) {
        if (!BaseUtils.listIsEmpty(node.children)) {
            // With no children, the Stack is built without a children list.
            builder.children(flatStackChildrens(node.children));
        }
        return ComponentWrapper.wrapperSingle(builder.build());
    }
}

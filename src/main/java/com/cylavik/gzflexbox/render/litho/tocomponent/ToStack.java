/*
 * Builds a Stack component whose children are each wrapped in an absolutely positioned Row, placed
 * by that child's own left, right, top and bottom props. createImpl passes the node's children to
 * flatStackChildrens. That method builds each child's ToComponent, keeps its prop set, and turns
 * every resulting component into a positioned wrapper through createChildComponent. The stack map
 * only describes how to convert those four child props; getPropDefinitionMap returns null, so the
 * stack node exposes no prop definitions of its own.
 */
package com.cylavik.gzflexbox.render.litho.tocomponent;

import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.yoga.YogaEdge;
import com.facebook.yoga.YogaPositionType;
import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.component.Stack;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinition;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.cylavik.gzflexbox.render.litho.prop.PropSet;
import com.cylavik.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.cylavik.gzflexbox.render.litho.utils.LithoBuildTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.jexl3.JexlContext;

public class ToStack extends ToComponent<Stack.Builder> {

    /**
     * Used only to convert each child's position props in createChildComponent, never the stack
     * node's own props.
     */
    private PropDefinitionMap stack = new PropDefinitionMap()
            .addPropDefinition("left", new PropDefinition.Builder()
                    .setKeyName("left")
                    .setType(222)
                    .build())
            .addPropDefinition("right", new PropDefinition.Builder()
                    .setKeyName("right")
                    .setType(222)
                    .build())
            .addPropDefinition("top", new PropDefinition.Builder()
                    .setKeyName("top")
                    .setType(222)
                    .build())
            .addPropDefinition("bottom", new PropDefinition.Builder()
                    .setKeyName("bottom")
                    .setType(222)
                    .build());

    public ToStack(TemplateNode node, ComponentContext context, JexlContext jexlContext){
        super(node, context, jexlContext);
    }

    @Override
    public Stack.Builder createBuilder() {
        return Stack.create(componentContext);
    }

    @Override
    public ComponentWrapper createImpl(Stack.Builder builder){
        // Without child nodes, the stack is built with no children.
        if(!BaseUtils.listIsEmpty(node.children)) {
            builder.children(
                    flatStackChildrens(node.children)
            );
        }
        return ComponentWrapper.wrapperSingle(
                builder.build());
    }


    /**
     * 与flatChildrens作用相同，但会把子节点的props传递给createChildComponent
     */
    public List<Component> flatStackChildrens(List<TemplateNode> templateNodeList){
        List<Component> components = new ArrayList<>();
        if(BaseUtils.listIsEmpty(templateNodeList))
            return components;
        for(TemplateNode node : templateNodeList){
            final ToComponent<?> lithoComponent = LithoBuildTool.getToComponent(node, componentContext, jexlContext);
            // The prop set is taken from the child's ToComponent so its position props can be read
            // after create.
            final PropSet set = lithoComponent.getPropSet();
            final ComponentWrapper wrapper = lithoComponent.create();
            // A child whose create returns null adds nothing to the stack.
            if(wrapper == null)
                continue;
            // The wrapper type chooses between its single component and its componentList. Every
            // component in a list gets the same position from that child's prop set, and any other
            // type is dropped.
            switch (wrapper.type){
                case 501:
                    components.add(createChildComponent(set, wrapper.component));
                    break;
                case 502:
                    for(Component component : wrapper.componentList)
                        components.add(createChildComponent(set, component));
                    break;
                default:
                    //不处理
            }
        }

        return components;
    }


    /**
     * 创建子节点携带position属性的容器，来实现布局效果
     */
    private Component createChildComponent(PropSet set, Component component){
        // Absolute positioning takes the wrapping Row out of the stack's normal flow, so each
        // child is placed only by its own edge offsets.
        final Row.Builder builder = Row.create(componentContext)
                .child(
                        component
                )
                .positionType(YogaPositionType.ABSOLUTE);

        // The converted value is cast to int, so the conversion must yield an Integer.
        final Object left = AttrsBuildTool.wrapToLithoValue(
                stack.getPropDefinition("left"), set.getPropsSet().get("left")
        );
        // Example: a child with left 10 and top 20 gets a Row at 10 px from the left edge and 20
        // px from the top, with right and bottom unset.
        if(left != null)
            builder.positionPx(YogaEdge.LEFT, (int)left);
        final Object right = AttrsBuildTool.wrapToLithoValue(
                stack.getPropDefinition("right"), set.getPropsSet().get("right")
        );
        if(right != null)
            builder.positionPx(YogaEdge.RIGHT, (int)right);
        final Object top = AttrsBuildTool.wrapToLithoValue(
                stack.getPropDefinition("top"), set.getPropsSet().get("top")
        );
        if(top != null)
            builder.positionPx(YogaEdge.TOP, (int)top);
        final Object bottom = AttrsBuildTool.wrapToLithoValue(
                stack.getPropDefinition("bottom"), set.getPropsSet().get("bottom")
        );
        // When both top and bottom (or left and right) are set, Yoga receives both edges of that
        // pair.
        if(bottom != null)
            builder.positionPx(YogaEdge.BOTTOM, (int)bottom);

        return builder.build();
    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        // Returns null; the position definitions in stack are used only for the children.
        return null;
    }

    @Override
    public boolean isGroup() {
        return true;
    }
}

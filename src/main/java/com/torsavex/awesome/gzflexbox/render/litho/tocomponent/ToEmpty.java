/*
 * Turns a template node into one CustomEmptyComponent. createBuilder makes the builder from the
 * shared component context, and createImpl builds it and wraps it as a single component. No node
 * attributes are mapped, because getPropDefinitionMap returns null.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.component.CustomEmptyComponent;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.facebook.litho.ComponentContext;

import org.apache.commons.jexl3.JexlContext;

/**
 * DESC: 空白类型组件的转化器，使用 CustomEmptyComponent 实现
 */
public class ToEmpty extends ToComponent<CustomEmptyComponent.Builder> {

  public ToEmpty(TemplateNode node, ComponentContext componentContext, JexlContext jexlContext) {
    super(node, componentContext, jexlContext);
  }


  @Override
  public PropDefinitionMap getPropDefinitionMap() {
    // This converter declares no property definitions, so the node's attributes have nothing to
    // map onto.
    return null;
  }

  @Override
  public CustomEmptyComponent.Builder createBuilder() {
   return CustomEmptyComponent.create(componentContext);
  }

  @Override
  public ComponentWrapper createImpl(CustomEmptyComponent.Builder builder) {
    // Builds immediately, because the empty component has no children or properties to add.
    return ComponentWrapper.wrapperSingle(builder.build());
  }
}

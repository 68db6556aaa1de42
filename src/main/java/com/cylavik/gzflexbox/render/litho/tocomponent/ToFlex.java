/*
 * Converts a flex container node into a Litho Row or Column. createBuilder reads the evaluated
 * flexDirection to choose the container and its reverse flag, and it stores a FlexWrapper that
 * hides the differences between the Row and Column builders. The actions for wrap, justify and
 * align then write through that wrapper. createImpl converts each child node and adds the results
 * before building. Because the actions read the wrapper field, they work only after createBuilder
 * has run on this instance.
 */
package com.cylavik.gzflexbox.render.litho.tocomponent;

import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.prop.ComponentProp;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinition;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.cylavik.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.cylavik.gzflexbox.render.litho.utils.LithoBuildTool;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.yoga.YogaAlign;
import com.facebook.yoga.YogaJustify;
import com.facebook.yoga.YogaWrap;

import java.util.List;

import java8.util.stream.StreamSupport;

import org.apache.commons.jexl3.JexlContext;

/**
 * DESC: flex 布局容器组件的转化器，根据方向使用 Row 或 Column 实现
 */
public class ToFlex extends ToComponent<Component.Builder> {

  /**
   * Set by createBuilder and null until then.
   */
  private FlexWrapper wrapper;

  /**
   * Definitions for the five flex attributes, returned by getPropDefinitionMap.
   */
  private PropDefinitionMap flex;

  public ToFlex(TemplateNode node, ComponentContext componentContext, JexlContext jexlContext) {
    // Each of the five definitions uses type 224, which is TYPE_ENUM, and carries an enum table.
    // flexDirection maps to the int codes 11 to 14 and has no action, because its value only
    // steers createBuilder. The other four map to Yoga values, and their actions cast the value
    // and pass it on to wrapper. alignContent uses YogaAlign, so its spaceBetween and spaceAround
    // are YogaAlign constants rather than YogaJustify ones.
    super(node, componentContext, jexlContext);
    //自定义可以定制的会用到的 flex 布局的属性
    //flexDirection 的取值: 11 row, 12 rowReverse, 13 column, 14 columnReverse
    flex = new PropDefinitionMap()
        .addPropDefinition("flexDirection", new PropDefinition.Builder().setKeyName("flexDirection").setType(224)
            .addEnum("row", 11)
            .addEnum("rowReverse", 12)
            .addEnum("column", 13)
            .addEnum("columnReverse", 14)
            .build())
        .addPropDefinition("flexWrap", new PropDefinition.Builder().setKeyName("flexWrap").setType(224)
            .addEnum("nowrap", YogaWrap.NO_WRAP)
            .addEnum("wrap", YogaWrap.WRAP)
            .addEnum("wrapReverse", YogaWrap.WRAP_REVERSE)
            .addAction((builder, value) -> wrapper.flexWrap((YogaWrap) value))
            .build())
        .addPropDefinition("justifyContent", new PropDefinition.Builder().setKeyName("justifyContent").setType(224)
            .addEnum("flexStart", YogaJustify.FLEX_START)
            .addEnum("flexEnd", YogaJustify.FLEX_END)
            .addEnum("center", YogaJustify.CENTER)
            .addEnum("spaceBetween", YogaJustify.SPACE_BETWEEN)
            .addEnum("spaceAround", YogaJustify.SPACE_AROUND)
            .addAction((builder, value) -> wrapper.justifyContent((YogaJustify) value))
            .build())
        .addPropDefinition("alignItems", new PropDefinition.Builder().setKeyName("alignItems").setType(224)
            .addEnum("flexStart", YogaAlign.FLEX_START)
            .addEnum("flexEnd", YogaAlign.FLEX_END)
            .addEnum("center", YogaAlign.CENTER)
            .addEnum("baseline", YogaAlign.BASELINE)
            .addEnum("stretch", YogaAlign.STRETCH)
            .addAction((builder, value) -> wrapper.alignItems((YogaAlign) value))
            .build())
        .addPropDefinition("alignContent", new PropDefinition.Builder().setKeyName("alignContent").setType(224)
            .addEnum("flexStart", YogaAlign.FLEX_START)
            .addEnum("flexEnd", YogaAlign.FLEX_END)
            .addEnum("center", YogaAlign.CENTER)
            .addEnum("spaceBetween", YogaAlign.SPACE_BETWEEN)
            .addEnum("spaceAround", YogaAlign.SPACE_AROUND)
            .addEnum("stretch", YogaAlign.STRETCH)
            .addAction((builder, value) -> wrapper.alignContent((YogaAlign) value))
            .build());
  }

  @Override
  public Component.Builder createBuilder() {
    // A node without flexDirection gives a null ComponentProp here; the conversion through the
    // definition's enum table is left to AttrsBuildTool.
    ComponentProp direction = sets.getPropsSet().get("flexDirection");
    Integer value = (Integer) AttrsBuildTool.wrapToLithoValue(flex.getPropDefinition("flexDirection"), direction);
    // Row 和 Column 构建出的 Builder 不一样，这里需要根据布局方向选择
    switch (value == null ? -1 : value) {
      case 12:
        wrapper = buildWrapper(Row.create(componentContext), true);
        break;
      case 13:
        wrapper = buildWrapper(Column.create(componentContext), false);
        break;
      case 14:
        wrapper = buildWrapper(Column.create(componentContext), true);
        break;
      case 11:
      default:
        wrapper = buildWrapper(Row.create(componentContext), false);
    }
    // The returned builder is the same object the wrapper holds, so settings made through the
    // wrapper end up on it.
    return wrapper.getBuilder();
  }

  @Override
  public ComponentWrapper createImpl(Component.Builder builder) {
    //遍历子节点并添加到容器中，注意有的时候一个子节点会产生多个组件，需要先展开
    if(!BaseUtils.listIsEmpty(node.children)){
      // Children are converted in template order, each by its own converter from LithoBuildTool,
      // using the same component and JEXL contexts as this container.
      List<ComponentWrapper> childrens = StreamSupport.stream(node.children).map(templateNode -> LithoBuildTool.getToComponent(templateNode, componentContext, jexlContext).create()).toList();
      for (Component child : flatChildrens(childrens)) {
        // Goes onto the builder held by wrapper, which createBuilder also returned.
        wrapper.child(child);
      }
    }

    return ComponentWrapper.wrapperSingle(builder.build());
  }

  @Override
  public PropDefinitionMap getPropDefinitionMap() {
    return flex;
  }

  @Override
  public boolean isGroup() {
    return true;
  }

  /**
  *  @Description:  获取 builder 的包装
  **/
  private static FlexWrapper buildWrapper(Row.Builder builder, boolean reverse) {
    // Overload resolution on Row.Builder versus Column.Builder picks the wrapper class, and the
    // reverse flag is applied right away.
    return new RowWrapper(builder).reverse(reverse);
  }

  /**
   *  @Description:  获取 builder 的包装
   **/
  private static FlexWrapper buildWrapper(Column.Builder builder, boolean reverse) {
    return new ColumnWrapper(builder).reverse(reverse);
  }

  /**  @Description: 统一的接口，解决 Row 和 Column 两个容器构建 builder 时属性设置（包括逆序选项）的差异
   *   使用接口，将 Builder 的更改直接写到对应的 Flex 实现类中
   **/
  private interface FlexWrapper {

    /**
     * Each setter returns the wrapper itself so that calls can be chained; getBuilder and build
     * expose the wrapped builder.
     */
    FlexWrapper alignContent(YogaAlign alignContent);

    FlexWrapper alignItems(YogaAlign alignItems);

    Component build();

    FlexWrapper child(Component child);

    FlexWrapper flexWrap(YogaWrap flexWrap);

    Component.Builder getBuilder();

    FlexWrapper justifyContent(YogaJustify justifyContent);

    FlexWrapper reverse(boolean reverse);
  }

  /**  @Description: 针对 Row 组件的包装
   **/
  private static class RowWrapper implements FlexWrapper {

    /**
     * The single Row builder that every call passes through to.
     */
    private Row.Builder builder;

    public RowWrapper(Row.Builder builder) {
      this.builder = builder;
    }

    @Override
    public FlexWrapper alignContent(YogaAlign alignContent) {
      builder.alignContent(alignContent);
      return this;
    }

    @Override
    public FlexWrapper alignItems(YogaAlign alignItems) {
      builder.alignItems(alignItems);
      return this;
    }

    public Component build() {
      return builder.build();
    }

    public FlexWrapper child(Component child) {
      builder.child(child);
      return this;
    }

    public FlexWrapper flexWrap(YogaWrap flexWrap) {
      // The flexWrap attribute maps to the builder's wrap method.
      builder.wrap(flexWrap);
      return this;
    }

    public Component.Builder getBuilder() {
      return builder;
    }

    public FlexWrapper justifyContent(YogaJustify justifyContent) {
      builder.justifyContent(justifyContent);
      return this;
    }

    public FlexWrapper reverse(boolean reverse) {
      // Passed straight to Row.Builder.reverse; false keeps the normal order.
      builder.reverse(reverse);
      return this;
    }
  }

  /**  @Description: 针对 Column 组件的包装
   **/
  private static class ColumnWrapper implements FlexWrapper {

    /**
     * The single Column builder that every call passes through to.
     */
    private Column.Builder builder;

    public ColumnWrapper(Column.Builder builder) {
      this.builder = builder;
    }

    @Override
    public FlexWrapper alignContent(YogaAlign alignContent) {
      builder.alignContent(alignContent);
      return this;
    }

    @Override
    public FlexWrapper alignItems(YogaAlign alignItems) {
      builder.alignItems(alignItems);
      return this;
    }

    public Component build() {
      return builder.build();
    }

    public FlexWrapper child(Component child) {
      builder.child(child);
      return this;
    }

    public FlexWrapper flexWrap(YogaWrap flexWrap) {
      builder.wrap(flexWrap);
      return this;
    }

    public Component.Builder getBuilder() {
      return builder;
    }

    public FlexWrapper justifyContent(YogaJustify justifyContent) {
      builder.justifyContent(justifyContent);
      return this;
    }

    public FlexWrapper reverse(boolean reverse) {
      // Passed straight to Column.Builder.reverse; false keeps the normal order.
      builder.reverse(reverse);
      return this;
    }
  }
}

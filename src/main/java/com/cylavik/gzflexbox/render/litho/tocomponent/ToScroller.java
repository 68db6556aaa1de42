/*
 * Builds a Litho scroll container for a template node, vertical unless the orientation prop
 * converts to the horizontal value. createBuilder picks the scroll type and stores a
 * ScrollerWrapper that hides the API differences between VerticalScroll and HorizontalScroll. The
 * scrollbar and fill-viewport actions and createImpl all act through that wrapper, so
 * createBuilder must run before them. createImpl turns each child template node into components,
 * then places one child directly or several inside a Row or Column that matches the scroll
 * direction.
 */
package com.cylavik.gzflexbox.render.litho.tocomponent;

import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.widget.HorizontalScroll;
import com.facebook.litho.widget.VerticalScroll;
import com.cylavik.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.prop.ComponentProp;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinition;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.cylavik.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.cylavik.gzflexbox.render.litho.utils.LithoBuildTool;

import java.util.List;

import java8.util.stream.StreamSupport;

import org.apache.commons.jexl3.JexlContext;

public class ToScroller extends ToComponent<Component.Builder>{

    private static final String TAG = "ToScroller";

    PropDefinitionMap scrollerMap;
    /**
     * Set only in createBuilder. The prop actions dereference it, so running them earlier throws a
     * NullPointerException.
     */
    private ScrollerWrapper wrapper;
    public static final String KEY_SCROLLBARENABLE = "scrollBarEnable";
    public static final String KEY_FILLVIEWPORT = "fillViewport";
    public static final String KEY_ORIENTATION = "orientation";
    public static final String KEY_ORIENTATION_VERTICAL = "vertical";
    public static final String KEY_ORIENTATION_HORIZONTAL = "horizontal";

    public static final int ORIENTATION_VERTICAL_VALUE = 0;
    public static final int ORIENTATION_HORIZONTAL_VALUE = 1;

    public ToScroller(TemplateNode node, ComponentContext context, JexlContext jexlContext){
        super(node, context, jexlContext);
        // Orientation has no action because createBuilder reads it directly; it decides which
        // builder type exists before any other prop can be applied.
        scrollerMap = new PropDefinitionMap()
                .addPropDefinition(KEY_ORIENTATION, new PropDefinition.Builder()
                        .setKeyName(KEY_ORIENTATION)
                        .setType(224)
                        .addEnum(KEY_ORIENTATION_VERTICAL, ORIENTATION_VERTICAL_VALUE)
                        .addEnum(KEY_ORIENTATION_HORIZONTAL, ORIENTATION_HORIZONTAL_VALUE)
                        .build())
                .addPropDefinition(KEY_SCROLLBARENABLE, new PropDefinition.Builder()
                        .setKeyName(KEY_SCROLLBARENABLE)
                        .setType(225)
                        .addAction((builder, value) -> wrapper.scrollBarEnable((boolean)value))
                        .build())
                .addPropDefinition(KEY_FILLVIEWPORT, new PropDefinition.Builder()
                        .setKeyName(KEY_FILLVIEWPORT)
                        .setType(225)
                        .addAction((builder, value) -> wrapper.fillViewport((boolean) value))
                        .build());
    }

    @Override
    public Component.Builder createBuilder() {
        int orientation = ORIENTATION_VERTICAL_VALUE;
        // Example: "horizontal" converts to 1 and selects HorizontalScroll. A missing prop,
        // "vertical", or a value whose conversion throws (logged, then ignored) leaves 0 and
        // selects VerticalScroll.
        ComponentProp prop = sets.getPropsSet().get(KEY_ORIENTATION);
        if(prop != null) {
            try {
                orientation = AttrsBuildTool.wrapToLithoValue(scrollerMap.getPropDefinition(KEY_ORIENTATION), prop);
            } catch (Exception e) {
                GZFlexBox.logger.e("GZFlexBox::", "Scroller不支持的orientation！");
            }
        }
        if(orientation != ORIENTATION_HORIZONTAL_VALUE)
            wrapper = new VerticalScrollWrapper(VerticalScroll.create(componentContext));
        else
            wrapper = new HorizontalScrollWrapper(HorizontalScroll.create(componentContext));
        // The returned builder is the same object the wrapper holds, so later wrapper calls change
        // what this builder builds.
        return wrapper.getBuilder();
    }

    @Override
    public ComponentWrapper createImpl(Component.Builder builder) {

        // With no child nodes, the scroll is built with no content.
        if(!BaseUtils.listIsEmpty(node.children)){
            // Each child node gets its own ToComponent, which is created, and flatChildrens turns
            // the resulting wrappers into one flat component list.
            final List<Component> flat = flatChildrens(
                    StreamSupport.stream(node.children)
                            .map(input -> LithoBuildTool.getToComponent(
                                    input, componentContext, jexlContext
                            ).create())
                            .toList());
            // A scroll holds a single child component, so several children are placed in a Column
            // or Row first.
            if(flat.size() == 1){
                // An empty flat list matches neither branch and leaves the scroll empty.
                wrapper.child(flat.get(0));
            } else if(flat.size() > 1){
                // Children line up along the scroll direction. Example: three children in a
                // horizontal scroller become one Row with three children.
                if(wrapper instanceof HorizontalScrollWrapper){
                    Row.Builder row = Row.create(componentContext);
                    for(Component component : flat){
                        row.child(component);
                    }
                    wrapper.child(row.build());
                } else {
                    Column.Builder column = Column.create(componentContext);
                    for(Component component : flat){
                        column.child(component);
                    }
                    wrapper.child(column.build());
                }
            }
        }
        // The child was set through wrapper, so this builder must be the one createBuilder
        // returned for it to include that content.
        return ComponentWrapper.wrapperSingle(builder.build());
    }

    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return scrollerMap;
    }

    @Override
    public boolean isGroup() {
        return true;
    }


    /**
     * A common surface over the two scroll builders, whose child setters differ: childComponent
     * for vertical and contentProps for horizontal.
     */
    private interface ScrollerWrapper{
        Component build();
        Component.Builder getBuilder();
        ScrollerWrapper child(Component component);
        ScrollerWrapper scrollBarEnable(boolean enable);
        ScrollerWrapper fillViewport(boolean enable);
    }

    public static class VerticalScrollWrapper implements ScrollerWrapper {

        private VerticalScroll.Builder builder;
        public VerticalScrollWrapper(VerticalScroll.Builder builder){
            this.builder = builder;
        }

        @Override
        public Component build() {
            return builder.build();
        }

        @Override
        public Component.Builder getBuilder() {
            return builder;
        }

        @Override
        public ScrollerWrapper child(Component component) {
            builder.childComponent(component);
            return this;
        }

        @Override
        public ScrollerWrapper scrollBarEnable(boolean enable) {
            builder.scrollbarEnabled(enable);
            return this;
        }

        @Override
        public ScrollerWrapper fillViewport(boolean enable) {
            builder.fillViewport(enable);
            return this;
        }
    }

    private static class HorizontalScrollWrapper implements ScrollerWrapper {

        private HorizontalScroll.Builder builder;
        public HorizontalScrollWrapper(HorizontalScroll.Builder builder){
            this.builder = builder;
        }

        @Override
        public Component build() {
            return builder.build();
        }

        @Override
        public Component.Builder getBuilder() {
            return builder;
        }

        @Override
        public ScrollerWrapper child(Component component) {
            builder.contentProps(component);
            return this;
        }

        @Override
        public ScrollerWrapper scrollBarEnable(boolean enable) {
            builder.scrollbarEnabled(enable);
            return this;
        }

        @Override
        public ScrollerWrapper fillViewport(boolean enable) {
            builder.fillViewport(enable);
            return this;
        }
    }
}

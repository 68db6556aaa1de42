/*
 * Turns a template scroller node into a Litho VerticalScroll or HorizontalScroll. createBuilder
 * reads the orientation prop directly, picks the matching wrapper and returns that wrapper's
 * builder. The scrollBarEnable and fillViewport actions then go through the same wrapper.
 * createImpl converts all child nodes and hands them to the wrapper as one child. The wrapper
 * field is the state these steps share, so createBuilder has to run before the actions and before
 * createImpl.
 */
package com.torsavex.awesome.gzflexbox.render.litho.tocomponent;

import com.torsavex.awesome.gzflexbox.GZFlexBox;
import com.torsavex.awesome.gzflexbox.common.BaseUtils;
import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.torsavex.awesome.gzflexbox.render.litho.prop.ComponentProp;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinitionMap;
import com.torsavex.awesome.gzflexbox.render.litho.utils.AttrsBuildTool;
import com.torsavex.awesome.gzflexbox.render.litho.utils.LithoBuildTool;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.Row;
import com.facebook.litho.widget.HorizontalScroll;
import com.facebook.litho.widget.VerticalScroll;

import java.util.List;

import java8.util.stream.StreamSupport;

import org.apache.commons.jexl3.JexlContext;

public class ToScroller extends ToComponent<Component.Builder> {
    /**
     * Values the orientation enum maps "vertical" and "horizontal" to. createBuilder compares the
     * converted prop against them.
     */
    public static final int ORIENTATION_VERTICAL_VALUE = 0;
    public static final int ORIENTATION_HORIZONTAL_VALUE = 1;
    public static final String KEY_ORIENTATION_VERTICAL = "vertical";
    public static final String KEY_ORIENTATION_HORIZONTAL = "horizontal";
    public static final String KEY_SCROLLBARENABLE = "scrollBarEnable";
    public static final String KEY_FILLVIEWPORT = "fillViewport";
    public static final String KEY_ORIENTATION = "orientation";

    private static final String TAG = "ToScroller";

    /**
     * Set only by createBuilder. The prop actions and createImpl dereference it, so it is null
     * until a builder has been created.
     */
    private ScrollerWrapper wrapper;

    /**
     * Hides the API difference between the two scroll types, so the rest of the class can treat
     * them the same way. For example, the vertical one takes its child through childComponent and
     * the horizontal one through contentProps.
     */
    private interface ScrollerWrapper {
        ScrollerWrapper child(Component component);

        ScrollerWrapper fillViewport(boolean fill);

        Component.Builder getBuilder();

        ScrollerWrapper scrollBarEnable(boolean enable);

        Component build();
    }

    public static class VerticalScrollWrapper implements ScrollerWrapper {
        private VerticalScroll.Builder builder;

        public VerticalScrollWrapper(VerticalScroll.Builder builder) {
            this.builder = builder;
        }

        @Override
        public ScrollerWrapper child(Component component) {
            builder.childComponent(component);
            return this;
        }

        @Override
        public ScrollerWrapper fillViewport(boolean fill) {
            builder.fillViewport(fill);
            return this;
        }

        @Override
        public Component.Builder getBuilder() {
            return builder;
        }

        @Override
        public ScrollerWrapper scrollBarEnable(boolean enable) {
            builder.scrollbarEnabled(enable);
            return this;
        }

        @Override
        public Component build() {
            return builder.build();
        }
    }

    private static class HorizontalScrollWrapper implements ScrollerWrapper {
        private HorizontalScroll.Builder builder;

        public HorizontalScrollWrapper(HorizontalScroll.Builder builder) {
            this.builder = builder;
        }

        @Override
        public ScrollerWrapper child(Component component) {
            // HorizontalScroll receives its single child through contentProps, not childComponent.
            builder.contentProps(component);
            return this;
        }

        @Override
        public ScrollerWrapper fillViewport(boolean fill) {
            builder.fillViewport(fill);
            return this;
        }

        @Override
        public Component.Builder getBuilder() {
            return builder;
        }

        @Override
        public ScrollerWrapper scrollBarEnable(boolean enable) {
            builder.scrollbarEnabled(enable);
            return this;
        }

        @Override
        public Component build() {
            return builder.build();
        }
    }

    /**
     * The orientation entry has no action. It is read only in createBuilder, because it decides
     * which builder exists at all. The other two entries push booleans to whichever wrapper
     * createBuilder chose.
     */
    PropDefinitionMap scrollerMap = new PropDefinitionMap()
            .addPropDefinition(KEY_ORIENTATION, new PropDefinition.Builder().setKeyName(KEY_ORIENTATION).setType(224)
                    .addEnum(KEY_ORIENTATION_VERTICAL, ORIENTATION_VERTICAL_VALUE)
                    .addEnum(KEY_ORIENTATION_HORIZONTAL, ORIENTATION_HORIZONTAL_VALUE).build())
            .addPropDefinition("scrollBarEnable", new PropDefinition.Builder().setKeyName(KEY_SCROLLBARENABLE).setType(225)
                    .addAction((Component.Builder holder, Object prop) -> {
                        // Relies on wrapper already being set by createBuilder; otherwise this
                        // call throws NullPointerException. The (Boolean) cast requires a Boolean
                        // prop.
                        wrapper.scrollBarEnable((Boolean) prop);
                    }).build())
            .addPropDefinition(KEY_FILLVIEWPORT, new PropDefinition.Builder().setKeyName(KEY_FILLVIEWPORT).setType(225)
                    .addAction((Component.Builder holder, Object prop) -> {
                        wrapper.fillViewport((Boolean) prop);
                    }).build());

    public ToScroller(TemplateNode childNode, ComponentContext componentContext, JexlContext jexlContext) {
        super(childNode, componentContext, jexlContext);
    }

    /**
     * 根据orientation构建对应的滚动容器builder
     */
    @Override
    public Component.Builder createBuilder() {
        // A missing orientation prop leaves 0, so the default is vertical.
        int orientation = 0;
        ComponentProp orientationProp = sets.getPropsSet().get(KEY_ORIENTATION);
        if (orientationProp != null) {
            try {
                orientation = (int) AttrsBuildTool.wrapToLithoValue(scrollerMap.getPropDefinition(KEY_ORIENTATION),
                        orientationProp);
            } catch (Exception e) {
                // If converting the prop throws, the error is only logged and orientation stays
                // vertical.
                GZFlexBox.logger.e("GZFlexBox::", "Scroller不支持的orientation！");
            }
        }

        // Only the horizontal value selects a horizontal scroll; every other value falls back to
        // vertical.
        if (orientation == ORIENTATION_HORIZONTAL_VALUE) {
            wrapper = new HorizontalScrollWrapper(HorizontalScroll.create(componentContext));
        } else {
            wrapper = new VerticalScrollWrapper(VerticalScroll.create(componentContext));
        }

        // Returns the wrapper's own builder, so props applied to it and calls made through the
        // wrapper both configure the same scroll.
        return wrapper.getBuilder();
    }

    @Override
    public boolean isGroup() {
        // Marks the scroller as a container, since it renders child nodes.
        return true;
    }

    @Override
    public ComponentWrapper createImpl(Component.Builder builder) {
        // With no children the scroll is built empty.
        if (!BaseUtils.listIsEmpty(node.children)) {
            // Every child is converted and flattened into a list of components, which is then
            // passed to wrapper.child.
            List<Component> components = flatChildrens(StreamSupport.stream(node.children)
                    .map(child -> LithoBuildTool.getToComponent(child, componentContext, jexlContext).create()).toList());
            // VerticalScroll and HorizontalScroll each take a single child through these
            // calls. Several children are therefore placed in a Column or Row first.
            if (components.size() == 1) {
                wrapper.child(components.get(0));
            } else if (components.size() > 1) {
                if (wrapper instanceof HorizontalScrollWrapper) {
                    Row.Builder row = Row.create(componentContext);
                    for (Component component : components) {
                        row.child(component);
                    }
                    wrapper.child(row.build());
                } else {
                    Column.Builder column = Column.create(componentContext);
                    for (Component component : components) {
                        column.child(component);
                    }
                    wrapper.child(column.build());
                }
            }
        }

        // builder is the same object the wrapper holds, so the child set through the wrapper above
        // is part of the built component.
        return ComponentWrapper.wrapperSingle(builder.build());
    }

    /**
     * 获取属性的map
     */
    @Override
    public PropDefinitionMap getPropDefinitionMap() {
        return scrollerMap;
    }
}

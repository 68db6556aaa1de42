package com.cylavik.gzflexbox.render.litho.base;

import com.facebook.litho.Component;

import java.util.List;

/**
 * What one template node renders to: one component (type 501) or a list of sibling components
 * (type 502, e.g. the items of a For node), which the parent adds in order.
 */
public class ComponentWrapper {

    public static final int TYPE_SINGLE = 501;
    public static final int TYPE_LIST = 502;

    public final int type;
    public final Component component;
    public final List<Component> componentList;

    private ComponentWrapper(int type, Component component, List<Component> componentList) {
        this.type = type;
        this.component = component;
        this.componentList = componentList;
    }

    public static ComponentWrapper wrapperSingle(Component component) {
        return new ComponentWrapper(TYPE_SINGLE, component, null);
    }

    public static ComponentWrapper wrapperList(List<Component> componentList) {
        return new ComponentWrapper(TYPE_LIST, null, componentList);
    }
}

package com.cylavik.gzflexbox.render;

import android.content.Context;
import android.view.View;

import com.cylavik.gzflexbox.GZFlexBox;
import com.cylavik.gzflexbox.R;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.render.litho.base.ComponentWrapper;
import com.cylavik.gzflexbox.render.litho.component.CustomEmptyComponent;
import com.cylavik.gzflexbox.render.litho.component.RootComponentSpec;
import com.cylavik.gzflexbox.render.litho.utils.LithoBuildTool;
import com.facebook.litho.Column;
import com.facebook.litho.Component;
import com.facebook.litho.ComponentContext;
import com.facebook.litho.LithoView;

import org.apache.commons.jexl3.JexlContext;

/**
 * Turns a compiled template and its JEXL data context into a LithoView (on the main thread). The
 * view keeps its ComponentContext under the trigger_context tag, so native code can send the
 * template a backup event through GZFlexBoxUtils.triggerEvent.
 */
public final class TemplateRenderManager {

    private static final TemplateRenderManager INSTANCE = new TemplateRenderManager();

    public static TemplateRenderManager getInstance() {
        return INSTANCE;
    }

    private TemplateRenderManager() {
    }

    /**
     * An empty LithoView to render into later with {@link #renderDataByParent}.
     */
    public View generateRenderParent(Context context) {
        ComponentContext c = new ComponentContext(context);
        LithoView view = LithoView.create(c, CustomEmptyComponent.create(c).build());
        view.setTag(R.id.trigger_context, c);
        return view;
    }

    /**
     * Collects the functions of this prop name from all rendered nodes into a list in the data
     * context (see ToComponent).
     */
    public void registerCustomProp(String propName) {
        RootComponentSpec.addCustomerProp(propName);
    }

    public View renderData(Context context, TemplateNode templateNode, JexlContext jexlContext) {
        ComponentContext c = new ComponentContext(context);
        LithoView view = LithoView.create(c, buildComponent(c, templateNode, jexlContext));
        view.setTag(R.id.trigger_context, c);
        return view;
    }

    /**
     * Renders into the given parent when it is a LithoView; any other view gets a new LithoView.
     */
    public View renderDataByParent(View renderParent, TemplateNode templateNode, JexlContext jexlContext) {
        if (!(renderParent instanceof LithoView)) {
            return renderData(renderParent.getContext(), templateNode, jexlContext);
        }
        LithoView view = (LithoView) renderParent;
        Object tag = view.getTag(R.id.trigger_context);
        ComponentContext c = tag instanceof ComponentContext ? (ComponentContext) tag : new ComponentContext(view.getContext());
        view.setComponent(buildComponent(c, templateNode, jexlContext));
        view.setTag(R.id.trigger_context, c);
        return view;
    }

    private Component buildComponent(ComponentContext c, TemplateNode templateNode, JexlContext jexlContext) {
        RootComponentSpec.setCurrentJexlContext(jexlContext);
        try {
            ComponentWrapper wrapper = LithoBuildTool.getToComponent(templateNode, c, jexlContext).create();
            if (wrapper == null) {
                return CustomEmptyComponent.create(c).build();
            }
            if (wrapper.type == ComponentWrapper.TYPE_SINGLE && wrapper.component != null) {
                return wrapper.component;
            }
            Column.Builder column = Column.create(c);
            if (wrapper.componentList != null) {
                for (Component component : wrapper.componentList) {
                    column.child(component);
                }
            }
            return column.build();
        } catch (RuntimeException e) {
            GZFlexBox.logger.e("GZFlexBox::", "render failed: " + e.getMessage());
            throw e;
        } finally {
            RootComponentSpec.setCurrentJexlContext(null);
        }
    }
}

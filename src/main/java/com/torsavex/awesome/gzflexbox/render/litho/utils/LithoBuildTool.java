/*
 * Maps a template node's type string to a ToComponent class and builds an instance by reflection,
 * falling back to ToEmpty whenever nothing can be built. The static block registers seven built-in
 * types at class load, before any method here can run. registerComponent adds or replaces entries
 * in the same shared map.
 */
package com.torsavex.awesome.gzflexbox.render.litho.utils;

import com.torsavex.awesome.gzflexbox.common.node.TemplateNode;
import com.torsavex.awesome.gzflexbox.exception.ExceptionManager;
import com.torsavex.awesome.gzflexbox.exception.ProjectError;
import com.torsavex.awesome.gzflexbox.render.litho.base.ToComponent;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToEmpty;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToFlex;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToFor;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToImage;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToScroller;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToStack;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToText;
import com.torsavex.awesome.gzflexbox.render.litho.tocomponent.ToTextInput;
import com.facebook.litho.ComponentContext;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

public class LithoBuildTool {

    public static final String TYPE_STACK        = "Stack";

    public static final String TYPE_FLEX         = "Flex";

    public static final String TYPE_TEXT         = "Text";

    public static final String TYPE_FOR          = "For";

    public static final String TYPE_SCROLLER     = "Scroller";

    public static final String TYPE_TEXT_INPUT   = "TextInput";

    public static final String TYPE_IMAGE        = "Image";

    /**
     * Shared registry keyed by TemplateNode.type, read by getToComponent and written by the static
     * block and registerComponent.
     */
    private static Map<String, Class<? extends ToComponent>> components = new HashMap<>();

    /**
     * Never returns null: null arguments, an unregistered type or any reflection failure all yield
     * a ToEmpty for the same node.
     */
    public static ToComponent getToComponent(TemplateNode node, ComponentContext c, JexlContext context) {
        if (node == null || c == null || context == null) {
            return new ToEmpty(node, c, context);
        }
        Class<? extends ToComponent> component = components.get(node.type);
        if (component == null) {
            return new ToEmpty(node, c, context);
        } else {
            try {
                // getConstructor finds only a public constructor taking exactly (TemplateNode,
                // ComponentContext, JexlContext), so a registered class without one is reported
                // and replaced by ToEmpty.
                Constructor<? extends ToComponent> constructor = component.getConstructor(TemplateNode.class,
                        ComponentContext.class, JexlContext.class);
                return constructor.newInstance(node, c, context);
            } catch (NoSuchMethodException e) {
                ExceptionManager.postError(8002, ProjectError.E_EXPRESSION_ERROR, e, context);
                return new ToEmpty(node, c, context);
            } catch (Exception e) {
                ExceptionManager.postError(8002, ProjectError.E_EXPRESSION_ERROR, e, context);
                return new ToEmpty(node, c, context);
            }
        }
    }

    static {
        components.put(TYPE_STACK, ToStack.class);
        components.put(TYPE_FLEX, ToFlex.class);
        components.put(TYPE_TEXT, ToText.class);
        components.put(TYPE_FOR, ToFor.class);
        components.put(TYPE_SCROLLER, ToScroller.class);
        components.put(TYPE_TEXT_INPUT, ToTextInput.class);
        components.put(TYPE_IMAGE, ToImage.class);
    }

    /**
     * Registering a built-in key such as Text replaces the default class for every later lookup.
     */
    public static void registerComponent(String key, Class<? extends ToComponent> value) {
        components.put(key, value);
    }
}

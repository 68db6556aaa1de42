/*
 * Maps a template node's type name to the class that turns it into a Litho component, and builds
 * that converter by reflection. The registry starts with seven built-in types and can be extended
 * or overridden through registerComponent. Null arguments, an unknown type or a failed
 * construction each yield a ToEmpty converter, so callers always get an object back.
 */
package com.cylavik.gzflexbox.render.litho.utils;

import com.facebook.litho.ComponentContext;
import com.cylavik.gzflexbox.common.node.TemplateNode;
import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.base.ToComponent;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToEmpty;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToFlex;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToFor;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToImage;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToScroller;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToStack;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToText;
import com.cylavik.gzflexbox.render.litho.tocomponent.ToTextInput;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jexl3.JexlContext;

public class LithoBuildTool {
  public static final String TYPE_STACK = "Stack";
  public static final String TYPE_FLEX = "Flex";
  public static final String TYPE_TEXT = "Text";
  public static final String TYPE_FOR = "For";
  public static final String TYPE_SCROLLER = "Scroller";
  public static final String TYPE_TEXT_INPUT = "TextInput";
  public static final String TYPE_IMAGE = "Image";

  /**
   * A shared static registry; the built-in types are put in once, when the class loads.
   */
  private static Map<String, Class<? extends ToComponent>> arr = new HashMap<>();

  static {
    arr.put(TYPE_STACK, ToStack.class);
    arr.put(TYPE_FLEX, ToFlex.class);
    arr.put(TYPE_TEXT, ToText.class);
    arr.put(TYPE_FOR, ToFor.class);
    arr.put(TYPE_SCROLLER, ToScroller.class);
    arr.put(TYPE_TEXT_INPUT, ToTextInput.class);
    arr.put(TYPE_IMAGE, ToImage.class);
  }

  public static ToComponent getToComponent(TemplateNode node, ComponentContext c, JexlContext jc) {
    if (node == null || c == null || jc == null) {
      // A ToEmpty is built even here, with arguments that may be null.
      return new ToEmpty(node, c, jc);
    }
    Class<? extends ToComponent> aClass = arr.get(node.type);
    if (aClass == null) {
      return new ToEmpty(node, c, jc);
    }

    try {
      // A registered class must declare a public constructor taking exactly (TemplateNode,
      // ComponentContext, JexlContext), since getConstructor finds only public ones.
      Constructor<? extends ToComponent> constructor = aClass.getConstructor(TemplateNode.class, ComponentContext.class, JexlContext.class);
      return constructor.newInstance(node, c, jc);
    } catch (NoSuchMethodException e) {
      // Both branches report the same expression error along with the Jexl context, then fall
      // through to ToEmpty.
      ExceptionManager.postError(8002, ProjectError.E_EXPRESSION_ERROR, e, jc);
    } catch (Exception e) {
      ExceptionManager.postError(8002, ProjectError.E_EXPRESSION_ERROR, e, jc);
    }
    return new ToEmpty(node, c, jc);
  }

  public static void registerComponent(String name, Class<? extends ToComponent> component) {
    // A name already present, including a built-in such as "Text", is replaced by the new class.
    arr.put(name, component);
  }
}

/*
 * Turns template attribute strings and typed component props into the values that renderers
 * consume. generateProps resolves a "${...}" expression against a JEXL context, and
 * wrapToLithoValue picks a typed getter of the prop from the numeric type in its definition.
 */
package com.cylavik.gzflexbox.render.litho.utils;

import android.text.TextUtils;

import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.base.JexlProcessor;
import com.cylavik.gzflexbox.render.litho.prop.ComponentProp;
import com.cylavik.gzflexbox.render.litho.prop.PropDefinition;

import org.apache.commons.jexl3.JexlContext;

public class AttrsBuildTool {
  /**
   * 支持 ${} 模式
   */
  public static Object generateProps(String val, JexlContext jc) {
    // Null and empty input both yield an empty string, never null.
    if (TextUtils.isEmpty(val)) {
      return "";
    }
    // Only a value that is wholly wrapped gets evaluated: "${a.b}" evaluates "a.b", while "x${a}"
    // is returned as literal text.
    if (val.startsWith("${") && val.endsWith("}")) {
      return JexlProcessor.getJexlResult(val.substring(2, val.length() - 1), jc);
    }

    return val;
  }

  /**
   * The cast is unchecked, so a T that does not match the getter chosen for the definition's type
   * fails at the caller's assignment, not here.
   */
  public static <T> T wrapToLithoValue(PropDefinition definition, ComponentProp value) {
    return (T) wrapValue(definition, value);
  }

  private static Object wrapValue(PropDefinition definition, ComponentProp value) {
    if (definition == null || value == null) {
      return null;
    }
    try {
      // 按属性定义的类型取值，未知类型按字符串处理
      switch (definition.type) {
        case 222:
          return value.getIntValue();
        case 223:
          return value.getFloatValue();
        case 224:
          // Enum values are looked up in the definition's own map, keyed by the prop's string
          // value.
          return definition.enums.get(value.getStringValue());
        case 225:
          return value.getBoolValue();
        case 226:
          return value.getFunctionValue();
        case 227:
          return value.getSizeValue();
      }
      return value.getStringValue();
    } catch (Exception e) {
      ExceptionManager.postError(8002, ProjectError.E_NUMBER_FORMAT, e);
      return null;
    }
  }
}

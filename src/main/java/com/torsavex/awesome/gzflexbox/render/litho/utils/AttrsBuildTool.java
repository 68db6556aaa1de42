/*
 * Turns template attribute text and parsed props into values for components. generateProps returns
 * plain strings unchanged and evaluates ${...}-wrapped ones as JEXL against the given context.
 * wrapToLithoValue converts a ComponentProp to the Java type picked by the definition's numeric
 * type code.
 */
package com.torsavex.awesome.gzflexbox.render.litho.utils;

import android.text.TextUtils;

import com.torsavex.awesome.gzflexbox.exception.ExceptionManager;
import com.torsavex.awesome.gzflexbox.exception.ProjectError;
import com.cylavik.gzflexbox.render.litho.base.JexlProcessor;
import com.torsavex.awesome.gzflexbox.render.litho.prop.ComponentProp;
import com.torsavex.awesome.gzflexbox.render.litho.prop.PropDefinition;

import org.apache.commons.jexl3.JexlContext;

public class AttrsBuildTool {

    /**
     * Null or empty input yields an empty string, not null. Only a value that both starts with ${
     * and ends with } is evaluated, so for ${item.name} the text item.name goes to JexlProcessor,
     * and ${} sends an empty expression.
     */
    public static Object generateProps(String value, JexlContext context) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.startsWith("${") && value.endsWith("}")) {
            return JexlProcessor.getJexlResult(value.substring(2, value.length() - 1), context);
        } else {
            return value;
        }
    }

    public static Object wrapToLithoValue(PropDefinition propType, ComponentProp expressionProp) {
        if (expressionProp != null && propType != null) {
            // Any getter failure, such as an unparsable number, is reported and becomes null, as
            // null arguments do. Case 224 looks the string up in the definition's enums, and
            // unlisted codes fall back to the string value.
            try {
                switch (propType.type) {
                    case 222:
                        return expressionProp.getIntValue();
                    case 223:
                        return expressionProp.getFloatValue();
                    case 224:
                        return propType.enums.get(expressionProp.getStringValue());
                    case 225:
                        return expressionProp.getBoolValue();
                    case 226:
                        return expressionProp.getFunctionValue();
                    case 227:
                        return expressionProp.getSizeValue();
                    default:
                        return expressionProp.getStringValue();
                }
            } catch (Exception e) {
                ExceptionManager.postError(8002, ProjectError.E_NUMBER_FORMAT, e);
                return null;
            }
        } else {
            return null;
        }
    }
}

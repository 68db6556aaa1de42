package com.cylavik.gzflexbox.render.litho.base;

import com.cylavik.gzflexbox.exception.ExceptionManager;
import com.cylavik.gzflexbox.exception.ProjectError;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlScript;

/**
 * Evaluates the JEXL expressions of template attributes ("${...}") against the render data. A
 * function expression evaluates to its closure (a Script), which event props call later.
 */
public final class JexlProcessor {

    private static final JexlEngine ENGINE = new JexlBuilder()
            .cache(512)
            .strict(false)
            .silent(false)
            .create();

    private JexlProcessor() {
    }

    /**
     * The value of the expression, or null when it does not parse or fails; the failure is reported
     * as an expression error.
     */
    public static Object getJexlResult(String expression, JexlContext context) {
        try {
            JexlScript script = ENGINE.createScript(expression);
            return script.execute(context);
        } catch (Exception e) {
            ExceptionManager.postError(ExceptionManager.CATCH_EXCEPTION, ProjectError.E_EXPRESSION_ERROR, e, context);
            return null;
        }
    }

    public static JexlEngine getEngine() {
        return ENGINE;
    }
}

/*
 * Records one evaluated expression into the debug cache held in a JexlContext. Nothing is recorded
 * unless the expression is non-empty, the context and the script exist, the context's DebugInfo
 * has isMonitorFunctionToast set, and a FunctionDebugCache is stored under its key. The record
 * holds the expression, a formatted timestamp, the script's parsed text and each non-null variable
 * path the script reads.
 */
package com.torsavex.awesome.gzflexbox.debug;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.internal.Script;

public class GZFlexboxDebugUtils {

    public static void saveDebugFunctionInfo(String expression, JexlContext saveFunctionCache,Script script) {
        if (TextUtils.isEmpty(expression)) {
            return;
        }
        if (saveFunctionCache == null) {
            return;
        }
        if (script == null) {
            return;
        }
        DebugInfo debugInfo = (DebugInfo) saveFunctionCache.get(DebugConstants.DEBUG_INFO);
        if (debugInfo == null || !debugInfo.isMonitorFunctionToast) {
            return;
        }
        FunctionDebugCache cache = (FunctionDebugCache) saveFunctionCache.get(DebugConstants.FUNCTION_CACHE);
        if (cache == null) {
            return;
        }
        FunctionDebugInfo functionInfo = new FunctionDebugInfo();
        functionInfo.functionName = expression;
        // A new SimpleDateFormat on each call, since that class keeps mutable state.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINA);
        functionInfo.infoDate = format.format(new Date(System.currentTimeMillis()));
        functionInfo.parsedText = script.getParsedText();

        Set<List<String>> set = script.getVariables();
        functionInfo.paramsInfo = new ArrayList<>();
        if (set != null) {
            for (List<String> temp : set) {
                if (temp != null) {
                    functionInfo.paramsInfo.add(temp);
                }
            }
        }
        cache.putInfo(functionInfo);
    }
}

/*
 * Keeps the latest expression debug records, oldest first, and the function list adapter shows
 * them newest first.
 */
package com.torsavex.awesome.gzflexbox.debug;

import java.util.ArrayList;
import java.util.List;

/**
 * 调试信息-表达式信息 容器
 */
public class FunctionDebugCache {

    List<FunctionDebugInfo> result = new ArrayList<>();

    public void clearCache() {
        result.clear();
    }

    public List<FunctionDebugInfo> getResult() {
        return result;
    }

    public void putInfo(FunctionDebugInfo info) {
        if (info == null) {
            return;
        }
        result.add(info);
        // 只保留最近10次
        if (result.size() > 10) {
            // Drops the oldest record: adding an eleventh record leaves ten.
            result.remove(0);
        }
    }
}

/*
 * Thin wrappers that start an external command, given as a list of separate arguments with no
 * shell parsing, and end that process.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper;

import com.torsavex.beetle.mp.etl.toolkit.terminal.util.ArrayUtil;

import java.io.IOException;
import java.util.List;

public class RuntimeHelper {

    public static Process exec2(List<String> cmdList) throws IOException {
        return Runtime.getRuntime().exec(ArrayUtil.toArray(cmdList, String.class));
    }

    public static void destroy(Process process) {
        process.destroy();
    }
}

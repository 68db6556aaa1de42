package com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogcatHelper {

    /**
     * Starts "logcat -v time". With a tag only that tag's lines are printed (every level); a
     * null or empty tag prints the whole log.
     */
    public static Process startLogcat(String tag) throws IOException {
        List<String> cmdList = new ArrayList<>();
        cmdList.add("logcat");
        cmdList.add("-v");
        cmdList.add("time");
        if (!TextUtils.isEmpty(tag)) {
            cmdList.add(tag + ":V");
            cmdList.add("*:S");
        }
        return RuntimeHelper.exec2(cmdList);
    }
}

package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

import android.text.TextUtils;

import com.torsavex.beetle.mp.etl.toolkit.terminal.log.LogLine;

/**
 * A search typed into the log filter. "pid:1234" keeps the lines of that process, "tag:Name" the
 * lines whose tag contains Name; any other text keeps the lines whose tag or text contains it.
 * All comparisons ignore case; an empty search matches everything.
 */
public class SearchCriteria {

    private static final String PID_KEYWORD = "pid:";
    private static final String TAG_KEYWORD = "tag:";

    private int pid = -1;
    private String tag;
    private String searchText;

    public SearchCriteria(CharSequence query) {
        String text = query == null ? "" : query.toString().trim();
        String lower = text.toLowerCase();
        if (lower.startsWith(PID_KEYWORD)) {
            try {
                pid = Integer.parseInt(text.substring(PID_KEYWORD.length()).trim());
            } catch (NumberFormatException e) {
                searchText = text;
            }
        } else if (lower.startsWith(TAG_KEYWORD)) {
            tag = text.substring(TAG_KEYWORD.length()).trim();
        } else if (!TextUtils.isEmpty(text)) {
            searchText = text;
        }
    }

    public boolean isEmpty() {
        return pid == -1 && TextUtils.isEmpty(tag) && TextUtils.isEmpty(searchText);
    }

    public boolean matches(LogLine logLine) {
        if (logLine == null) {
            return false;
        }
        if (pid != -1) {
            return logLine.getProcessId() == pid;
        }
        if (!TextUtils.isEmpty(tag)) {
            return StringUtil.containsIgnoreCase(logLine.getTag(), tag);
        }
        if (!TextUtils.isEmpty(searchText)) {
            return StringUtil.containsIgnoreCase(logLine.getTag(), searchText)
                    || StringUtil.containsIgnoreCase(logLine.getLogOutput(), searchText);
        }
        return true;
    }
}

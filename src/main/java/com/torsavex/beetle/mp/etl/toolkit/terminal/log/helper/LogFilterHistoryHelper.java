/*
 * Keeps a process-wide list of log filter keywords, persisted in shared preferences as one
 * comma-joined string of URL-encoded entries. The single instance loads that string once, when
 * first requested, and each addHistory call rewrites it. showHistory puts a snapshot of the list,
 * newest first, into a floating select view. A pick passes the keyword to the caller and removes
 * that view by its tag.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.SPUtil;
import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.listener.OnSelectListener;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.WindowToastUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.SimpleSelectView;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class LogFilterHistoryHelper {

    /**
     * Insertion order is the recency order, because addHistory moves a re-added keyword to the
     * end.
     */
    private final Set<String> historySet = Collections.synchronizedSet(new LinkedHashSet<>());
    private final SharedPreferences prefs = SPUtil.getInstance(Common.getInstance().getContext()).getPreferences();

    public static LogFilterHistoryHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    private LogFilterHistoryHelper() {
        // Field initializers run before the constructor body, so prefs is already set when load
        // reads it.
        load();
    }

    private void load() {
        try {
            String history = prefs.getString("toolkit_log_filter_history", "");
            historySet.clear();
            if (TextUtils.isEmpty(history)) {
                return;
            }
            // Each entry was URL-encoded by save, so a comma inside a keyword is stored as %2C and
            // splitting on commas cannot cut it; for example a,b is stored as a%2Cb.
            String[] split = history.split(",");
            for (String encoded : split) {
                String keyword = URLDecoder.decode(encoded);
                historySet.add(keyword);
            }
        } catch (Exception e) {
            // A failure ends the loop, leaving the entries decoded so far in the set.
            e.printStackTrace();
        }
    }

    private void save() {
        if (historySet.isEmpty()) {
            prefs.edit().remove("toolkit_log_filter_history").apply();
        } else {
            StringBuilder sb = new StringBuilder();
            for (String keyword : historySet) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                String encoded = URLEncoder.encode(keyword);
                sb.append(encoded);
            }
            prefs.edit().putString("toolkit_log_filter_history", sb.toString()).apply();
        }
    }

    public void addHistory(String keyword) {
        // The keyword must not be null, since it is trimmed before the empty check. Removing
        // before adding moves an existing entry to the end: with [a, b], adding " a " gives [b,
        // a].
        if (!TextUtils.isEmpty(keyword.trim())) {
            historySet.remove(keyword.trim());
            historySet.add(keyword.trim());
            save();
        }
    }

    public void showHistory(OnSelectListener<String> listener) {
        // The copy fixes the order and indices that the view and the selection callback share,
        // even if the set changes meanwhile.
        List<String> data = new ArrayList<>(historySet);
        if (data.isEmpty()) {
            WindowToastUtil.getInstance().enqueueMessage("\u6682\u65e0\u5386\u53f2\u6570\u636e");
            return;
        }
        // 倒一下顺序
        Collections.reverse(data);
        SimpleSelectView selectView = new SimpleSelectView(Common.getInstance().getCurrentActivity());
        selectView.setTitle("\u5386\u53f2\u8bb0\u5f55");
        selectView.setData(data, (content, position) -> {
            onHistorySelected(listener, data, content, position);
        }, LogFilterHistoryHelper::dismissFloating);
        ToolkitFloatingManager.getInstance().showFloatingView("tag_toolkit_floating_filter_history", selectView);
    }

    private static void onHistorySelected(OnSelectListener<String> listener, List<String> data, String content, int position) {
        // The item is taken from the reversed copy by position, so position 0 is the most recent
        // keyword.
        String item = data.get(position);
        listener.onSelect(item);
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_filter_history");
    }

    private static void dismissFloating() {
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_filter_history");
    }

    private static class SingletonHolder {

        private static final LogFilterHistoryHelper instance = new LogFilterHistoryHelper();

        public static LogFilterHistoryHelper getInstance() {
            return instance;
        }
    }
}

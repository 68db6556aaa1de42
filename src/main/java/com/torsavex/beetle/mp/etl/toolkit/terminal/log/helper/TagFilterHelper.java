/*
 * Collects log tags seen by its owner and lets the user pick one from a floating view that marks
 * the current tag. The view is removed by its tag after a pick or a dismissal. Each instance keeps
 * its own set, and with none collected, show only enqueues a toast message.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.listener.OnSelectListener;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.WindowToastUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.LogTagSelectView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TagFilterHelper {

    /**
     * A HashSet, so tags are listed in no fixed order and duplicates collapse.
     */
    private final Set<String> tags = Collections.synchronizedSet(new HashSet<>());

    public void addTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            // Trimming makes " main" and "main" count as one tag.
            tags.add(tag.trim());
        }
    }

    public void show(String currentTag, OnSelectListener<String> listener) {
        List<String> data = new ArrayList<>(tags);
        if (data.isEmpty()) {
            WindowToastUtil.getInstance().enqueueMessage("\u6682\u65e0\u53ef\u8fc7\u6ee4Tag\u6570\u636e");
            return;
        }
        LogTagSelectView view = new LogTagSelectView(Common.getInstance().getCurrentActivity());
        view.setCurrentTag(currentTag);
        // Unlike the history list, this callback receives the chosen text itself, not a position.
        view.setData2(data, content -> {
            onTagSelected(listener, content);
        }, TagFilterHelper::dismissFloating);
        ToolkitFloatingManager.getInstance().showFloatingView("tag_toolkit_floating_tag_filter", view);
    }

    private static void onTagSelected(OnSelectListener<String> listener, String content) {
        listener.onSelect(content);
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_tag_filter");
    }

    private static void dismissFloating() {
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_tag_filter");
    }
}

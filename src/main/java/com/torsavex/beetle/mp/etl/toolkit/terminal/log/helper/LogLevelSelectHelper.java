/*
 * Offers a floating list of the five android.util.Log levels, hands the picked level's constant to
 * a listener, then removes the list by its tag. toLevelName separately turns a level constant into
 * a one-letter label.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper;

import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.listener.OnSelectListener;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.SimpleSelectView;

import java.util.Arrays;

public class LogLevelSelectHelper {

    /**
     * Parallel to levelNames: the row position shown to the user indexes this array, so both must
     * keep the same order and length.
     */
    private static final Integer[] levelValues = new Integer[]{
            Log.VERBOSE,
            Log.DEBUG,
            Log.INFO,
            Log.WARN,
            Log.ERROR
    };

    private static final String[] levelNames = new String[]{
            "VERBOSE",
            "DEBUG",
            "INFO",
            "WARN",
            "ERROR"
    };

    /**
     * Any value other than the five listed levels, such as Log.ASSERT, yields All.
     */
    public static String toLevelName(int level, String defName) {
        switch (level) {
            case Log.VERBOSE: {
                return "V";
            }
            case Log.INFO: {
                return "I";
            }
            case Log.DEBUG: {
                return "D";
            }
            case Log.WARN: {
                return "W";
            }
            case Log.ERROR: {
                return "E";
            }
            default: {
                return "All";
            }
        }
    }

    /**
     * A new view is built on each call, on the current activity, and registered under a fixed tag,
     * so removal by that tag takes it down.
     */
    public static void show(OnSelectListener<Integer> listener) {
        SimpleSelectView view = new SimpleSelectView(Common.getInstance().getCurrentActivity());
        view.setTitle("\u9009\u62e9\u65e5\u5fd7\u7ea7\u522b");
        view.setData(Arrays.asList(levelNames), (content, position) -> {
            onLevelSelected(listener, content, position);
        }, LogLevelSelectHelper::dismissFloating);
        ToolkitFloatingManager.getInstance().showFloatingView("tag_toolkit_floating_log_level_selector", view);
    }

    private static void onLevelSelected(OnSelectListener<Integer> listener, String content, int position) {
        // Picking the third row, INFO, passes levelValues[2], which is Log.INFO.
        listener.onSelect(levelValues[position]);
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_log_level_selector");
    }

    private static void dismissFloating() {
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_log_level_selector");
    }
}

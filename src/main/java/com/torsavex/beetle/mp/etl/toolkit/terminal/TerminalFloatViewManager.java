/*
 * Shows, hides and resets one floating terminal window kept by ToolkitFloatingManager under the
 * key "tag_toolkit_floating_terminal". show starts log capture and adds a new TerminalView only
 * when nothing is registered under that key; otherwise it expands the existing view. hide stops
 * capture, removes the log listener and removes the window, while refresh just collapses the
 * existing view.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal;

import android.content.Context;
import android.view.View;

import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.LogInfoManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.view.TerminalView;

public class TerminalFloatViewManager {

    /**
     * Holder-class singleton: Inner builds the instance when first accessed, and the private
     * constructor blocks other instances.
     */
    public static TerminalFloatViewManager getInstance() {
        return TerminalFloatViewManager.Inner.getInstance();
    }

    private static class Inner {
        private final static TerminalFloatViewManager instance = new TerminalFloatViewManager();

        static TerminalFloatViewManager getInstance() {
            return instance;
        }
    }


    /**
     * 显示悬浮终端
     */
    public void show(Context context) {
        View view = ToolkitFloatingManager.getInstance().getFloatingView("tag_toolkit_floating_terminal");
        // A registered view that is not a TerminalView is left untouched, and no second window is
        // added.
        if (view != null) {
            // 如果已经存在悬浮窗口，直接唤出window
            if (view instanceof TerminalView) {
                ((TerminalView) view).expand();
            }
            return;
        }
        // 启动日志抓取
        LogInfoManager.getInstance().startLogCatch();
        TerminalView terminalView = new TerminalView(context);
        ToolkitFloatingManager.getInstance().showFloatingView("tag_toolkit_floating_terminal", terminalView);
    }

    /**
     * 关闭悬浮终端
     */
    public void hide() {
        //停止日志抓取
        LogInfoManager.getInstance().stopLogCatch();
        LogInfoManager.getInstance().removeLogCatchListener();
        ToolkitFloatingManager.getInstance().removeFloatingView("tag_toolkit_floating_terminal");
    }

    /**
     * 刷新页面，不需要停止抓取日志和新增悬浮窗，只需要重置页面信息即可
     */
    public void refresh() {
        View view = ToolkitFloatingManager.getInstance().getFloatingView("tag_toolkit_floating_terminal");
        if (view != null && view instanceof TerminalView) {
            ((TerminalView) view).collapse();
        }
    }

    private TerminalFloatViewManager() {

    }

}

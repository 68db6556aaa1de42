/*
 * Toggles the layout-border overlay through a confirm dialog. The dialog shows the current state
 * from LayoutBorderConfig and offers the opposite action. On confirm, the stored flag is flipped
 * and LayoutBorderManager is enabled or disabled to match.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderConfig;
import com.torsavex.beetle.mp.etl.toolkit.tool.border.LayoutBorderManager;

import java.util.Map;

@Route(path = "/beetleToolsCommon/layoutBorder")
public class LayoutBorderToolApi extends IRouterService.APIServiceImpl {

    /**
     * isOpen is the state captured when the dialog was built. The stored flag becomes its negation
     * and the manager is switched the other way, so true leads to disable and false to enable.
     * dialog and which are unused.
     */
    private static void applyBorderToggle(boolean isOpen, Context context, DialogInterface dialog, int which) {
        LayoutBorderConfig.getInstance().setEnabled(!isOpen);
        if (isOpen) {
            LayoutBorderManager.getInstance().disable();
        } else {
            LayoutBorderManager.getInstance().enable();
        }
        Toast.makeText(context, "布局边框" + (isOpen ? "关闭" : "开启") + "成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void invokeApi(String ua, String params, Map<String, String> callbacks, IRouterService.APIResult result) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // This value is read only once. If the flag changes while the dialog is open, confirming
        // still acts on this captured value.
        boolean isOpen = LayoutBorderConfig.getInstance().isEnabled();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("布局边框");
        alertDialogBuilder.setMessage(isOpen ? "当前状态：开启。\n是否关闭？" : "当前状态：关闭。\n是否开启？");
        alertDialogBuilder.setPositiveButton(isOpen ? "关闭" : "开启", (dialog, which) ->
                applyBorderToggle(isOpen, context, dialog, which));
        alertDialogBuilder.setNegativeButton("取消", null);
        alertDialogBuilder.create().show();
    }

}

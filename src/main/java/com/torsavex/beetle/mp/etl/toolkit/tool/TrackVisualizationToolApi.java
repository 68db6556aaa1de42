/*
 * Shows a dialog stating whether the FloatViewHelper float view is showing and offering to switch
 * it. The confirm button only shows a short toast and changes no state, and cancel just closes the
 * dialog.
 */
package com.torsavex.beetle.mp.etl.toolkit.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.growing.partner.FloatViewHelper;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.Map;

@Route(path = "/beetleToolsCommon/trackVisualization")
public class TrackVisualizationToolApi extends IRouterService.APIServiceImpl {

    /**
     * Only context is read; dialog and which are ignored.
     */
    private static void showUnavailableToast(Context context, DialogInterface dialog, int which) {
        Toast.makeText(context, "可视化埋点暂不可用", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void invokeApi(String ua, String params, Map<String, String> callbacks, IRouterService.APIResult result) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // isShowing only chooses the message text and the button label; nothing here reads or
        // changes the float view afterwards.
        boolean isOpen = FloatViewHelper.getInstance().isShowing();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle("可视化埋点");
        alertDialogBuilder.setMessage(isOpen ? "当前可视化埋点状态：开启。\n是否关闭？" : "当前可视化埋点状态：关闭。\n是否开启？");
        alertDialogBuilder.setPositiveButton(isOpen ? "关闭" : "开启", (dialog, which) ->
                showUnavailableToast(context, dialog, which));
        alertDialogBuilder.setNegativeButton("取消", null);
        alertDialogBuilder.create().show();
    }
}

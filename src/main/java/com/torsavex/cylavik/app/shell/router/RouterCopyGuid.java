/*
 * Handles the /app/copyGuid API route by copying the user's identifiers to the system clipboard.
 * invokeApi first delegates to the parent, then requires a live context and clipboard permission
 * from ICopyPasswordService; without permission it only shows a hint. On success it writes the new
 * user id, device id and did as three labelled lines. It then shows a hint, asks
 * InnerUpdateService to show its update dialog and completes the listener with true.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.InnerUpdateService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

@Route(path = "/app/copyGuid")
public class RouterCopyGuid extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String host, String path, Map<String, String> params, IRouterService.APIResult listener) {
        super.invokeApi(host, path, params, listener);

        if (contextRef == null) return;
        Context context = contextRef.get();
        if (context == null) return;

        ICopyPasswordService copyPasswordService = Common.getService(ICopyPasswordService.class);
        if (!copyPasswordService.hasClipboardPermission()) {
            ToastUtil.showHint("请去设置中允许访问剪切板");
            return;
        }

        // The clipboard service comes from the application-wide context rather than the route
        // context read above.
        ClipboardManager clipboardManager = (ClipboardManager) Common.getInstance()
                .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        Log.d("ClipboardManager", "RouterCopyGuid get ClipboardManager");

        // Each value sits on its own labelled line, for example NewUserId：x, then guid：y, then
        // did：z, joined by newlines.
        String copyString = "NewUserId：" + Common.getService(UserService.class).getUserData().newUserId + "\n" +
                "guid：" + DeviceInfoManager.getInstance().getDeviceId() + "\n" +
                "did：" + Common.getService(UserService.class).getDid();
        ClipData clipData = ClipData.newPlainText("Label", copyString);
        clipboardManager.setPrimaryClip(clipData);

        ToastUtil.showHint("当天不再提示内测弹窗");
        Common.getService(InnerUpdateService.class).showUpdateDialog();

        listener.onComplete(true);
    }
}

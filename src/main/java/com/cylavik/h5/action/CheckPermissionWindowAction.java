/*
 * Implements the "checkPermissionWindow" JS action. Mode 1 requests RECORD_AUDIO through
 * GzPermissionService with this object as the listener; mode 2 only opens the app settings. A
 * missing permission shows a dialog. Its negative button replies at once. Its positive button
 * opens the settings and sets waitingForSettings, and onReturnFromSettings later replies with the
 * current state. Replies have the form {"action":1 if the permission is held, else
 * 2,"windowType":1 after a request, 2 from the dialog or settings}.
 */
package com.cylavik.h5.action;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.finance.aqvideo.utils.Utils;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.cylavik.mp.api.GzPermissionService;
import com.oblalor.android.haoche_c.ui.dialog.CommonDialog;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.h5.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class CheckPermissionWindowAction extends AsyncBaseJsAction implements GzPermissionService.RequestPermissionListener {

    private static final String TAG = CheckPermissionWindowAction.class.getSimpleName();
    /**
     * 请求权限<br/>
     */
    private static final int REQUEST_PERMISSION = 1;
    /**
     * 打开设置<br/>
     */
    private static final int OPEN_SETTINGS = 2;
    /**
     * 执行模式
     */
    private int mode;

    //权限结果回调，从设置界面返回后也会使用
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    private String carType;
    private Activity activity;
    /**
     * Set when the user is sent to the settings from the dialog and cleared by
     * onReturnFromSettings and destroy. It is volatile so reads on other threads see the latest
     * value.
     */
    private volatile boolean waitingForSettings;

    /**
     * The dialog and the tracks use this stored activity, not the one passed to asyncExecute.
     */
    public CheckPermissionWindowAction(Activity activity) {
        if (null == activity) {
            throw new NullPointerException("The activity is null, please ensure the activity instance.");
        }
        this.activity = activity;
    }

    @Override
    public String getActionName() {
        return "checkPermissionWindow";
    }

    @Override
    public boolean checkParams(Object o) {
        if (null == o) {
            return false;
        }

        try {
            // Params that are not a JSONObject throw ClassCastException, which is logged and
            // turned into false.
            JSONObject json = (JSONObject) o;
            this.mode = json.optInt("mode");
            this.carType = json.optString("carType");
        } catch (Exception e) {
            LogHelper.error(TAG, "Exception : " + e.getMessage());
            return false;
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        this.responseCallback = callback;
        if (this.mode == REQUEST_PERMISSION) {
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            this.requestPermissions(activity, permissions);
        } else if (this.mode == OPEN_SETTINGS) {
            GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
            // This path neither sets waitingForSettings nor sends a reply.
            service.openAppSettings(activity);
        }
    }

    /**
     * Description - 申请权限 <br/>
     */
    private void requestPermissions(Activity activity, String[] permissions) {
        if (permissions == null || permissions.length <= 0) {
            return;
        }

        // Permissions are requested only for a FragmentActivity; otherwise nothing happens and the
        // page gets no reply.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
        service.requestPermissions((FragmentActivity) activity, permissions, false, "", this);
    }

    /**
     * RequestPermissionListener
     */
    @Override
    public void onPermissionsResult(String[] permissions, List<String> grantedList, List<String> deniedList) {
        // Any denial shows the dialog. Without a denial, mode 1 confirms through checkPermissions
        // before replying that the permission is granted.
        if (!Utils.isEmpty(deniedList)) {
            this.showPermissionDialog();
        } else {
            if (this.mode == REQUEST_PERMISSION) {
                GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
                if (service.checkPermissions()) {
                    sendGrantedResult();
                } else {
                    this.showPermissionDialog();
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(String[] permissions, List<String> grantedList) {
        this.showPermissionDialog();
    }

    private void sendGrantedResult() {
        // Sends {"action":1,"windowType":1}. It relies on asyncExecute having stored the callback
        // before the permission result arrives.
        this.responseCallback.callback(this.buildPermissionJson(1, 1));
    }

    /**
     * Description - 弹出无权限的提示窗 <br/>
     */
    private void showPermissionDialog() {
        CommonDialog dialog = new CommonDialog();
        dialog.showDialog(activity,
                this.activity.getString(R.string.video_no_permission_title),
                this.activity.getString(R.string.video_no_permission_message),
                this.activity.getString(R.string.video_no_permission_positive_text),
                this.activity.getString(R.string.video_no_permission_negative_text),
                this::onDialogPositiveClick,
                this::onDialogNegativeClick);

        new CommonShowTrack(PageType.SESSION_TALK, activity.getClass())
                .putParams("cartype", carType)
                .putParams("platform", "2")
                .setEventId("901577071476").asyncCommit();
    }

    /**
     * 确定事件,点击去开启,去开启相应权限
     */
    private void onDialogPositiveClick(View v) {
        // Set before opening the settings so the owner sees the flag as true when the activity
        // resumes.
        this.waitingForSettings = true;
        GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
        service.openAppSettings(activity);
        new CommonClickTrack(PageType.SESSION_TALK, activity.getClass())
                .putParams("cartype", carType)
                .putParams("platform", "2")
                .setEventId("901577071476").asyncCommit();
    }

    /**
     * 取消事件
     */
    private void onDialogNegativeClick(View v) {
        GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
        if (service.checkPermissions()) {
            // A permission held when the user cancels gives {"action":1,"windowType":2}; otherwise
            // the reply is {"action":2,"windowType":2}.
            this.responseCallback.callback(this.buildPermissionJson(1, 2));
        } else {
            this.responseCallback.callback(this.buildPermissionJson(2, 2));
        }
        new CommonClickTrack(PageType.SESSION_TALK, activity.getClass())
                .putParams("cartype", carType)
                .putParams("platform", "2")
                .setEventId("901577071477").asyncCommit();
    }

    /**
     * 用户从setting返回后，把权限状态回传给前端
     */
    public void onReturnFromSettings() {
        // Cleared first, so a later isWaitingForSettings check returns false after the state has
        // been sent.
        this.waitingForSettings = false;
        GzPermissionService service = Common.getInstance().getService(GzPermissionService.class);
        if (service.checkPermissions()) {
            this.responseCallback.callback(this.buildPermissionJson(1, 2));
        } else {
            this.responseCallback.callback(this.buildPermissionJson(2, 2));
        }
    }

    /**
     * Builds {"action":status,"windowType":mode} and logs it.
     */
    private JSONObject buildPermissionJson(int status, int mode) {
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("action", status);
            result.put("windowType", mode);
        } catch (JSONException e) {
        }

        LogHelper.info(TAG, "getPermissionJSONObject : " + result);
        return result;
    }

    public boolean isWaitingForSettings() {
        return this.waitingForSettings;
    }

    /**
     * Drops the activity reference and the waiting flag when the owner tears the action down.
     */
    public void destroy() {
        this.activity = null;
        this.waitingForSettings = false;

        LogHelper.debug(TAG, "destroy.");
    }
}

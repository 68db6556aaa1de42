/*
 * For the vrPreload call, reads clue_id and hands it with the current activity to
 * VrService.launch.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.service.VrService;

import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.WVJBWebViewClient;
import tech.cylavik.component.webviewbridge.api.AsyncBaseJsAction;

public class PreloadVrAction extends AsyncBaseJsAction {
    private String clueId;

    @Override
    public boolean checkParams(Object args) {
        // Null args leave clueId as it was; a missing key gives an empty string.
        if (args != null) {
            JSONObject jsonObject = (JSONObject) args;
            clueId = jsonObject.optString("clue_id");
        }
        return true;
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback callback) {
        // VrService is only called with a FragmentActivity and a non-empty clue id; otherwise the
        // call does nothing.
        if (activity != null && !TextUtils.isEmpty(clueId) && activity instanceof FragmentActivity) {
            Common.getInstance().getService(VrService.class).launch((FragmentActivity) activity, clueId);
        }
    }

    @Override
    public String getActionName() {
        return "vrPreload";
    }
}

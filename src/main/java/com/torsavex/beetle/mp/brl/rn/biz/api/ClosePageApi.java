/*
 * Closes the page that hosts the calling React Native view. execute checks the stored context and
 * its current activity, answers success first, then posts the close to the main looper.
 * finishActivity looks for the first added fragment that implements Dismissible and dismisses it.
 * It finishes the whole activity only when no such fragment exists, and does nothing if the
 * activity is already finishing or destroyed.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.brl.rn.biz.Dismissible;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;
import java.util.List;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class ClosePageApi implements ICHDNativeApiInfo {

    /**
     * Null when made by the no-argument constructor; execute then answers error -20001 and closes
     * nothing.
     */
    private ReactApplicationContext reactContext;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        return new ClosePageApi(reactApplicationContext);
    }

    public ClosePageApi(ReactApplicationContext reactApplicationContext) {
        this.reactContext = reactApplicationContext;
    }

    public ClosePageApi() {

    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        if (reactContext == null) {
            GrnApiResponse.invokeError(callback, -20001, "reactApplicationContext 为空");
            return;
        }
        Activity activity = reactContext.getCurrentActivity();
        if (activity == null) {
            GrnApiResponse.invokeError(callback, -20001, "页面失效");
            return;
        }
        WritableMap params = Arguments.createMap();
        // Success is sent before the close is even scheduled, so the caller is answered regardless
        // of which path the close takes.
        GrnApiResponse.invokeSuccessWithData(callback, params);
        // 在主线程关闭页面
        new Handler(Looper.getMainLooper()).post(() -> finishActivity(activity));
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);

    }

    @Override
    public String getName() {
        return "closePage";
    }

    //优先关闭可dismiss的fragment，否则结束页面。
    private static void finishActivity(Activity activity) {
        // The posted task runs later, so the activity may have finished in the meantime. This
        // check is repeated here for that reason.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // At most one fragment is dismissed per call, and the activity stays open when a fragment
        // handled the close.
        if (dismissFragment(activity)) return;
        activity.finish();
    }

    private static boolean dismissFragment(Activity activity) {
        // Activities without a support FragmentManager have no fragments to check, so they go
        // straight to finish.
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }

        // Fragments are checked in the order the support FragmentManager returns them, and the
        // first added Dismissible wins.
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof Dismissible && fragment.isAdded()) {
                ((Dismissible) fragment).dismiss();
                return true;
            }
        }
        return false;
    }
}

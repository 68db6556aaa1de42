/*
 * Hosts a React Native view and adds reporting and error handling around it. Reading its arguments
 * registers it for JS exception notices and stores the view name and params string; destroying its
 * view unregisters it. An exception for its own bundle shows the error page, and showing or
 * retrying that page sends a report with bundle, component, view, message and loaded version
 * before the optional OnErrorListener is told.
 */
package com.torsavex.awesome.grn.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.utils.TextUtils;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.manager.JSExceptionHandlerManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.track.CommonMonitorDelegate;
import com.torsavex.awesome.grn.widget.base.GRNBaseFragment;

import java.util.HashMap;
import java.util.Map;

public class GRNNormalReactFragment extends GRNBaseFragment implements JSExceptionHandlerManager.RnPageErrorListener {
    /**
     * Optional; both notify methods skip it when null, so the error page still works without a
     * listener.
     */
    private OnErrorListener errorListener;
    private String paramsStr2;
    private String viewName2;

    /**
     * Lets the host learn when the error page appears and when its retry is used.
     */
    public interface OnErrorListener {
        void onErrorPageShown();

        void onErrorViewClicked();
    }

    private void notifyErrorViewClicked() {
        if (errorListener != null) {
            errorListener.onErrorViewClicked();
        }
    }

    private void notifyErrorPageShown() {
        if (errorListener != null) {
            errorListener.onErrorPageShown();
        }
    }

    /**
     * 创建错误页面
     */
    @Override
    protected View createErrorView(String error) {
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        Map<String, String> param = new HashMap<>();
        param.put("bundleName", bundleName);
        param.put("componentName", componentName);
        param.put("viewName", viewName2);
        // An empty or null error is reported as rnJsError; for example error "" yields errorMsg
        // rnJsError.
        param.put("errorMsg", !TextUtils.isEmpty(error) ? error : "rnJsError");
        param.put("paramsStr", paramsStr2);
        // Empty when the bundle manager has no info for this bundle name.
        param.put("currentRnBundleVersion", bundleInfo != null ? bundleInfo.getLoadedBundleVersion() : "");
        GRNSdk.getInstance().getConfig().getReporter().report("showJsErrorView", "rnJSError", param);
        return super.createErrorView(error);
    }

    @Override
    public void onRnViewNotFound(String bundleName2, String componentName2, String view, int error) {
    }

    @Override
    public void onRnViewLoadReady(String bundleName2, String componentName2, String view, int errorInfo) {
    }

    @Override
    public void reportData(Map<String, Object> data) {
        super.reportData(data);
        if (data != null) {
            CommonMonitorDelegate.trackLoadBundle(data);
        }
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    @Override
    public void readArguments(@Nullable Bundle arguments) {
        super.readArguments(arguments);
        // Paired with removeListener in destroyView; without that removal the manager would keep
        // notifying this fragment after its view is gone.
        JSExceptionHandlerManager.addListener(this);
        long startTime = System.currentTimeMillis();
        Bundle args = getArguments();
        if (args != null) {
            viewName2 = args.getString("arg_view_name");
            paramsStr2 = args.getString("arg_params_str");
            Bundle bundle = args.getBundle("arg_launch_options");
            if (bundle == null) {
                bundle = new Bundle();
            }
            // Stamps the launch options with the millisecond time the arguments were read, under
            // create_page_time.
            bundle.putLong("create_page_time", startTime);
        }
    }

    @Override
    public void destroyView() {
        super.destroyView();
        JSExceptionHandlerManager.removeListener(this);
    }

    @Override
    public void onError(String bundle, String errorInfo) {
        // Errors are broadcast for any bundle; this check keeps only this page's, e.g. an error
        // for bundle a is ignored by a fragment showing bundle b.
        if (this.bundleName.equals(bundle)) {
            // A missing message is shown as rn error.
            showError(TextUtils.isEmpty(errorInfo) ? "rn error" : errorInfo);
            notifyErrorPageShown();
        }
    }

    @Override
    public void onErrorRetry(String errorInfo) {
        // The base retry runs before the click is reported and the listener notified.
        super.onErrorRetry(errorInfo);
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        Map<String, String> param = new HashMap<>();
        param.put("bundleName", bundleName);
        param.put("componentName", componentName);
        param.put("viewName", viewName2);
        param.put("errorMsg", TextUtils.isEmpty(errorInfo) ? "rnJsError" : errorInfo);
        param.put("paramsStr", paramsStr2);
        param.put("currentRnBundleVersion", bundleInfo != null ? bundleInfo.getLoadedBundleVersion() : "");
        GRNSdk.getInstance().getConfig().getReporter().report("clickJsErrorView", "rnJSError", param);
        notifyErrorViewClicked();
    }
}

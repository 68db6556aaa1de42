package com.torsavex.cylavik.bl.ai.api;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.ai.RepositoryGetWorkWxUrl;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加微信
 */
@AutoService
public class AddWechatApi implements ICHDNativeApiInfo {

    private final String userIdKey = "userId";
    private final String agentIdKey = "agentId";
    private final String pageFromKey = "pageFrom";
    private final String packageKey = "package";

    @Override
    public String getName() {
        return "addWechat";
    }

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public void injectApis(HashMap map) {
        LogUtil2.injectApis(this, map);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new AddWechatApi();
    }

    /**
     * Entry point for the "addWechat" bridge call. userId and agentId are required; package falls
     * back to the default messenger package, and pageFrom is optional.
     */
    @Override
    public void execute(ReadableMap params, Callback callback) {
        // A null params is answered with an error, so the caller always gets a reply.
        if (params == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        String userId = params.getString(userIdKey);
        String agentId = params.getString(agentIdKey);
        String pageFrom = params.getString(pageFromKey);
        String packageKey = params.getString(this.packageKey);

        // agentId is checked for emptiness only. A non-numeric value gets past this check and
        // fails later at Integer.valueOf.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(agentId)) {
            GrnApiResponse.invokeError(callback, -10002, "参数异常");
            return;
        }

        if (TextUtils.isEmpty(packageKey)) {
            packageKey = "com.tencent.mm"; //默认微信包名
        }

        // The install check runs before any request is sent, so no URL is fetched for an app that
        // cannot open it.
        if (!PackageUtil.isAppInstalled(packageKey)) {
            GrnApiResponse.invokeResponse(callback, -1002, "app is not installed", Arguments.createMap());
            return;
        }

        JSONObject params1 = new JSONObject();
        try {
            params1.put("gzUserId", userId);
            // Integer.valueOf throws NumberFormatException, which is not a JSONException, so "abc"
            // is caught separately below and reported through the callback.
            params1.put("agentId", Integer.valueOf(agentId));
            if (!TextUtils.isEmpty(pageFrom)) {
                params1.put("pageFrom", pageFrom);
            }
        } catch (JSONException | NumberFormatException e) {
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
            return;
        }

        // The LiveData and its observer are created on the UI thread, which observeForever
        // requires.
        ThreadManager.runOnUi(() -> requestWechatUrl(callback, params1));
    }

    /**
     * The observer is registered with observeForever and never removed, so it stays attached to
     * this LiveData for good.
     */
    private void requestWechatUrl(Callback callback, JSONObject params) {
        MutableLiveData<Resource<Model<String>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<String>> resource) {
                int status = resource.status;
                // On status -2 the callback always receives the fixed text, while the toast shows
                // the server message when there is one.
                if (status == -2) {
                    String message = resource.message;
                    if (TextUtils.isEmpty(message)) {
                        message = "网络异常，请稍后再试";
                    }
                    GrnApiResponse.invokeError(callback, -2000, "网络异常，请稍后再试");
                    ToastUtil.showFailed(message);
                } else if (status == 2) {
                    if (resource.model != null && resource.model.data != null) {
                        String url = resource.model.data;
                        openWechatLink(url, callback);
                    } else {
                        GrnApiResponse.invokeError(callback, -10003, "数据异常");
                    }
                } else {
                    // Any status other than -2 or 2 is passed through with the resource's own code
                    // and message.
                    GrnApiResponse.invokeError(callback, resource.code, resource.message);
                }
            }
        });
        // The JSONObject is re-parsed into a fastjson object, because that is the type the
        // repository call takes.
        new RepositoryGetWorkWxUrl().fetchWorkWxUrl(liveData, JSON.parse(params.toString()));
    }

    /**
     * Opens the link in a new document and task, started from the bottom activity.
     */
    public void openWechatLink(String link, Callback callback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            GzActivityHelper.getInstance().getBottomActivity().startActivity(intent);
            GrnApiResponse.invokeSuccess(callback);
        } catch (Exception e) {
            // A link that cannot be opened is answered with an error.
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }
    }
}

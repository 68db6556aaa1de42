/*
 * Handles the open-work-chat route. After checking the held context and the query map, it records
 * a tracking event and builds a JSON body from gzUserId, agentId and pageFrom. It then asks
 * RepositoryGetWorkWxUrl to load a URL into a LiveData. An observer on that LiveData either opens
 * the returned URL with an ACTION_VIEW intent or shows a failure toast, and reports 1 or 0 to the
 * callback through finish. handleRoute is empty, so this route acts only through invokeApi.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.communicate.RepositoryGetWorkWxUrl;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * IM:打开企业微信
 */
@Route(path = "/im/openWorkWx")
public class RouterOpenWorkWx extends OpenAPIService.GzApiService {

    private String gzUserIdKey = "gzUserId";
    private String agentIdKey = "agentId";
    private String pageFromKey = "pageFrom";
    /**
     * Kept in a field so that openWorkWxUrl, which runs later from the observer, reads the value
     * from the latest invokeApi call.
     */
    private String liveAddWechat;

    @Override
    public void invokeApi(String path, String host, Map<String, String> queryMap, IRouterService.APIResult callback) {
        super.invokeApi(path, host, queryMap, callback);
        // Each early exit still reports 0, so the caller learns that the route finished.
        if (contextRef2 == null) {
            finish(callback, 0);
            return;
        }
        if (contextRef2.get() == null) {
            finish(callback, 0);
            return;
        }
        if (EmptyUtil.isEmpty(queryMap)) {
            finish(callback, 0);
            return;
        }
        String gzUserId = queryMap.get(gzUserIdKey);
        String agentId = queryMap.get(agentIdKey);
        String pageFrom = queryMap.get(pageFromKey);
        liveAddWechat = queryMap.get("liveAddWechat");
        //埋点
        RouterTrackingHandler.TrackingParamsModel model = RouterTrackingHandler.buildModelFromParams(queryMap);
        Common.getService(ITrackingService.class).trackActivate(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(model.pageType, model.pageKey, model.pageType)
                        .setMti(model.mti)
                        .putAll(model.extParams)
                        .getParams()
        );
        JSONObject params = new JSONObject();
        try {
            params.put("gzUserId", gzUserId);
            if (!TextUtils.isEmpty(agentId)) {
                // agentId is sent as a number. A non-numeric value throws, the catch below takes
                // it, and the body then holds gzUserId without agentId or pageFrom.
                params.put("agentId", Integer.valueOf(agentId));
            }
            if (!TextUtils.isEmpty(pageFrom)) {
                params.put("pageFrom", pageFrom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MutableLiveData<Resource<Model<String>>> data = new MutableLiveData<>();
        // observeForever needs no lifecycle owner, so the observer stays attached after invokeApi
        // returns. Status 2 opens the returned URL, or reports 0 when the model or its data is
        // null. Statuses -1 and -2 toast and report 0. Any other status does nothing, so the
        // callback waits for a later change.
        data.observeForever(new BaseObserver<Resource<Model<String>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<String>> resource) {
                switch (resource.status) {
                    case 2:
                        if (resource.model == null || resource.model.data == null) {
                            finish(callback, 0);
                        } else {
                            openWorkWxUrl(resource.model.data, callback);
                        }
                        break;
                    case -2:
                    case -1:
                        String message = resource.message;
                        // The toast shows the server message when there is one, otherwise a fixed
                        // network-error text.
                        ToastUtil.showFailed(TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message);
                        finish(callback, 0);
                        break;
                }
            }
        });
        // The org.json body is turned into a fastjson value through its string form before the
        // repository call, which fills the observed LiveData.
        new RepositoryGetWorkWxUrl().loadWorkWxUrl(data, JSON.parse(params.toString()));
    }

    @Override
    public void handleRoute(String path, String host, Map<String, String> queryMap) {
    }

    public void openWorkWxUrl(String weixinUrl, IRouterService.APIResult callback) {
        try {
            // When liveAddWechat is "1", the live float window is shown before the URL is opened.
            if ("1".equals(liveAddWechat)) {
                LiveWatchService watchService = Common.getService(LiveWatchService.class);
                watchService.showFloatWindow();
            }
            Uri uri = Uri.parse(weixinUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_DOCUMENT together with MULTIPLE_TASK opens the target in a task of its own
            // instead of inside the current one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Starts from the bottom activity when there is one, otherwise from the held context.
            Activity activity = GzActivityHelper.getInstance().getBottomActivity();
            if (activity != null) {
                activity.startActivity(intent);
            } else {
                contextRef2.get().startActivity(intent);
            }
            finish(callback, 1);
        } catch (Exception e) {
            finish(callback, 0);
        }
    }

    /**
     * Accepts a null callback, and the result is then dropped.
     */
    private void finish(IRouterService.APIResult callback, int code) {
        if (callback == null) {
            return;
        }
        callback.onComplete(code);
    }
}

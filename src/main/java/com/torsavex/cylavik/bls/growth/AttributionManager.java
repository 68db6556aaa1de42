/*
 * Runs activation attribution once per install and passes the outcome to registered listeners.
 * doAttribution first checks the stored channel string and success flag. When both are present, it
 * replays the stored pair to listeners without a request. Otherwise it waits for the
 * Ipv6ActiveService check, sends the activation request with a map of device ids and channel
 * hints, and stores a valid returned channel. The result then goes to all listeners through
 * notifyCallbacks. Growth tracking steps are recorded before the request and for each response.
 */
package com.torsavex.cylavik.bls.growth;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.terminator.annotation.Keep;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.awesome.utils.android.DeviceUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.Ipv6ActiveService;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class AttributionManager {

    private Context context;

    /**
     * Listeners kept in insertion order; addCallback skips duplicates, so each one is called once
     * per outcome.
     */
    private List<OnAttributionCallback> callbacks = Collections.synchronizedList(new LinkedList<>());

    AttributionManager() {
        context = Common.getInstance().getContext();
    }

    /**
     * Prefers GrowthService's source id. Only when that is null or empty does it build a string of
     * the form c_android/<version>(Android <release>; <model> Build/<buildId><model>;).
     */
    private String getUserAgent() {
        String ua = Common.getService(GrowthService.class).getSourceId();
        if (TextUtils.isEmpty(ua)) {
            ua = "c_android/" +  PackageUtil.getVersionName() + "(Android " + DeviceUtil.getReleaseVersion() +
                    "; " + DeviceUtil.getModel() + " Build/" + DeviceUtil.getBuildId() + DeviceUtil.getModel() + ";)";
        }
        return ua;
    }

    @Keep
    private Map<String, String> buildQueryMap(String hwChannel, String byteChannel) {
        DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();
        Map<String, String> queryMap = new HashMap<>(10);

        queryMap.put("android_id", deviceInfoManager.getAndroidId());
        queryMap.put("is_generated", "1");

        queryMap.put("ua", getUserAgent());
        queryMap.put("mediaTraceId", hwChannel);
        queryMap.put("oaid", Common.getService(IGService.class).getOAID());
        queryMap.put("subPackageChannel", byteChannel);

        Logger.logInfo("[AttributionManager.packageQueryMap()] {queryMap=" + queryMap.toString() + "}");

        CollectionUtil.removeNullValues(queryMap);
        return queryMap;
    }

    /**
     * Callback used only on the request path; it forwards to every listener with
     * isFirstAttribution passed as true.
     */
    private void notifyCallbacks(final boolean isFirstAttribution, boolean isSuccess, AttributionModel model) {
        invokeAllCallbacks(true, isSuccess, model);
    }

    /**
     * Synchronized on the manager so outcomes from the request path and the replay path are not
     * delivered to listeners interleaved. Null entries are skipped.
     */
    private synchronized void invokeAllCallbacks(boolean isFirstAttribution, boolean isOnAttributionResult, AttributionModel attrModel) {
        if (callbacks != null) {
            for (OnAttributionCallback callback : callbacks) {
                if (callback != null) {
                    callback.onAttributionResult(isFirstAttribution, isOnAttributionResult, attrModel);
                }
            }
        }
    }

    /**
     * Everything below runs only once Ipv6ActiveService calls onActiveResult. For each response,
     * callback gets exactly one result: (true, true, model) for a valid channel, otherwise (true,
     * false, null).
     */
    private void sendActivateRequest(final String hwTrackId, final String byteDanceChannel, final OnAttributionCallback callback) {

        Ipv6ActiveService service = Common.getService(Ipv6ActiveService.class);

        service.checkIpv6(new Ipv6ActiveService.ResultListener() {
            @Override
            public void onActiveResult() {
                Logger.logInfo("[AttributionManager.sendActivateRequest()] {hwTrackId=" + hwTrackId
                        + ", byteDanceChannel=" + byteDanceChannel + ", callback=" + callback);

                // Tracks the pre-request step with a map built by its own buildQueryMap call; the
                // request below builds another one.
                GrowthTrackingHelper.trackGrowthStep("30010102",
                        buildQueryMap(hwTrackId, byteDanceChannel));

                // 请求归因接口
                MutableLiveData<Resource<Model<AttributionModel>>> data = new MutableLiveData<>();
                // observeForever needs no lifecycle owner, so the response is handled whether or
                // not any UI is active.
                data.observeForever(new BaseObserver<Resource<Model<AttributionModel>>>() {
                    @Override
                    protected void onChangedImpl(@NonNull Resource<Model<AttributionModel>> resource) {
                        // Every update is first tracked with the raw resource code, message and
                        // status, before success is judged.
                        Map<String, String> map = new HashMap<>();
                        map.put("code", String.valueOf(resource.code));
                        map.put("message", resource.message);
                        map.put("status", String.valueOf(resource.status));
                        GrowthTrackingHelper.trackGrowthStep("30010103", map);

                        Model<AttributionModel> result = resource.model;
                        Logger.logInfo("[AttributionManager.sendActivateRequest()#callback] {status=" + resource.status
                                + ", model=" + result + "}");

                        boolean isSuccess = false;
                        AttributionModel attr = null;

                        // Only status 2 takes the response branch; every other status is logged
                        // and tracked as a failure.
                        if (resource.status == 2) {
                            attr = result.result();
                            // A missing result becomes an empty pair, so the validity check below
                            // fails and the run is reported as invalid.
                            if (attr == null) {
                                attr = new AttributionModel("", "");
                            }
                            String[] channelInfoArr = {attr.mCaS, attr.mCaN};
                            // joinChannel falls back to app_self@@android when either part is
                            // empty, so ("", "") is tracked as app_self@@android.
                            String channelStr = ChannelManager.joinChannel(channelInfoArr);
                            map = new HashMap<>();
                            map.put("code", String.valueOf(result.code));
                            map.put("message", result.message);
                            map.put("attribution_channel", channelStr);
                            String step;
                            if (ChannelManager.isValidChannel(channelInfoArr)) {
                                step = "30010104";
                            } else {
                                step = "30010105";
                            }
                            GrowthTrackingHelper.trackGrowthStep(step, map);

                            if (ChannelManager.isValidChannel(channelInfoArr)) {
                                // Stores the joined pair and the success flag; doAttribution reads
                                // both later and skips the request when both are set.
                                SharePreferenceManager.getInstance(context).putString3("_channel_activate", channelStr);
                                // 设置归因成功
                                SharePreferenceManager.getInstance(context).putBoolean3("_channel_activate_result", true);
                                if (callback != null) {
                                    callback.onAttributionResult(true, true, attr);
                                }
                                // Setting this keeps the failure callback below from firing a
                                // second time for the same response.
                                isSuccess = true;
                                GrowthTrackingHelper.trackCollect(2, null);
                            } else {
                                Logger.logWarning("[AttributionManager.sendActivateRequest()#callback1] {code=" + result.code
                                        + ", message=" + result.message + ", channelArr=" + channelInfoArr + "} <Error! The activation interface call was successful, but the returned value was invalid!>");
                                GrowthTrackingHelper.trackCollect(-2, null);
                            }

                        } else {
                            // result can be null on failure, so the code and message fall back to
                            // the resource's own values.
                            Logger.logWarning("[AttributionManager.sendActivateRequest()#callback2] {code="
                                    + (result == null ? resource.code : result.code) + ", message="
                                    + (result == null ? resource.message : result.message)
                                    + "} <Error! The activation interface call was failure!>");
                            GrowthTrackingHelper.trackCollect(-2, null);
                        }

                        if (!isSuccess) {
                            if (callback != null) {
                                callback.onAttributionResult(true, false, null);
                            }
                        }
                    }
                });

                // The repository is given data, whose updates reach the observer above; the query
                // map is built again here.
                RepositoryActivateAttribution repo = new RepositoryActivateAttribution();
                repo.requestActivateAttribution(data, buildQueryMap(hwTrackId, byteDanceChannel));
            }
        });
    }

    protected void doAttribution(String hwTrackId, String byteDanceChannel) {

        // 获取本地保存的归因信息
        String attributionChannelInfo = getAttributionChannel();
        boolean isAttributionResult = isAttributionSuccess();

        Logger.logInfo("[AttributionManager.doAttribution()] {isAttributionSuccess=" + isAttributionResult
                + ", attributionChannelStr=" + attributionChannelInfo + ", hwTrackId=" + hwTrackId
                + ", byteDanceChannel=" + byteDanceChannel + "}");

        // 请求一次后，不再重复请求
        if (isAttributionResult && !TextUtils.isEmpty(attributionChannelInfo)) {
            // splitChannel always returns two elements, {"", ""} for a malformed stored string, so
            // both indexes exist.
            String[] channelInfoArr = ChannelManager.splitChannel(attributionChannelInfo);
            AttributionModel attrModel = new AttributionModel(channelInfoArr[0], channelInfoArr[1]);
            invokeAllCallbacks(false, isAttributionSuccess(), attrModel);
        } else {
            // 首次归因与重新归因处理
            sendActivateRequest(hwTrackId, byteDanceChannel, this::notifyCallbacks);
        }
    }

    /**
     * Joined pair saved by the last valid activation, or "" when none was saved.
     */
    protected String getAttributionChannel() {
        return SharePreferenceManager.getInstance(context).getStringWithDefault("_channel_activate", "");
    }

    protected boolean isAttributionSuccess() {
        return SharePreferenceManager.getInstance(context).getBooleanWithDefault("_channel_activate_result", false);
    }

    /**
     * A callback already present, compared with equals, is not added again.
     */
    protected void addCallback(OnAttributionCallback callback) {

        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}

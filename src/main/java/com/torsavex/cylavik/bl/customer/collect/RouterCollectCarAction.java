/*
 * Handles the "/favorite/loveCar" route by adding or removing a favorite car, then reporting a
 * tracking event. handleRoute picks the action from "loveOrRemove" and calls addCollect or
 * removeCollect. It then builds tracking parameters from the same map and sends them through
 * ITrackingService. Each helper does nothing when the car id is empty or the network is down.
 * Otherwise it creates a fresh LiveData and attaches a forever observer that shows a success or
 * failure toast. A repository then writes the result into that LiveData.
 */
package com.torsavex.cylavik.bl.customer.collect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.ModelNoData;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.RepositoryAddCollect;
import com.torsavex.cylavik.bls.common.RepositoryRemoveCollect;
import com.torsavex.cylavik.bls.common.base.utils.AppUtil;
import com.torsavex.cylavik.bls.common.track.RouterTrackingHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加或取消收藏车源
 *
 */
@Route(path = "/favorite/loveCar")
public class RouterCollectCarAction extends OpenAPIService.GzApiService {

    /**
     * Each field is replaced on every request, so it holds only the most recent request's
     * LiveData.
     */
    private MutableLiveData<Resource<ModelNoData>> addCollectResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ModelNoData>> removeCollectResult = new MutableLiveData<>();

    @Override
    public void handleRoute(String linkUrl, String action, Map<String, String> params) {
        // Logs the whole parameter map at error level on every call.
        Log.e("onChannelCardClick", "RouterCollectCarAction {"
                + "linkUrl=" + linkUrl + ", "
                + "action=" + action + ", "
                + "map=" + params + "}");

        // 执行添加或取消收藏操作
        String loveOrRemove = params.get("loveOrRemove");
        // The link's "carId" is sent to the server under the name "clueId".
        String clueId = params.get("carId");
        String sourceType = params.get("sourceType");
        // A missing or empty value, or "1", adds the car. Any other value removes it; for example
        // "0" removes.
        if (TextUtils.isEmpty(loveOrRemove) || "1".equalsIgnoreCase(loveOrRemove)) {
            addCollect(clueId, sourceType);
        } else {
            removeCollect(clueId);
        }

        // 上报埋点
        ITrackingService service = Common.getService(ITrackingService.class);

        // Tracking is reported even when the add or remove step was skipped for an empty id or
        // missing network.
        RouterTrackingHandler.TrackingParamsModel paramsModel = RouterTrackingHandler.buildModelFromParams(params);
        service.trackActivate(
                new ITrackingService.ParamsBuilder()
                        .setPageInfo(paramsModel.pageType, paramsModel.pageKey, paramsModel.pageType)
                        .setMti(paramsModel.mti)
                        .putAll(paramsModel.extParams)
                        .getParams()
        );
    }

    private void addCollect(String clueId, String sourceType) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        // Without network nothing is sent and no toast appears.
        if (AppUtil.checkNetworkAvailable()) {
            Map<String, String > params = new HashMap<>();
            params.put("clueId", clueId);
            // sourceType is sent only when non-empty.
            if (!TextUtils.isEmpty(sourceType)) {
                params.put("sourceType", sourceType);
            }
            // Each call observes a fresh LiveData, so earlier observers receive no later results.
            addCollectResult = new MutableLiveData<>();
            // observeForever needs no lifecycle owner; the observer stays registered on this
            // LiveData instance.
            addCollectResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                    // The application context from Common supplies the string resources.
                    Context context = Common.getInstance().getContext();
                    // Only status 2 counts as success. Any other status reaching onChangedImpl
                    // shows a failure toast, using the resource's message when non-empty and
                    // otherwise collect_failed.
                    if (resource.status == 2) {
                        ToastUtil.showSuccessOptional(context.getResources().getString(R.string.collect_success), false);
                    } else {
                        ToastUtil.showFailed(!TextUtils.isEmpty(resource.message) ? resource.message : context.getResources().getString(R.string.collect_failed));
                    }
                }
            });
            // The repository writes its result into the LiveData observed above.
            new RepositoryAddCollect().addCollect(addCollectResult, params);
        }
    }

    /**
     * Mirrors addCollect but sends only clueId and uses the cancel-collect strings.
     */
    private void removeCollect(String clueId) {
        if (TextUtils.isEmpty(clueId)) {
            return;
        }
        if (AppUtil.checkNetworkAvailable()) {
            Map<String, String> params = new HashMap<>();
            params.put("clueId", clueId);
            removeCollectResult = new MutableLiveData<>();
            removeCollectResult.observeForever(new BaseObserver<Resource<ModelNoData>>() {
                @Override
                protected void onChangedImpl(@NonNull Resource<ModelNoData> resource) {
                    Context context = Common.getInstance().getContext();
                    // Status 2 shows cancel_collect_success. Otherwise the server message is
                    // shown, or cancel_collect_failed when that message is empty.
                    if (resource.status == 2) {
                        ToastUtil.showSuccessOptional(context.getResources().getString(R.string.cancel_collect_success), false);
                    } else {
                        ToastUtil.showFailed(!TextUtils.isEmpty(resource.message) ? resource.message : context.getResources().getString(R.string.cancel_collect_failed));
                    }
                }
            });
            new RepositoryRemoveCollect().removeCollect(removeCollectResult, params);
        }
    }
}

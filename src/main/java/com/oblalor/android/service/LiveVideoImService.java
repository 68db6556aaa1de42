/*
 * Requests an IM page address for a live or listing context and opens it. fetchIm stores the
 * activity in the singleton's activityRef. requestIm then builds a parameter map, observes a new
 * LiveData with DefaultUiLayer and passes both to the inner Repository, which sends the parameters
 * as headers to fetchClientUcIm. DefaultUiLayer turns the returned Resource into progress, toasts,
 * failure tracking, a FetchImSuccessListener callback and finally the opened page. initRepository
 * must run before fetchIm, since it is the only place repository is assigned.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.statistic.track.custom.ImServiceTrack;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.service.OpenAPIService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述 新的im组件合并功能
 */
public class LiveVideoImService implements Service {

    private static final Singleton<LiveVideoImService> instance = new Singleton<LiveVideoImService>() {
        @Override
        protected LiveVideoImService create() {
            return new LiveVideoImService();
        }
    };

    public static LiveVideoImService getInstance() {
        return instance.get();
    }

    private Repository repository;
    private String bizSource;
    /**
     * Holds the activity from the latest fetch, and each fetchIm replaces it. requestIm makes no
     * request if the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Replaces the repository on every call and returns the shared instance for chaining.
     */
    public LiveVideoImService initRepository() {
        repository = new Repository();
        return instance.get();
    }

    private LiveVideoImService() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int i) {

    }
    /**
     * @param activity 页面activity
     * @param phone    电话号码
     * @param pos      位置
     * @param sellerId 卖家id
     * @param clueId   线索id
     * @param dealerId 经销商id
     */
    public void fetchIm(Activity activity, String phone, String pos, String groupId, String sceneId, String sellerId, String clueId, String dealerId) {
        // fetchIm takes phone before pos, but startFetch and requestIm take pos first, so keep
        // that order when adding parameters.
        startFetch(activity, pos, phone, groupId, sceneId, sellerId, clueId, dealerId);
    }

    private void startFetch(Activity activity, String pos, String phone, String groupId, String sceneId, String sellerId, String clueId, String dealerId) {
        activityRef = new WeakReference<>(activity);
        requestIm(pos, phone, groupId, sceneId, sellerId, clueId, dealerId);
    }


    private void requestIm(String pos, String phone, String groupId, String sceneId, String sellerId, String clueId, String dealerId) {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // The activity must implement LifecycleOwner or this cast fails. The data starts in the
        // loading state, so the progress dialog appears first.
        LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
        final MutableLiveData<Resource<Model<String>>> data = new MutableLiveData<>();
        data.setValue(Resource.<Model<String>>loading());
        data.observe(lifecycleOwner, new DefaultUiLayer(activity, pos, bizSource));
        Map<String, String> params = new HashMap<>();
        params.put("isApp", "1");
        params.put("pos", pos);
        params.put("phone", phone);
        // phone_encrypt is read from the current user's info on every call.
        params.put("phone_encrypt", Common.getInstance().getService(UserService.class).getUserInfo().phoneEncrypt);

        // For the "app_live_compere_right_top" position, the ids go under liveGroupId and
        // liveSceneId instead of groupId and sceneId. For example, groupId "g1" there becomes
        // liveGroupId=g1. Empty ids are left out of the map.
        boolean isAudienceRight = TextUtils.equals("app_live_compere_right_top", pos);
        if (!TextUtils.isEmpty(groupId)) {
            params.put(isAudienceRight ? "liveGroupId" : "groupId", groupId);
        }

        if (!TextUtils.isEmpty(sceneId)) {
            params.put(isAudienceRight ? "liveSceneId" : "sceneId", sceneId);
        }

        if (!TextUtils.isEmpty(sellerId)) {
            params.put("seller_id", sellerId);
        }

        if (!TextUtils.isEmpty(clueId)) {
            params.put("clue_id", clueId);
        }

        if (!TextUtils.isEmpty(dealerId)) {
            params.put("dealerId", dealerId);
        }

        repository.requestWithParams(data, params);
    }

    public class Repository extends CylavikCloudRepository {
        /**
         * 加载
         *
         * @param data 要加载的数据
         */
        public void requestWithParams(MutableLiveData<Resource<Model<String>>> data, Map<String, String> params) {
            // The raw cast lets the typed LiveData fit NetworkRequest's generic parameter. The
            // parameters are copied into the headers that onProcess reads.
            NetworkRequest request = new NetworkRequest<>((MutableLiveData) data);
            request.headers = new HashMap<>();
            request.headers.putAll(params);
            load(request);
        }

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
            // Without headers there is nothing to send, so null is returned instead of an API
            // call.
            if (params.headers == null) {
                return null;
            }

            return mCylavikCloudApi.fetchClientUcIm(params.headers);
        }
    }

    /**
     * Each request gets its own observer, which keeps the position for tracking and the source
     * passed on to the opened page.
     */
    public static class DefaultUiLayer extends BaseObserver<Resource<Model<String>>> {
        private final WeakReference<Activity> activityRef;
        private final String position;
        private final String source;

        public DefaultUiLayer(Activity activity, String position, String source) {
            activityRef = new WeakReference<>(activity);
            this.position = position;
            this.source = source;
        }

        @Override
        public void onValue(Resource<Model<String>> resource) {
            Activity activity = activityRef.get();
            if (resource == null || activity == null) {
                return;
            }
            switch (resource.status) {
                //成功
                case 2:
                    dismissProgress(activity);
                    onSuccess(resource, activity);
                    break;
                //失败
                case -1:
                    dismissProgress(activity);
                    showError(resource, activity);
                    // Failures are tracked with the server code, message and position.
                    new ImServiceTrack(resource.code, resource.message, position).commit();
                    break;
                //加载中
                case 1:
                    showProgress(activity);
                    break;
                //网络错误
                case -2:
                    dismissProgress(activity);
                    ToastUtil.showAction(activity.getString(R.string.no_net));
                    break;
                default:
                    dismissProgress(activity);
            }
        }

        /**
         * The URL is the string inside the response model, and an empty one opens nothing. An
         * activity that implements FetchImSuccessListener is told the position before the page
         * opens.
         */
        private void onSuccess(Resource<Model<String>> resource, Activity activity) {

            String url = resource.data.data;
            if (!TextUtils.isEmpty(url)) {
                if (activity instanceof FetchImSuccessListener) {
                    ((FetchImSuccessListener) activity).onFetchSuccess(position);

                }
                openImService(activity, url, "", source);
            }
        }

        /**
         * The server message is shown when present, and otherwise the generic unavailable text.
         */
        private void showError(Resource<Model<String>> resource, Activity activity) {
            String content = "";
            if (!TextUtils.isEmpty(resource.message)) {
                content = resource.message;
            } else {
                content = activity.getResources().getString(R.string.tips_im_service_unvisible);
            }
            ToastUtil.showAction(content);
        }

        private void showProgress(Activity activity) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgressDialog();
            } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
                ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).showProgressDialog();
            }
        }
    }

    /**
     * Called only when a non-empty URL came back, with the position of that fetch.
     */
    public interface FetchImSuccessListener {
        void onFetchSuccess(String position);
    }

    /**
     * 打开im
     *
     * @param activity 页面activity
     * @param url      跳转的url
     */
    private static void openImService(Activity activity, String url, String ccId, String source) {
        // The page opens with the application context and an empty ccId. Progress is dismissed
        // even when url is empty.
        if (!TextUtils.isEmpty(url)) {
            Common.getInstance().getService(OpenAPIService.class)
                    .openPageWithParams(Common.getInstance().getAppContext(), url, ccId, source);
        }
        dismissProgress(activity);
    }

    private static void dismissProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }
}

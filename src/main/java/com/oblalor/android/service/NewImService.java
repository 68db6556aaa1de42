/*
 * Fetches an IM entry and opens it. The inner Repository turns a NetworkRequest's headers into a
 * getIm call. DefaultUiLayer observes the resulting Resource: it shows or hides progress, toasts
 * errors, tracks failures with the position and, on success, opens the model's url through
 * OpenAPIService. The repository exists only after initRepository has run.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.NewImModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.statistic.track.custom.ImServiceTrack;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.service.OpenAPIService;

import java.lang.ref.WeakReference;

/**
 * 描述 新的im组件合并功能
 */
public class NewImService implements Service {

    private static final Singleton<NewImService> instance = new Singleton<NewImService>() {
        @Override
        protected NewImService create() {
            return new NewImService();
        }
    };

    public static NewImService getInstance() {
        return instance.get();
    }

    /**
     * Assigned only by initRepository, and each call replaces it.
     */
    private Repository repository;

    public NewImService initRepository() {
        repository = new Repository();
        return instance.get();
    }

    private NewImService() {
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

    public class Repository extends NewCylavikRepository {

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> params) {
            // A request without headers yields null rather than an API call.
            if (params.headers == null) {
                return null;
            }
            return api.getIm(params.headers);
        }
    }

    /**
     * The activity and position are set through the constructor; without an activity, onValue does nothing.
     */
    public static class DefaultUiLayer extends BaseObserver<Resource<Model<NewImModel>>> {
        private WeakReference<Activity> activityRef;
        private String position;

        public DefaultUiLayer() {
        }

        public DefaultUiLayer(Activity activity, String position) {
            this.activityRef = new WeakReference<>(activity);
            this.position = position;
        }

        @Override
        public void onValue(Resource<Model<NewImModel>> resource) {
            Activity activity = activityRef == null ? null : activityRef.get();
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
                    // On failure the server message is preferred, with the generic unavailable
                    // text as a fallback. Tracking records the code, message and position.
                    dismissProgress(activity);
                    String content = "";
                    if (!TextUtils.isEmpty(resource.message)) {
                        content = resource.message;
                    } else {
                        content = activity.getResources().getString(R.string.tips_im_service_unvisible);
                    }
                    ToastUtil.showAction(content);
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
                    // Any status other than the four handled above only hides progress.
                    dismissProgress(activity);
            }
        }

        /**
         * Both the response wrapper and the inner NewImModel may be absent. An empty url also ends
         * here without opening a page, after onValue has already hidden progress.
         */
        private void onSuccess(Resource<Model<NewImModel>> resource, Activity activity) {
            if (resource == null || resource.data == null) {
                return;
            }
            NewImModel model = resource.data.data;
            if (model == null || TextUtils.isEmpty(model.url)) {
                return;
            }
            String url = model.url;
            // Passes an empty bizSource and this observer's position. openImService sends them
            // along with a new empty Bundle.
            openImService(activity, url, "", position);
        }

        /**
         * Progress appears only for the two BaseActivity types, and other activities get none.
         */
        private void showProgress(Activity activity) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgressDialog();
            } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
                ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).showProgressDialog();
            }
        }
    }

    /**
     * Opens with the application context and hides progress whether or not url was empty.
     */
    private static void openImService(Activity activity, String url, String bizSource, String pos) {
        if (!TextUtils.isEmpty(url)) {
            Common.getInstance().getService(OpenAPIService.class).openPageWithBundle(Common.getInstance().getAppContext(), url, bizSource, pos, new Bundle());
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

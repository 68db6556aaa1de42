/*
 * Requests a call number from the server and dials it, falling back to the cached default number
 * from DefaultPhoneService. callPhoneWithParams creates a fresh LiveData, marks it loading, and
 * passes phone, source, type and position to the inner Repository through request headers.
 * onProcess reads them back and adds city, channel, location, user and position data to the API
 * call, and onSuccess publishes either the server's number or the requested one. DefaultUiLayer
 * observes that LiveData for an activity: it shows a progress dialog while loading, and on each
 * outcome it dials a number, dismisses the dialog and records a monitor track. init must run
 * before any call, since it creates the repository.
 */
package com.oblalor.android.service;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.Utils;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.network.retrofit.WuxianFreeRepository;
import com.oblalor.android.statistic.track.monitor.CallPhoneMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.BaseActivity;
import com.cylavik.framework.core.service.ChannelService;
import com.cylavik.framework.core.service.LocationBasedService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Dynamic400Service implements Service {
    private Repository repository;

    private static final Singleton<Dynamic400Service> instanceHolder = new Singleton<Dynamic400Service>() {
        @Override
        protected Dynamic400Service create() {
            return new Dynamic400Service();
        }
    };

    private Dynamic400Service() {
    }

    public static Dynamic400Service getInstance() {
        return instanceHolder.get();
    }

    public Dynamic400Service init() {
        this.repository = new Repository();
        return instanceHolder.get();
    }

    /**
     * 拨打默认电话
     */
    public MutableLiveData<Resource<Model<String>>> callDefaultPhone() {
        // Uses the default number cached for the selected city; if none is cached, the empty
        // string is passed and requestCall falls back to the same cache.
        return callPhoneWithParams(DefaultPhoneService.getInstance().getCachedPhone(), "", "", "");
    }

    public MutableLiveData<Resource<Model<String>>> callPhone(String phone) {
        return callPhoneWithParams(phone, "", "", "");
    }

    /**
     * 从 activity 直接拨打该号码
     */
    public void callPhone(Activity activity, String phone) {
        // Dials at once, with no server request and no loading state.
        dialPhone(activity, phone);
    }

    public MutableLiveData<Resource<Model<String>>> callPhoneWithParams(String phone, String source, String phoneType, String position) {
        // A new LiveData is created per call, so each caller observes only its own request.
        final MutableLiveData<Resource<Model<String>>> liveData = new MutableLiveData<>();
        final Resource<Model<String>> loading = Resource.loading();
        // LiveData.setValue must run on the main thread, hence the hop through ThreadManager.
        ThreadManager.runOnUiThread(() -> liveData.setValue(loading));
        repository.requestCall(liveData, phone, source, phoneType, position);
        return liveData;
    }

    /**
     * Channel parameters JSON that buildParams builds once and reuses for every later call, so
     * later changes to the channel parameters are not picked up.
     */
    private String cachedParams;

    private String buildParams() {
        if (TextUtils.isEmpty(cachedParams)) {
            Map<String, String> paramMap = Common.getInstance().getService(ChannelService.class).getChannelParams();
            JSONObject params = new JSONObject();
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            // Added after the channel entries, so it overrides any channel parameter with the same
            // key.
            params.put("platform", "5");
            cachedParams = params.toJSONString();
        }
        return cachedParams;
    }

    private String getLocationParam() {
        return Utils.join(",",
                Common.getInstance().getService(LocationBasedService.class).getCityName(),
                Common.getInstance().getService(LocationBasedService.class).getAddress());
    }

    private void dialAndDismiss(Activity activity, String useDefPhone) {
        // An empty number from the server, or null from the error cases, is replaced by the cached
        // default number; the dialog is only dismissed for the two BaseActivity types.
        dialPhone(activity, TextUtils.isEmpty(useDefPhone) ? DefaultPhoneService.getInstance().getCachedPhone() : useDefPhone);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
            ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).dismissDialog();
        }
    }

    public void dialPhone(Activity activity, String phone) {
        try {
            // Any failure, such as no activity able to handle the intent, is logged and swallowed,
            // so the caller gets no signal that dialing failed.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + phone)));
        } catch (Exception e) {
            DLog.d("Dynamic400Service", e.getMessage());
        }
    }

    public static class DefaultUiLayer implements Observer<Resource<Model<String>>> {
        /**
         * Held weakly so a pending request does not keep a finished activity alive; once the
         * activity is collected, results are ignored.
         */
        private final WeakReference<Activity> activityRef;

        @Override
        public void onChanged(Resource<Model<String>> resource) {
            handleCallResult(resource);
        }

        public DefaultUiLayer(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        public void handleCallResult(Resource<Model<String>> resource) {
            Activity activity = activityRef.get();
            if (resource == null || activity == null) {
                return;
            }
            // status: 1 loading, 2 success, -1 error, -2 no network
            switch (resource.status) {
            case 1:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showProgressDialog();
                } else if (activity instanceof com.torsavex.galaxy.common.mvvm.view.BaseActivity) {
                    ((com.torsavex.galaxy.common.mvvm.view.BaseActivity) activity).showProgressDialog();
                }
                break;
            case 2:
                Model<String> model = resource.data;
                String phone = model.data;
                // A success that carries an empty number still dials, using the cached default.
                Dynamic400Service.getInstance().dialAndDismiss(activity, phone);
                new CallPhoneMonitorTrack(activity, CallPhoneMonitorTrack.PhoneStatus.SUCCESS).asyncCommit();
                break;
            case -1:
                // Errors still dial, using the cached default number; code -10002 is tracked as a
                // timeout and any other code as a failure.
                Dynamic400Service.getInstance().dialAndDismiss(activity, null);
                if (resource.code == -10002) {
                    new CallPhoneMonitorTrack(activity, CallPhoneMonitorTrack.PhoneStatus.TIME_OUT).asyncCommit();
                } else {
                    new CallPhoneMonitorTrack(activity, CallPhoneMonitorTrack.PhoneStatus.FAIL).asyncCommit();
                }
                break;
            case -2:
                // Without network, the cached default number is dialed and the outcome is tracked
                // as no network.
                Dynamic400Service.getInstance().dialAndDismiss(activity, null);
                new CallPhoneMonitorTrack(activity, CallPhoneMonitorTrack.PhoneStatus.NO_NETWORK).asyncCommit();
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    public class Repository extends WuxianFreeRepository {

        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // Requests built by requestCall always carry headers; a request without them produces
            // no call.
            if (request.headers == null) {
                return null;
            }

            // The headers map serves only to carry requestCall's arguments into this method.
            String callPhone = request.headers.get("call_phone");
            String useDefPhone = request.headers.get("phone_type");
            String source = request.headers.get("");
            String position = request.headers.get("position");

            return api.requestCall(useDefPhone,
                    CityInfoHelper.getInstance().getSelectCityId(),
                    buildParams(),
                    callPhone,
                    "",
                    getLocationParam(),
                    Common.getInstance().getService(UserService.class).getUserInfo().userId,
                    source,
                    buildPositionJson(position));
        }

        @Override
        public void onSuccess(NetworkRequest<Object> request, com.torsavex.galaxy.common.base.Response<Model<?>> response) {
            // When the server result is empty, the requested number is published instead. For
            // example, requesting a number and getting an empty result makes DefaultUiLayer dial
            // that same number.
            if (TextUtils.isEmpty((String) response.data.result())) {
                String phone = request.headers.get("call_phone");
                request.key.setValue(Resource.success(new Model(phone)));
            } else {
                request.key.setValue(Resource.success(response.data));
            }
        }

        public void requestCall(MutableLiveData<Resource<Model<String>>> liveData, String phone, String source, String usePhoneType, String position) {
            NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
            request.headers = new HashMap<>();
            // An empty phone argument falls back to the cached default number before the request
            // is sent.
            String callPhone = TextUtils.isEmpty(phone) ? DefaultPhoneService.getInstance().getCachedPhone() : phone;
            request.headers.put("call_phone", callPhone);
            request.headers.put("phone_type", usePhoneType);
            request.headers.put("", source);
            request.headers.put("position", position);
            load(request);
        }

        /**
         * Empty or non-numeric positions give an empty JSON object, while "3" gives
         * {"position":3}.
         */
        private String buildPositionJson(String position) {
            JSONObject params = new JSONObject();
            if (!TextUtils.isEmpty(position)) {
                try {
                    params.put("position", Integer.valueOf(position));
                } catch (Exception e) {
                    DLog.d("Dynamic400Service", e.getMessage());
                }
            }
            return params.toJSONString();
        }
    }
}

/*
 * Looks up a phone number to call through a network request and then dials it. requestPhoneData
 * starts the request and returns a LiveData that first receives a loading Resource. DefaultUiLayer
 * observes that LiveData and shows a progress dialog while loading. On success, error or no
 * network it dials either the returned number or a fallback, then logs a PhoneStatus event. The
 * singleton keeps two pieces of shared state: the last phone passed in, used when a successful
 * reply carries no number, and the common request parameters, built once and then reused.
 */
package com.torsavex.cylavik.bls.common;

import android.content.res.Configuration;
import com.torsavex.awesome.common.base.ServiceDefaults;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

public class Dynamic400Service implements Service {
    /**
     * Lazily created process-wide instance; the static helpers and DefaultUiLayer all read state
     * from this same object.
     */
    private static final Singleton<Dynamic400Service> instance = new Singleton<Dynamic400Service>() {
        @Override
        protected Dynamic400Service create() {
            return new Dynamic400Service();
        }
    };
    /**
     * Set by each requestPhoneData call, so with overlapping requests it holds the number of the
     * latest one; package-visible so DefaultUiLayer can read it.
     */
    String lastPhone;
    private String cachedCommonParams;

    private Dynamic400Service() {

    }

    public static Dynamic400Service getInstance() {
        return instance.get();
    }

    /**
     * Wraps a numeric position as JSON: "3" gives {"position":3}, while an empty, null or
     * non-numeric value such as "top" gives {}; for a non-numeric value Integer.valueOf throws and
     * the exception is ignored.
     */
    private String buildPositionJson(String position) {
        JSONObject obj = new JSONObject();
        if (!TextUtils.isEmpty(position)) {
            try {
                obj.put("position", Integer.valueOf(position));
            } catch (Exception ignored) {
            }
        }
        return obj.toJSONString();
    }

    /**
     * Sends a monitor event whose status is the PhoneStatus code string, for example "4" for
     * TIME_OUT.
     */
    static void trackStatus(PhoneStatus status) {
        TrackingHelper.trackMonitor(new ITrackingService.ParamsBuilder()
                .put("status", status.getName())
                .setEventId("1800000000000001")
                .getParams()
        );
    }

    /**
     * Lets the static observer reach the private dialNumber; a null or empty phone means the
     * default number.
     */
    static void dialThenDismiss(Dynamic400Service self, Activity activity, String phone) {
        self.dialNumber(activity, phone);
    }

    public Dynamic400Service getSharedInstance() {
        return Dynamic400Service.getInstance();
    }

    /**
     * Falls back to DefaultPhoneService's number when no phone is given, dials, then dismisses the
     * dialog, but only on a BaseActivity, the same type on which the loading state shows one.
     */
    private void dialNumber(Activity activity, String phone) {
        final String numberToDial = TextUtils.isEmpty(phone) ? DefaultPhoneService.getInstance().getPhone() : phone;
        dialPhone(activity, numberToDial);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        }
    }

    private String getCommonParams() {
        // Built only while the cache is empty, so later changes to the collect data are not picked
        // up. The platform key is written after the collected entries, so it replaces any
        // collected value under the same key.
        if (TextUtils.isEmpty(cachedCommonParams)) {
            Map<String, String> commonParams = Common.getService(GrowthService.class).getCollectData();
            JSONObject object = new JSONObject();
            Set<Map.Entry<String, String>> entries = commonParams.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                object.put(entry.getKey(), entry.getValue());
            }
            object.put("platform", "5");
            cachedCommonParams = object.toJSONString();
        }
        return cachedCommonParams;
    }

    /**
     * Raw types let the untyped loading Resource be stored into the typed LiveData.
     */
    private static void setLiveValue(MutableLiveData liveData, Resource value) {
        liveData.setValue(value);
    }

    /**
     * Hands a tel: URI to whatever activity views it; an exception from startActivity, such as
     * when nothing handles the intent, is only logged.
     */
    public void dialPhone(@NonNull Activity activity, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        } catch (Exception e) {
            DLog.e("Dynamic400Service", e.getMessage());
        }
    }

    /**
     * Uses the default number with an empty page key and platform; the empty position becomes {}
     * in the request.
     */
    public MutableLiveData<Resource<Model<String>>> requestWithDefaults() {
        final String phone = DefaultPhoneService.getInstance().getPhone();
        return requestPhoneData(phone, "", "", "");
    }

    public MutableLiveData<Resource<Model<String>>> requestPhoneData(String phone,
                                                                     String per_pagekey,
                                                                     String plateform,
                                                                     String position
    ) {
        MutableLiveData<Resource<Model<String>>> result = new MutableLiveData<>();
        final Resource resource = Resource.loading();
        // LiveData.setValue must run on the main thread, and this method may be called from
        // elsewhere, so the loading state is posted through runOnUi rather than set directly.
        ThreadManager.runOnUi(() -> setLiveValue(result, resource));
        // An empty phone is replaced by the default number before being remembered and sent, so
        // lastPhone holds the number actually requested.
        final String realPhone = TextUtils.isEmpty(phone) ? DefaultPhoneService.getInstance().getPhone() : phone;
        lastPhone = realPhone;
        RepositoryRequestCallInfo repository = new RepositoryRequestCallInfo();
        String cityId = Common.getService(CityService.class).getSelectedCityId();
        String commonParams = getCommonParams();
        String member_mobile = Common.getService(UserService.class).getUserData().phone;
        // The LiveData is handed to the repository along with the fixed argument "1"; the position
        // goes out as the JSON from buildPositionJson.
        repository.requestCallInfo(result, plateform, cityId, commonParams, realPhone, "1",
                member_mobile, per_pagekey, buildPositionJson(position));
        return result;
    }

    /**
     * Observer for the LiveData from requestPhoneData. It holds the activity weakly, so a pending
     * reply does not keep a finished activity alive, and updates arriving after the activity is
     * collected are dropped.
     */
    public static class DefaultUiLayer implements Observer<Resource<Model<String>>> {

        private final WeakReference<Activity> activityRef;

        public DefaultUiLayer(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onChanged(@Nullable Resource<Model<String>> baseModelResource) {
            final Activity owner = activityRef.get();
            if (baseModelResource == null || owner == null) {
                return;
            }
            // A status other than the four handled ones does nothing; every handled state except
            // loading ends in a call.
            switch (baseModelResource.status) {
                case -1: { // error
                    final int code = baseModelResource.code;
                    dialThenDismiss(Dynamic400Service.getInstance(), owner, null);
                    // Error code -10002 is reported as a timeout and any other error code as a
                    // plain failure; either way the default number was already dialed.
                    if (code == -10002) {
                        trackStatus(PhoneStatus.TIME_OUT);
                    } else {
                        trackStatus(PhoneStatus.FAIL);
                    }
                    break;
                }
                case 2: { // success
                    final String phone = baseModelResource.model.data;
                    // An empty reply falls back to lastPhone. If that is empty too, the empty
                    // value is passed on and dialNumber dials the default number. For example,
                    // data "" with lastPhone "100" dials "100".
                    final String realPhone = TextUtils.isEmpty(phone) && !TextUtils.isEmpty(Dynamic400Service.getInstance().lastPhone) ? Dynamic400Service.getInstance().lastPhone : phone;
                    dialThenDismiss(Dynamic400Service.getInstance(), owner, realPhone);
                    trackStatus(PhoneStatus.SUCCESS);
                    break;
                }
                case 1: // loading
                    if (owner instanceof BaseActivity) {
                        ((BaseActivity) owner).showProgressDialog();
                    }
                    break;
                case -2: { // no network
                    dialThenDismiss(Dynamic400Service.getInstance(), owner, null);
                    trackStatus(PhoneStatus.NO_NETWORK);
                    break;
                }
            }
        }
    }

    /**
     * Status codes sent with the tracking event, read through getName.
     */
    public enum PhoneStatus {

        SUCCESS("1"),
        NO_NETWORK("2"),
        NO_DATA("3"),
        TIME_OUT("4"),
        FAIL("5");

        private String mName;

        PhoneStatus(String name) {
            this.mName = name;
        }

        public String getName() {
            return mName;
        }
    }

    /**
     * initialize has nothing to set up and returns this instance; the remaining lifecycle hooks
     * defer to ServiceDefaults.
     */
    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}

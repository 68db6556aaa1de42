/*
 * Runs the IPv6 activation requests and records their results. activate and requestActive each
 * create a LiveData, attach an observer with observeForever, then give the LiveData to a
 * repository that performs the call. When a result with status 2 carries a payload, its subIp is
 * saved in shared preferences under sp_key_ip_v6, where getIpv6Address reads it back, and the
 * fields go to tracking. The memory and configuration callbacks defer to ServiceDefaults.
 */
package com.torsavex.cylavik.mp.ipv6;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.mp.api.Ipv6ActiveService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.api.TrackingService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

@Target
@AutoRegister
public class Ipv6ActiveServiceImpl implements Ipv6ActiveService {

    //初始化Singleton
    private static final Singleton<Ipv6ActiveServiceImpl> singleton = new Singleton<Ipv6ActiveServiceImpl>() {
        @Override
        protected Ipv6ActiveServiceImpl create() {
            return new Ipv6ActiveServiceImpl();
        }
    };

    /**
     * Set before the push request leaves and never cleared in this class, so any later
     * requestActive call on this instance returns at once, whether the first request is pending or
     * finished.
     */
    private boolean isRequesting;

    @Instance
    public static Ipv6ActiveServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public void activate() {
        //激活请求
        MutableLiveData<Resource<Model<ActiveIpModel>>> activeData = new MutableLiveData<>();
        // observeForever needs no lifecycle owner and the observer is not removed here, so the
        // callback runs whenever a value reaches activeData.
        activeData.observeForever(new BaseObserver<Resource<Model<ActiveIpModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ActiveIpModel>> ActiveIpModelResource) {
                // Any other status, or a null response or payload, ends the callback with nothing
                // saved or tracked.
                if (ActiveIpModelResource.status == 2) {
                    Model<ActiveIpModel> response = ActiveIpModelResource.data;
                    if (response == null || response.data == null) {
                        return;
                    }
                    ActiveIpModel data = response.data;
                    //保存ip_v6
                    saveSubIp(data.subIp);
                    // The MONITOR event carries subIp under both the ipv6 and subIp keys, together
                    // with checkIp, logid and otherMsg.
                    TrackingHelper.track(TrackingService.TrackType.MONITOR, new TrackingService.ParamsBuilder()
                            .setPageInfo("app_v6",
                                    "app_v6",
                                    Ipv6ActiveServiceImpl.class.getName())
                            .setEventPath("c2c.android.12.app_v6.module_v6-action_v6.")
                            .putParams("ipv6", data.subIp)
                            .putParams("subIp", data.subIp)
                            .putParams("checkIp", data.checkIp)
                            .putParams("logid", data.logid)
                            .putParams("otherMsg", data.otherMsg)
                            .build());
                }
            }
        });
        // The repository's onProcess issues api.getUserActiveIp; the observer above handles
        // whatever is delivered into activeData.
        RepositoryGetUserActiveIp repositoryGetUserActiveIp = new RepositoryGetUserActiveIp();
        repositoryGetUserActiveIp.loadActiveIp(activeData);
    }

    /**
     * subIp may be null here when the payload lacks it; any exception from the context lookup or
     * the write is printed and swallowed, so a failed save never stops the tracking that follows
     * it.
     */
    public void saveSubIp(String subIp) {
        try {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString2("sp_key_ip_v6", subIp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initializeNeedGrantPolicy() {
        Ipv6ActiveService.super.initializeNeedGrantPolicy();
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

    @Override
    public String getIpv6Address() {
        // Reads the value saveSubIp stored under the same key.
        String ipv6Address = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_key_ip_v6");
        return ipv6Address;
    }

    /**
     * Tracks step 1001, sends the push request, then tracks 2001 or 2002 from the result and
     * notifies resultListener.
     */
    @Override
    public void requestActive(final ResultListener resultListener) {
        //只发送一次请求
        if (isRequesting) {
            return;
        }
        isRequesting = true;

        Common.getService(TrackingMonitorService.class).trackEvent("2400240708001", "ipv6", new TrackingService.ParamsBuilder()
                .putParams("stepCode", "1001")
                .build());
        MutableLiveData<Resource<Model<ActiveIpModel>>> activeData = new MutableLiveData<>();
        activeData.observeForever(new BaseObserver<Resource<Model<ActiveIpModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<ActiveIpModel>> modelResource) {
                // These empty defaults mean a status 2 result without a payload is still tracked
                // as 2001 with empty subIp and checkIp, and nothing is saved.
                String subIp = "";
                String checkIp = "";
                if (modelResource.status == 2 && modelResource.data != null) {
                    if (modelResource.data.data != null) {
                        subIp = modelResource.data.data.subIp;
                        checkIp = modelResource.data.data.checkIp;
                        //保存ip_v6
                        saveSubIp(subIp);
                    }
                    Common.getService(TrackingMonitorService.class).trackEvent("2400240708001", "ipv6", new TrackingService.ParamsBuilder()
                            .putParams("stepCode", "2001")
                            .putParams("subIp", subIp)
                            .putParams("checkIp", checkIp)
                            .build());

                } else {
                    // Reached for any status other than 2 and for status 2 with null data; the
                    // resource's code and message become the error params.
                    Common.getService(TrackingMonitorService.class).trackEvent("2400240708001", "ipv6", new TrackingService.ParamsBuilder()
                            .putParams("stepCode", "2002")
                            .putParams("errorCode", "" + modelResource.code)
                            .putParams("errorMsg", modelResource.message)
                            .build());

                }
                // Runs after either branch, so the caller hears of success and failure alike; a
                // null listener is skipped.
                if(resultListener != null){
                    resultListener.onResult();
                }
            }
        });
        // Same pattern as activate, but this repository's onProcess issues api.pushActiveIp.
        RepositoryPushActiveIp repositoryPushActiveIp = new RepositoryPushActiveIp();
        repositoryPushActiveIp.loadActiveIp(activeData);
    }
}

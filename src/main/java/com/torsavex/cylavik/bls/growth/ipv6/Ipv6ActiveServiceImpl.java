/*
 * Requests an activation model over the network and stores the returned subIp in shared
 * preferences under sp_key_ip_v6, where getIpv6Address reads it back. activate and checkIpv6 each
 * create a fresh MutableLiveData, attach a forever observer, then hand the LiveData to a
 * repository whose load starts the request; the observer acts on each Resource posted to it.
 * checkIpv6 runs at most once per instance because of the requested flag, and it sends tracking
 * events both before the request and when the result arrives. The lifecycle callbacks all delegate
 * to ServiceDefaults, and initialize returns this same instance.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.Ipv6ActiveService;

@Target
@AutoRegister
public class Ipv6ActiveServiceImpl implements Ipv6ActiveService {

    /**
     * Set true on the first checkIpv6 call and never reset, so every later call returns
     * immediately, even when the first request failed.
     */
    private boolean requested;

    /**
     * Supplies the object returned by getInstance; create is only the factory hook that the
     * Singleton helper calls.
     */
    private static final Singleton<Ipv6ActiveServiceImpl> singleton = new Singleton<Ipv6ActiveServiceImpl>() {
        @Override
        protected Ipv6ActiveServiceImpl create() {
            return new Ipv6ActiveServiceImpl();
        }
    };

    @Instance
    public static Ipv6ActiveServiceImpl getInstance() {
        return singleton.get();
    }

    @Override
    public void activate() {
        // observeForever attaches the observer without a lifecycle owner, and nothing here removes
        // it.
        MutableLiveData<Resource<Model<ActiveIpModel>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<ActiveIpModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ActiveIpModel>> resource) {
                // Only status 2 with a non-null model and data is handled; any other status or a
                // missing body is dropped, so nothing is saved or tracked on failure.
                if (resource.status == 2 && resource.model != null && resource.model.data != null) {
                    ActiveIpModel data = resource.model.data;
                    // Stores subIp before tracking, so getIpv6Address returns it afterwards; a
                    // null subIp is passed to saveIp unchanged.
                    saveIp(data.subIp);
                    ITrackingMonitorService trackingMonitorService = Common.getService(ITrackingMonitorService.class);
                    // The event carries subIp under both the ipv6 and subIp keys, plus checkIp,
                    // logid and otherMsg.
                    trackingMonitorService.trackEvent("", "growth_ipv6",
                            new ITrackingService.ParamsBuilder()
                                    .setPageInfo("app_v6", "app_v6", Ipv6ActiveServiceImpl.class.getName())
                                    .setMti("c2c.android.12.app_v6.module_v6-action_v6.")
                                    .put("ipv6", data.subIp)
                                    .put("subIp", data.subIp)
                                    .put("checkIp", data.checkIp)
                                    .put("logid", data.logid)
                                    .put("otherMsg", data.otherMsg)
                                    .getParams()
                    );
                }
            }
        });
        RepositoryGetUserActiveIp repositoryGetUserActiveIp = new RepositoryGetUserActiveIp();
        repositoryGetUserActiveIp.load(liveData);
    }

    @Override
    public void checkIpv6(final ResultListener resultListener) {
        if (requested) {
            return;
        }
        // Set before the request starts, so a second call made while the first is still in flight
        // also returns early.
        requested = true;
        ITrackingMonitorService trackingMonitorService = Common.getService(ITrackingMonitorService.class);
        // Step 1001 marks the start of the check; step 2001 or 2002 is sent when the result
        // arrives.
        trackingMonitorService.trackEvent("2400240708001", "ipv6", new ITrackingService.ParamsBuilder().put("stepCode", "1001").getParams());

        MutableLiveData<Resource<Model<ActiveIpModel>>> liveData = new MutableLiveData<>();
        liveData.observeForever(new BaseObserver<Resource<Model<ActiveIpModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<ActiveIpModel>> resource) {
                // These empty defaults are what gets reported when the call succeeds but returns
                // no data.
                String subIp = "";
                String checkIp = "";
                // Unlike activate, a status 2 response with null data still sends step 2001, just
                // with empty IPs; only a different status or a null model sends 2002 with the
                // resource's code and message.
                if (resource.status == 2 && resource.model != null) {
                    if (resource.model.data != null) {
                        subIp = resource.model.data.subIp;
                        checkIp = resource.model.data.checkIp;
                        saveIp(subIp);
                    }
                    Common.getService(ITrackingMonitorService.class).trackEvent("2400240708001", "ipv6",
                            new ITrackingService.ParamsBuilder().put("stepCode", "2001")
                                    .put("subIp", subIp)
                                    .put("checkIp", checkIp)
                                    .getParams()
                    );
                } else {
                    Common.getService(ITrackingMonitorService.class).trackEvent("2400240708001", "ipv6",
                            new ITrackingService.ParamsBuilder().put("stepCode", "2002")
                                    .put("errorCode", resource.code + "")
                                    .put("errorMsg", resource.message)
                                    .getParams()
                    );
                }
                // The listener is told about every delivered result, success or failure, and only
                // after the tracking event for that result has been sent.
                if (resultListener != null) {
                    resultListener.onActiveResult();
                }
            }
        });
        RepositoryPushActiveIp repositoryPushActiveIp = new RepositoryPushActiveIp();
        repositoryPushActiveIp.load(liveData);
    }

    /**
     * Writes subIp to sp_key_ip_v6 through putString3; any exception is printed and swallowed, so
     * callers go on as if the write succeeded.
     */
    public void saveIp(String subIp) {
        try {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3("sp_key_ip_v6", subIp);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ServiceDefaults.onConfigurationChanged(this, configuration);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int i) {
        ServiceDefaults.onTrimMemory(this, i);
    }

    @Override
    public String getIpv6Address() {
        // Reads the value that saveIp stored; before any successful save it returns whatever
        // getString gives for a missing key.
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("sp_key_ip_v6");
    }

    @Override
    public Service initialize() {
        // Returns this instance with no further setup.
        return this;
    }
}

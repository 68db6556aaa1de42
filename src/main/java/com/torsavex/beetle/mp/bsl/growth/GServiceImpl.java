/*
 * Implements the growth service behind IGService as one lazily created instance. It hands
 * advertising-id work to an MSAManager, fingerprint and SZLM-id work to an SZLMManager, and the
 * channel track id to a static content-provider lookup. Channel state lives in two string
 * preferences, H5_CA_A and H5_CA_B, with "-" as the empty marker on both writes and reads.
 * clearCache sets up both managers. If refreshChannel runs before that, it only reports the saved
 * OAID, because the MSA certificate is not ready yet.
 */
package com.torsavex.beetle.mp.bsl.growth;

import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.growth.channel.HuaweiChannelTrack;
import com.torsavex.beetle.mp.bsl.growth.id.MSAManager;
import com.torsavex.beetle.mp.bsl.growth.id.SZLMManager;

@AutoRegister
@Target
public class GServiceImpl implements IGService {
    /**
     * Each instance owns its own pair of managers, so registered callbacks and cached ids belong
     * to the instance that getInstance hands out.
     */
    private MSAManager msaManager = new MSAManager();
    private SZLMManager szlmManager = new SZLMManager();

    @Instance
    public static GServiceImpl getInstance() {
        return instance.get();
    }

    /**
     * create supplies the object that getInstance returns through this holder.
     */
    private static final Singleton<GServiceImpl> instance = new Singleton<GServiceImpl>() {
        @Override
        protected GServiceImpl create() {
            return new GServiceImpl();
        }
    };

    @Override
    public void initializeNeedGrantPolicy() {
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
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    private void initSzlmManager() {
        // initialize runs first, so requestSzlmId finds FPManager configured; if setup failed,
        // requestSzlmId retries it on its own. The id arrives asynchronously through the SZLM
        // callbacks.
        szlmManager.initialize();
        szlmManager.requestSzlmId();
    }

    private void initMsaManager() {
        msaManager.initialize();
    }

    @Override
    public void unregisterMSACallback(OnMSACallback callback) {
        msaManager.removeCallback(callback);
    }

    @Override
    public void registerMSACallback(OnMSACallback callback) {
        msaManager.addCallback(callback);
    }

    @Override
    public void registerSZLMCallback(OnSZLMCallback callback) {
        szlmManager.addCallback(callback);
    }

    @Override
    public void unregisterSZLMCallback(OnSZLMCallback callback) {
        szlmManager.removeCallback(callback);
    }

    @Override
    public String getOAID() {
        return msaManager.getOaid();
    }

    @Override
    public String getUdid() {
        return szlmManager.getSzlmId();
    }

    @Override
    public String getChannel() {
        return HuaweiChannelTrack.getTrackId();
    }

    @Override
    public void setChannel(String point) {
        // addPoint only logs the point string and then starts an uncached fingerprint fetch whose
        // result is only logged.
        szlmManager.addPoint(point);
    }

    @Override
    public String getDeviceId() {
        // Returned synchronously from FPManager, without validation or storing.
        return szlmManager.getFingerprint();
    }

    @Override
    public boolean isChannelValid(String szlmId) {
        // Valid means non-empty and not "NULL_ERROR" or "-", ignoring case.
        return SZLMManager.isValidSzlmId(szlmId);
    }

    @Override
    public void clearChannelState(boolean caB) {
        if (caB) {
            // Writes "-" instead of removing the key, so a cleared slot reads the same as one
            // never set, since getCaInfo also defaults to "-".
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("H5_CA_B", "-");
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("H5_CA_A", "-");
        }
    }


    @Override
    public void saveChannelState(boolean caB, String message) {
        if (caB) {
            // A null or empty message is stored as "-", so it cannot be told apart from a cleared
            // slot.
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("H5_CA_B", TextUtils.isEmpty(message) ? "-" : message);
        } else {
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("H5_CA_A", TextUtils.isEmpty(message) ? "-" : message);
        }
    }

    @Override
    public boolean isChannelMatch(String oaid) {
        // Checks only the OAID format: non-empty and not one of MSAManager's exact invalid
        // strings.
        return MSAManager.isValidOaid(oaid);
    }

    @Override
    public CaInfo getCaInfo() {
        CaInfo info = new CaInfo();
        // Each key is read on its own, and a missing key yields "-".
        info.caA = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("H5_CA_A", "-");
        info.caB = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("H5_CA_B", "-");
        return info;
    }

    @Override
    public void refreshChannel() {
        // The result reaches listeners through the MSA callbacks, possibly later and on another
        // thread. Without a ready certificate the callbacks fire at once with the saved OAID.
        msaManager.applyOaidFromMsa();
    }

    @Override
    public void clearCache() {
        // Both managers are set up here. MSAManager.initialize returns early once certReady is
        // set, so repeated calls mainly issue a new SZLM id request.
        initSzlmManager();
        initMsaManager();
    }

    @NonNull
    @Override
    public Service initialize() {
        // Returns the shared instance rather than this, so the caller keeps getInstance's object.
        return getInstance();
    }
}

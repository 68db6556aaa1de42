/*
 * Keeps privacy consent and related strings in SharePreferenceManager storage through a lazily
 * created singleton. Each getter and setter pairs with a fixed preference key. checkPermission
 * compares a supplied version with the stored one to tell whether consent must be asked again. The
 * Android lifecycle callbacks are passed on to ServiceDefaults.
 */
package com.torsavex.cylavik.mp.privacy;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.galaxy.common.base.ServiceDefaults;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.cylavik.mp.api.PrivacyService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

@AutoRegister
@Target
public class PrivacyServiceImpl implements PrivacyService {

    /**
     * Created on first get through create(); the private constructor leaves getInstance as the
     * only way to obtain an instance.
     */
    private static final Singleton<PrivacyServiceImpl> singleton
            = new Singleton<PrivacyServiceImpl>() {
        @Override
        protected PrivacyServiceImpl create() {
            return new PrivacyServiceImpl();
        }
    };

    @Instance
    public static PrivacyServiceImpl getInstance() {
            return singleton.get();
    }

    private PrivacyServiceImpl() {
    }

    private String getCurrentVersion() {
        return SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).getString("sp_key_privacy_current_verison");
    }

    /**
     * Both strings are parsed as doubles, so "2.1" beats "2.0", but "1.10" parses to 1.1 and does
     * not beat "1.9". Empty or unparsable input returns false.
     */
    private boolean isNewerVersion(String version) {
        double newer = 0;
        double current = 0;
        boolean newerVersion = false;
        String currentVersion = getCurrentVersion();
        try {
            if (!TextUtils.isEmpty(currentVersion) && !TextUtils.isEmpty(version)) {
                current = Double.parseDouble(currentVersion);
                newer = Double.parseDouble(version);
                if (newer > current) {
                    newerVersion = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newerVersion;
    }

    @Override
    public boolean isPrivacyAgreed() {
        // Defaults to false, so consent counts as not given until setPrivacyAgreed(true) is
        // stored.
        return SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).getBoolean("sp_key_permission_guide", false);
    }

    @Override
    public void saveUserAgreement(String url) {
        if(!TextUtils.isEmpty(url)) {
            // Stored under sp_key_privacy_url, the key getDeviceId reads back.
            SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString2("sp_key_privacy_url", url);
        }
    }

    @Override
    public String getPrivacyUrl() {
        return "https://promo.example/license.html";

    }

    @Override
    public void setPrivacyAgreed(boolean agree) {
        // Writes the sp_key_permission_guide key that isPrivacyAgreed reads.
        SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putBoolean2("sp_key_permission_guide", agree);
    }

    @Override
    public boolean checkPermission(String version) {
        // Empty input never asks; with a non-empty input, an empty stored version always asks, and
        // otherwise only a strictly greater number asks.
        if(TextUtils.isEmpty(version)){
            return false;
        }
        if(TextUtils.isEmpty(getCurrentVersion())) {
            return true;
        }

        return isNewerVersion(version);
    }

    @Override
    public void setPhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Written under sp_key_user_agreement_url, the key getUserName reads back with its
            // default.
            SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString2("sp_key_user_agreement_url", phone);
        }
    }

    @Override
    public void setDeviceId(String deviceID) {
        if (TextUtils.isEmpty(deviceID)) {
            return;
        }
        // Writes the key getCurrentVersion reads, so this value feeds checkPermission.
        SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString2("sp_key_privacy_current_verison", deviceID);
    }

    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public String getDeviceId() {
        // Falls back to a fixed URL when saveUserAgreement has stored nothing.
        return SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).getStringOrDefault("sp_key_privacy_url",
                "https://pages.example/privacy");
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
    public void setPrivacyUrl(String privacyAgreement) {
        if(!TextUtils.isEmpty(privacyAgreement)) {
            // Stored under its own key, sp_key_privacy_simple_url.
            SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).putString2("sp_key_privacy_simple_url", privacyAgreement);
        }
    }

    @Override
    public String getUserName() {
        return SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).getStringOrDefault("sp_key_user_agreement_url",
                "https://pages.example/agreement");
    }

    @Override
    public void setUserName(String uid) {
        // Seeds the stored version only when none exists yet. The first non-empty uid is kept and
        // later calls leave it, though setDeviceId still overwrites it.
        if (TextUtils.isEmpty(getCurrentVersion()) && !TextUtils.isEmpty(uid)) {
            setDeviceId(uid);
        }
    }
}

package com.torsavex.cylavik.bls.privacy;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.api.PrivacyService;

/**
 * Keeps the user's privacy consent and the agreement texts, versions and links from the global
 * configuration in the app's preferences.
 */
public class PrivacyServiceImpl implements PrivacyService {

    /**
     * Shared with the permission guide: true once the user agreed at launch.
     */
    private static final String KEY_PRIVACY_AGREED = "sp_key_permission_guide";
    /**
     * The privacy policy version the user last agreed to.
     */
    private static final String KEY_POLICY_VERSION = "sp_key_privacy_current_verison";
    private static final String KEY_POLICY_URL = "sp_key_privacy_url";
    private static final String KEY_POLICY_TEXT = "sp_key_privacy_policy_text";
    private static final String KEY_USER_AGREEMENT = "sp_key_user_agreement_url";
    private static final String KEY_AGREEMENT_VERSION = "sp_key_privacy_agreement_version";

    private static final Singleton<PrivacyServiceImpl> singleton = new Singleton<PrivacyServiceImpl>() {
        @Override
        protected PrivacyServiceImpl create() {
            return new PrivacyServiceImpl();
        }
    };

    private PrivacyServiceImpl() {
    }

    public static PrivacyServiceImpl getInstance() {
        return singleton.get();
    }

    private SharePreferenceManager preferences() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext());
    }

    @Override
    public Service initialize() {
        return this;
    }

    @Override
    public boolean isPrivacyAgreed() {
        return preferences().getBooleanWithDefault(KEY_PRIVACY_AGREED, false);
    }

    @Override
    public void setPrivacyAgreed(boolean agreed) {
        preferences().putBoolean3(KEY_PRIVACY_AGREED, agreed);
    }

    @Override
    public String getUserAgreement() {
        return preferences().getStringWithDefault(KEY_USER_AGREEMENT, "");
    }

    @Override
    public void setUserAgreement(String agreement) {
        if (!TextUtils.isEmpty(agreement)) {
            preferences().putString3(KEY_USER_AGREEMENT, agreement);
        }
    }

    @Override
    public String getPolicyText() {
        return preferences().getStringWithDefault(KEY_POLICY_TEXT, "");
    }

    @Override
    public void savePolicyText(String policyText) {
        if (!TextUtils.isEmpty(policyText)) {
            preferences().putString3(KEY_POLICY_TEXT, policyText);
        }
    }

    @Override
    public String getAgreementVersion() {
        return preferences().getStringWithDefault(KEY_AGREEMENT_VERSION, "");
    }

    @Override
    public void setAgreementVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            preferences().putString3(KEY_AGREEMENT_VERSION, version);
        }
    }

    /**
     * Whether the given policy version still has to be shown: true when no version was agreed
     * yet, or when the given one is newer (compared as decimals, "2.1" after "2.05"). An empty or
     * unreadable version never has to be shown.
     */
    @Override
    public boolean hasShownPolicy(String policy) {
        if (TextUtils.isEmpty(policy)) {
            return false;
        }
        String current = preferences().getStringWithDefault(KEY_POLICY_VERSION, "");
        if (TextUtils.isEmpty(current)) {
            return true;
        }
        try {
            return Double.parseDouble(policy) > Double.parseDouble(current);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void setPolicyUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            preferences().putString3(KEY_POLICY_URL, url);
        }
    }

    /**
     * Records the policy version the user has now agreed to.
     */
    @Override
    public void setPolicyVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            preferences().putString3(KEY_POLICY_VERSION, version);
        }
    }

    /**
     * The privacy policy link saved from the global configuration, empty when none was saved.
     */
    @Override
    public String getLicenseLink() {
        return preferences().getStringWithDefault(KEY_POLICY_URL, "");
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

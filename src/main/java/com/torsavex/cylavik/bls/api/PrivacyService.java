package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

/**
 * Stores privacy consent and agreement data: text, version and URL.
 */
public interface PrivacyService extends Service {

    /**
     * Whether the user has agreed to the privacy policy.
     */
    boolean isPrivacyAgreed();

    /**
     * The parameter is the agreed flag, even though it is named service.
     */
    void setPrivacyAgreed(boolean service);

    String getUserAgreement();

    void setUserAgreement(String agreement);

    String getPolicyText();

    void savePolicyText(String policyText);

    String getAgreementVersion();

    void setAgreementVersion(String version);

    boolean hasShownPolicy(String policy);

    void setPolicyUrl(String url);

    void setPolicyVersion(String version);

    /**
     * The privacy settings link shown on the about page when its configuration has none.
     */
    String getLicenseLink();
}

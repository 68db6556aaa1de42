/*
 * Declares privacy consent access: a policy URL plus a stored agreed flag that callers read and
 * set.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

/**
 * 隐私同意等功能
 */
public interface IPrivacyService  extends Service {
    String getPrivacyPolicyUrl();

    /**
     * 隐私政策是否同意
     */
    boolean isPrivacyAgreed();

    /**
     * 设置隐私政策同意
     */
    void setPrivacyAgreed(boolean agreed);
}

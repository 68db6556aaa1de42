/*
 * Carries one request-number field; @Keep keeps it from being stripped or renamed by code
 * shrinking.
 */
package com.torsavex.awesome.pay.sdk.bean;

import androidx.annotation.Keep;

@Keep
public class AcceptRequest {

    /**
     * 请求号
     */
    public String requestSn;

}

/*
 * Declares a service whose single method returns an app id string.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface WxPayService extends Service {
    String getAppId();
}

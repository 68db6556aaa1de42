/*
 * Declares a single lookup of the WeChat app id.
 */
package com.torsavex.cylavik.mp.api;

import com.torsavex.galaxy.common.base.Service;

/**
 * 微信支付服务
 */
public interface WxPayService extends Service {
    String getAppId();
}

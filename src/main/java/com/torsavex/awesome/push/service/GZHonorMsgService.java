/*
 * Subclasses the Honor push SDK's HonorMessageService with empty overrides, so data messages and
 * new tokens delivered to it cause no action here.
 */
package com.torsavex.awesome.push.service;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;

/**
 * 区分 huawei 的 service
 */
public class GZHonorMsgService extends HonorMessageService {
    public GZHonorMsgService() {
    }

    @Override
    public void onMessageReceived(HonorPushDataMsg honorPushDataMsg) {

    }

    @Override
    public void onNewToken(String token) {

    }
}

/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.LiveSdkSetting (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class LiveSdkSetting {
    public void adjustParameters() {  }
    public void applyParams() {  }
    public boolean checkParamsForUpdate(com.ss.avframework.utils.TEBundle bundle) { return false; }
    public boolean admRenderMode = false;
    public boolean agcEnableOnAecV2Mode;
    public com.ss.avframework.live.sdkparams.BwEstBaseBWConfig bwEstBaseBWConfig;
    public com.ss.avframework.live.sdkparams.CaptureBase captureBase;
    public com.ss.avframework.live.sdkparams.CommonParams commonParams;
    public boolean enableAecV2Algorithm;
    public com.ss.avframework.live.sdkparams.KcpParams kcpParams;
    public com.ss.avframework.live.sdkparams.LiveSdkSetting.AppInfo mAppInfo;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveOrientation mOrientation;
    public com.ss.avframework.live.sdkparams.PushBase mPushBase;
    public java.lang.String mPushUrlPrefix;
    public int mRtmpPort;
    public com.ss.avframework.live.sdkparams.NodeOptParams nodeOpt;
    public int nsModeOnAecV2 = 0;
    public org.json.JSONObject originParams;
    public com.ss.avframework.live.sdkparams.PushStallConfig pushStallConfig;
    public com.ss.avframework.live.sdkparams.QuicParams quicParams;
    public com.ss.avframework.live.sdkparams.ReconnectConfig reconnectConfig;
    public com.ss.avframework.live.sdkparams.RtmpCacheConfig rtmpCacheConfig;
    public com.ss.avframework.live.sdkparams.SandboxParams sandboxParams;
    public com.ss.avframework.live.sdkparams.SwitchParams switchParams;
    public void setOrientation(com.ss.avframework.live.VeLivePusherDef.VeLiveOrientation orientation) {  }

    public static class AppInfo {
        public String getAppID() { return null; }
        public String getAppVersion() { return null; }
        public String getDeviceId() { return null; }
    }
}

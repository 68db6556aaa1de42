/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.LiveSdkSetting (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

/**
 * Nested settings objects are created with each instance, so those fields start non-null, while
 * originParams, mPushUrlPrefix and mOrientation start null until set. adjustParameters and
 * applyParams do nothing, and checkParamsForUpdate ignores its bundle and returns false.
 */
public class LiveSdkSetting {
    public void adjustParameters() {  }
    public void applyParams() {  }
    public boolean checkParamsForUpdate(com.ss.avframework.utils.TEBundle bundle) { return false; }
    public boolean admRenderMode = false;
    public boolean agcEnableOnAecV2Mode;
    public com.ss.avframework.live.sdkparams.BwEstBaseBWConfig bwEstBaseBWConfig = new com.ss.avframework.live.sdkparams.BwEstBaseBWConfig();
    public com.ss.avframework.live.sdkparams.CaptureBase captureBase = new com.ss.avframework.live.sdkparams.CaptureBase();
    public com.ss.avframework.live.sdkparams.CommonParams commonParams = new com.ss.avframework.live.sdkparams.CommonParams();
    public boolean enableAecV2Algorithm;
    public com.ss.avframework.live.sdkparams.KcpParams kcpParams = new com.ss.avframework.live.sdkparams.KcpParams();
    public com.ss.avframework.live.sdkparams.LiveSdkSetting.AppInfo mAppInfo = new com.ss.avframework.live.sdkparams.LiveSdkSetting.AppInfo();
    public com.ss.avframework.live.VeLivePusherDef.VeLiveOrientation mOrientation;
    public com.ss.avframework.live.sdkparams.PushBase mPushBase = new com.ss.avframework.live.sdkparams.PushBase();
    public java.lang.String mPushUrlPrefix;
    public int mRtmpPort;
    public com.ss.avframework.live.sdkparams.NodeOptParams nodeOpt = new com.ss.avframework.live.sdkparams.NodeOptParams();
    public int nsModeOnAecV2 = 0;
    public org.json.JSONObject originParams;
    public com.ss.avframework.live.sdkparams.PushStallConfig pushStallConfig = new com.ss.avframework.live.sdkparams.PushStallConfig();
    public com.ss.avframework.live.sdkparams.QuicParams quicParams = new com.ss.avframework.live.sdkparams.QuicParams();
    public com.ss.avframework.live.sdkparams.ReconnectConfig reconnectConfig = new com.ss.avframework.live.sdkparams.ReconnectConfig();
    public com.ss.avframework.live.sdkparams.RtmpCacheConfig rtmpCacheConfig = new com.ss.avframework.live.sdkparams.RtmpCacheConfig();
    public com.ss.avframework.live.sdkparams.SandboxParams sandboxParams = new com.ss.avframework.live.sdkparams.SandboxParams();
    public com.ss.avframework.live.sdkparams.SwitchParams switchParams = new com.ss.avframework.live.sdkparams.SwitchParams();
    public void setOrientation(com.ss.avframework.live.VeLivePusherDef.VeLiveOrientation orientation) { mOrientation = orientation; }

    public static class AppInfo {
        public String getAppID() { return null; }
        public String getAppVersion() { return null; }
        public String getDeviceId() { return null; }
    }
}

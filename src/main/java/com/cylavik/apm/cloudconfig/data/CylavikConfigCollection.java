/*
 * Groups the switches and sampling values of the cloud config into one nested object per
 * collector, with CPU, memory and battery sharing the SampleConfig shape. Every item starts
 * enabled except FPS, and numeric values stay at zero until the cloud config sets them.
 */
package com.cylavik.apm.cloudconfig.data;

/**
 * 各采集项的开关和采样参数，parseCollection按云端配置填写
 */
public class CylavikConfigCollection {

    public static class NativeConfig {
        public boolean enable = true;
        public long lifecycleThreshold;
        public long firstframeThreshold;
    }

    public static class AppStartConfig {
        public boolean enable = true;
        public long appStart;
    }

    /** battery, cpu, memory: delayTime后开始采样，每pointInterval采一次，采满onceMaxCount次后隔sectionInterval再采 **/
    public static class SampleConfig {
        public boolean enable = true;
        public long delayTime;
        public long pointInterval;
        public int onceMaxCount;
        public long sectionInterval;
    }

    public static class FpsConfig {
        public boolean enable = false;
        public long fpsInterval;
        public int onceMaxCount;
    }

    public static class NetConfig {
        public boolean enable = true;
        /**
         * Empty strings by default rather than null, so an unset net rule can be read without a
         * null check.
         */
        public String regex = "";
        public String target = "";
    }

    public NativeConfig mNative = new NativeConfig();
    public AppStartConfig mAppStart = new AppStartConfig();
    public SampleConfig mBattery = new SampleConfig();
    public SampleConfig mCpu = new SampleConfig();
    public SampleConfig mMemory = new SampleConfig();
    public FpsConfig mFps = new FpsConfig();
    public NetConfig mNet = new NetConfig();
    /**
     * Webview and picture collection have plain flags with no extra parameters.
     */
    public boolean mWebviewEnable = true;
    public boolean mPictureEnable = true;
}

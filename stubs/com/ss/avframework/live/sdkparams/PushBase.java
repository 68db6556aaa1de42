/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.PushBase (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

/**
 * Push settings live in public fields that callers read and write directly. The audio and video
 * encoder configurations and roiOn are kept in private fields; their setters store the argument
 * and their getters return it as stored, so both configurations are null until set. getWidth and
 * getHeight read the stored video configuration's resolution and give 0 when the configuration or
 * its resolution is null. The remaining getters answer 0 or null. The string setters ignore their
 * argument and return 0, and sizeWithOrientation returns null.
 */
public class PushBase {
    public boolean TPCheckLeakWhenRef0;
    public String TPCrashLooperWhiteList;
    public boolean TPEnableThreadPoolMode;
    public long TPThreadAliveTimeMs;
    public boolean TPUsingNativeThread;
    public org.json.JSONObject admHardwareAudioEffectTable;
    public org.json.JSONObject admServerConfig;
    public int admType = 0;
    public boolean aecAutoSwitch;
    public String appID;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioBitDepth audioBitDepth;
    public int audioBitrate;
    public int audioCalDBSwitch = 0;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioChannel audioChannel;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCodec audioEncoder;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioProfile audioProfile;
    public int audioQuantizeGapPeriod;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioSampleRate audioSample;
    public int audioVariableBitrateMode;
    public boolean audioVariableBitrateSwitch;
    public org.json.JSONObject autoBrightParams;
    public int bitrateStrategy = 0;
    public int byteVC1MosaicIssueOptimizeLevel = 0;
    public int byteVC1Preset = 0;
    public int capAdaptedQuirks;
    public int changeEncodeFpsThreshold = 0;
    public int changeEncodeFpsVersion = 0;
    public int checkEncodeFpsInterval = 0;
    public boolean clearStencilWhenResize = false;
    public org.json.JSONObject colorHistParams;
    public int defaultBitrate;
    public boolean disableDropFrames;
    public boolean enableAbortRequest;
    public boolean enableAecOnHeadsetMode;
    public boolean enableAutoVolume = false;
    public boolean enableBFrame = false;
    public boolean enableByteAudioFilterOptimized = false;
    public boolean enableCalculateAudioLoudness;
    public boolean enableConstantTimePeriodGop;
    public boolean enableEarMonitorRoute;
    public boolean enableGlFenceAfterEffect;
    public boolean enableGlobalGLSharedContextRecycler;
    public int enableHardEncBFrame = 0;
    public boolean enableHardwareQPSetting = false;
    public double enableMaxTimePeriodGopSec = 0d;
    public boolean enableNTP = false;
    public boolean enableNew3ARmsStatistics;
    public boolean enableNsInWorkThread = false;
    public boolean enablePushStallStatistics;
    public boolean enableRenderStallStats = false;
    public boolean enableSeiCurrentShiftDiffTime;
    public boolean enableSingleChorusTwoVoicesFix = false;
    public boolean enableStereoProcess = false;
    public boolean enableTcpCork = false;
    public boolean encoderDowngradeOptimize;
    public boolean fenceUsingClientWait;
    public boolean fixHardwareEncodeDts = false;
    public boolean forceAlignTo16;
    public boolean forceGlFinish;
    public int fps;
    public int frameRateMode = 0;
    public double gopSec = 0d;
    public boolean guardTransportSetupUri = false;
    public org.json.JSONObject hardwareEncodeQPCfg;
    public boolean hwEncodeOes;
    public java.lang.String liveioSettings;
    public int logFieldMask;
    public boolean markLayerBFrame = false;
    public int maxBitrate;
    public int maxChangeEncodeFpsTimes;
    public int metaVideoBitrate;
    public int minBitrate;
    public boolean needReportVideoMixerInfo;
    public boolean newSendCacheConfig = false;
    public org.json.JSONObject noiseEvaluateParams;
    public double noiseSuppress = 0d;
    public java.util.List<java.lang.String> ntpServers;
    public String projectKey;
    public boolean publishPlanarRender = false;
    public int pushStreamResultReportSecond;
    public int retryConnectCount;
    public int rtmpLockOpt;
    public int rtmpReconnectIntervalSeconds;
    public java.lang.String rtsConfig;
    public int rtsEngineVersion;
    public org.json.JSONObject samiDiagnosisInVpaas;
    public boolean seiNeedSource;
    public boolean settinsByteAudioConfigLevel;
    public double softwareEncoderBitRateRatioMaxtoDefault = 0d;
    public double softwareEncoderBitRateRatioMintoDefault = 0d;
    public int softwareEncoderMinMaxBitrateAdjust = 0;
    public long streamPublishSuccessInterval = 0L;
    public int supportHardWareEarMonitor = 0;
    public int systemAudioBitDepth = 0;
    public int systemAudioChannel = 0;
    public int systemAudioSample;
    public int timestampSynMode;
    public long uploadLogInterval;
    public boolean useHardwareEncode;
    public double vfrSupportedRatio = 0d;
    public boolean videoAdapterDisableDropFrame = false;
    public long videoAdapterDropCheckIntervalNs;
    public boolean videoAdapterEnableDropAdapter;
    public boolean videoAdapterEnableSmooth;
    public boolean videoAdapterEnableStrictFrameInterval = false;
    public int videoAdapterExtFps;
    public long videoAdapterMaxFluFps;
    public int videoAlgorithm = 0;
    public int videoBitrateMode = 0;
    public org.json.JSONObject videoDenoiseParams;
    public boolean videoEncodePerfPrior = false;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCodec videoEncoder;
    public boolean videoFrameEllipse;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveVideoProfile videoProfile;
    public org.json.JSONObject vqScoreParams;
    public int vsyncModuleMaxIntervalOnFrameMs = 0;
    public int vsyncModuleMaxIntervalOnNowMs = 0;
    public int yuvConverterUseBufferCnt;
    private com.ss.avframework.live.VeLivePusherDef.VeLiveAudioEncoderConfiguration audioEncoderConfig;
    private int roiOn;
    private com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEncoderConfiguration videoEncoderConfig;
    public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioEncoderConfiguration getAudioEncoderConfig() { return audioEncoderConfig; }
    public int getCapAdaptedHeight() { return 0; }
    public int getCapAdaptedWidth() { return 0; }
    public org.json.JSONObject getCurrentVideoEncoderStrategy() { return null; }
    public int getHeight() { return videoEncoderConfig != null && videoEncoderConfig.getResolution() != null ? videoEncoderConfig.getResolution().getHeight() : 0; }
    public java.lang.String getQosId() { return null; }
    public int getRoiOn() { return roiOn; }
    public com.ss.avframework.utils.TEBundle getRoiSettings() { return null; }
    public com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEncoderConfiguration getVideoEncoderConfig() { return videoEncoderConfig; }
    public int getVideoGop() { return 0; }
    public int getWidth() { return videoEncoderConfig != null && videoEncoderConfig.getResolution() != null ? videoEncoderConfig.getResolution().getWidth() : 0; }
    public void setAudioEncoderConfig(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioEncoderConfiguration audioConfig) { audioEncoderConfig = audioConfig; }
    public int setBitrateAdaptStrategy(java.lang.String bitrateAdaptStrategy) { return 0; }
    public void setRoiOn(int roiOn) { this.roiOn = roiOn; }
    public int setVideoBitrateMode(java.lang.String videoBitrateMode) { return 0; }
    public int setVideoEncodePreset(java.lang.String videoEncodePreset) { return 0; }
    public void setVideoEncoderConfig(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoEncoderConfiguration videoConfig) { videoEncoderConfig = videoConfig; }
    public int setVideoProfileLevel(java.lang.String videoProfileLevel) { return 0; }
    public int[] sizeWithOrientation(int width, int height) { return null; }
}

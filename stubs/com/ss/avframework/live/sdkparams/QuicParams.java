/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.QuicParams (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class QuicParams {
    public int getAbkeyProtocolDowngrade() { return 0; }
    public int getAdatEstBwToQuicBw() { return 0; }
    public int getBwWindowSize() { return 0; }
    public int getCongestionType() { return 0; }
    public int getDefaultRetransmitTime() { return 0; }
    public int getDisableIpv6() { return 0; }
    public int getEnableCertVerify() { return 0; }
    public int getEnableDowngradeInSend() { return 0; }
    public int getEnableIpSwitch() { return 0; }
    public int getEnableMtuDiscovery() { return 0; }
    public int getEnableOptimizeMemoryCopy() { return 0; }
    public int getEnableSaveScfg() { return 0; }
    public int getEnbaleBbrInfoReport() { return 0; }
    public int getEnbaleBbrOptimize() { return 0; }
    public int getFixPacketWriter() { return 0; }
    public int getFixStreamFinAndRst() { return 0; }
    public int getIgnoreSocketWriterError() { return 0; }
    public int getInitCwnd() { return 0; }
    public int getInitMtu() { return 0; }
    public int getInitQuicType() { return 0; }
    public int getLogLevel() { return 0; }
    public int getLossDetectionType() { return 0; }
    public int getLsquicOpenBlock() { return 0; }
    public int getOpenTimeOut() { return 0; }
    public int getProbeBwRandomCycleLength() { return 0; }
    public int getProbeRttGain() { return 0; }
    public int getProtocolDowngrade() { return 0; }
    public int getProtocolRetryTimes() { return 0; }
    public org.json.JSONObject getQuicConfigJson() { return null; }
    public org.json.JSONObject getQuicEngineParam() { return null; }
    public int getQuicVersion() { return 0; }
    public int getRecvBufferSize() { return 0; }
    public int getRetryCount() { return 0; }
    public int getRttWindowSize() { return 0; }
    public int getRwTimeOut() { return 0; }
    public int getSendBufferSize() { return 0; }
    public int getUseQuicTimeV2() { return 0; }
}

// Stand-in for the ByteDance cloud-control settings: there is no settings server, so every switch
// is off, numbers are 0, host lists are empty and JSON settings are "{}".
package com.bytedance.fresco.cloudcontrol;

public class CloudControl {
    public static boolean isH2SessionCheckEnable() { return false; }
    public static int getH2SessionCheckInterval() { return 0; }
    public static String getSessionCheckHosts() { return ""; }
    public static boolean isPingKeepaliveEnabled() { return false; }
    public static String getPingKeepaliveHosts() { return ""; }
    public static int getPingKeepaliveInterval() { return 0; }
    public static int getPingProbeTimeout() { return 0; }
    public static String getMelveRenConfig() { return "{}"; }
    public static boolean isHttpDnsEnabled() { return false; }
    public static boolean isEnableDnsPrefer() { return false; }
    public static String getHttpdnsAuthKey() { return null; }
    public static String getHttpdnsAuthId() { return null; }
    public static int getHttpDnsTimeOut() { return 0; }
    public static int getLocalDnsTimeOut() { return 0; }
    public static String getHttpDnsAddr() { return null; }
    public static boolean isEnableQuic() { return false; }
    public static String getQuicHints() { return "{}"; }
}

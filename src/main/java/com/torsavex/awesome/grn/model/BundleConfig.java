/*
 * Serializable holder of one bundle's load settings: the package name, the loader code, the bundle
 * name and the dev host and port. The static helper builds JSON text from a GRNBundleInfo using
 * these same five keys, and takes the loader code from the enum's string code.
 */
package com.torsavex.awesome.grn.model;

import java.io.Serializable;

import org.json.JSONObject;

public class BundleConfig implements Serializable {
    private String lunaPackageName = "";         // luna包名
    private String loaderTypeStr = "";           // 加载方式
    private String bundleName = "";
    private String devIP = "";                   // 开发调试时的ip
    /**
     * Defaults to 8081, the same value as GRNBundleInfo.DEV_PORT_DEFAULT.
     */
    private int devPort = 8081;                  // 开发调试时的端口

    public BundleConfig() {
    }

    public BundleConfig(String lunaPackageName, String loaderTypeStr, String bundleName, String devIP, int devPort) {
        this.lunaPackageName = lunaPackageName;
        this.loaderTypeStr = loaderTypeStr;
        this.bundleName = bundleName;
        this.devIP = devIP;
        this.devPort = devPort;
    }

    /**
     * Returns the JSON text, or the empty string when building fails. For example, if bundleInfo
     * or its loader type is null, the exception is caught and only printed.
     */
    public static String copyCoreInfoFromBundleInfo(GRNBundleInfo bundleInfo) {
        String copyString = "";
        try {
            // putOpt omits any key whose value is null, so a missing bundle name gives JSON
            // without a bundleName key rather than a null entry. devPort is an int, so it is
            // always present.
            copyString = new JSONObject()
                    .putOpt("lunaPackageName", bundleInfo.getLunaPackageName())
                    .putOpt("bundleName", bundleInfo.getBundleName())
                    .putOpt("loaderTypeStr", bundleInfo.getLoaderType().getCode())
                    .putOpt("devIP", bundleInfo.getDevIP())
                    .putOpt("devPort", bundleInfo.getDevPort()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return copyString;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getDevIP() {
        return devIP;
    }

    public int getDevPort() {
        return devPort;
    }

    public String getLoaderTypeStr() {
        return loaderTypeStr;
    }

    public String getLunaPackageName() {
        return lunaPackageName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    public void setDevPort(int devPort) {
        this.devPort = devPort;
    }

    public void setLoaderTypeStr(String loaderTypeStr) {
        this.loaderTypeStr = loaderTypeStr;
    }

    public void setLunaPackageName(String lunaPackageName) {
        this.lunaPackageName = lunaPackageName;
    }

    @Override
    public String toString() {
        return "BundleConfig{" +
                "lunaPackageName='" + lunaPackageName + '\'' +
                ", loaderTypeStr='" + loaderTypeStr + '\'' +
                ", bundleName='" + bundleName + '\'' +
                ", devIP='" + devIP + '\'' +
                ", devPort=" + devPort +
                '}';
    }
}

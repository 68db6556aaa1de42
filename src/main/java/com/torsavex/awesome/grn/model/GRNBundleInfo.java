/*
 * Mutable, serializable description of one bundle to load: its loader type, package and bundle
 * names, wanted and loaded versions, local file name and path, and dev host and port, plus the
 * hosting Activity and the origin package. When a bundle version is unset, reads of it fall back
 * to the matching package version. copy builds a new instance from most of the fields. The fields
 * are public and also have getters and setters, so both paths change the same state.
 */
package com.torsavex.awesome.grn.model;

import android.app.Activity;

import com.alibaba.android.arouter.utils.TextUtils;

import java.io.Serializable;

public class GRNBundleInfo implements Serializable {
    // 加载模式
    public BundleLoaderType loaderType = BundleLoaderType.defaultType();
    // luna 包名
    public String lunaPackageName;
    // bundle name 名称
    public String bundleName;
    // luna包的版本
    public String lunaPackageVersion;
    // 目前本地加载好的lunaPackage的版本
    public String loadedLunaPackageVersion;
    // bundle的版本号，为空时取lunaPackageVersion
    private String bundleVersion;

    /**
     * Follows the same fallback rule as bundleVersion: when it is empty, getLoadedBundleVersion
     * returns loadedLunaPackageVersion instead.
     */
    public String loadedBundleVersion;

    // 本地 luna 名称
    public String lunaFileName;

    public String lunaFilePath;

    public String bundleSource;

    public String devIP = "";

    /**
     * Uses DEV_PORT_DEFAULT (8081), which matches BundleConfig's default.
     */
    public int devPort = DEV_PORT_DEFAULT;

    //当前加载bundle所处Activity
    public Activity currentActivity;

    public com.torsavex.awesome.rncache.remote.model.Package lunaOriginPackage;

    /**
     * Key names that match the field names here. Note that KEY_LOADER_TYPE is "loaderType", while
     * BundleConfig's JSON uses "loaderTypeStr".
     */
    public static final String KEY_BUNDLE_NAME = "bundleName";
    public static final String KEY_DEV_IP = "devIP";
    public static final String KEY_DEV_PORT = "devPort";
    public static final String KEY_LOADER_TYPE = "loaderType";
    public static final String KEY_LUNA_PACKAGE_NAME = "lunaPackageName";

    public static final int DEV_PORT_DEFAULT = 8081;

    public GRNBundleInfo() {
    }

    public GRNBundleInfo(String bundleName) {
        this.bundleName = bundleName;
    }

    /**
     * Sets only the loader type, the two names and the dev endpoint. Versions, file fields and the
     * Activity stay null.
     */
    public GRNBundleInfo(BundleLoaderType loaderType,
                         String bundleName,
                         String lunaPackageName,
                         String devIP,
                         int devPort) {
        this.loaderType = loaderType;
        this.bundleName = bundleName;
        this.lunaPackageName = lunaPackageName;
        this.devIP = devIP;
        this.devPort = devPort;
    }

    /**
     * Copies the raw bundleVersion and loadedBundleVersion fields rather than going through their
     * getters, so a version that is unset stays unset and still falls back in the copy.
     * currentActivity and lunaOriginPackage are not copied and start null in the result. The
     * copied strings and enum are immutable, so sharing them keeps the two objects independent.
     */
    public GRNBundleInfo copy() {
        GRNBundleInfo copyInfo = new GRNBundleInfo();
        copyInfo.setLoaderType(loaderType);
        copyInfo.setLunaPackageName(lunaPackageName);
        copyInfo.setLunaPackageVersion(lunaPackageVersion);
        copyInfo.setLoadedLunaPackageVersion(loadedLunaPackageVersion);
        copyInfo.setBundleVersion(bundleVersion);
        copyInfo.setLoadedBundleVersion(loadedBundleVersion);
        copyInfo.setLunaFileName(lunaFileName);
        copyInfo.setBundleName(bundleName);
        copyInfo.setLunaFilePath(lunaFilePath);
        copyInfo.setBundleSource(bundleSource);
        copyInfo.setDevIP(devIP);
        copyInfo.setDevPort(devPort);
        return copyInfo;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getBundleSource() {
        return bundleSource;
    }

    /**
     * TextUtils.isEmpty treats null and "" the same way. With bundleVersion "" and
     * lunaPackageVersion "5", this returns "5"; with both unset it returns null.
     */
    public String getBundleVersion() {
        if (TextUtils.isEmpty(bundleVersion)) {
            return getLunaPackageVersion();
        }
        return bundleVersion;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public String getDevIP() {
        return devIP;
    }

    public int getDevPort() {
        return devPort;
    }

    /**
     * Mirrors getBundleVersion for the loaded side, falling back to loadedLunaPackageVersion.
     */
    public String getLoadedBundleVersion() {
        if (TextUtils.isEmpty(loadedBundleVersion)) {
            return getLoadedLunaPackageVersion();
        }
        return loadedBundleVersion;
    }

    public String getLoadedLunaPackageVersion() {
        return loadedLunaPackageVersion;
    }

    public BundleLoaderType getLoaderType() {
        return loaderType;
    }

    public String getLunaFileName() {
        return lunaFileName;
    }

    public String getLunaFilePath() {
        return lunaFilePath;
    }

    public com.torsavex.awesome.rncache.remote.model.Package getLunaOriginPackage() {
        return lunaOriginPackage;
    }

    public String getLunaPackageName() {
        return lunaPackageName;
    }

    public String getLunaPackageVersion() {
        return lunaPackageVersion;
    }

    /**
     * Builds multi-line debug text, one field per line, each line ending with a comma.
     * currentActivity and lunaOriginPackage are left out.
     */
    public String printFormat() {
        StringBuilder builder = new StringBuilder();
        builder.append("bundleName: ").append(bundleName).append(",\n");
        builder.append("loaderType: ").append(loaderType).append(",\n");
        builder.append("lunaPackageName: ").append(lunaPackageName).append(",\n");
        builder.append("lunaPackageVersion: ").append(lunaPackageVersion).append(",\n");
        builder.append("loadedLunaPackageVersion: ").append(loadedLunaPackageVersion).append(",\n");
        builder.append("lunaFileName: ").append(lunaFileName).append(",\n");
        builder.append("lunaFilePath: ").append(lunaFilePath).append(",\n");
        builder.append("bundleSource: ").append(bundleSource).append(",\n");
        builder.append("devIP: ").append(devIP).append(",\n");
        builder.append("bundleVersion").append(bundleVersion).append(",\n");
        builder.append("loadedBundleVersion").append(loadedBundleVersion).append(",\n");
        builder.append("devPort: ").append(devPort).append(",\n");
        return builder.toString();
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public void setBundleSource(String bundleSource) {
        this.bundleSource = bundleSource;
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    /**
     * Activity is not Serializable, so serializing this object while currentActivity is set throws
     * NotSerializableException.
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void setDevIP(String devIP) {
        this.devIP = devIP;
    }

    public void setDevPort(int devPort) {
        this.devPort = devPort;
    }

    public void setLoadedBundleVersion(String loadedBundleVersion) {
        this.loadedBundleVersion = loadedBundleVersion;
    }

    public void setLoadedLunaPackageVersion(String loadedLunaPackageVersion) {
        this.loadedLunaPackageVersion = loadedLunaPackageVersion;
    }

    /**
     * Accepts null. getLoaderType then returns null, and BundleConfig.copyCoreInfoFromBundleInfo
     * falls back to "".
     */
    public void setLoaderType(BundleLoaderType loaderType) {
        this.loaderType = loaderType;
    }

    public void setLunaFileName(String lunaFileName) {
        this.lunaFileName = lunaFileName;
    }

    public void setLunaFilePath(String lunaFilePath) {
        this.lunaFilePath = lunaFilePath;
    }

    public void setLunaOriginPackage(com.torsavex.awesome.rncache.remote.model.Package lunaOriginPackage) {
        this.lunaOriginPackage = lunaOriginPackage;
    }

    public void setLunaPackageName(String lunaPackageName) {
        this.lunaPackageName = lunaPackageName;
    }

    public void setLunaPackageVersion(String lunaPackageVersion) {
        this.lunaPackageVersion = lunaPackageVersion;
    }

}

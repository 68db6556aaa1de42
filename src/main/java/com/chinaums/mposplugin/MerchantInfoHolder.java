/*
 * Gives pages one entry point to the session's merchant data. Merchant info and sign remarks are
 * read and written through SessionState, with several method names mapping to the same call, while
 * the bound device list is kept here. get, getMerchantInfo and getMerchantConfig return the same
 * object.
 */
package com.chinaums.mposplugin;

import com.chinaums.mposplugin.model.DeviceInfo;
import com.chinaums.mposplugin.model.MerchantInfo;
import com.chinaums.mposplugin.model.SignRemarkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages' access to the session's merchant (SessionState's MerchantInfo, which also carries the
 * server's merchant config), its IC-card sign remarks and the merchant's bound devices.
 */
public class MerchantInfoHolder {

    /**
     * This list is replaced, never changed in place. getDeviceList and setDeviceList copy it under
     * the class lock, so callers cannot alter the stored list through a returned or passed
     * reference.
     */
    private static List<DeviceInfo> deviceList = new ArrayList<DeviceInfo>();

    private MerchantInfoHolder() {
    }

    public static MerchantInfo get() {
        return SessionState.getMerchantInfo();
    }

    public static MerchantInfo getMerchantInfo() {
        return SessionState.getMerchantInfo();
    }

    public static MerchantInfo getMerchantConfig() {
        return SessionState.getMerchantInfo();
    }

    public static void set(MerchantInfo info) {
        SessionState.setMerchantInfo(info);
    }

    public static void save(MerchantInfo info) {
        SessionState.setMerchantInfo(info);
    }

    public static List<SignRemarkInfo> getRemarks() {
        return SessionState.getSignRemarks();
    }

    public static void setRemarks(List<SignRemarkInfo> remarks) {
        SessionState.setSignRemarks(remarks);
    }

    public static List<SignRemarkInfo> getSignRemarks() {
        return SessionState.getSignRemarks();
    }

    public static synchronized List<DeviceInfo> getDeviceList() {
        return new ArrayList<DeviceInfo>(deviceList);
    }

    public static synchronized void setDeviceList(List<DeviceInfo> devices) {
        // null stores an empty list, so getDeviceList never returns null.
        deviceList = devices == null ? new ArrayList<DeviceInfo>() : new ArrayList<DeviceInfo>(devices);
    }
}

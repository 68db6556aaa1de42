/*
 * Describes one card reader with its swipe handle and state flags, and matches records by type,
 * model and serial number.
 */
package com.chinaums.mposplugin.model;

import com.chinaums.umsswipe.api.UMSSwipeICC;

/**
 * 设备link参数
 */
public class DriverInfo {
    public String model;
    public String serialNo;
    public int type;
    public UMSSwipeICC swipeIcc;
    public Boolean connected;
    public Boolean enabled;

    public Boolean isSameDriver(DriverInfo driverInfo) {
        // A null argument throws NullPointerException, as does a null model or serialNo on this
        // object once the earlier checks pass.
        if(this.type == driverInfo.type
                && this.model.equals(driverInfo.model)
                && this.serialNo.equals(driverInfo.serialNo)) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
}

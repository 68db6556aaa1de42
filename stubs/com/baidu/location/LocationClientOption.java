// Stand-in for the Baidu location SDK: location request options (kept, never used: no fix is ever made).
// The one-letter setters are an obfuscated build's names for the same kind of switches.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType = "gcj02";
    public int scanSpan;
    public boolean openGps;
    public String prodName;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public void setCoorType(String type) { coorType = type; }

    public void setScanSpan(int span) { scanSpan = span; }

    public void setOpenGps(boolean open) { openGps = open; }

    public void setOpenGnss(boolean open) { openGps = open; }

    public void setProdName(String name) { prodName = name; }

    public void setIsNeedAddress(boolean need) { }

    public void setIsNeedAltitude(boolean need) { }

    public void setIsNeedLocationDescribe(boolean need) { }

    public void setIsNeedLocationPoiList(boolean need) { }

    public void setLocationNotify(boolean notify) { }

    public void setNeedDeviceDirect(boolean need) { }

    public void setIgnoreKillProcess(boolean ignore) { }

    public void SetIgnoreCacheException(boolean ignore) { }

    public void a(boolean b) { }

    public void a(int i) { scanSpan = i; }

    public void a(String s) { coorType = s; }

    public void b(boolean b) { }

    public void c(boolean b) { }

    public void e(boolean b) { }

    public void f(boolean b) { }

    public void h(boolean b) { }

    public void i(boolean b) { }
}

/*
 * Plain data holder that RouterGetDeviceInfo fills and wraps in a success result before turning it
 * into JSON.
 */
package com.torsavex.beetle.mp.brl.flutter.router;

class DeviceInfo {
    public String brand;
    public String model;
    public int screenWidth;
    public int screenHeight;
    public float pixelRatio;
    public String system;
    public String systemVersion;
    public String appVersion;
    public int titleBarHeight;
    public int windowWidth;
    public int windowHeight;
    public int appId;
    /**
     * Set to online, pre, test or stage.
     */
    public String env;
    public boolean debug;
    public String SDKVersion;

    public String deviceId;
}

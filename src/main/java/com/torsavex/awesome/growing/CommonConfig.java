/*
 * Gathers app identity and device facts once, at construction, into public fields. These are the
 * app id and its line label, version, agency, screen density, the build's model, brand and
 * manufacturer, the Bluetooth adapter name, the given IMEI, and a carrier label taken from the SIM
 * operator code. StatisticHelper.init5 copies the fields into the common params sent with every
 * upload and calls getUserAgent for its user agent string.
 */
package com.torsavex.awesome.growing;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class CommonConfig {
    public int appId;
    public String agency;
    public String friendlyName;
    public String carrier;
    public String deviceModel;
    public String brand;
    public String manufacturer;
    public String model;
    public String imei;
    public String line;
    public String appVersion;
    public int densityDpi;
    public float density;

    public String tkPlatform;
    public String tkLine;

    /**
     * Package-private so that StatisticHelper can take the Application from the config.
     */
    Application application;

    public CommonConfig(Application app, int appId, String appVersion, String agency, String imei,
                        String tkLine, String tkPlatform) {
        init(app, appId, appVersion, agency, imei, tkLine, tkPlatform);
    }

    private void init(Application app, int appId, String appVersion, String agency, String imei,
                      String tkLine, String tkPlatform) {
        this.application = app;
        this.appId = appId;
        this.appVersion = appVersion;
        this.agency = agency;
        // Derived from appId through the switch in lineForAppId.
        this.line = lineForAppId(appId);
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        this.densityDpi = dm.densityDpi;
        this.density = dm.density;

        // deviceModel and model both hold Build.MODEL; StatisticHelper sends deviceModel under the
        // key "brand".
        deviceModel = android.os.Build.MODEL;
        brand = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;

        this.tkLine = tkLine;
        this.tkPlatform = tkPlatform;
        try {
            // Any exception from the adapter, or having no adapter at all, leaves friendlyName
            // null.
            BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
            if (ba != null) {
                friendlyName = ba.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.imei = imei;

        // The five listed operator codes map to three labels and any other non-null code maps to
        // "other"; a null code leaves carrier null.
        TelephonyManager mTelephonyMgr = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = mTelephonyMgr.getSimOperator();
        if (imsi != null) {
            if (imsi.equals("46000") || imsi.equals("46002") || imsi.equals("46007")) {
                carrier = "cmcc";
            } else if (imsi.equals("46001")) {
                carrier = "cucc";
            } else if (imsi.equals("46003")) {
                carrier = "ctcc";
            } else {
                carrier = "other";
            }
        }

    }

    /**
     * Empty values become "unknown" and spaces become underscores. For example, appId 10, version
     * "1.2", release "9" and brand "Foo Bar" give "AppId10/1.2(os/9 brand2/Foo_Bar manufacture/...
     * model/...)".
     */
    public String getUserAgent() {
        String release = Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(release)) {
            release = "unknown";
        }

        String rbrand = brand;
        if (TextUtils.isEmpty(rbrand)) {
            rbrand = "unknown";
        }
        rbrand = rbrand.replace(" ", "_");

        String rmanufacturer = manufacturer;
        if (TextUtils.isEmpty(rmanufacturer)) {
            rmanufacturer = "unknown";
        }
        rmanufacturer = rmanufacturer.replace(" ", "_");

        String rmodel = model;
        if (TextUtils.isEmpty(rmodel)) {
            rmodel = "unknown";
        }
        rmodel = rmodel.replace(" ", "_");

        return String.format("AppId%s/%s(os/%s brand2/%s manufacture/%s model/%s)", appId, appVersion, release, rbrand,
                rmanufacturer, rmodel);
    }

    /**
     * Several ids share one label, and any id not listed yields "unkonwn".
     */
    private String lineForAppId(int appid) {

        String line;
        switch (appid) {
            case 10:
            case 11:
            case 12:
                line = "c2c";
                break;

            case 13:
                line = "jgz";
                break;

            case 14:
                line = "xrk";
                break;

            case 20:
            case 21:
            case 27:
                line = "c2b";
                break;

            case 66:
                line = "hfw";
                break;

            case 48:
            case 49:
                line = "xinche";
                break;

            default:
                line = "unkonwn";
                break;
        }
        return line;
    }
}

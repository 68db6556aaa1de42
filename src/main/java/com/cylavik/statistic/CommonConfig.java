/*
 * Collects app identity and device facts once, at construction, into public fields that
 * StatisticHelper copies into the common head of each upload, and builds a User-Agent string from
 * some of them. The constructor reads the device id from the telephony service. Any failure there
 * is swallowed, and initialize fills the rest: display density, build fields, the Bluetooth
 * adapter name, a carrier label from the SIM operator code and a line label from the app id. The
 * Application is kept so StatisticHelper can reuse it as its context.
 */
package com.cylavik.statistic;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

public class CommonConfig {

    public int appId;
    public String appVersion;
    public String agency;
    public int densityDpi;
    public float density;
    public String brand;
    public String brand2;
    public String manufacturer;
    public String model;
    public String friendlyName;
    public String carrier;
    public String imei;
    public String line;

    /**
     * Package-private so StatisticHelper.init4 can take the Application from here.
     */
    Application context;

    @SuppressLint("HardwareIds")
    public CommonConfig(Application context, int appId, String appVersion, String agency) {
        // Starts empty, so a missing service or a thrown exception leaves the id empty; a null
        // returned by getDeviceId is stored as null.
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imei = tm.getDeviceId();
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        initialize(context, appId, appVersion, agency, imei);
    }

    private void initialize(Application context, int appId, String appVersion, String agency, String imei) {
        this.context = context;
        this.appId = appId;
        this.appVersion = appVersion;
        this.agency = agency;
        this.line = lineOf(this.appId);
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        densityDpi = metrics.densityDpi;
        density = metrics.density;

        brand = Build.MODEL;
        brand2 = Build.BRAND;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;

        // Bluetooth name
        try {
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBluetoothAdapter != null) {
                // friendlyName stays null when there is no adapter or the call throws.
                friendlyName = mBluetoothAdapter.getName();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.imei = imei;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The operator code is compared as a whole string. Three codes share the first label and
        // two others get their own; any other non-null value, including an empty one, becomes
        // "other", while null leaves carrier unset.
        String operator = telephonyManager.getSimOperator();
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
                carrier = "cmcc";
            } else if (operator.equals("46001")) {
                carrier = "cucc";
            } else if (operator.equals("46003")) {
                carrier = "ctcc";
            } else {
                carrier = "other";
            }
        }
    }

    /**
     * User-Agent, formatted as
     * AppId{appId}/{appVersion}(os/{release} brand2/{brand2} manufacture/{manufacturer} model/{model})
     *
     * @return the User-Agent string
     */
    public String userAgent() {
        // Empty values become "unknown" and spaces become underscores, so each field stays one
        // token; for example, a manufacturer "A B" yields manufacture/A_B.
        String osVersion = TextUtils.isEmpty(Build.VERSION.RELEASE) ? "unknown" : Build.VERSION.RELEASE;
        String brand2 = TextUtils.isEmpty(this.brand2) ? "unknown" : this.brand2;
        String manufacture = TextUtils.isEmpty(this.manufacturer) ? "unknown" : this.manufacturer;
        String model = TextUtils.isEmpty(this.model) ? "unknown" : this.model;
        brand2 = brand2.replace(" ", "_");
        manufacture = manufacture.replace(" ", "_");
        model = model.replace(" ", "_");
        String userAgent = String.format("AppId%s/%s(os/%s brand2/%s manufacture/%s model/%s)", appId, appVersion, osVersion, brand2, manufacture, model);
        return userAgent;
    }

    /**
     * Maps known app ids to a line label, with several ids sharing one label (10 to 12 give the
     * same value, as do 20, 21 and 27). An id not listed, such as 15, takes the default branch's
     * value.
     */
    private String lineOf(int appId) {
        String line = "xinche";
        switch (appId) {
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
        }
        return line;
    }
}

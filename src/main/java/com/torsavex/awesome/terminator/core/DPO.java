package com.torsavex.awesome.terminator.core;

import android.content.ContentResolver;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;

/**
 * Guards privacy-sensitive device APIs. The app initializes it once with a {@link Config}; until
 * the user allows permissions, each guarded call is reported to the configured {@link Tracker}.
 */
public final class DPO {

    /**
     * The configuration given to init; a debug-off default until then.
     */
    public static Config config = new Config.Builder(null).build();

    /**
     * True once init has run.
     */
    public static volatile boolean enabled = false;

    /**
     * True once the user has allowed the app's permissions at the launch guide.
     */
    public static volatile boolean permitted = false;

    /**
     * Source of the device values that FakeManager hands out once allowed; reads the system by
     * default.
     */
    public static volatile Provider provider = new SystemProvider();

    private DPO() {
    }

    /**
     * Installs the configuration; only the first call takes effect.
     */
    public static synchronized void init(Config configuration) {
        if (enabled || configuration == null) {
            return;
        }
        config = configuration;
        enabled = true;
        LogHelper.log("DPO initialized");
    }

    public static void setPermissionAllowed(boolean allowed) {
        permitted = allowed;
        LogHelper.log("DPO permission allowed: " + allowed);
    }

    /**
     * Called at the start of every guarded API. Before permission is given the call is reported
     * to the tracker as key/value pairs.
     */
    public static void check() {
        if (!enabled || permitted) {
            return;
        }
        Tracker tracker = config.tracker;
        if (tracker != null) {
            tracker.track("permitted", false);
        }
    }

    /**
     * Receives reports of guarded calls as alternating keys and values.
     */
    public interface Tracker {
        void track(Object... objects);
    }

    /**
     * The device values behind the guarded APIs.
     */
    public interface Provider {
        String getImei();

        String getImeiAt(int slot);

        String getAndroidId(ContentResolver cr);

        WifiInfo getWifiInfo();

        File getStorageDir();

        String getOperatorName();

        String getNetworkCountryIso();

        int getNetworkType();
    }

    /**
     * Reads the values from the system services of the configured context; empty values when
     * there is no context or the system refuses.
     */
    public static class SystemProvider implements Provider {

        private static TelephonyManager telephony() {
            Context context = config.context;
            return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        }

        @Override
        public String getImei() {
            TelephonyManager tm = telephony();
            try {
                if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String imei = tm.getImei();
                    return imei == null ? "" : imei;
                }
            } catch (RuntimeException e) {
                LogHelper.log("DPO getImei failed: " + e);
            }
            return "";
        }

        @Override
        public String getImeiAt(int slot) {
            TelephonyManager tm = telephony();
            try {
                if (tm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String imei = tm.getImei(slot);
                    return imei == null ? "" : imei;
                }
            } catch (RuntimeException e) {
                LogHelper.log("DPO getImeiAt failed: " + e);
            }
            return "";
        }

        @Override
        public String getAndroidId(ContentResolver cr) {
            String id = cr == null ? null : Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        }

        @Override
        public WifiInfo getWifiInfo() {
            Context context = config.context;
            if (context == null) {
                return null;
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            try {
                return wifiManager == null ? null : wifiManager.getConnectionInfo();
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        public File getStorageDir() {
            return Environment.getExternalStorageDirectory();
        }

        @Override
        public String getOperatorName() {
            TelephonyManager tm = telephony();
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        }

        @Override
        public String getNetworkCountryIso() {
            TelephonyManager tm = telephony();
            String iso = tm == null ? null : tm.getNetworkCountryIso();
            return iso == null ? "" : iso;
        }

        @Override
        public int getNetworkType() {
            TelephonyManager tm = telephony();
            try {
                return tm == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm.getNetworkType();
            } catch (RuntimeException e) {
                return TelephonyManager.NETWORK_TYPE_UNKNOWN;
            }
        }
    }

    public static final class Config {
        public final Context context;
        public final boolean debug;
        public final Tracker tracker;

        private Config(Builder builder) {
            this.context = builder.context;
            this.debug = builder.debug;
            this.tracker = builder.tracker;
        }

        public static final class Builder {
            private final Context context;
            private boolean debug;
            private Tracker tracker;

            public Builder(Context context) {
                this.context = context == null ? null : context.getApplicationContext();
            }

            public Builder setDebug(boolean debug) {
                this.debug = debug;
                return this;
            }

            public Builder setTracker(Tracker tracker) {
                this.tracker = tracker;
                return this;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }
}

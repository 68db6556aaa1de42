/*
 * Reads the device's network state through the context held by GlobalConfiguration, returning a
 * neutral answer (false, "" or "none") when that context or a system service is missing. isWifi
 * and isMobileNetwork test the type of the active network, and getWifiName and getFiveGState build
 * on isWifi and getNetworkType, so they share those rules. getNetworkType maps a mobile subtype to
 * a generation label. getIpAddress walks the Java network interfaces without any context, and
 * openConnection only creates an HTTP connection object. Nothing is cached, so each call reads the
 * current state.
 */
package com.torsavex.awesome.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsavex.awesome.utils.GlobalConfiguration;

/**
 * Network state of the device.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * True when the active network is connected or connecting; false without a context or
     * connectivity service.
     */
    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return false;
        }
        // getSystemService can return null, for example on a device without connectivity service,
        // so the next check turns that into "not available".
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still coming up, while isWifi,
        // isMobileNetwork and getNetworkType require isConnected, so this can be true while
        // getNetworkType still says "none".
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifi() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager yields a null info, which the next line treats as "not on Wi-Fi".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True when the active network is the mobile (cellular) network.
     */
    public static boolean isMobileNetwork() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * SSID of the connected Wi-Fi without quotes, "" when not on Wi-Fi or it can't be read.
     */
    @SuppressWarnings("deprecation")
    public static String getWifiName() {
        Context context = GlobalConfiguration.getInstance().getContext();
        // The Wi-Fi test comes first, so the WifiManager is only asked while the active network is
        // a connected Wi-Fi network.
        if (context == null || !isWifi()) {
            return "";
        }
        android.net.wifi.WifiManager wifiManager =
                (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        // The system reports this placeholder when the name can't be read; it is treated like a
        // null SSID.
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        // A quoted SSID such as "\"Home\"" becomes Home; the length check keeps a lone quote
        // character (length 1) from reaching substring(1, 0), which would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The active network as text: "wifi", "2g", "3g", "4g", "5g", "mobile" (another mobile
     * generation) or "none".
     */
    @SuppressWarnings("deprecation")
    public static String getNetworkType() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is only connecting counts as "none" here.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Other connected types, such as Ethernet, are reported as "none" rather than as a mobile
        // label.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "none";
        }
        // The subtype picks the label: NETWORK_TYPE_HSPA gives "3g", NETWORK_TYPE_LTE gives "4g",
        // and any subtype not listed, including an unknown one, gives "mobile".
        switch (info.getSubtype()) {
            case android.telephony.TelephonyManager.NETWORK_TYPE_GPRS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EDGE:
            case android.telephony.TelephonyManager.NETWORK_TYPE_CDMA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT:
            case android.telephony.TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case android.telephony.TelephonyManager.NETWORK_TYPE_UMTS:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPA:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B:
            case android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD:
            case android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case android.telephony.TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case android.telephony.TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }

    /**
     * "1" when the active network is 5G, else "0".
     */
    public static String getFiveGState() {
        // Returns "1" only for a connected NR mobile network; Wi-Fi, LTE or no network all give
        // "0".
        return "5g".equals(getNetworkType()) ? "1" : "0";
    }

    /**
     * The SIM operator's name, or "" without a context, telephony service or SIM.
     */
    public static String getCarrierName() {
        Context context = GlobalConfiguration.getInstance().getContext();
        if (context == null) {
            return "";
        }
        android.telephony.TelephonyManager manager =
                (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperatorName can give an empty name when no SIM is present; only null needs
        // mapping to "".
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }

    /**
     * Same as getCarrierName.
     */
    public static String getCarrier() {
        return getCarrierName();
    }

    /**
     * IPv4 address of the first non-loopback network interface; "" when there is none.
     */
    public static String getIpAddress() {
        try {
            java.util.Enumeration<java.net.NetworkInterface> interfaces = java.net.NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when the system finds no interfaces, which ends
            // the loop and gives "".
            while (interfaces != null && interfaces.hasMoreElements()) {
                java.util.Enumeration<java.net.InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    java.net.InetAddress address = addresses.nextElement();
                    // Loopback and IPv6 addresses are skipped; with several interfaces up (say
                    // Wi-Fi and mobile), the address returned is whichever comes first in the
                    // system's enumeration order.
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A SocketException or any other failure is printed and the method falls through to
            // "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Opens a connection to urlStr; the caller sets method and timeouts.
     */
    public static java.net.HttpURLConnection openConnection(String urlStr) throws java.io.IOException {
        // urlStr must use http or https, because other schemes produce a connection that fails
        // this cast; a malformed URL throws MalformedURLException, and no network traffic happens
        // until the caller connects or reads.
        return (java.net.HttpURLConnection) new java.net.URL(urlStr).openConnection();
    }
}

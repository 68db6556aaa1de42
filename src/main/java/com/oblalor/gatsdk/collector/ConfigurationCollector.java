/*
 * Turns the resource configuration into its toString text and reads three system settings into
 * "name=value" lines, one per line. A null context, or any error while reading the settings, gives
 * "N/A" instead.
 */
package com.oblalor.gatsdk.collector;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

/**
 * The app's current configuration and a few system settings.
 */
public class ConfigurationCollector {

    public static String getConfigInfo(Context context) {
        if (context == null) {
            return "N/A";
        }
        Configuration configuration = context.getResources().getConfiguration();
        return configuration == null ? "N/A" : configuration.toString();
    }

    public static String getSystemSetting(Context context) {
        if (context == null) {
            return "N/A";
        }
        StringBuilder sb = new StringBuilder();
        try {
            // Settings.System.getString returns null for an unset key, and StringBuilder appends
            // that as the text "null", as in "time_12_24=null".
            sb.append("airplane_mode_on=").append(Settings.System.getString(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON)).append('\n');
            sb.append("screen_brightness=").append(Settings.System.getString(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)).append('\n');
            sb.append("time_12_24=").append(Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24)).append('\n');
        } catch (Exception e) {
            // Any failure throws away the lines already built and returns only "N/A".
            return "N/A";
        }
        return sb.toString();
    }
}

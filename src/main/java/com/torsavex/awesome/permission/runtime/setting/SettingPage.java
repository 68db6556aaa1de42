package com.torsavex.awesome.permission.runtime.setting;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.torsavex.awesome.permission.source.Source;

/**
 * Opens the app's details page in the system settings, where the user can grant permissions; the
 * result comes back to the host under requestCode.
 */
public class SettingPage {

    private final Source source;

    public SettingPage(Source source) {
        this.source = source;
    }

    public void openSettings(int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", source.getContext().getPackageName(), null));
        try {
            source.launchIntent(intent, requestCode);
        } catch (Exception e) {
            source.launchIntent(new Intent(Settings.ACTION_SETTINGS), requestCode);
        }
    }
}

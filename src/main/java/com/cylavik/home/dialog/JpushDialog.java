/*
 * Shows the home page prompt to turn on notifications. The close button only dismisses it. The
 * open button first starts the system screen where the user can switch on this app's
 * notifications, then dismisses. Which settings screen opens depends on the Android version, and a
 * device without that screen just leaves the dialog to close.
 */
package com.cylavik.home.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.oblalor.android.network.model.home.CommentsModel;
import com.cylavik.home.R;

/**
 * Home page prompt asking the user to turn on notifications; "turn on" opens the app's
 * notification settings.
 */
public class JpushDialog extends Dialog {

    private final Activity activity;
    private final CommentsModel commentsModel;

    public JpushDialog(Activity activity, CommentsModel commentsModel) {
        super(activity);
        this.activity = activity;
        this.commentsModel = commentsModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_jpush_dialog);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.jpush_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.jpush_open).setOnClickListener(v -> {
            openNotificationSettings();
            dismiss();
        });
    }

    private void openNotificationSettings() {
        Intent intent;
        // From Android 8.0 (API 26) the per-app notification screen exists and is addressed by
        // package name. Older versions fall back to the app details screen, addressed by a package
        // URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        // startActivity throws when no activity handles the intent, and catching that keeps a
        // click from crashing the app.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // no settings screen on this device
        }
    }
}

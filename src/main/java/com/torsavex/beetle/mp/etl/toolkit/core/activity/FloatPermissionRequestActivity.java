package com.torsavex.beetle.mp.etl.toolkit.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.torsavex.awesome.wvcache.tools.float_extension.listener.PermissionListener;

/**
 * Asks the user for the draw-over-other-apps permission that the toolkit's floating views need,
 * and reports the answer to the listener given to request.
 */
public class FloatPermissionRequestActivity extends Activity {

    private static final int REQUEST_CODE_OVERLAY = 1001;

    private static PermissionListener sListener;

    /**
     * Answers at once when the permission is already held (or not needed below Android M);
     * otherwise opens the system setting through this activity and answers when it returns.
     */
    public static void request(Context context, PermissionListener listener) {
        if (hasPermission(context)) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        sListener = listener;
        Intent intent = new Intent(context, FloatPermissionRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_CODE_OVERLAY);
        } catch (Exception e) {
            answer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OVERLAY) {
            answer();
        }
    }

    private void answer() {
        PermissionListener listener = sListener;
        sListener = null;
        if (listener != null) {
            if (hasPermission(this)) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
        finish();
    }
}

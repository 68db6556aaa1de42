package com.torsavex.awesome.wvcache.tools.float_extension.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.torsavex.awesome.wvcache.tools.float_extension.listener.PermissionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗权限申请页: a window-less activity that opens the system "draw over other apps" setting and
 * reports the result to every listener waiting for it, then finishes.
 */
public class FloatActivity extends Activity {

    private static final int REQUEST_OVERLAY_PERMISSION = 756232212;

    /**
     * Listeners waiting for the answer; requests made while the setting page is open share it.
     */
    private static final List<PermissionListener> listeners = new ArrayList<>();

    /**
     * Answers at once when the permission is already held (always so before Android M); otherwise
     * opens this page, which asks the system.
     */
    public static synchronized void requestPermission(Context context, PermissionListener listener) {
        if (hasPermission(context)) {
            if (listener != null) {
                listener.onSuccess();
            }
            return;
        }
        boolean requesting = !listeners.isEmpty();
        if (listener != null) {
            listeners.add(listener);
        }
        if (requesting) {
            return;
        }
        Intent intent = new Intent(context, FloatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));
            try {
                startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
                return;
            } catch (Exception e) {
                // No settings page to ask with: answered below with the current state.
            }
        }
        notifyResult(hasPermission(this));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY_PERMISSION) {
            notifyResult(hasPermission(this));
            finish();
        }
    }

    /**
     * A page finished without an answer (e.g. closed from the recent tasks) still answers, so
     * later requests are not left waiting.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            notifyResult(hasPermission(this));
        }
    }

    private static void notifyResult(boolean granted) {
        List<PermissionListener> waiting;
        synchronized (FloatActivity.class) {
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (PermissionListener listener : waiting) {
            if (granted) {
                listener.onSuccess();
            } else {
                listener.onFail();
            }
        }
    }
}

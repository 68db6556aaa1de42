/*
 * Shows a short, centred toast with a custom layout, reusing one static Toast and its message
 * TextView across calls. show drops the request when the activity is null or finishing, then posts
 * to the UI thread. There an empty message is ignored, and the toast is built lazily from the
 * application context on first use.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.awesome.finance.aqvideo2.R;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

public final class AqVideoV2ToastUtil {

    /**
     * Built once by createToast and reused, so a later message replaces the text of the same
     * toast.
     */
    private static Toast toast;

    private static TextView messageView;

    /**
     * 显示默认时间的 toast
     */
    public static void show(final Activity activity, final String message) {
        //1.activity 为空或正在关闭，不显示
        if (activity == null || activity.isFinishing()) return;
        //2.在主线程显示 toast
        ThreadManager.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(message)) {
                    showToast(activity, message);
                }
            }
        });

    }

    private static void showToast(Activity activity, String message) {
        if (toast == null) {
            toast = createToast(activity);
        }
        // createToast returns null when no inflater is available; nothing is shown then, and
        // creation is retried on the next call.
        if (toast == null) return;
        messageView.setText(message);
        toast.show();
    }

    private static Toast createToast(Activity activity) {
        // The toast and its view are built from the application context rather than the activity.
        Application application = activity.getApplication();
        LayoutInflater inflater = ((LayoutInflater)
                application.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        if (inflater == null) return null;
        Toast toast = new Toast(application);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = inflater.inflate(R.layout.view_toast_aq_v2, null);
        // Set here as a side effect; showToast relies on it being non-null whenever toast is.
        messageView = view.findViewById(R.id.toast_message);
        toast.setView(view);
        return toast;
    }
}

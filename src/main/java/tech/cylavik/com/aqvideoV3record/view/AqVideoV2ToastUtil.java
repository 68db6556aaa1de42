/*
 * Shows short, centred toasts that use a custom inflated layout, and reuses one Toast for every
 * message. showToast ignores a null or finishing activity and posts the rest to the main thread,
 * where empty messages are skipped. On first use, showTextToast builds the shared Toast through
 * getInstance, then sets the text view and shows the toast.
 */
package tech.cylavik.com.aqvideoV3record.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torsavex.galaxy.utils.concurrent.ThreadManager;

import tech.cylavik.com.aqvideoV3record.R;

public final class AqVideoV2ToastUtil {
    private AqVideoV2ToastUtil() {
    }

    /**
     * Shared by all calls and built with the Application context, so later messages replace the
     * text of this same toast.
     */
    private static Toast mToast;
    /**
     * Text view inside the shared toast's layout; getInstance sets it together with mToast, so it
     * is only usable once mToast is non-null.
     */
    private static TextView message;

    public static void showToast(final Activity activity, final String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ThreadManager.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg)) {
                    showTextToast(activity, msg);
                }
            }
        });
    }

    private static void showTextToast(Activity activity, String string) {
        if (mToast == null) {
            mToast = getInstance(activity);
        }
        // getInstance returns null when no inflater service is available; then nothing is shown,
        // and creation is tried again on the next call.
        if (mToast == null) {
            return;
        }
        message.setText(string);
        mToast.show();
    }

    private static Toast getInstance(Activity activity) {
        Application application = activity.getApplication();
        LayoutInflater inflater = (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return null;
        }
        Toast result = new Toast(application);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setDuration(Toast.LENGTH_SHORT);
        View v = inflater.inflate(R.layout.view_toast_aq_v2, null);
        message = v.findViewById(R.id.toast_message);
        result.setView(v);
        return result;
    }

}

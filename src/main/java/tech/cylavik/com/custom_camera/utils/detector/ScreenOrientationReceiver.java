package tech.cylavik.com.custom_camera.utils.detector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the rotation broadcasts of {@link ScreenOrientationDetectorHelper} and hands the
 * degrees to {@link #onOrientation(int)}.
 */
public abstract class ScreenOrientationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ScreenOrientationDetectorHelper.SCREEN_ORIENTATION_ACTION.equals(intent.getAction())) {
            onOrientation(intent.getIntExtra(ScreenOrientationDetectorHelper.SCREEN_ORIENTATION_KEY, 0));
        }
    }

    public abstract void onOrientation(int orientation);
}

/*
 * Tracks device rotation from the gyroscope, or the accelerometer when the device has no
 * gyroscope, and broadcasts the current angle in degrees on every sensor event. The constructor
 * picks the sensor, start and stop attach and detach the inner listener, and each event updates
 * the shared orientation field before sendScreenOrientation sends it. Other components get the
 * angle by registering a receiver through the static register method, which filters on the same
 * action string. The sensor manager, which release clears, is needed by start and stop, so they
 * must come before release.
 */
package tech.cylavik.com.custom_camera.utils.detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class ScreenOrientationDetectorHelper {

    private static final String TAG = ScreenOrientationDetectorHelper.class.getSimpleName();

    /**
     * Factor that turns sensor event timestamps, given in nanoseconds, into seconds.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;

    public static final String SCREEN_ORIENTATION_KEY = "screen_orientation_key";

    public static final String SCREEN_ORIENTATION_ACTION = "screen_oritation_degreen";

    /**
     * 最后更新角度值
     */
    private int orientation = 0;

    /**
     * 上次事件时间戳
     */
    private long timestamp = 0;

    /**
     * Z轴上的当前旋转角度
     */
    private float angle_z = 0.0f;

    private Context context;
    private SensorManager sm;
    private Sensor sensor;
    private OrientationSensorListener listener;

    public ScreenOrientationDetectorHelper(Context context) {
        Log.d(TAG, "init orientation listener.");
        this.context = context;
        sm = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        // Prefers the gyroscope; if neither sensor exists, sensor stays null and start registers
        // nothing.
        sensor = sm.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor == null) {
            sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        listener = new OrientationSensorListener();

    }

    public void start() {
        Log.d(TAG, "start orientation listener.");
        if (sensor != null) {
            // SENSOR_DELAY_UI sets how often events arrive, and every event leads to one
            // broadcast.
            sm.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        Log.d(TAG, "stop orientation listener.");
        sm.unregisterListener(listener);
    }

    /**
     * 发送屏幕方向广播
     */
    private void sendScreenOrientation() {
        // Once release has cleared context, late events no longer broadcast.
        if (context != null) {
            Intent intent = new Intent(SCREEN_ORIENTATION_ACTION);
            // The extra holds the last computed angle, which may repeat the previous value.
            intent.putExtra(SCREEN_ORIENTATION_KEY, orientation);
            context.sendBroadcast(intent);
        }
    }

    /**
     * 注册接受者
     *
     * @param context  context
     * @param receiver ScreenOrientationReceiver
     */
    public static void register(Context context, ScreenOrientationReceiver receiver) {
        if (context != null && receiver != null) {
            IntentFilter intentFilter = new IntentFilter(SCREEN_ORIENTATION_ACTION);
            // Uses the same action as sendScreenOrientation, so the receiver gets every angle the
            // helper sends.
            context.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * 注销接受者
     *
     * @param context  context
     * @param receiver ScreenOrientationReceiver
     */
    public static void unRegister(Context context, ScreenOrientationReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * 当改变检测方向的时候在这里更新
     */
    public class OrientationSensorListener implements SensorEventListener {
        public static final int ORIENTATION_UNKNOWN = -1;
        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Negates all three axes before the angle is computed from X and Y.
                float X = -event.values[_DATA_X];
                float Y = -event.values[_DATA_Y];
                float Z = -event.values[_DATA_Z];
                float magnitude = X * X + Y * Y;
                // skip when the device lies nearly flat
                if (magnitude * 4 >= Z * Z) {
                    // Converts the atan2 result from radians to degrees; for an upright phone X is
                    // 0 and Y is about -9.8, giving 90, so orientation becomes 0.
                    float oneMinusZ = (float) Math.atan2(-Y, X) * 57.29578F;
                    orientation = 90 - Math.round(oneMinusZ);
                    // normalize to 0 - 359 range
                    while (orientation >= 360) {
                        orientation -= 360;
                    }
                    // For example, X of -9.8 and Y of 0 give 180 degrees, so 90 - 180 = -90 and
                    // one pass brings it to 270.
                    while (orientation < 0) {
                        orientation += 360;
                    }
                }
                //发送屏幕旋转方向
                sendScreenOrientation();
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // The first gyroscope event only records its timestamp, since no interval exists
                // yet.
                if (timestamp != 0) {
                    final float dT = (event.timestamp - timestamp) * NS2S;
                    // Integrates the z-axis rate, in radians per second, over the interval dT in
                    // seconds to give a running total.
                    angle_z += event.values[2] * dT;
                    float orientation = (float) Math.toDegrees(angle_z);
                    ScreenOrientationDetectorHelper.this.orientation = (int) orientation;
                    // 调整旋转角度
                    if (ScreenOrientationDetectorHelper.this.orientation < 0) {
                        // A negative turn such as -30 degrees becomes 30, while a positive turn
                        // such as 30 becomes 330.
                        ScreenOrientationDetectorHelper.this.orientation = -ScreenOrientationDetectorHelper.this.orientation;
                    } else {
                        ScreenOrientationDetectorHelper.this.orientation = 360 - ScreenOrientationDetectorHelper.this.orientation;
                    }
                }
                timestamp = event.timestamp;
                //发送屏幕旋转方向
                sendScreenOrientation();
            }

        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * 释放掉自己
     */
    public void release() {
        // Detaches the listener before the fields it uses are cleared.
        sm.unregisterListener(listener);

        listener = null;
        sensor = null;
        sm = null;
        context = null;
    }

}

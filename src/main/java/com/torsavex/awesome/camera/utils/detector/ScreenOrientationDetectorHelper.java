/*
 * Derives a device rotation angle from motion sensors and broadcasts it inside the app as an
 * intent. The constructor prefers the gyroscope and falls back to the accelerometer.
 * startListening registers the inner listener, and each accelerometer or gyroscope event sends the
 * current orientation through notifyOrientationChanged to receivers added with registerReceiver
 * under the same action string. release unregisters the listener and clears the references; once
 * context is null, no further broadcasts are sent.
 */
package com.torsavex.awesome.camera.utils.detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import tech.cylavik.com.custom_camera.utils.detector.ScreenOrientationReceiver;

/**
 * <p>文件描述：简单根据手机自身屏幕方向获取角度 </p>
 */
public class ScreenOrientationDetectorHelper {


    private final static String TAG = ScreenOrientationDetectorHelper.class.getSimpleName();
    private int orientation = 0;
    private long lastTimestamp = 0;
    private float rotationAngle = 0;
    private OrientationSensorListener orientationListener;
    private Context context;
    private SensorManager sensorManager;
    private Sensor sensor;


    /**
     * If the device has neither sensor, sensor stays null and startListening registers nothing.
     */
    public ScreenOrientationDetectorHelper(Context context) {
        Log.d(TAG, "init orientation listener.");
        this.context = context;
        sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        //陀螺仪传感器
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        if (sensor == null) {
            //重力传感器。注意一般这种传感器比较灵敏。所以判断的方法需要调整下。
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        orientationListener = new OrientationSensorListener();
    }


    public void startListening() {
        Log.d(TAG, "start orientation listener.");
        if (sensor != null) {
            sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }


    public void stopListening() {
        Log.d(TAG, "stop orientation listener.");
        sensorManager.unregisterListener(orientationListener);
    }


    /**
     * Sent on every handled sensor event, even when the orientation did not change.
     */
    private void notifyOrientationChanged() {
        if (context != null) {
            Intent intent = new Intent("screen_oritation_degreen");
            intent.putExtra("screen_orientation_key", orientation);
            context.sendBroadcast(intent);
        }
    }


    public static void registerReceiver(Context context, ScreenOrientationReceiver receiver) {
        if (context != null && receiver != null) {
            context.registerReceiver(receiver, new IntentFilter("screen_oritation_degreen"));
        }
    }


    public static void unregisterReceiver(Context context, ScreenOrientationReceiver receiver) {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }

    public void release(){
        sensorManager.unregisterListener(orientationListener);
        orientationListener=null;
        sensor=null;
        sensorManager=null;
        context=null;
    }


    public class OrientationSensorListener implements SensorEventListener {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            //do nothing
        }

        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

                float x = -event.values[0];
                float y = -event.values[1];
                float z = -event.values[2];

                float magnitude = x * x + y * y;

                // Don't trust the angle if the magnitude is small compared to the z value
                if (magnitude * 4 >= z * z) {
                    // 57.29577957855 converts radians to degrees. Example: upright portrait
                    // reports about (0, 9.8, 0), so x is 0 and y is -9.8; atan2(9.8, 0) is 90
                    // degrees, giving orientation 0. Lying on its side at (9.8, 0, 0) gives 180
                    // degrees, and 90 - 180 = -90 normalizes to 270.
                    float angle = (float) Math.atan2(-y, x) * 57.29577957855f;
                    orientation = 90 - Math.round(angle);
                    // normalize to 0 - 359 range
                    while (orientation >= 360) {
                        orientation -= 360;
                    }
                    while (orientation < 0) {
                        orientation += 360;
                    }
                }
                // Runs even when the tilt check rejected the reading, which resends the previous
                // orientation.
                notifyOrientationChanged();
            } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                // integrate the z-axis angular velocity into a rotation angle
                if (lastTimestamp != 0) {
                    // Event timestamps are in nanoseconds, so dT is in seconds, and integrating
                    // the z-axis rate in radians per second gives radians; the first event only
                    // records its timestamp.
                    final float dT = (event.timestamp - lastTimestamp) * 0.000000001f;
                    rotationAngle += event.values[2] * dT;
                    float degrees = (float) Math.toDegrees(rotationAngle);
                    // The cast truncates toward zero; negatives then become their absolute value
                    // and other values are subtracted from 360, e.g. -30 gives 30, 30 gives 330,
                    // and 0 gives 360.
                    orientation = (int) degrees;
                    //计算的角度是左还右偏移的整度数。要判断把超过360的表示成左边偏的角度。所以用360去减
                    if (orientation < 0) {
                        orientation = -orientation;
                    } else { //为正值
                        orientation = 360 - orientation;
                    }
                }
                lastTimestamp = event.timestamp;
                notifyOrientationChanged();
            }
        }
    }
}

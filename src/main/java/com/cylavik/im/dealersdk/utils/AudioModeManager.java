/*
 * Switches voice-message playback between loudspeaker and earpiece from proximity sensor readings.
 * registerProximityListener must run first: it fetches the audio, USB and sensor services and
 * registers the listener, and unregisterProximityListener removes it. Sensor events are throttled,
 * then ignored while a USB audio device, wired headphones or a Bluetooth headset is present.
 * Speaker changes go through a permission request on the host activity and are reported to an
 * optional listener.
 */
package com.cylavik.im.dealersdk.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.ui.base.util.RxPermissionUtils;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class AudioModeManager {
    private static final String TAG = "AudioModeManager";
    /**
     * Message code that lets a burst of sensor events collapse into one delayed execSensor run.
     */
    private static final int EXEC_SENSOR = 0x11;
    private Activity mActivity;
    private OnSpeakerChangedListener mSpeakerChangedListener;
    private AudioManager mAudioManager;
    private SensorManager mSensorManager;
    private UsbManager mUsbManager;
    private Sensor mSensor;
    /**
     * Time in ms of the last execSensor run, for the one-second throttle below.
     */
    private long mLastUpdateTime;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the manager must
     * be created on a thread that has one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == EXEC_SENSOR) {
                execSensor((SensorEvent) msg.obj);
            }
        }
    };
    private SensorEventListener mProximityListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (mAudioManager == null) {
                return;
            }
            // Example: an event 1500 ms after the last applied one runs at once, while an event
            // 400 ms after replaces any pending message and runs 100 ms later, so only the last
            // event of a burst is applied.
            if (System.currentTimeMillis() - mLastUpdateTime > 1000) {
                execSensor(event);
            } else {
                mHandler.removeMessages(EXEC_SENSOR);
                Message msg = Message.obtain();
                msg.what = EXEC_SENSOR;
                msg.obj = event;
                mHandler.sendMessageDelayed(msg, 100);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * The listener is optional; the other constructor leaves it null, and every callback checks
     * for null first.
     */
    public AudioModeManager(Activity context, OnSpeakerChangedListener speakerChangedListener) {
        mActivity = context;
        mSpeakerChangedListener = speakerChangedListener;
    }

    public AudioModeManager(Activity context) {
        mActivity = context;
    }

    /**
     * Walks every configuration and interface of each attached device and returns true at the
     * first audio-class interface. It returns false before registerProximityListener sets
     * mUsbManager, and any exception is logged and counted as no device.
     */
    private boolean detectUsbAudioDevice() {
        if (mUsbManager == null) {
            return false;
        }
        try {
            HashMap<String, UsbDevice> entries = mUsbManager.getDeviceList();
            for (Map.Entry<String, UsbDevice> entry : entries.entrySet()) {
                UsbDevice usbDevice = entry.getValue();
                if (usbDevice != null) {
                    for (int j = 0; j < usbDevice.getConfigurationCount(); j++) {
                        UsbConfiguration usbConfiguration = usbDevice.getConfiguration(j);
                        if (usbConfiguration != null) {
                            for (int k = 0; k < usbConfiguration.getInterfaceCount(); k++) {
                                UsbInterface usbInterface = usbConfiguration.getInterface(k);
                                if (usbInterface != null && UsbConstants.USB_CLASS_AUDIO == usbInterface.getInterfaceClass()) {
                                    Log.i(TAG, "has usb audio device");
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        Log.i(TAG, "have no usb audio device");
        return false;
    }

    private void execSensor(SensorEvent event) {
        mLastUpdateTime = System.currentTimeMillis();
        // With any external output attached, routing is left unchanged, so the sensor only matters
        // when sound comes from the phone itself.
        if (detectUsbAudioDevice() || isHeadphonesPlugged() || isBlueToothHeadsetConnected()) {
            Log.i(TAG, "耳机已插入，设置距离传感器失效");
            return;
        }
        // Proximity only matters while a clip plays; otherwise the loudspeaker is forced on
        // without notifying the listener.
        if (AudioRecorderUtils.getInstance().isPlaying()) {
            // A reading at or above the sensor's maximum range means nothing is near, so the
            // loudspeaker is used. A closer reading, such as 0 against a maximum of 5, selects the
            // earpiece.
            if (event.values[0] >= mSensor.getMaximumRange()) {
                setSpeakerPhoneOn(true);
                if (mSpeakerChangedListener != null) {
                    mSpeakerChangedListener.onSpeakerOn();
                }
            } else {
                setSpeakerPhoneOn(false);
                if (mSpeakerChangedListener != null) {
                    mSpeakerChangedListener.onSpeakerOff();
                }
                // On the switch to the earpiece, the current file is reloaded through restart
                // after its 300 ms delay.
                if (AudioRecorderUtils.getInstance().isPlaying()) {
                    AudioRecorderUtils.getInstance().restart();
                }
            }
        } else {
            setSpeakerPhoneOn(true);
        }
    }

    /**
     * Returns false before registration sets mAudioManager; otherwise it looks for wired headphone
     * or headset device types.
     */
    private boolean isHeadphonesPlugged() {
        if (mAudioManager == null) {
            return false;
        }
        AudioDeviceInfo[] audioDevices = mAudioManager.getDevices(AudioManager.GET_DEVICES_ALL);
        for (AudioDeviceInfo deviceInfo : audioDevices) {
            if (deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || deviceInfo.getType() == AudioDeviceInfo.TYPE_WIRED_HEADSET) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any headset profile state other than disconnected, including connecting, counts as
     * connected; an exception is logged and yields false.
     */
    public boolean isBlueToothHeadsetConnected() {
        boolean isBlueToothHeadsetConnected = false;
        try {
            isBlueToothHeadsetConnected = FakeManager.getDefaultBluetoothAdapter().getProfileConnectionState(BluetoothHeadset.HEADSET)
                    != BluetoothHeadset.STATE_DISCONNECTED;
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        return isBlueToothHeadsetConnected;
    }

    /**
     * Sets mAudioManager, which setSpeakerPhoneOn and the headphone check rely on. If there is no
     * sensor manager or no proximity sensor, it stops without registering and leaves the audio and
     * USB managers set.
     */
    public void registerProximityListener() {
        mAudioManager = (AudioManager) IMLibManager.getInstance().getApplication().getSystemService(Context.AUDIO_SERVICE);
        mUsbManager = (UsbManager) IMLibManager.getInstance().getApplication().getSystemService(Context.USB_SERVICE);
        mSensorManager = (SensorManager) IMLibManager.getInstance().getApplication().getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            return;
        }
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (mSensor == null) {
            return;
        }
        mSensorManager.registerListener(mProximityListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * The change is applied only inside the permission callback. Loudspeaker mode uses normal mode
     * and rewrites the music volume with its current value. Earpiece mode uses in-communication
     * mode with the voice-call stream at maximum.
     */
    public void setSpeakerPhoneOn(final boolean on) {
        RxPermissionUtils.getInstance().requestPermissions(mActivity, new RxPermissionUtils.PermissionCallBack() {
            @Override
            public void accept() throws SecurityException {
                if (on) {
                    mAudioManager.setSpeakerphoneOn(true);
                    mAudioManager.setMode(AudioManager.MODE_NORMAL);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
                } else {
                    mAudioManager.setSpeakerphoneOn(false);
                    mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                }
            }
        }, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /**
     * Does nothing if registration never obtained a sensor manager.
     */
    public void unregisterProximityListener() {
        if (mSensorManager != null && mProximityListener != null) {
            mSensorManager.unregisterListener(mProximityListener);
        }
    }

    /**
     * Called only on proximity-driven switches while a clip is playing.
     */
    public interface OnSpeakerChangedListener {
        void onSpeakerOn();

        void onSpeakerOff();
    }
}

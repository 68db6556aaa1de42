/*
 * Wraps the finance SDK's video action for the web view bridge and adds a check before the
 * inherited flow runs. If a wired or Bluetooth audio output is connected, it shows an error toast
 * and answers the callback with an ERROR status instead of delegating. checkParams and
 * getActionName just forward to the parent.
 */
package com.cylavik.h5.nativeapi.finance;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.torsavex.awesome.finance.sdk.nativeapi.FinAQVideoAction;
import com.torsavex.cylavik.mp.utils.ToastUtil;

import tech.cylavik.component.webviewbridge.ComWebView;
import tech.cylavik.component.webviewbridge.WVJBWebViewClient;

public class FinAQVideoBridgeAction extends FinAQVideoAction {

    public FinAQVideoBridgeAction(ComWebView webView) {
        super(webView);
    }

    @Override
    public boolean checkParams(Object params) {
        return super.checkParams(params);
    }

    @Override
    public void asyncExecute(Activity activity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        if (hasExternalAudioDevice(activity)) {
            String msg = "请不要佩戴耳机或外接蓝牙设备";
            ToastUtil.e(msg);
            responseCallback.callback(buildStatusResult(msg, AQV2RecordStatus.ERROR));
            // Returning here keeps the parent flow from running and from sending a second response
            // on the same callback.
            return;
        }
        super.asyncExecute(activity, responseCallback);
    }

    @Override
    public String getActionName() {
        return super.getActionName();
    }


    private boolean hasExternalAudioDevice(Activity activity) {
        // With no activity there is no context to ask for the audio service, so a null activity
        // counts as no external device and the parent flow goes ahead.
        if (activity == null) {
            return false;
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        // Only output devices are scanned; a built-in speaker matches none of the four types below
        // and is ignored.
        AudioDeviceInfo[] deviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : deviceInfos) {
            int type = deviceInfo.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return true;
            }
        }
        return false;
    }
}

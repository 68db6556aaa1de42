/*
 * Native API that the hybrid web layer calls to open the AQ video recording flow. checkParams
 * parses the JSON parameters into fields. execute then checks for headset or Bluetooth output,
 * installs a callback on the AQVideoRecordManager singleton and starts recording with those
 * fields. The final outcome reaches the web side later through the ResponseCallback stored by
 * setCallback. checkParams and setCallback have to run before execute, because execute reads the
 * parsed fields and calls responseCallback without a null check.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.app.Activity;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordManager;
import com.torsavex.awesome.finance.aqvideo2.AQVideoRecordModel;
import com.torsavex.awesome.finance.aqvideo2.AQVideoV2RecordCallback;
import com.torsavex.awesome.finance.sdk.FinSDKManager;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.Map;

import org.json.JSONObject;

@Target
@AutoRegister
public class ApiFinAQVideoAction implements NativeApi {
    /**
     * Kept from execute so that track events can be forwarded to the page; it stays null until
     * execute runs, which onTrack checks.
     */
    private IWebProxy webProxy = null;
    @NonNull
     private ResponseCallback responseCallback;
    /**
     * These public fields are filled by checkParams and passed to start; each holds an empty
     * string when its key is absent.
     */
    public String token;
    public String host;
    public String applyId;
    public String baseUrl;
    public String sttBaseUrl;
    private String bizId;

    private int loginType;
    private String businessType;

    @Override
    public String getName() {
        return ConstantsNativeApi.NAME_FIN_OPEN_AQ_VIDEO;
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public boolean checkParams(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            token = jsonObject.optString("token", "");
            host = jsonObject.optString("host", "");
            applyId = jsonObject.optString("apply_id","");
            baseUrl = jsonObject.optString("base_url","");
            sttBaseUrl = jsonObject.optString("stt_base_url","");
            bizId = jsonObject.optString("bizId","");
            businessType = jsonObject.optString("business_type", "");
            // login_type defaults to 2 when absent, and bizId and business_type may be empty,
            // since only the five values checked below are required.
            loginType = jsonObject.optInt("login_type", 2);
            boolean check = !TextUtils.isEmpty(token) && !TextUtils.isEmpty(host) && !TextUtils.isEmpty(applyId)
                    && !TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(sttBaseUrl);
            return check;
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON is reported as invalid parameters instead of being thrown.
            return false;
        }
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String eventName, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        this.webProxy = webProxy;

        // A connected headset or Bluetooth output reports error -1 through the callback, and
        // recording is not started.
        if (hasHeadsetOrBluetooth((Activity) context)) {
            Toast.makeText(context, "请不要佩戴耳机或外接蓝牙设备", Toast.LENGTH_LONG).show();
            responseCallback.onResponse(Response.error(-1, "请不要佩戴耳机或外接蓝牙设备"));
            // Status 1 "executing" is returned on both paths; the real result travels through
            // responseCallback, here already as an error.
            return Response.create(1, "executing", null);
        }
        final Activity activity = (Activity) context;
        // Cancel maps to code -2 and errors to -1, each carrying the message the manager passes
        // in.
        AQVideoRecordManager.getInstance().setRecordCallback(new AQVideoV2RecordCallback() {
            @Override
            public void onCancel(String msg) {
                responseCallback.onResponse(Response.error(-2, msg));
            }

            @Override
            public void onError(String msg) {
                responseCallback.onResponse(Response.error(-1, msg));
            }

            @Override
            public void onSuccess(AQVideoRecordModel aqVideoRecordModel) {
                // A null model sends no response at all.
                if (aqVideoRecordModel == null) {
                    return;
                }
                String url = aqVideoRecordModel.getUrl();
                long fileSize = aqVideoRecordModel.getFileSize();
                String message = aqVideoRecordModel.getMessage();
                // A zero file size or an empty URL counts as failure even inside onSuccess, and
                // the model's message becomes the error text.
                if (aqVideoRecordModel.getFileSize() == 0 || TextUtils.isEmpty(aqVideoRecordModel.getUrl())) {
                    responseCallback.onResponse(Response.error(-1, message));
                } else {
                    responseCallback.onResponse(Response.success(buildFileResult(fileSize, url)));
                }
            }

            @Override
            public void onTrack(String data) {
                if (ApiFinAQVideoAction.this.webProxy != null) {
                    // Track data is passed on unchanged to the page's nativeTracker handler, with
                    // an empty second argument.
                    ApiFinAQVideoAction.this.webProxy.invokeHandler("nativeTracker", "", data);
                }
            }
        });

        // The static theme colour is assigned before start so that it is already set while start
        // runs.
        AQVideoRecordManager.color = FinSDKManager.themeColor;
        AQVideoRecordManager.getInstance().start(activity, token, applyId, host, baseUrl, FinSDKManager.isDebug, sttBaseUrl,bizId,loginType,businessType);
        return Response.create(1, "executing", null);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

	/**
	 * Returns true as soon as any output device is a wired headset, wired headphones, or a
	 * Bluetooth A2DP or SCO device; a null activity counts as having no such device.
	 */
	private boolean hasHeadsetOrBluetooth(Activity act) {
        if (act == null) return false;
        AudioManager audioManager = (AudioManager) act.getSystemService(Context.AUDIO_SERVICE);
        //判断是否连接有线耳机或蓝牙设备
        AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : audioDevices) {
            int type = deviceInfo.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET
                    || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                    || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the success payload. For example, fileSize 2048 with URL u gives
     * {"code":0,"url":u,"fileSize":2048}; put errors are printed and the partly filled object is
     * still returned.
     */
    public static JSONObject buildFileResult(final long fileSize, final String fileUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", 0);
            jsonObject.put("url", fileUrl);
            jsonObject.put("fileSize", fileSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}

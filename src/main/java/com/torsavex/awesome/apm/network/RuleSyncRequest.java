/*
 * Fetches the APM strategy for a rule type and version from the server in a blocking call. It
 * sends the device id, manufacturer, model, the fixed OS name "Android" and the system version,
 * each passed through Utils.getNotNullStr. request unwraps the CommonResult envelope and returns
 * its data. getCloudFileContent reads a text asset into one string.
 */
package com.torsavex.awesome.apm.network;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.util.Log;

import com.torsavex.awesome.apm.Utils;
import com.torsavex.awesome.apm.bean.ApmStrategyResult;
import com.torsavex.awesome.apm.bean.CommonResult;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import retrofit2.Response;

/**
 * 规则同步请求
 *
 */
public class RuleSyncRequest implements IRuleRequest {

    @Override
    public ApmStrategyResult request(Context context, int type, String version) {
        // 同步执行请求
        Response<CommonResult<ApmStrategyResult>> response = APMRequest.getInstance().getStrategy(
                type,
                version,
                Utils.getNotNullStr(DeviceInfoManager.getInstance().getDeviceId()),
                Utils.getNotNullStr(android.os.Build.MANUFACTURER),
                Utils.getNotNullStr(DeviceInfoManager.getInstance().getModel()),
                "Android",
                Utils.getNotNullStr(DeviceInfoManager.getInstance().getSystemVersion())
        );
        // A missing response or body yields null, so callers must treat null as no strategy
        // received.
        if (null != response) {
            CommonResult common = response.body();
            if (null != common) {
                // The raw CommonResult's data is cast, so it must hold an ApmStrategyResult or
                // this line throws ClassCastException.
                return (ApmStrategyResult) common.data;
            }
        }
        return null;
    }

    private String getCloudFileContent(Context context, String filePath) {
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(filePath)));
            String line;

            // readLine strips line endings, so lines are joined with no separator; if opening or
            // reading fails, the stack trace is printed and whatever was read so far is returned,
            // possibly empty.
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("cylavik_apm", "cloudrule response 0");

        return sb.toString();
    }

}

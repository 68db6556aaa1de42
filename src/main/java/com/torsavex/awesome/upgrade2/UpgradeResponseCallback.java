/*
 * Adapts the network library's response callback to OnUpgradeListener. A successful response with
 * data gets its JSON form stored on the model and is reported with the server's needsUpdate flag.
 * A successful response without data is reported as no new version with null info. A failure goes
 * to onFailure with its code and message. A null listener is allowed, and in that case the class
 * only logs.
 */
package com.torsavex.awesome.upgrade2;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.network.fastjson.BaseResponse;
import com.torsavex.awesome.network.fastjson.ResponseCallback;
import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;

class UpgradeResponseCallback extends ResponseCallback<BaseResponse<UpgradeInfoModel>> {

    private OnUpgradeListener listener;

    /*package*/ UpgradeResponseCallback(OnUpgradeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(BaseResponse<UpgradeInfoModel> response) {
        UpgradeInfoModel info = response.data;
        if (info != null) {
            // UpgradeManager persists and later restores this serialized JSON, so it must be set
            // before the listener sees the model.
            info.setJsonStr(JSON.toJSONString(info));
            if (listener != null) {
                listener.onVersionChecked(info.needsUpdate, info);
            }

            Log.i("upgrade2_debug", "[onSuccess()] <code="+response.code+", message="+response.message+">");
        } else {
            if (listener != null) {
                // Missing data is treated as "no update" rather than as a failure, which leads
                // UpgradeManager to clear its stored info.
                listener.onVersionChecked(false, null);
            }

            Log.i("upgrade2_debug", "[onFailure(1)] <code="+ response.code+", message="+response.message+", data="+response.data+">");
        }
    }

    @Override
    protected void onFail(int code, String message) {
        if (listener != null) {
            listener.onFailure(code, message);
        }
        Log.i("upgrade2_debug", "[onFailure(2)] <code="+code+", message="+message+">");
    }
}

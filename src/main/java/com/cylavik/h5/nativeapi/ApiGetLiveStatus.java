/*
 * Returns the live room status that LiveWatchService holds as a JSON string, parsed with fastjson
 * into a UserRoomBean with a nested CarDealerBean. An empty string yields success with no data.
 * Any exception during lookup or parsing yields error code -20001 with the exception message.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.io.Serializable;
import java.util.Map;

@AutoRegister
@Target
public class ApiGetLiveStatus implements NativeApi {

    @Override
    public boolean checkParams(String params) {
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String s, @Nullable String params, @Nullable String action, @Nullable Map<String, Object> map) {
        try {
            String roomStatus = Common.getService(LiveWatchService.class).getRoomStatusJson();
            if (!TextUtils.isEmpty(roomStatus)) {
                // fastjson maps keys to the public fields by name, and carDealer is filled from
                // the nested object.
                UserRoomBean userRoomBean = JSON.parseObject(roomStatus, UserRoomBean.class);
                return Response.success(userRoomBean);
            }
            // Empty or null status JSON is not an error; the page gets success with null data.
            return Response.success(null);
        } catch (Exception e) {
            // Catches failures of the service call as well as parse errors.
            return Response.error(-20001, e.getMessage());
        }

    }


    @Override
    public void setCallback(ResponseCallback responseCallback) {
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public String getName() {
        return "getLiveStatus";
    }

    public static class UserRoomBean extends Model implements Serializable {

        public String roomId;
        public CarDealerBean carDealer;
        public int onlineNum;  //房间在线人数
        public int status;
        public String roomType;  //房间类型
        public String clueNum;  //线索id
        public String callName;
        public String watcherType;
        public String callClueNum;
        public String clientUserNum;
        public String hotSceneMoods;
        /**
         * Kept as a fastjson JSONObject, so whatever object the status carries here passes through
         * unmapped.
         */
        public JSONObject bizData;
    }

    public static class CarDealerBean implements Serializable {
        public String uid; //用户id
        public String icon;  //用户头像
        public String name; //用户名称
    }
}

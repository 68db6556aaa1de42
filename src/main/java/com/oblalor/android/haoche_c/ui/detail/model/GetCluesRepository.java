/*
 * Uploads an IM lead. requestClues gathers fixed fields plus optional "key:value" extras into the
 * request map, and onProcess copies a fixed subset of them into the map sent to uploadImClues. The
 * phone is sent only for logged-out users, and a dealer id only when no prize ids are given.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.UserService;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;
import java.util.Map;

public class GetCluesRepository extends CylavikApiRepository {

    public void requestClues(MutableLiveData<Resource<Model<Object>>> liveData, String clueId,
                             String pos, String phone, String groupId, String sceneId, String prizeIds, String... params) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("clue_id", clueId);
        request.headers.put("pos", pos);
        request.headers.put("phone", phone);
        request.headers.put("groupId", groupId);
        request.headers.put("sceneId", sceneId);
        if (!TextUtils.isEmpty(prizeIds)) {
            request.headers.put("prizeIds", prizeIds);
        }
        if (params != null && params.length > 0) {
            for (String param : params) {
                // Each extra is a "key:value" string: "dealerId:55" adds dealerId=55 and "a:b:c"
                // adds a=b, while "a:" and ":b" are skipped because one side is missing or empty.
                // A later extra with the same key overwrites earlier entries, including the fixed
                // ones.
                String[] split = param.split(":");
                if (split != null && split.length > 1 && !TextUtils.isEmpty(split[0]) && !TextUtils.isEmpty(split[1])) {
                    request.headers.put(split[0], split[1]);
                }
            }
        }
        load(request);
    }


    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }

        // Only the keys copied below are sent, so an extra is forwarded only when its key is one
        // of them, for example dealerId.
        Map<String, String> headers = new HashMap<>();
        headers.put("clue_id", request.headers.get("clue_id"));
        headers.put("pos", request.headers.get("pos"));
        headers.put("groupId", request.headers.get("groupId"));
        headers.put("sceneId", request.headers.get("sceneId"));

        // 有 prizeIds 时传 prizeIds，否则传 dealerId
        if (!TextUtils.isEmpty(request.headers.get("prizeIds"))) {
            headers.put("prizeIds", request.headers.get("prizeIds"));
        } else {
            // dealerId exists only when it was supplied through the extras; otherwise null is sent
            // under this key.
            headers.put("dealerId", request.headers.get("dealerId"));
        }

        // 未登录时才传手机号
        UserService userService = Common.getInstance().getService(UserService.class);
        // Login state is read when the request is processed, not when requestClues was called.
        if (!userService.getUserInfo().isLogin()) {
            headers.put("phone", request.headers.get("phone"));
        }

        return mLoginFreeApi.uploadImClues(headers);
    }
}

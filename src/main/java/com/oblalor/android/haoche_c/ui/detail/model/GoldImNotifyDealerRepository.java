/*
 * Tells a dealer that the user tapped online chat. notifyGoldImDealer puts the clue id, dealer id,
 * message type and time in a request map, adding the group and scene ids only when non-empty, and
 * onProcess unpacks the six values into positional arguments of notifyDealer.
 */
package com.oblalor.android.haoche_c.ui.detail.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 点击在线沟通通知经销商
 */
public class GoldImNotifyDealerRepository extends CylavikCloudRepository {

    /**
     * @param clueId   线索ID
     * @param dealerId 经销商ID
     * @param type     消息类型
     * @param time     操作时间
     * @param groupId  分组ID，可为空
     * @param sceneId  场景ID，可为空
     */
    public void notifyGoldImDealer(MutableLiveData<Resource<Model<Object>>> liveData, String clueId,
                                   String dealerId, String type, String time, String groupId, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(4);
        // These four values are stored even when null or empty.
        request.headers.put("clueId", clueId);
        request.headers.put("dealerId", dealerId);
        request.headers.put("type", type);
        request.headers.put("time", time);

        if (!TextUtils.isEmpty(groupId)) {
            request.headers.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(sceneId)) {
            request.headers.put("sceneId", sceneId);
        }

        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }

        // An omitted groupId or sceneId reaches notifyDealer as null, since get returns null for a
        // missing key.
        return mCylavikCloudApi.notifyDealer(request.headers.get("clueId"), request.headers.get("dealerId"),
                request.headers.get("type"), request.headers.get("time"),
                request.headers.get("groupId"), request.headers.get("sceneId"));
    }
}

/*
 * Notifies a gold dealer about a lead. The request method builds a parameter map in which the
 * optional fields appear only when non-empty, and onProcess sends the map unchanged to
 * postGoldDealerClues.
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
 * 通知金牌商家线索
 */
public class GoldDealerCluesRepository extends CylavikCloudRepository {

    /**
     * @param clueId      线索ID
     * @param dealerId    经销商ID，可为空
     * @param groupId     分组ID，可为空
     * @param sceneId     场景ID，可为空
     * @param cluePos     线索位置
     */
    public void requestGoldDealerClues(MutableLiveData<Resource<Model<Object>>> liveData, String clueId,
                                       String dealerId, String cluePos, String groupId, String sceneId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>(8);
        request.headers.put("clueId", clueId);
        // Empty or null dealer, group and scene ids are left out of the map entirely, not sent
        // blank.
        if (!TextUtils.isEmpty(dealerId)) {
            request.headers.put("dealerId", dealerId);
        }
        // The position is stored under "cluePosition", not under the parameter's name, and is
        // included even when empty.
        request.headers.put("cluePosition", cluePos);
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

        // Keys absent from the map are simply not part of the posted data.
        return mCylavikCloudApi.postGoldDealerClues(request.headers);
    }
}

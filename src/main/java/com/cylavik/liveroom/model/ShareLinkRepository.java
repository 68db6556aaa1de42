/*
 * Requests a share link for a live scene and group. requestShareLink stores both ids as strings in
 * the request's header map and calls load. onProcess parses them back to numbers before the API
 * call.
 */
package com.cylavik.liveroom.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.ShareLinkModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

import java.util.HashMap;

/**
 * 分享链接请求
 */
public class ShareLinkRepository extends NewCylavikRepository {
    public void requestShareLink(MutableLiveData<Resource<Model<ShareLinkModel>>> liveData, String sceneId, String groupId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("sceneId", sceneId);
        request.headers.put("groupId", groupId);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Both ids must be decimal long text, so "123" becomes 123L. Null or non-numeric text
        // makes Long.valueOf throw NumberFormatException.
        return request.headers == null ? null :
                api.getLiveShareLink(Long.valueOf(request.headers.get("sceneId")),
                        Long.valueOf(request.headers.get("groupId")));
    }
}

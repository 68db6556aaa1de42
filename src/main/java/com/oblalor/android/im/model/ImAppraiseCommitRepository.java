/*
 * Submits a rating. commitAppraise stores the caller's JSON text under "result" in the request
 * headers. onProcess parses that text with fastjson and posts the result to the rate-submission
 * API.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;

/***
 * 提交评价
 */

public class ImAppraiseCommitRepository extends GzImRepository {

    public void commitAppraise(MutableLiveData<Resource<ModelNoData>> result, String chat) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("result", chat);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // With no headers map there is no payload to parse, so null is returned instead of a call.
        if (resource.headers == null) {
            return null;
        }
        String json = resource.headers.get("result");
        // JSONObject.parse may return an object, an array or a plain value depending on the text,
        // so the result is kept as Object.
        Object parsed = JSONObject.parse(json);
        return api.submitRate(parsed);
    }

}

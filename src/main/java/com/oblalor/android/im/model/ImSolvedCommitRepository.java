/*
 * Submits whether a question was solved. commitSolved stores the JSON text under "result", and
 * onProcess parses it with fastjson. The parsed value goes to the pre-submit rate API, not to the
 * final rate submission.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;

/**
 * 问题是否解决提交结果
 */
public class ImSolvedCommitRepository extends GzImRepository {

    public void commitSolved(MutableLiveData<Resource<ModelNoData>> result, String chat) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        request.headers.put("result", chat);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // Without headers there is no payload to parse, so null is returned.
        if (resource.headers == null) {
            return null;
        }
        String json = resource.headers.get("result");
        Object parsed = JSONObject.parse(json);
        return api.preSubmitRate(parsed);
    }
}

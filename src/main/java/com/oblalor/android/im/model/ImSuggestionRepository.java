/*
 * Fetches suggestion info for a topic given as JSON text. loadSuggestion stores the text under the
 * generic "result" key. onProcess parses it into a fastjson value and passes that to the
 * suggestion API.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.im.ImSuggestionInfoModel;
import com.oblalor.android.network.retrofit.GzImRepository;

import java.util.HashMap;

/**
 * 获取建议信息
 */
public class ImSuggestionRepository extends GzImRepository {

    public void loadSuggestion(MutableLiveData<Resource<Model<ImSuggestionInfoModel>>> result, String topic) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        // The topic has to be JSON text, since onProcess parses it rather than sending the raw
        // string.
        request.headers.put("result", topic);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> resource) {
        // No headers means no topic to parse, so null is returned.
        if (resource.headers == null) {
            return null;
        }
        String json = resource.headers.get("result");
        Object parsed = JSONObject.parse(json);
        return api.getSuggestion(parsed);
    }
}

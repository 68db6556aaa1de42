/*
 * Builds the parameter map for the list guide request and hands it to the inherited load call.
 * onProcess passes that map, with nothing added, to getListGuide on mMApi, so the endpoint
 * receives exactly the entries written here.
 */
package com.cylavik.buy.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.list.ListGuideModel;
import com.oblalor.android.network.retrofit.MApiRepository;

import java.util.HashMap;
import java.util.Map;

public class ListGuideRepository extends MApiRepository {

    public void loadListGuide(MutableLiveData<Resource<Model<ListGuideModel>>> liveData,
                              String scene,
                              Map<String, String> params,
                              String excludeTagTypeSorts) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        // 3 is only the starting capacity. Extra entries from params make the map grow.
        request.params = new HashMap<>(3);
        request.params.put("scene", scene);
        // These entries are merged after scene. A "scene" key inside params therefore replaces the
        // scene argument.
        if (!EmptyUtil.isEmpty(params)) {
            request.params.putAll(params);
        }
        // This key is written last, so it overrides any "excludeTagTypeSorts" entry from params. A
        // null or empty value leaves the key out.
        if (!TextUtils.isEmpty(excludeTagTypeSorts)) {
            request.params.put("excludeTagTypeSorts", excludeTagTypeSorts);
        }
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return mMApi.getListGuide(request.params);
    }
}

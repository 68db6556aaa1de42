/*
 * Queries the native IM grouping for a position, dealer and clue. loadNativeImAb copies each
 * non-empty argument into the request headers and passes the request to load. onProcess sends
 * those headers to the cloud API, and the Response is meant for the caller's LiveData.
 */
package com.oblalor.android.im.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.oblalor.android.network.model.NativeImAb;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 获取原生IM分组
 *
 *
 */
public class LiveNativeImAbRepository extends CylavikCloudRepository {

    /**
     * 查询原生IM分组
     *
     * @param data MutableLiveData
     */
    public void loadNativeImAb(@NonNull MutableLiveData<Resource<Model<NativeImAb>>> data,
                               String pos,
                               String dealerId,
                               String clueId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) data);
        // Each call gets a fresh map, so headers from one call never carry over into another. Null
        // or empty arguments are left out entirely rather than sent as empty headers.
        request.headers = new HashMap<>();
        if(!TextUtils.isEmpty(dealerId)){
            request.headers.put("dealerId",dealerId);
        }
        if(!TextUtils.isEmpty(clueId)){
            request.headers.put("clueId",clueId);
        }
        if(!TextUtils.isEmpty(pos)){
            request.headers.put("pos",pos);

        }
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchNativeIm(request.headers);
    }
}

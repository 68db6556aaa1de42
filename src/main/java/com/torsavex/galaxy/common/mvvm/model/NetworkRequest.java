package com.torsavex.galaxy.common.mvvm.model;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class NetworkRequest<Body> extends MutableLiveDataRequest {
    /**
     * 网络请求头，默认null
     */
    public Map<String, String> headers;

    /**
     * 请求参数，默认null
     */
    public Map<String, String> params;

    /**
     * Any other value the repository passes on to its API call, default null.
     */
    public Object extra;

    public NetworkRequest(MutableLiveData<Resource> liveData) {
        super(liveData);
    }
}

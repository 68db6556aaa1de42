/*
 * Request data for performRequest: URL, method, headers, params and a typed body, plus the
 * inherited LiveData tag that receives the outcome.
 */
package com.torsavex.awesome.common.mvvm.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

public class NetworkRequest<Body> extends MutableLiveDataRequest {
    public Map<String, String> mHeaders;
    public Map<String, String> mParams;
    public String mUrl;
    public int mMethod;

    public Body mBody;

    public NetworkRequest(@NonNull MutableLiveData<Resource> tag) {
        super(tag);
    }
}

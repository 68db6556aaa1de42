/*
 * Asks the ad API for image hash info about one URL. loadImgInfo puts the URL into a new request
 * under the key "urls" and passes it to load. performRequest reads that same key when it calls
 * api.checkImgInfo, so the two keys must stay equal. Each call replaces the public request field.
 */
package com.torsavex.cylavik.app.ad;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

/**
 * Description : 检查图片的
 */
public final class RepositoryGetImgInfo extends AdApiBaseRepository {

  public NetworkRequest request;

  @Override
  public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
    return api.checkImgInfo(request.mParams.get("urls"));
  }

  public void loadImgInfo(MutableLiveData<Resource<Model<ImgCheckModel>>> liveData, String url) {
    request = new NetworkRequest<>((MutableLiveData) liveData);
    request.mParams = new ArrayMap<>();
    request.mParams.put("urls", url);
    load(request);
  }
}

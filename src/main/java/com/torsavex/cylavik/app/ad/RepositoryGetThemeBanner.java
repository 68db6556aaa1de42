/*
 * Fetches the theme banner for a city. loadThemeBanner builds a new request with the city id under
 * the key "city" and the caller's object as the body, then calls load. performRequest reads that
 * key and body back to call api.getThemeBanner. Each call replaces the public request field.
 */
package com.torsavex.cylavik.app.ad;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.SplashService;

/**
 * Description : get theme banner from network
 */
public final class RepositoryGetThemeBanner extends AdApiBaseRepository {

  public NetworkRequest request;

  @Override
  public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
    return api.getThemeBanner(request.mParams.get("city"), request.mBody);
  }

  public void loadThemeBanner(MutableLiveData<Resource<Model<SplashService.ThemeBannerModel>>> liveData, String cityId, Object params) {
    request = new NetworkRequest<>((MutableLiveData) liveData);
    request.mParams = new ArrayMap<>();
    request.mParams.put("city", cityId);
    // SplashServiceImpl passes a JSON object of the form {"showHistory": {...}} here as the body.
    request.mBody = params;
    load(request);
  }
}

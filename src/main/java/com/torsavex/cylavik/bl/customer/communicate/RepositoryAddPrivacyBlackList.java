/*
 * Stores the business line under the "businessLine" key of a new request's params, then hands the
 * request to load. performRequest reads that same key back to call imApi.addPrivacyBlackList, so
 * the two key strings must match.
 */
package com.torsavex.cylavik.bl.customer.communicate;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * Repository that sends the businessLine through imApi.addPrivacyBlackList, and the result is delivered to the
 * LiveData passed in.
 */
public final class RepositoryAddPrivacyBlackList extends CommunicateIMApiBaseRepository {

  /**
   * Replaced on every addToBlackList call, so it holds only the latest request.
   */
  public NetworkRequest request;

  @Override
  public Response performRequest(NetworkRequest<Object> params) {
    return imApi.addPrivacyBlackList(params.mParams.get("businessLine"));
  }

  public void addToBlackList(MutableLiveData<Resource<ModelNoData>> resourceMutableLiveData,
      String businessLine) {
    request = new NetworkRequest(resourceMutableLiveData);
    request.mParams = new ArrayMap<>();
    request.mParams.put("businessLine", businessLine);
    load(request);
  }
}

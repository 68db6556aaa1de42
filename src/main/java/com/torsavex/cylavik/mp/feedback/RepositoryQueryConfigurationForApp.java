/*
 * Runs the configuration query for a request key and delivers the Mapi result to the LiveData
 * supplied by the caller, which FeedBackManager observes.
 */
package com.torsavex.cylavik.mp.feedback;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.api.FeedBackService;

import java.util.Map;

public final class RepositoryQueryConfigurationForApp extends com.torsavex.cylavik.mp.feedback.FeedbackMapiBaseRepository {
  public NetworkRequest request;

  @Override
  public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
    return mapi.queryConfiguration(request.params);
  }

  /**
   * The request kept in the field is replaced on each call. load passes it to the base repository,
   * and onProcess forwards its params as query parameters.
   */
  public void query (MutableLiveData<Resource<Model<FeedBackService.FeedBackData>>>feedbackLiveData, Map<String,String>paramsMap) {
    request = new NetworkRequest(feedbackLiveData);
    request.params =paramsMap;
    load(request);
  }
}

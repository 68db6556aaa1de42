/*
 * Sends one feedback submission per call to submit and routes the Mapi result into the LiveData
 * supplied by the caller.
 */
package com.torsavex.cylavik.mp.feedback;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

import java.util.Map;

public final class RepositoryFeedbackSubmit extends com.torsavex.cylavik.mp.feedback.FeedbackMapiBaseRepository {
  public NetworkRequest request;

  @Override
  public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
    return mapi.submitFeedback(request.params);
  }

  /**
   * Overwrites the stored request on each call. load hands it to the base repository, whose
   * onProcess passes its params to submitFeedback.
   */
  public void submit (MutableLiveData<Resource<ModelNoData>>feedbackLiveData, Map<String,String> paramsMap) {
    request = new NetworkRequest(feedbackLiveData);
    request.params =paramsMap;
    load(request);
  }
}

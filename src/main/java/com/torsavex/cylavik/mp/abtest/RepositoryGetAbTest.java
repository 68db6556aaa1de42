/*
 * Fetches A/B test data: requestAbTest wraps the target LiveData in a NetworkRequest and starts
 * load, and onProcess supplies the response from api.getAbTest. The request field holds the most
 * recent request.
 */
package com.torsavex.cylavik.mp.abtest;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

public final class RepositoryGetAbTest extends AbtestApiBaseRepository {
  public NetworkRequest request;

  @Override
  public Response onProcess(NetworkRequest<Object> network) {
    Response response = api.getAbTest();
    return response;
  }

  public void requestAbTest(MutableLiveData<Resource<Model<AbTestModel>>> data) {
    this.request = new NetworkRequest((MutableLiveData) data);
    load(this.request);
  }
}

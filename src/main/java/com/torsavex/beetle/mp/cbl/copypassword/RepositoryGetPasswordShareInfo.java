/*
 * Fetches share info for a password in the same way as the generate request. The params holding
 * sharePassword go to api.getPasswordShareInfo in performRequest, and the result lands in the
 * LiveData that CopyPasswordServiceImpl watches to open the dialog.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.util.Map;

public final class RepositoryGetPasswordShareInfo extends CopypasswordMApiBaseRepository {

	public NetworkRequest request;

    public void requestSharePassword(MutableLiveData<Resource<Model<CopyPasswordModel>>> liveData, Map<String, String> mParams) {
        this.request = new NetworkRequest<Object>((MutableLiveData) liveData);
        request.mParams = mParams;
        this.startRequest(request);
    }

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return this.api.getPasswordShareInfo(request.mParams);
    }
}

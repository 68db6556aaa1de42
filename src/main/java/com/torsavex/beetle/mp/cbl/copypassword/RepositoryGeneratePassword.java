/*
 * Requests a new share password. requestGeneratePassword wraps the caller's LiveData and params in
 * a NetworkRequest and passes it to startRequest; performRequest makes the actual call,
 * api.generatePassword with the stored params. The raw cast lets the typed LiveData be used with a
 * NetworkRequest<Object>.
 */
package com.torsavex.beetle.mp.cbl.copypassword;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;

import java.util.Map;

public final class RepositoryGeneratePassword extends CopypasswordMApiBaseRepository {

	/**
	 * Only the most recent request is kept; each call replaces it.
	 */
	public NetworkRequest request;

    public void requestGeneratePassword(MutableLiveData<Resource<Model<ICopyPasswordService.GeneratePasswordModel>>> liveData, Map<String, String> mParams) {
        this.request = new NetworkRequest<Object>((MutableLiveData) liveData);
        request.mParams = mParams;
        this.startRequest(request);
    }

    @Override
    public com.torsavex.awesome.common.base.Response performRequest(NetworkRequest<Object> request) {
        return this.api.generatePassword(request.mParams);
    }
}

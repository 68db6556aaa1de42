/*
 * Fetches the subscribe flag for one subscription id. requestSubscribeFlag stores the id in a new
 * NetworkRequest and passes it to load; performRequest reads it back and calls
 * api.getSubscribeFlag.
 */
package com.torsavex.cylavik.bl.wares.search;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.ModelNoData;

/**
 * Request for subscribe flag.
 */
public final class RepositoryGetSubscribeFlag extends SearchApiBaseRepository {

	/**
	 * Holds the request from the latest requestSubscribeFlag call; each call replaces it.
	 */
	public NetworkRequest request;

	@NonNull
	@Override
	public Response performRequest(@NonNull NetworkRequest<Object> wrapper) {

		return api.getSubscribeFlag(wrapper.mParams.get("subscribeId"));
	}

	/**
	 * Unlike the other repositories here, the LiveData is typed with ModelNoData rather than Model
	 * of a payload.
	 */
	public void requestSubscribeFlag(MutableLiveData<Resource<ModelNoData>> data, String subscribeId) {
		request = new NetworkRequest(data);
		request.mParams = new ArrayMap<>();
		request.mParams.put("subscribeId", subscribeId);
		load(request);

	}

}

/*
 * Fetches the hot-search rank info. requestSearchRank puts the single "abResult" value into a new
 * NetworkRequest and passes it to load; performRequest reads it back and calls
 * api.getSearchRankInfo.
 */
package com.torsavex.cylavik.bl.wares.search;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.cylavik.bls.api.SearchService;

/**
 * 热搜榜信息
 */
public final class RepositoryGetSearchRankInfo extends SearchApiBaseRepository {

	/**
	 * Holds the request from the latest requestSearchRank call; each call replaces it.
	 */
	public NetworkRequest request;

	@NonNull
	@Override
	public Response performRequest(@NonNull NetworkRequest<Object> wrapper) {

		// If the wrapper lacks the "abResult" key, null is passed to the api.
		return api.getSearchRankInfo(wrapper.mParams.get("abResult"));
	}

	/**
	 * The abResult argument is stored under the key "abResult", the same key performRequest reads.
	 */
	public void requestSearchRank(MutableLiveData<Resource<Model<SearchService.SearchRankModel>>> data, String abResult) {
		request = new NetworkRequest(data);

		request.mParams = new ArrayMap<>();

		request.mParams.put("abResult", abResult);

		load(request);
	}
}

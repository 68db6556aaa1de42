/*
 * Fetches the source address for a short link, delivering the result through the LiveData the
 * caller passes in.
 */
package com.torsavex.cylavik.app.shell.shortlink;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

public final  class RepositoryGetSourceUrl extends ShortlinkShortLinkApiBaseRepository {

    public NetworkRequest request;

    @Override
    public Response performRequest(NetworkRequest<Object> request) {
        // Reads back the shortlink key that fetchSourceUrl puts in the params, so both keys must
        // stay the same.
        return shortLinkApi.getSourceUrl(request.mParams.get("shortlink"));
    }

    public void fetchSourceUrl(MutableLiveData<Resource<Model<ShortLinkModel>>> db, String shortlink) {
        // Each call replaces the request field with a new one.
        request = new NetworkRequest<>((MutableLiveData) db);
        request.mParams = new ArrayMap<>();
        request.mParams.put("shortlink", shortlink);
        load(request);
    }
}

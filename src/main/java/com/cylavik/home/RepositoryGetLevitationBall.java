/*
 * Fetches levitation ball data for one module type. loadLevitationBall puts moduleType into a new
 * ArrayMap on a NetworkRequest and calls load; performRequest reads that single key back and
 * passes it to api.getLevitationBall.
 */
package com.cylavik.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.awesome.common.base.Response;
import com.torsavex.awesome.common.mvvm.model.NetworkRequest;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;
import com.cylavik.home.entry.LevitationBallData;

public final class RepositoryGetLevitationBall extends HomeMApiBaseRepository {
    public NetworkRequest request;

    @Nullable
    @Override
    public Response performRequest(@NonNull NetworkRequest<Object> request) {
        // Reads the key written in loadLevitationBall; if the map lacks it, get returns null and
        // null is passed on.
        return api.getLevitationBall(request.mParams.get("moduleType"));
    }

    public void loadLevitationBall(@NonNull MutableLiveData<Resource<Model<LevitationBallData>>> liveData, @NonNull String moduleType) {
        request = new NetworkRequest<>((MutableLiveData) liveData);
        request.mParams = new ArrayMap<>();
        request.mParams.put("moduleType", moduleType);
        load(request);
    }
}

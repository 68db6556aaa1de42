/*
 * Fetches the collected clue ids for the current member from apiCloud.fetchCollectClueIds. No
 * parameters are sent, so the request carries no headers. The result is delivered to the supplied
 * LiveData as a CollectClueIdsModel.
 */
package com.torsavex.cylavik.mp.uc;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

/**
 * 同步会员的收藏线索
 *
 */
public final class RepositoryGetCollectClueIds extends UcApiCloudBaseRepository {

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // Needs nothing from the request, so unlike the other repositories it does not check
        // headers.
        return apiCloud.fetchCollectClueIds();
    }

    /**
     * 同步会员的收藏线索
     * @param liveData the live data
     */
    public void getCollectClueIds(MutableLiveData<Resource<Model<CollectClueIdsModel>>> liveData) {
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(request);
    }

}

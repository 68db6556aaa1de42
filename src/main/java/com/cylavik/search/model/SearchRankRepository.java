/*
 * Fetches the search ranking from the cloud API. onProcess returns the result of
 * fetchSearchRanking, and loadRank wraps the caller's LiveData in a NetworkRequest and passes it
 * to the inherited load.
 */
package com.cylavik.search.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.SearchRankModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class SearchRankRepository extends CylavikCloudRepository {

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return mCylavikCloudApi.fetchSearchRanking();
    }

    public void loadRank(MutableLiveData<Resource<Model<SearchRankModel>>> rankLiveData){
        NetworkRequest request = new NetworkRequest(rankLiveData);
        load(request);
    }
}

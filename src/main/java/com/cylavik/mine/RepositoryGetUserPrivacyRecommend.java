/*
 * Requests the user's privacy recommendation setting. fetchPrivacyRecommend wraps the caller's
 * LiveData in a NetworkRequest, keeps it in mRequest and passes it to the inherited load.
 * onProcess supplies the API call, which takes no parameters from the request.
 */
package com.cylavik.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.mine.model.UserPrivacyRecommendModel;

public final class RepositoryGetUserPrivacyRecommend extends MineApiBaseRepository {

    public NetworkRequest mRequest;

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return api.getUserPrivacyRecommend();
    }

    public void fetchPrivacyRecommend(MutableLiveData<Resource<Model<UserPrivacyRecommendModel>>> liveData) {
        mRequest = new NetworkRequest<>((MutableLiveData) liveData);
        load(mRequest);
    }

}

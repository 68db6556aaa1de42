/*
 * Sends a contact-authorization operation. setContactAuth stores the operation string under
 * "operation" in a fresh params map, keeps the request in mRequest and passes it to the inherited
 * load. createCall reads the same key back to build the mApi call.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelNoData;

public final class RepositorySetUserContactAuth extends MineApiBaseRepository {

    public NetworkRequest mRequest;

    @Override
    public Response createCall(NetworkRequest<Object> networkRequest) {
        return mApi.setUserContactAuth(networkRequest.params.get("operation"));
    }

    public void setContactAuth(MutableLiveData<Resource<ModelNoData>> liveData, String operation) {
        mRequest = new NetworkRequest<>((MutableLiveData) liveData);
        mRequest.params = new ArrayMap<>();
        mRequest.params.put("operation", operation);
        load(mRequest);
    }

}

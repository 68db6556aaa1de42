/*
 * Fetches customer-service menu data. getClientServices sends a request with an empty header map
 * through the inherited load. onProcess answers with userCenterApi.getAftermarketMenu.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.ClientServiceModel;
import com.oblalor.android.network.retrofit.UserCenterRepository;

import java.util.HashMap;

/**
 * 获取客服信息
 */
public class ClientServicesRepository extends UserCenterRepository  {

    public void getClientServices(MutableLiveData<Resource<Model<ClientServiceModel>>> liveData) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        // The map is created but left empty. onProcess does not read it, so it carries no
        // parameters.
        networkRequest.headers =  new HashMap<>();
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {

        return userCenterApi.getAftermarketMenu();
    }
}

/*
 * Loads the personal-center menu. getNewCenter fills the header map with four values, three fixed
 * and one from the A/B test service. It passes the request to the inherited load, and onProcess
 * reads the four keys back for api.getUserCenterMenu.
 */
package com.cylavik.mine.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.CenterModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.oblalor.android.service.AbTestServiceImpl;

import java.util.HashMap;

/**
 * 个人中心
 */
public class NewCenterRepository extends NewCylavikRepository {


    public void getNewCenter(MutableLiveData<Resource<Model<CenterModel>>> liveData) {
        NetworkRequest<Object> networkRequest = new NetworkRequest<>((MutableLiveData) liveData);
        networkRequest.headers = new HashMap<>();
        // type, simpleDetail and barABTest are fixed strings, so every call asks for the buyer
        // view with simpleDetail and barABTest both set to "1".
        networkRequest.headers.put("type", "buyer");
        networkRequest.headers.put("simpleDetail", "1");
        // detailVersion is read from the AbTestServiceImpl singleton when getNewCenter runs, so a
        // later change only affects later requests.
        networkRequest.headers.put("detailVersion", AbTestServiceImpl.getInstance().getDetailVersion());
        networkRequest.headers.put("barABTest", "1");
        load(networkRequest);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        if (networkRequest.headers == null) {
            return null;
        }
        // Values are passed in the order type, simpleDetail, detailVersion, barABTest. Reordering
        // these reads changes which value fills each argument.
        return api.getUserCenterMenu(
                networkRequest.headers.get("type"),
                networkRequest.headers.get("simpleDetail"),
                networkRequest.headers.get("detailVersion"),
                networkRequest.headers.get("barABTest")
        );
    }
}

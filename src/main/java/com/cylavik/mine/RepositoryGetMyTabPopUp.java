/*
 * Fetches the My-tab popup. scene and lastPopUpTime are stored as request params bound to the
 * caller's LiveData and passed to load. onProcess reads them back by the same keys to call
 * api.getMyTabPopUp.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.popup.MyTabPopupModel;

public final class RepositoryGetMyTabPopUp extends MineApiBaseRepository {

    public void getMyTabPopUp(MutableLiveData<Resource<Model<MyTabPopupModel>>> liveData,
                                      String scene,
                                      String lastPopUpTime) {
        // Raw cast lets the typed LiveData back a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new ArrayMap<>();
        request.params.put("scene", scene);
        request.params.put("lastPopUpTime", lastPopUpTime);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Returns no response rather than calling the api when params are absent.
        if (request.params == null) {
            return null;
        }
        return api.getMyTabPopUp(request.params.get("scene"), request.params.get("lastPopUpTime"));
    }
}

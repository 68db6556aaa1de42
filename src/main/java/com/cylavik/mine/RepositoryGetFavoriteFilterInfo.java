/*
 * Fetches favorite filter info. The public method packs scene and lastPopUpTime into a request
 * tied to the caller's LiveData and passes it to load. onProcess reads the same two params back to
 * make the api call.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.favorite.FavFilterInfoModel;

public final class RepositoryGetFavoriteFilterInfo extends MineApiBaseRepository {

    public void getFavoriteFilterInfo(MutableLiveData<Resource<Model<FavFilterInfoModel>>> liveData,
                                      String scene,
                                      String lastPopUpTime) {
        // Raw cast so the typed LiveData can back a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new ArrayMap<>();
        request.params.put("scene", scene);
        request.params.put("lastPopUpTime", lastPopUpTime);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // A request without params produces no response instead of calling the api.
        if (request.params == null) {
            return null;
        }
        return api.getFavoriteFilterInfo(request.params.get("scene"), request.params.get("lastPopUpTime"));
    }
}

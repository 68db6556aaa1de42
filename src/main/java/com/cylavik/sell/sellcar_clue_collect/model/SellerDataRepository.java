/*
 * Fetches the seller's clue car info into the caller's LiveData. The request carries no
 * parameters, and onProcess ignores it and calls fetchSellerData.
 */
package com.cylavik.sell.sellcar_clue_collect.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.ClueCarInfoModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

public class SellerDataRepository extends CylavikApiRepository {
    public void loadClueCarInfo(MutableLiveData<Resource<Model<ClueCarInfoModel>>> parent) {
        // Only the LiveData is set and no headers are added, because onProcess reads nothing from
        // the request.
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) parent);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return mLoginFreeApi.fetchSellerData();
    }
}

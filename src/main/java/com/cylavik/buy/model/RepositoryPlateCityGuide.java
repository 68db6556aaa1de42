/*
 * Loads plate-city popup data for PlateCityPopupGuide. loadPlateCity starts a request holding only
 * the target LiveData, and onProcess calls getPlateCityPopup on the api of NewCylavikRepository
 * without any parameters.
 */
package com.cylavik.buy.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.PlateCityPopupModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;

/**
 * 弹窗仓库
 */
public class RepositoryPlateCityGuide extends NewCylavikRepository {

    public void loadPlateCity(MutableLiveData<Resource<Model<PlateCityPopupModel>>> liveData) {
        load(new NetworkRequest<Object>((MutableLiveData) liveData));
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        return api.getPlateCityPopup();
    }
}

/*
 * Fetches the user's subscription updates into the caller's LiveData. The request carries no data,
 * so onProcess ignores it and calls the same endpoint every time.
 */
package com.oblalor.android.haoche_c.ui.main.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.main.viewmodel.MainViewModel;
import com.oblalor.android.network.model.UserSubscribeUpdateModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class NewSubRetriveRepository extends CylavikCloudRepository {

    /**
     * The view model argument is neither kept nor used.
     */
    public NewSubRetriveRepository(MainViewModel mainViewModel) {
    }

    public void retrieveSubscriptions(
            MutableLiveData<Resource<Model<UserSubscribeUpdateModel>>> liveData) {
        // The raw cast lets the typed LiveData fit the NetworkRequest<Object> that load expects.
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }


    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(
            NetworkRequest<Object> networkRequest) {
        return mCylavikCloudApi.fetchUserSubscribeUpdate();
    }
}

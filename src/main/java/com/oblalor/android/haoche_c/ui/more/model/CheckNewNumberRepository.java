/*
 * Fetches new-number counts from the cloud API into a LiveData; the request carries no parameters.
 */
package com.oblalor.android.haoche_c.ui.more.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.CheckNewNumberModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

public class CheckNewNumberRepository extends CylavikCloudRepository {
    public void checkNewNumber(@NonNull MutableLiveData<Resource<Model<CheckNewNumberModel>>> liveData ) {
        // No params are set, so onProcess ignores the request and always calls fetchNewNumbers.
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // There is no null-params guard here, since nothing is read from the request.
        return mCylavikCloudApi.fetchNewNumbers();
    }
}

/*
 * Asks mLoginFreeApi.checkImgMd5 about a set of image URLs given as one string. checkImages stores
 * that string under the params key urls and calls load. onProcess reads the key back and returns
 * null when params are absent.
 */
package com.oblalor.android.haoche_c.ui.home.model;

import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.oblalor.android.network.retrofit.Model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;

import java.util.HashMap;

public class ImgCheckRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.params == null) {
            return null;
        }
        String urls = request.params.get("urls");
        return mLoginFreeApi.checkImgMd5(urls);
    }

    public void checkImages(@NonNull MutableLiveData<Resource<Model<ImgCheckModel>>> liveData, String urls) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.params = new HashMap<>();
        // urls is stored unchanged, with no empty check or default, so a null value goes into the
        // map as is.
        request.params.put("urls", urls);
        load(request);
    }
}

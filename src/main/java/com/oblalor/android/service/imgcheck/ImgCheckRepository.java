/*
 * Sends a batch of image URLs to an image-check API. checkImages packs the URL string into the
 * request headers under "urls" and hands the request to the inherited load, and onProcess reads
 * that header back and passes it to checkImgMd5 on mLoginFreeApi. The header is the only channel
 * between the two methods, so the key must stay the same in both.
 */
package com.oblalor.android.service.imgcheck;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.home.ImgCheckModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

import java.util.HashMap;

public class ImgCheckRepository extends CylavikApiRepository {

    public void checkImages(MutableLiveData<Resource<Model<ImgCheckModel>>> liveData, String images) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) liveData);
        request.headers = new HashMap<>();
        request.headers.put("urls", images);
        load(request);
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        // A request with no headers yields null instead of an API call.
        if (request.headers == null) {
            return null;
        }
        return mLoginFreeApi.checkImgMd5(request.headers.get("urls"));
    }
}

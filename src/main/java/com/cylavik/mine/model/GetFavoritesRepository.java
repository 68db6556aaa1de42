/*
 * Loads a page of the user's favourites. getFavorites places the page number and page size, both
 * as strings, into the request's header map. onProcess reads them back under the same "page" and
 * "page_size" keys to call the login-free API, and results reach the supplied LiveData.
 */
package com.cylavik.mine.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.FavoritesModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取收藏列表
 */
public class GetFavoritesRepository extends CylavikApiRepository {

    public void getFavorites(@NonNull MutableLiveData<Resource<Model<FavoritesModel>>> liveData,
                             String page, String pageSize) {
        NetworkRequest<Model<FavoritesModel>> networkRequest = new NetworkRequest<>(liveData);
        networkRequest.headers = new HashMap<>();
        networkRequest.headers.put("page", page);
        networkRequest.headers.put("page_size", pageSize);
        load(networkRequest);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> networkRequest) {
        Map<String, String> headers = networkRequest.headers;
        if (headers == null) {
            return null;
        }
        // Values are forwarded exactly as stored, so a null page or page size passed by the caller
        // reaches the API as null.
        return mLoginFreeApi.getFavorites(headers.get("page"), networkRequest.headers.get("page_size"));
    }
}

/*
 * Fetches the image preview IM list via AppBeginApi.getAtlasImList; the request needs no
 * arguments, so no header map is built.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.ImagePreviewImModel;
import com.oblalor.android.network.retrofit.NewCylavikRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

public class GetAtlasImListRepository extends NewCylavikRepository {
    public void loadAtlasImList(MutableLiveData<Resource<Model<ImagePreviewImModel>>> out) {
        NetworkRequest<Object> netRequest = new NetworkRequest<Object>((MutableLiveData) out);
        load(netRequest);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // No headers are read, so unlike the sibling repositories there is no null guard and the
        // call is always made.
        return AppBeginApi.getAtlasImList();
    }
}

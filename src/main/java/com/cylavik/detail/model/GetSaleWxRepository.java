/*
 * Fetches SaleWeixinModel data for one salesperson id. loadSaleWx stores saleId under sale_id, and
 * onProcess forwards it to mLoginFreeApi.getSaleWx.
 */
package com.cylavik.detail.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.detail.SaleWeixinModel;
import com.oblalor.android.network.retrofit.CylavikApiRepository;
import com.cylavik.android.network.Model;

import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

public class GetSaleWxRepository extends CylavikApiRepository {

    public void loadSaleWx(@NonNull MutableLiveData<Resource<Model<SaleWeixinModel>>> out, String saleId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) out);
        request.headers = new HashMap<>();
        request.headers.put("sale_id", saleId);
        load(request);
    }

    @Override
    public common.base.Response onProcess(@NonNull NetworkRequest<Object> request) {
        // A missing header map skips the call and returns null; a null saleId does not, since put
        // still stored the key.
        if (request.headers == null) {
            return null;
        } else {
            return mLoginFreeApi.getSaleWx(request.headers.get("sale_id"));
        }
    }
}

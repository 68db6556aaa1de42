/*
 * Fetches the user's coupons. The request carries no params, only the caller's LiveData, and
 * onProcess calls api.getUserCoupon directly.
 */
package com.cylavik.mine;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.favorite.UserCouponModel;

public final class RepositoryGetUserCoupon extends MineApiBaseRepository {


    public void getUserCoupon(MutableLiveData<Resource<Model<UserCouponModel>>> liveData) {
        // Raw cast so the typed LiveData fits a NetworkRequest<Object>.
        NetworkRequest<Object> request = new NetworkRequest<Object>((MutableLiveData) liveData);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        return api.getUserCoupon();
    }
}

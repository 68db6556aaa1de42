package com.cylavik.home.model;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.oblalor.android.network.retrofit.CylavikApiRepository;

/**
 * 首页活动 banner. The home view model keeps one but asks it for nothing, and the login-free API
 * has no active-banner endpoint, so a request yields no response.
 */
public class ActiveBannerRepository extends CylavikApiRepository {

    @Override
    public Response onProcess(NetworkRequest<Object> networkRequest) {
        return null;
    }
}

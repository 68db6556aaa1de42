/*
 * Process-wide banner service whose instance comes from a Singleton holder that builds it through
 * the private constructor. loadBanners hands the caller's LiveData and query map to a new
 * RepositoryGetBanner, which performs the request. The configuration and memory callbacks do
 * nothing.
 */
package com.cylavik.framework.service.banner;

import android.content.res.Configuration;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.cylavik.framework.core.service.BannerService;

import java.util.List;
import java.util.Map;

public class BannerServiceImpl implements BannerService {
    private static final Singleton<BannerServiceImpl> instance = new Singleton<BannerServiceImpl>() {
        @Override
        protected BannerServiceImpl create() {
            return new BannerServiceImpl();
        }
    };

    private BannerServiceImpl() {

    }

    public BannerServiceImpl getService() {
        return instance.get();
    }

    public static BannerServiceImpl getInstance() {
        return instance.get();
    }

    @Override
    public void loadBanners(MutableLiveData<Resource<Model<Map<String, List<AdModel>>>>> dataResult, Map<String, String> params) {
        // A new repository per call means separate loads share no request object.
        RepositoryGetBanner repository = new RepositoryGetBanner();
        repository.loadBanners(dataResult, params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }
}

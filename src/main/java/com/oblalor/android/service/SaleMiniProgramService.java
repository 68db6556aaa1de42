/*
 * Keeps the sale mini-program URL as process-wide state. init creates the repository and
 * subscribes this singleton to saleInfoLiveData. update sends a request through that repository,
 * and its result arrives in the same LiveData. handleResult stores the URL from each successful
 * (status 2) result, while statuses -1 and -2 change nothing. Before init, update does nothing and
 * the URL stays null.
 */
package com.oblalor.android.service;

import android.content.res.Configuration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.detail.WechatSaleInfoModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

public class SaleMiniProgramService implements Observer<Resource<Model<WechatSaleInfoModel>>>, Service {
    private static final Singleton<SaleMiniProgramService> singletonHolder = new Singleton<SaleMiniProgramService>() {
        @Override
        protected SaleMiniProgramService create() {
            return new SaleMiniProgramService();
        }
    };
    /**
     * Shared channel between update and onChanged; no result reaches handleResult until init
     * subscribes this instance.
     */
    private final MutableLiveData<Resource<Model<WechatSaleInfoModel>>> saleInfoLiveData = new MutableLiveData<>();

    private String miniProgramUrl;

    private WechatSaleInfoRepository saleInfoRepository;

    private SaleMiniProgramService() {

    }

    public static SaleMiniProgramService getInstance() {
        return singletonHolder.get();
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onChanged(Resource<Model<WechatSaleInfoModel>> resource) {
        handleResult(resource);
    }

    public void handleResult(Resource<Model<WechatSaleInfoModel>> resource) {
        if (resource == null) {
            return;
        }
        switch (resource.status) {
            case -2:
            case -1:
                break;
            case 2:
                // A successful result without a body keeps the previous URL.
                if (resource.data != null && resource.data.data != null) {
                    miniProgramUrl = resource.data.data.mMiniProgramUrl;
                }
                break;
        }
    }

    /**
     * The sale WeChat mini-program URL from the last successful result; null until one arrives.
     */
    public String getMiniProgramUrl() {
        return miniProgramUrl;
    }

    /**
     * Requests the sale info again; the result reaches handleResult through saleInfoLiveData. No
     * "type" is known here, so the request goes without it. Does nothing before init.
     */
    public void update() {
        if (saleInfoRepository == null) {
            return;
        }
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) saleInfoLiveData);
        request.headers = new java.util.HashMap<>();
        saleInfoRepository.load(request);
    }

    public SaleMiniProgramService init() {
        // Each call replaces the repository and returns the singleton for chaining.
        saleInfoRepository = new WechatSaleInfoRepository();
        saleInfoLiveData.observeForever(this);
        return singletonHolder.get();
    }

    class WechatSaleInfoRepository extends CylavikCloudRepository {
        @Override
        public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
            // Returns null without calling the API when the request has no header map; otherwise
            // the "type" header, which is null if absent, is passed to the API call.
            return request.headers == null ? null : mCylavikCloudApi.fetchWechatSaleInfo(request.headers.get("type"));
        }
    }


}

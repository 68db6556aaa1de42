/*
 * Fetches market filter options for one city: loadMarketOptions puts the city id under the "city"
 * key of a new header map, starts load and returns itself so calls can be chained. onProcess reads
 * that key back for fetchMarketingOptions, and the result reaches the caller's LiveData.
 */
package com.oblalor.android.haoche_c.ui.options.model;

import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.ModelString;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;

import java.util.HashMap;

/**
 * 按城市获取市场筛选条件数据（字符串形式）
 */
public class OptionListMarketStringRepository extends CylavikCloudRepository {

    public OptionListMarketStringRepository loadMarketOptions(MutableLiveData<Resource<ModelString>> result, String cityId) {
        NetworkRequest request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new HashMap<>();
        // onProcess looks up this same key, so the two names must stay equal.
        request.headers.put("city", cityId);
        load(request);
        return this;
    }

    @Override
    public com.torsavex.galaxy.common.base.Response onProcess(NetworkRequest<Object> request) {
        if (request.headers == null) {
            return null;
        }
        return mCylavikCloudApi.fetchMarketingOptions(request.headers.get("city"));
    }

}

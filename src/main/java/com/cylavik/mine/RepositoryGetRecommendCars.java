/*
 * Fetches one page of recommended cars for the favorites page into the caller's LiveData.
 * loadRecommendCars stores page and pageSize in the request's headers map and passes the request
 * to load. onProcess reads both back under the same keys and calls api.getRecommendCars with them.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.owner.FavoriteRecommendInfoModel;

public final class RepositoryGetRecommendCars extends MineApiBaseRepository {

    /**
     * 获取收藏页的推荐车源列表
     * @param result - 获取收藏页的推荐车源列表
     * @param page - 当前页码
     * @param pageSize - 每页数量
     */
    public void loadRecommendCars(MutableLiveData<Resource<Model<FavoriteRecommendInfoModel>>> result,
                                  String page, String pageSize) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) result);
        request.headers = new ArrayMap<>();
        request.headers.put("page", page);
        request.headers.put("pageSize", pageSize);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // Without a headers map the page and pageSize values are missing, so no request is sent
        // and null is returned.
        if (request.headers == null) {
            return null;
        }
        return api.getRecommendCars(request.headers.get("page"),
                request.headers.get("pageSize"));
    }

}

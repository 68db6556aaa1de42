/*
 * Fetches one page of the user's favorites list into the caller's LiveData. loadCollectionInfoList
 * puts the four string parameters into the request's headers map and passes the request to load.
 * onProcess reads them back by key and forwards them, in the same order, to api.getCollectionInfo.
 */
package com.cylavik.mine;

import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import com.torsavex.galaxy.common.base.Response;
import com.torsavex.galaxy.common.mvvm.model.NetworkRequest;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.NewFavoritesModel;

public final class RepositoryGetCollectionInfoList extends MineApiBaseRepository {

    /**
     * 获取我的收藏列表
     * @param result -获取我的收藏列表
     * @param page - 当前页码
     * @param pageSize - 每页数量
     * @param ab - ab 测试参数
     * @param pageShowTotal - 页面出现商品总数
     */
    public void loadCollectionInfoList(MutableLiveData<Resource<Model<NewFavoritesModel>>> result,
                                       String page, String pageSize, String ab, String pageShowTotal) {

        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) result);
        // The headers map carries the parameters rather than HTTP headers being set here.
        // onProcess must use these exact keys. A key renamed on only one side reaches
        // getCollectionInfo as null, because ArrayMap.get returns null for an absent key.
        request.headers = new ArrayMap<>();
        request.headers.put("page", page);
        request.headers.put("pageSize", pageSize);
        request.headers.put("ab", ab);
        request.headers.put("pageShowTotal", pageShowTotal);
        load(request);
    }

    @Override
    public Response onProcess(NetworkRequest<Object> request) {
        // With no headers map there are no paging values, so the call is skipped and null is
        // returned.
        if (request.headers == null) {
            return null;
        }
        return api.getCollectionInfo(request.headers.get("page"),
                request.headers.get("pageSize"),
                request.headers.get("ab"),
                request.headers.get("pageShowTotal"));
    }

}

/*
 * Loads a page of articles for a category, with optional caching. loadList records the cache flag,
 * packs category, tags, page, limit and order into the request's headers map, remembers the
 * request and starts it. onProcess serves a cached list when the flag is set and the key hits;
 * otherwise it calls the API and caches the data of a successful reply. cancelLastRequest can stop
 * the most recent load.
 */
package com.cylavik.discovery.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;
import com.cylavik.bra.Bra;
import com.cylavik.bra.BraConfiguration;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 文章列表数据类
 */
public class ArticleListRepository extends CylavikCloudRepository {
    /**
     * Only the newest request is tracked. Each loadList overwrites it, so earlier loads can no
     * longer be cancelled here.
     */
    NetworkRequest lastRequest;
    private final Bra cache;
    /**
     * Set by each loadList and read in onProcess, so it reflects the latest call rather than the
     * request being processed.
     */
    private boolean useCache;
    public ArticleListRepository() {
        BraConfiguration.Builder builder = new BraConfiguration.Builder("ArticleList");
        builder.setFlags();
        cache = Bra.create(builder.build());
    }

    public void loadList(@NonNull MutableLiveData<Resource<Model<ArticleModel>>> output,
                         String categoryId, String tagIds, String page, String limit, String order, boolean useCache) {
        this.useCache = useCache;
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) output);
        HashMap<String, String> param = new HashMap<>();
        param.put("category_id", categoryId);
        param.put("tag_ids", tagIds);
        param.put("page", page);
        param.put("limit", limit);
        param.put("order", order);
        request.headers = param;
        lastRequest = request;
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        if (request.headers == null) return null;
        if(useCache){
            // The key uses every request parameter, so each page, tag, limit and order for a
            // category gets its own cached list.
            String cacheKey = "category_id" + request.headers.get("category_id")
                    + "tag_ids" + request.headers.get("tag_ids")
                    + "page" + request.headers.get("page")
                    + "limit" + request.headers.get("limit")
                    + "order" + request.headers.get("order");
            // Example: category "5", tags "a", page "1", limit "10" and order "new" give the key
            // "category_id5tag_idsapage1limit10ordernew". String concatenation writes a null value
            // as "null".
            ArticleModel articleModel = cache.get(cacheKey, ArticleModel.class);
            if (null != articleModel) return Response.success(new Model(articleModel));
            Response response =  mCylavikCloudApi.getArticleList(request.headers.get("category_id"), request.headers.get("tag_ids"),
                    request.headers.get("page"), request.headers.get("limit"), request.headers.get("order"));
            if (response.isSuccessful()) {
                Model model =
                        (Model) response.data;
                // Only successful replies are cached, so a failed page is fetched from the API
                // again on the next call.
                cache.put(cacheKey, model.data);
            }
            return response;
        }else{
            return mCylavikCloudApi.getArticleList(request.headers.get("category_id"), request.headers.get("tag_ids"),
                    request.headers.get("page"), request.headers.get("limit"), request.headers.get("order"));
        }
    }

    /**
     * 取消上一次请求
     */
    public void cancelLastRequest() {
        if (lastRequest != null) {
            cancel(lastRequest);
        }
    }
}

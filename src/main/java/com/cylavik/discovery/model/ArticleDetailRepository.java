/*
 * Loads one article's detail, optionally through a local cache keyed by article id. loadDetail
 * stores the cache flag in a field and packs the id into the request's headers map. onProcess
 * reads both back: it returns a cached model wrapped as a successful Response, or calls the API
 * and caches the data of a successful reply.
 */
package com.cylavik.discovery.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ArticleDetailModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;
import com.cylavik.bra.Bra;
import com.cylavik.bra.BraConfiguration;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 文章详情数据类
 */
public class ArticleDetailRepository extends CylavikCloudRepository {

    private final Bra cache;
    /**
     * Shared with onProcess, which reads whatever the latest loadDetail call stored rather than a
     * value carried by the request.
     */
    private boolean useCache;

    public ArticleDetailRepository() {
        BraConfiguration.Builder builder = new BraConfiguration.Builder("ArticleDetail");
        builder.setSize(8);
        builder.setFlags();
        cache = Bra.create(builder.build());
    }

    public void loadDetail(@NonNull MutableLiveData<Resource<Model<ArticleDetailModel>>> output, String articleId, boolean useCache) {
        this.useCache = useCache;
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) output);
        HashMap<String, String> param = new HashMap<>();
        param.put("article_id", articleId);
        request.headers = param;
        request.mode = 1;
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // loadDetail always sets headers, so only requests built elsewhere can reach this with
        // none.
        if (request.headers == null) return null;
        if(useCache){
            // The key is the literal "article_id" plus the id, so an id of "42" gives
            // "article_id42". The put below uses the same key.
            ArticleDetailModel articleDetailModel = cache.get("article_id" + request.headers.get("article_id"), ArticleDetailModel.class);
            if (null != articleDetailModel) return Response.success(new Model(articleDetailModel));
            Response response =  mCylavikCloudApi.getArticleDetail(request.headers.get("article_id"));
            if (response.isSuccessful()) {
                Model model =
                        (Model) response.data;
                cache.put("article_id" + request.headers.get("article_id"), model.data, 300000L);
            }
            return response;
        }else{
            return mCylavikCloudApi.getArticleDetail(request.headers.get("article_id"));
        }

    }


}

/*
 * Loads recommendations related to one article. loadRecommend puts the article id in the request's
 * headers map and starts the request, and onProcess reads the id back and calls
 * getRelevantRecommend.
 */
package com.cylavik.discovery.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 相关推荐数据类
 */
public class RelevantRecommendRepository extends CylavikCloudRepository {

    public void loadRecommend(@NonNull MutableLiveData<Resource<Model<ArticleAboutRecommendModel>>> output, String articleId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) output);
        HashMap<String, String> param = new HashMap<>();
        param.put("article_id", articleId);
        request.headers = param;
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // loadRecommend always sets headers, so a null map comes only from requests built
        // elsewhere. Such a request returns null without calling the API.
        if (request.headers == null) return null;
        return mCylavikCloudApi.getRelevantRecommend(request.headers.get("article_id"));
    }
}

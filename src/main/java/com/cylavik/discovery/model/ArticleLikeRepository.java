/*
 * Sends a like for one article. like puts the id in the request's headers map, and onProcess reads
 * it back and calls likeArticle, whose reply type carries no data.
 */
package com.cylavik.discovery.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.ModelNoData;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

import java.util.HashMap;

/**
 * 点赞请求
 */
public class ArticleLikeRepository extends CylavikCloudRepository {

    public void like(@NonNull MutableLiveData<Resource<ModelNoData>> output, String articleId) {
        NetworkRequest<Object> request = new NetworkRequest<>((MutableLiveData) output);
        HashMap<String, String> param = new HashMap<>();
        param.put("article_id", articleId);
        request.headers = param;
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        // like always sets headers, so a null map means the request was built elsewhere. Returning
        // null then skips the API call.
        if (request.headers == null) return null;
        return mCylavikCloudApi.likeArticle(request.headers.get("article_id"));
    }
}

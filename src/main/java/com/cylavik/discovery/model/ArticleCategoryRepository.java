/*
 * Fetches the article category list through the cloud API and delivers the result into the given
 * LiveData.
 */
package com.cylavik.discovery.model;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.retrofit.CylavikCloudRepository;
import com.cylavik.android.network.Model;

import common.base.Response;
import common.mvvm.model.NetworkRequest;
import common.mvvm.model.Resource;

/**
 * 分类详情数据类
 */
public class ArticleCategoryRepository extends CylavikCloudRepository {

    /**
     * The request carries no parameters. onProcess ignores it and always calls
     * getArticleCategories.
     */
    public void loadCategories(@NonNull MutableLiveData<Resource<Model<ArticleCategoryModel>>> output) {
        NetworkRequest request = new NetworkRequest(output);
        load(request);
    }

    @Override
    public Response onProcess(@NonNull NetworkRequest<Object> request) {
        return mCylavikCloudApi.getArticleCategories();
    }
}

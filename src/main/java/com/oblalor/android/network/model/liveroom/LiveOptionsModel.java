/*
 * Reads the replay sort options: liveReview wraps an order object parsed as SortOptionModel.
 */
package com.oblalor.android.network.model.liveroom;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.network.model.options.SortOptionModel;

/**
 * 回放排序选项 LIVE 筛选区
 */
public class LiveOptionsModel {

    @JSONField(name = "liveReview")
    public LiveReview mLiveReview;

    /**
     * LiveReview is a non-static inner class, so each instance is tied to an enclosing
     * LiveOptionsModel.
     */
    public class LiveReview {
        @JSONField(name = "order")
        public SortOptionModel mSortModel;
    }
}

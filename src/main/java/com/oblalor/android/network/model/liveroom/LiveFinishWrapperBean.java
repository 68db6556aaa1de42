/*
 * Pairs the recorded-stream page with a related-car list so both travel as one object.
 */
package com.oblalor.android.network.model.liveroom;

import com.oblalor.android.network.model.video.LiveRelatedCarListModel;

/**
 * 录播结束的包装类
 */

public class LiveFinishWrapperBean {
    public LiveFinishVideoRecordBean mLiveFinishVideoRecordBean;
    public LiveRelatedCarListModel mLiveRelatedCarListModel;
}

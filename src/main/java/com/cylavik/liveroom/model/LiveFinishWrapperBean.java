/*
 * Pairs a video record list with a related car list so both travel as one object.
 */
package com.cylavik.liveroom.model;

public class LiveFinishWrapperBean {

    public LiveFinishVideoRecordBean mLiveFinishVideoRecordBean;

    public LiveRelatedCarListModel mLiveRelatedCarListModel;
}

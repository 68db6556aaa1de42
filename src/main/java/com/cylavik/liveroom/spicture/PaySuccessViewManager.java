/*
 * Controls a container that holds a pay-success notice view. It shows or hides the container,
 * binds notice data to the view, and sends an exposure event when the notice becomes visible.
 * Exposure is reported from two places: showContainer, when the container turns visible within
 * 8000 ms of the notice starting, and bindNoticeInfo, when data arrives while the container is
 * already visible. Both depend on the noticeInfo field that bindNoticeInfo sets.
 */
package com.cylavik.liveroom.spicture;

import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.video.PayNoticeInfoModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.cylavik.liveroom.view.PaySuccessNoticeView;

public class PaySuccessViewManager {

    private PaySuccessNoticeView noticeView;

    private ViewGroup container;

    private PayNoticeInfoModel noticeInfo;


    public PaySuccessViewManager(PaySuccessNoticeView noticeView, ViewGroup container) {
        this.noticeView = noticeView;
        this.container = container;
    }

    public void hideContainer() {
        if (container != null) {
            // INVISIBLE keeps the container's layout space, so showing it again does not shift the
            // views around it.
            container.setVisibility(View.INVISIBLE);
        }
    }

    public void showContainer() {
        if (container != null && noticeView != null) {
            // 已经展示的不管
            if (container.getVisibility() == View.VISIBLE) {
                return;
            }
            // 如果超出了展示的时间
            if (System.currentTimeMillis() - noticeView.getStartTime() >= 8000) {
                noticeView.clearAnimation();
                noticeView.setVisibility(View.GONE);
            } else {
                trackExposure();
            }
            container.setVisibility(View.VISIBLE);
        }
    }

    public void resetNotice() {
        if (noticeView != null) {
            noticeView.setButtonEnabled(false);
        }
    }

    public void setNoticeClickListener(View.OnClickListener listener) {
        if (noticeView != null) {
            noticeView.setClickListener(listener);
        }
    }

    /**
     * Sends nothing until bindNoticeInfo has stored info whose mClazz is not null.
     */
    private void trackExposure() {
        if (noticeInfo == null) {
            return;
        }

        if (noticeInfo.mClazz == null) {
            return;
        }

        new CommonBeseenTrack(noticeInfo.mPageType, noticeInfo.mClazz)
                .setEventId("901545646107")
                .putParams("carid", noticeInfo.clueId)
                .putParams("sceneId",noticeInfo.mSceneId)
                .putParams("groupId", noticeInfo.mGroupId)
                .putParams("state", noticeInfo.mPlayStatus)
                .asyncCommit();
    }

    public void bindNoticeInfo(PayNoticeInfoModel info) {
        this.noticeInfo = info;
        if (noticeView != null) {
            noticeView.bindNotice(info);
        }

        if (container != null) {
            if (container.getVisibility() == View.VISIBLE) {
                trackExposure();
            }
        }
    }
}

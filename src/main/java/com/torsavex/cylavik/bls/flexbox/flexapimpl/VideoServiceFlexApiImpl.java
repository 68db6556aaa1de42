/*
 * Each static method wraps its argument in a GzFlexBoxService event and hands it to
 * EventBusService.getInstance().register. Nothing is returned and no state is kept.
 */
package com.torsavex.cylavik.bls.flexbox.flexapimpl;

import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;

/**
 * 短视频服务
 *
 */
public class VideoServiceFlexApiImpl {

    /**
     * 点击短视频预约
     *
     * @param clueCallBackParam 线索透传字段
     */
    public static void doClickAppointment(String clueCallBackParam) {
        EventBusService.getInstance().register(new GzFlexBoxService.VideoAppointmentEvent(clueCallBackParam));
    }

    /**
     * 短视频收藏
     *
     * @param status 收藏状态
     */
    public static void doClickFeedCollectionItem(int status) {
        EventBusService.getInstance().register(new GzFlexBoxService.FeedCollectionItemClickEvent(status));
    }

}

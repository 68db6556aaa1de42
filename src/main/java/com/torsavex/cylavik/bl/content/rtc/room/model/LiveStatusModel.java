/*
 * Mutable status holder for a live room: network quality and toast count, TRTC and CDN statistics,
 * anchor start and end flags, middle web page state, ribbon and coupon lists with the shown coupon
 * index, remote and sales IM ids, loading and error flags, and per-user stream availability. It
 * has no methods, so every field is read and written directly by whoever holds the instance. Each
 * field keeps only the default set here until someone assigns it.
 */
package com.torsavex.cylavik.bl.content.rtc.room.model;

import com.torsavex.beetle.mp.cbl.rtc.model.BeetleRTCRoomStatistics;
import com.torsavex.cylavik.bl.content.rtc.model.BaseRibbonAnimationModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveShopCouponMsgModel;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间当前状态
 */
public class LiveStatusModel {
    /**
     * Starts at 1, unlike localQuality, which keeps the int default 0; nothing in this class
     * changes either value.
     */
    public int netQuality = 1;
    //本地网络质量，TRTC回调的本地quality
    public int localQuality;
    /**
     * A counter that starts at zero; this class never bounds or resets it.
     */
    public int netToastCount = 0;
    public boolean clearScreen;
    //TRTC统计数据
    public TRTCStatistics rtcStatistics;
    //CDN 拉流的相关统计信息
    public V2TXLiveDef.V2TXLivePlayerStatistics cdnStatistics;
    //是否主播开播了
    public boolean anchorLive = false;
    //是否主播下播
    public boolean liveEnd = false;
    //app 是否处于后台运行
    public boolean isAppBackground = false;
    //中区内页是否需要拼接clueId
    public boolean middleUrlNeedClueId;
    //rtc直播画面填充模式
    public boolean isRenderFit;
    //中区是否可见，主要用于启动场景
    public boolean middleWebVisible;
    //上一次主播分享的内页url
    public String middleWebUrl;
    //当前直播所在的中区直播间内页（主播端添加外链）code
    public String middleDataUrl;
    //是否展示直播间中区内页（主要区分中区展示时机）
    public boolean middleDataShow;
    //当前是否有主播正在说话，用于生成用户分享的clueId
    public String sayingClueId;
    //user从左向右飘红心，用于列表
    public List<BaseRibbonAnimationModel> ribbonList;
    //主播端正在展示的优惠券列表
    public List<LiveShopCouponMsgModel> couponList;
    //当前正在展示的优惠券index{@link couponList}
    public int showCouponIndex = -1;
    //主播手机状态
    public int cameraStatus;
    //线上销售的im uid
    public String onlineSaleImUid;
    //连麦人的im uid
    public String remoteImUid;
    //是否是和销售沟通，只有这时才有CDN流
    public boolean isOnlineSaleRoom;
    //是否展示主播信息
    public boolean anchorInfoShow;
    //是否错误状态
    public boolean isError;
    //是否loading状态
    public boolean isLoading;
    //直播统计数据
    public BeetleRTCRoomStatistics beetleRTCRoomStatistics;
    //直播流状态 key:userId,value:true:播放状态,false:停止状态（可理解为云端到本机的丢包状态）
    public Map<String, Boolean> streamAvailableMap = new HashMap<>();
}

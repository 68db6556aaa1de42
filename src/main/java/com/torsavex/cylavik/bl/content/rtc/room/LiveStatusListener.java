/*
 * Callback contract for a live RTC room. An implementer is told about room entry and exit, live
 * start and end, stream, camera, volume, network and pause changes, seller calls, seat, anchor and
 * guest changes, timer ticks, question updates and chat messages. It also hands back its room
 * fragment. The interface names integer pause-status codes that onPauseStatusChanged's status can
 * be compared with. DefaultLiveStatusListener implements every method as a no-op.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

import com.torsavex.cylavik.bl.content.rtc.model.CallSellerModel;
import com.torsavex.cylavik.bl.content.rtc.model.IconControlModel;
import com.torsavex.cylavik.bl.content.rtc.model.LiveDefaultImgModel;
import com.torsavex.cylavik.bl.content.rtc.model.SaleVoiceInfoModel;
import com.torsavex.cylavik.bl.content.rtc.model.VideoStreamModel;
import com.torsavex.cylavik.bl.content.rtc.room.base.BaseRoomFragment;
import com.torsavex.cylavik.bl.content.rtc.room.model.LiveUserVolumeInfo;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.UserRoomInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface LiveStatusListener {

    /**
     * -1001 lies outside the other codes (-1, 4, 6 and 20), so it cannot be confused with any of
     * them.
     */
    int PAUSE_PLAY_STATUS_UNKNOWN = -1001;
    int PAUSE_PLAY_STATUS_ANCHOR_LEAVE = 4;
    /**
     * 主播没有视频
     */
    int PAUSE_PLAY_STATUS_CAMERA_CLOSE = 20;
    int PAUSE_PLAY_STATUS_EXIT = 6;
    /**
     * 用来表示恢复playing状态
     */
    int PAUSE_PLAY_STATUS_RESUME = -1;

    void onRoomEntered();

    void onRoomExited();

    void onLiveStart();

    void onMuteChanged(boolean isSellerMuteAll);

    void onLiveEnd();

    void onUserVolumeChanged(ArrayList<LiveUserVolumeInfo> userVolumeInfos, int mixedStreamVolume);

    void onNetworkStatusChanged(int quality);

    void onReconnecting();

    void onStreamChanged(VideoStreamModel.StreamItemModel itemModel);

    void onDefaultImageUpdated(LiveDefaultImgModel defaultImgModel);

    void onCameraStateChanged(boolean enable, String message);

    void onForbidVoiceChanged(IconControlModel.ForbidVoiceControl permission);

    void onVideoStarted();

    /**
     * status is a plain int; the constants above give names to 4, 6, 20 and -1.
     */
    void onPauseStatusChanged(int status);

    void playError();

    void onCallStatusChanged(String status, String imUid);

    void onCallSeller(CallSellerModel model);

    /**
     * DefaultLiveStatusListener returns null here, so callers have to handle a missing fragment.
     */
    BaseRoomFragment getFragment();

    void onMsgArrived(ChatMsgEntity message);

    void onSaleVoiceUpdated(SaleVoiceInfoModel model);

    void receiveMsgList(List<ChatMsgEntity> msgEntityList);

    void receiveOneMsg(ChatMsgEntity chatMsgEntity);

    void resume();

    void onSeatChanged(int state);

    void sendMsgSuccess(ChatMsgEntity msgEntity);

    void onAnchorJoined();

    void onAnchorLeft();

    void onGuestJoined();

    void onGuestLeft();

    void onTimerTick(int milliSeconds);

    void onQuestionChanged(String title, int hide);

    void onRoomInfoUpdated(UserRoomInfoBean model);
}

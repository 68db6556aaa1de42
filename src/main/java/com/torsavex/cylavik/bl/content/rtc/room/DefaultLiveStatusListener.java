/*
 * No-op implementation of LiveStatusListener: every callback has an empty body and getFragment
 * returns null. A listener can extend it and override only the room, stream, call, message or
 * timer events it cares about, and leave the rest inert. Adding a method to LiveStatusListener
 * means adding an empty override here too, or every subclass that relies on these defaults stops
 * compiling.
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

/**
 * Holds no state, so one instance can be shared wherever an inert listener is enough.
 */
public class DefaultLiveStatusListener implements LiveStatusListener {
    @Override
    public BaseRoomFragment getFragment() {
        // Any code that calls getFragment on this default has to handle a null fragment.
        return null;
    }

    @Override
    public void onMsgArrived(ChatMsgEntity message) {

    }

    @Override
    public void onSaleVoiceUpdated(SaleVoiceInfoModel model) {

    }

    @Override
    public void onRoomEntered() {

    }

    @Override
    public void onRoomExited() {

    }

    @Override
    public void onLiveStart() {

    }

    @Override
    public void onMuteChanged(boolean isMuteAll) {

    }

    @Override
    public void onLiveEnd() {

    }

    @Override
    public void onUserVolumeChanged(ArrayList<LiveUserVolumeInfo> userVolumeInfos, int totalVolume) {

    }

    @Override
    public void onNetworkStatusChanged(int quality) {

    }

    @Override
    public void onReconnecting() {

    }

    @Override
    public void onStreamChanged(VideoStreamModel.StreamItemModel streamInfo) {

    }

    @Override
    public void onDefaultImageUpdated(LiveDefaultImgModel defaultImgModel) {

    }

    @Override
    public void onCameraStateChanged(boolean state, String tip) {

    }

    @Override
    public void onForbidVoiceChanged(IconControlModel.ForbidVoiceControl forbidVoiceControl) {

    }

    @Override
    public void onVideoStarted() {

    }

    /**
     * Ignored here; an override can compare status against the PAUSE_PLAY_STATUS_* constants on
     * LiveStatusListener, such as -1 for resume.
     */
    @Override
    public void onPauseStatusChanged(int status) {

    }

    @Override
    public void playError() {

    }

    @Override
    public void onCallStatusChanged(String oldStatus, String status) {

    }

    @Override
    public void onCallSeller(CallSellerModel callSellerModel) {

    }

    @Override
    public void receiveMsgList(List<ChatMsgEntity> msgEntityList) {

    }

    @Override
    public void receiveOneMsg(ChatMsgEntity chatMsgEntity) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void onSeatChanged(int seat) {

    }

    @Override
    public void sendMsgSuccess(ChatMsgEntity msgEntity) {

    }

    @Override
    public void onAnchorJoined() {

    }

    @Override
    public void onAnchorLeft() {

    }

    @Override
    public void onGuestJoined() {

    }

    @Override
    public void onGuestLeft() {

    }

    @Override
    public void onTimerTick(int seconds) {

    }

    /**
     * An override receives both the question title and the int flag named hide.
     */
    @Override
    public void onQuestionChanged(String title, int hide) {

    }

    @Override
    public void onRoomInfoUpdated(UserRoomInfoBean userRoomInfoBean) {

    }
}

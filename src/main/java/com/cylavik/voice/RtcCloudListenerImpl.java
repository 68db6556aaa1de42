/*
 * Reacts to real-time room callbacks for a voice call by driving the shared VoiceCallManager
 * singleton. Entering the room, video availability, warnings, errors, a lost connection and the
 * other side leaving each update the manager, show a toast or post a VoiceCallEvent. roomId and
 * viewModel are fixed at construction and used only after a successful room entry. A task queued
 * through ThreadManager then may report the connection through the view model.
 */
package com.cylavik.voice;

import android.os.Bundle;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.livevideo.rtc.listener.RtcCloudListener;
import com.cylavik.voice.event.VoiceCallEvent;
import com.cylavik.voice.util.JsonUtil;
import com.cylavik.voice.viewmodel.VoiceCallDetailViewModel;

/**
 * 音视频房间回调监听
 */
public class RtcCloudListenerImpl extends RtcCloudListener {

    private String roomId;
    private  VoiceCallDetailViewModel viewModel;
    public RtcCloudListenerImpl(String roomId,  VoiceCallDetailViewModel viewModel) {
        this.roomId = roomId;
        this.viewModel = viewModel;
    }

    @Override
    public void onEnterRoom(long result) {
        // A negative result reports code 5 and skips the connected toast and the steps below.
        if (result < 0L) {
            // 进房失败
            VoiceCallManager.a().a(5, JsonUtil.a(result));
            return;
        }
        ToastUtil.c("销售已接通");
        VoiceCallManager.a().n();
        VoiceCallManager.a().l();
        scheduleCalledNotice();
    }

    @Override
    public void onExitRoom(int reason) {
        //退出房间，不操作
    }

    /**
     * 显示用户的通话画面是否可用
     */
    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        // Stamps the current time only while y() returns 0, so repeated availability callbacks
        // keep the first stamp.
        if (VoiceCallManager.a().y() == 0L) {
            VoiceCallManager.a().a(System.currentTimeMillis());
        }
        VoiceCallManager.a().b(true);
        VoiceCallManager.a().a(false);
        // Event 2 is posted on every callback, whether available is true or false, because the
        // flag is not read.
        EventBusService.a()
                .c(new VoiceCallEvent(2));
    }

    @Override
    public void onWarning(int errorCode, String errorMsg, Bundle bundle) {
        // Only these three warning codes toast and call x(); any other warning is ignored.
        if (errorCode == 1101 ||
                errorCode == 5103 ||
                errorCode == 2105
        ) {
            ToastUtil.c("网络不佳");
            VoiceCallManager.a().x();
        }
    }

    @Override
    public void onError(int errorCode, String errMsg, Bundle bundle) {
        // f() picks the code: 5 when true, 1 otherwise. The error code and message are then passed
        // to the three-argument a(...) before r() runs.
        if (VoiceCallManager.a().f()){
            VoiceCallManager.a().a(5, "");
        } else {
            VoiceCallManager.a().a(1, "");
        }
        VoiceCallManager.a().a("SDK错误", "" + errorCode, errMsg);
        VoiceCallManager.a().r();
    }

    @Override
    public void onConnectionLost() {
        //网络不佳，通话中断
        ToastUtil.c("网络不佳，通话中断");
        // Same code choice and call order as onError, with a fixed lost-connection reason.
        if (VoiceCallManager.a().f()){
            VoiceCallManager.a().a(5, "");
        } else {
            VoiceCallManager.a().a(1, "");
        }
        VoiceCallManager.a().a("丢失连接", "", "connection lost");
        VoiceCallManager.a().r();
    }

    @Override
    public void onUserEnter(String userId) {
        //不需要处理
    }

    @Override
    public void onUserExit(String userId, int reason) {
        // When h() is true the exit is ignored, so no hang-up toast, report or event 0 is
        // produced.
        if (VoiceCallManager.a().h()) {
            return;
        }
        VoiceCallManager.a().d(true);
        ToastUtil.c("对方已挂断，通话结束");
        VoiceCallManager.a().a("销售挂断", "","销售挂断");
        EventBusService.a().c(new VoiceCallEvent(0));
    }

    private void scheduleCalledNotice() {
        // The notice runs through ThreadManager.b rather than inside the room callback.
        ThreadManager.b(()-> sendCalledNotice());
    }
    private void sendCalledNotice() {
        UserService mUserService = Common.a().a(UserService.class);
        String sellerId = mUserService.d().a;
        // The notice is sent only when w() returns exactly "2"; calling equals on the literal
        // keeps a null w() from throwing.
        if ("2".equals(VoiceCallManager.a().w())) {
            viewModel.a(roomId, "app_ppt_yanxuan_seller_called", sellerId);
        }
    }
}

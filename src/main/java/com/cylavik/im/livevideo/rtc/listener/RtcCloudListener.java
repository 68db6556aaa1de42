package com.cylavik.im.livevideo.rtc.listener;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;

/**
 * description: 房间 listener
 *
 */
public class RtcCloudListener {

    /**
     * @brief 发生错误时回调，该回调表示 SDK 不可恢复的错误，一定要监听并分情况给用户适当的界面提示
     * @param errCode 详细请参考 @ref TXLiteAVError
     * @param errMsg  错误信息
     * @param extraInfo 扩展信息字段，个别错误码可能会带额外的信息帮助定位问题
     */
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    /**
     * @brief 警告回调，用于告知您一些非严重性问题，例如出现了卡顿或者可恢复的解码失败
     * @param warningCode 详细请参考 @ref TXLiteAVError
     * @param warningMsg  警告信息
     * @param extraInfo 扩展信息字段，个别警告码可能会带额外的信息帮助定位问题
     */
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }


    /**
     * @brief 已加入房间的回调
     * @param elapsed 从调用 enterRoom 接口到进房成功所消耗的总时间，单位：毫秒
     */
    public void onEnterRoom(long elapsed) {
    }

    /**
     * @brief 已离开房间的事件回调
     */
    public void onExitRoom(int reason) {
    }

    /**
     * @brief 已切换角色回调
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    public void onSwitchRole(int errCode, String errMsg) {
    }

    /**
     * Result of switching to another room: errCode 0 means the switch succeeded.
     */
    public void onSwitchRoom(int errCode, String errMsg) {
    }

    /**
     * @brief 连接其它房间的回调
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
    }

    /**
     * @brief 断开关联房间的回调
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    public void onDisConnectOtherRoom(int errCode, String errMsg) {
    }

    /**
     * @brief 远端用户进入了当前视频通话房间
     * @param userId 用户标识
     */
    public void onUserEnter(String userId) {
    }

    /**
     * @brief 远端用户离开了当前视频通话房间
     * @param userId 用户标识
     * @param reason 离开原因
     */
    public void onUserExit(String userId, int reason) {
    }


    /**
     * @brief 远端用户视频状态通知，该回调会告知您远端 userId 的画面是否可见
     * @param userId    用户标识
     * @param available 画面是否可见
     */
    public void onUserVideoAvailable(String userId, boolean available) {
    }

    /**
     * @brief 远端用户辅流通知，该回调会告知您远端哪些 userId 开启或关闭了辅流视频
     * @param userId    用户标识
     * @param available 辅流是否可见
     */
    public void onUserSubStreamAvailable(String userId, boolean available) {
    }

    /**
     * @brief 远端用户音频状态通知，该回调会告知您远端哪些 userId 开启或关闭了音频
     * @param userId    用户标识
     * @param available 声音是否开启
     */
    public void onUserAudioAvailable(String userId, boolean available) {
    }

    /**
     * @brief 网络质量，统计当前网络的上下行质量
     * @param localQuality  上行网络质量
     * @param remoteQuality 远端成员的下行网络质量
     */
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    /**
     * @brief 技术指标统计回调
     * @param statistics 统计数据
     */
    public void onStatistics(TRTCStatistics statistics) {
    }

    /**
     * @brief SDK 跟服务器的连接断开
     */
    public void onConnectionLost() {
    }

    /**
     * @brief SDK 尝试重新连接到服务器
     */
    public void onTryToReconnect() {
    }

    /**
     * @brief SDK 跟服务器的连接恢复
     */
    public void onConnectionRecovery() {
    }

    /**
     * @brief 网络测速结果回调
     * @param result       当前的测速结果
     * @param currentCount 当前测速的数量
     * @param totalCount   总共测速的数量
     */
    public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult result, int currentCount, int totalCount) {
    }

    /**
     * Like every method in this class, the body is empty, so a subclass overrides only the
     * callbacks it needs and the rest are ignored. Nothing here checks code or message.
     */
    public void onStartPublishCDNStream(int code, String message) {
    }

    /**
     * Pairs with onStartPublishCDNStream. Both do nothing unless overridden, so a subclass that
     * tracks publishing state has to override both.
     */
    public void onStopPublishCDNStream(int code, String message) {
    }

    /**
     * @brief 用于提示音量大小的回调，包括每个 userId 的音量和远端总音量
     * @param userVolumes  SDK 检测到的有音量的用户列表
     * @param totalVolume  混音后的总音量
     */
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    /**
     * @brief 接收到 SEI 消息的回调
     * @param userId  此 SEI 消息的来源用户
     * @param data    消息数据
     *                发送端可以通过 sendSEIMsg 接口发送 SEI 消息
     */
    public void onRecvSEIMsg(String userId, byte[] data) {
    }

    /**
     * @brief 当前音频路由发生变化
     * @param route 新的音频路由状态
     * @param fromRoute 变更前的音频路由
     */
    public void onAudioRouteChanged(int route, int fromRoute) {
    }

    /**
     * @brief 摄像头准备就绪
     */
    public void onCameraDidReady() {
    }

    /**
     * @brief 麦克风准备就绪
     */
    public void onMicDidReady() {
    }

    /**
     * Carries only the userId, whereas onFirstVideoFrame also passes stream type, width and
     * height. The default body does nothing.
     */
    public void onFirstAudioFrame(String userId) {
    }

    /**
     * @brief 本地或远程用户首次画面渲染的回调（首帧图像渲染发生时触发此回调）
     * @param userId     本地或远程用户ID
     * @param streamType 视频流类型：摄像头 or 屏幕分享
     * @param width      画面宽度
     * @param height     画面高度
     */
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
    }

    /**
     * The first frame without its stream type (the room drops it). The default body does nothing.
     */
    public void onFirstVideoFrame(String userId, int width, int height) {
    }

    /**
     * @brief 自定义消息丢失的回调
     * @param userId  用户标识
     * @param cmdID   命令ID
     * @param error   错误码
     * @param missed  丢失的消息数量
     */
    public void onMissCustomCmdMsg(String userId, int cmdID, int error, int missed) {
    }

    /**
     * @brief 收到自定义消息的回调
     * @param userId    用户标识
     * @param cmdID     命令ID
     * @param seq       消息序号
     * @param data      消息数据
     *
     *                  自定义消息一般通过 sendCustomCmdMsg 接口发送
     */
    public void onRecvCustomCmdMsg(String userId, int cmdID, int seq, byte[] data) {
    }

}

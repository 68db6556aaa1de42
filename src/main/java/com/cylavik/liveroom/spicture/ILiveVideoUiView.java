/*
 * Declares what a live video screen exposes to the code that drives it: updates for the online
 * count, single and batched chat messages, barrage display, room entry and login results, and a
 * loading toggle, plus access to its hosting fragment and the video view used for playback.
 */
package com.cylavik.liveroom.spicture;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.remote.bean.EnterLiveRoom;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.liveroom.LiveVideoFragment;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.List;

public interface ILiveVideoUiView {

    void setOnlineCount(long num);

    void addChatMsg(ChatMsgEntity entity);

    void onEnterRoom(EnterLiveRoom enterLiveRoom);

    void onLogin(LoginBean loginBean);

    void addChatMsgs(List<ChatMsgEntity> msgs);

    void setLoading(boolean isLoading);

    LiveVideoFragment getFragment();

    void showBarrage(ChatMsgEntity msg);

    TXCloudVideoView getPlayerView();

}

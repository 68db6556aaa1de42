// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the join options of a room,
// written from its caller VolcRtcRoom (whose comment names the flags: visible, auto-publish,
// auto-subscribe audio, auto-subscribe video); kept as given.
package com.ss.evrilix.engine;

import com.ss.evrilix.engine.type.ChannelProfile;

public class RTCRoomConfig {

    public final ChannelProfile channelProfile;
    public final boolean isUserVisible;
    public final boolean isAutoPublish;
    public final boolean isAutoSubscribeAudio;
    public final boolean isAutoSubscribeVideo;

    public RTCRoomConfig(ChannelProfile channelProfile, boolean isUserVisible, boolean isAutoPublish,
            boolean isAutoSubscribeAudio, boolean isAutoSubscribeVideo) {
        this.channelProfile = channelProfile;
        this.isUserVisible = isUserVisible;
        this.isAutoPublish = isAutoPublish;
        this.isAutoSubscribeAudio = isAutoSubscribeAudio;
        this.isAutoSubscribeVideo = isAutoSubscribeVideo;
    }
}

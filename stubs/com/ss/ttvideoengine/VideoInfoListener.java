// Stand-in for the ByteDance TTVideoEngine (VOD player) SDK: listener told when a video model was fetched.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

public interface VideoInfoListener {
    boolean onFetchedVideoInfo(VideoModel videoModel);
}

/*
 * Subclass of the GSYVideoPlayer library's OrientationUtils that only forwards an activity and a
 * player to the parent constructor and adds no behaviour.
 */
package com.example.videoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class VideoPlayerOrientationUtils extends OrientationUtils{
    public VideoPlayerOrientationUtils(Activity activity, GSYBaseVideoPlayer gsyVideoPlayer) {
        super(activity, gsyVideoPlayer);
    }
}

// Stand-in for GSYVideoPlayer (com.shuyu, not served by Maven Central): the base player view. The
// app only names the type; no player is built here.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }
}

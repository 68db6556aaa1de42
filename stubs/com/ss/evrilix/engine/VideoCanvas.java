// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): where a remote video is drawn,
// written from its caller VolcRtcRoom (renderMode takes 1 fill, 2 fit, 3 scale); kept as set.
package com.ss.evrilix.engine;

import android.view.View;

import com.ss.evrilix.engine.data.VideoRotation;

public class VideoCanvas {

    public View renderView;
    public int renderMode;
    public VideoRotation renderRotation = VideoRotation.VIDEO_ROTATION_0;
    public int backgroundColor;
}

// Stand-in for the Tencent LiteAV SDK: the video render view; an empty FrameLayout here.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public android.view.View getVideoView() {
        return this;
    }

    public void onDestroy() {
    }
}

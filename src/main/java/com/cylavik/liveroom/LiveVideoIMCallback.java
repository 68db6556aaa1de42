/*
 * Permits the small window exactly when LiveVideoManager reports, through isLivePlaying, that
 * floating live playback is in progress.
 */
package com.cylavik.liveroom;

import com.oblalor.android.haoche_c.ui.live.ISmallWindowCallBack;

public class LiveVideoIMCallback implements ISmallWindowCallBack {
    @Override
    public boolean canShowSmallWindow() {
        if (LiveVideoManager.getInstance().isLivePlaying()) {
            return true;
        } else {
            return false;
        }
    }
}

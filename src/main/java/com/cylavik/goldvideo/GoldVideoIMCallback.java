/*
 * Allows the small window to be shown only while GoldVideoManager reports the float window as
 * showing.
 */
package com.cylavik.goldvideo;

import com.oblalor.android.haoche_c.ui.live.ISmallWindowCallBack;

public class GoldVideoIMCallback implements ISmallWindowCallBack {

    @Override
    public boolean canShowSmallWindow() {
        return GoldVideoManager.getInstance().isFloatWindowShowing();
    }
}

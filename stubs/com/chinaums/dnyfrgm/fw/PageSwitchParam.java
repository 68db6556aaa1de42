// Stand-in for the UMS payment plug-in (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.chinaums.dnyfrgm.fw;

import android.os.Bundle;

/**
 * A request to open a plugin page: its name, arguments, the four transition animations (enter,
 * exit, pop enter, pop exit; 0 = none) and whether the page shows the header.
 */
public class PageSwitchParam {

    public final String pageName;
    public final Bundle params;
    public final int[] animations;
    public final boolean showHead;

    public PageSwitchParam(String pageName, Bundle params, int[] animations, boolean showHead) {
        this.pageName = pageName;
        this.params = params;
        this.animations = animations;
        this.showHead = showHead;
    }

    /** The animations of a transition type; NONE has none. */
    public static int[] getAnimations(PageSwitcherConst.AnimType animType) {
        return new int[]{0, 0, 0, 0};
    }
}

package com.cylavik.im.dealersdk.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sender avatar of a chat row: an AvatarView that can also show the user's pendant (a
 * decoration frame around the avatar). No pendant art comes with the rows, so the pendant is only
 * a switch the rows turn off.
 */
public class PendantAvatarView extends AvatarView {

    private boolean pendantShown;

    public PendantAvatarView(Context context) {
        super(context);
    }

    public PendantAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PendantAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showPendant(boolean show) {
        if (pendantShown != show) {
            pendantShown = show;
            invalidate();
        }
    }

    public boolean isPendantShown() {
        return pendantShown;
    }
}

package com.cylavik.im.livevideo.listener;

import android.os.Bundle;

/**
 * Player callbacks of a live room: player events by code (e.g. 2004 play begin, 2007 loading,
 * -2301 disconnected) and the periodic network status.
 */
public interface LivePlayListener {
    void onPlayEvent(int event, Bundle bundle);

    void onNetStatus(Bundle bundle);
}

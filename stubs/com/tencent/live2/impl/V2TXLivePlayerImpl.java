// Stand-in for the Tencent LiteAV SDK (V2TXLive): the player implementation; plays nothing.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLivePlayer;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    public V2TXLivePlayerImpl(Context context) {
    }
}

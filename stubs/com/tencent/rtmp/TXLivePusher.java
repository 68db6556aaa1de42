// Stand-in for the Tencent LiteAV SDK: the live pusher; only its BGM callback type is used here.
package com.tencent.rtmp;

public class TXLivePusher {
    public interface OnBGMNotify {
    }
}

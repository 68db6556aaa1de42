// Stand-in for the Tencent LiteAV SDK: live pusher settings (kept, unused).
package com.tencent.rtmp;

public class TXLivePushConfig {
    public void setVideoEncodeGop(int a0) { }
}

// Stand-in for the Tencent TRTC SDK: room statistics (plain data).
package com.tencent.trtc;

public class TRTCStatistics {
    public static class TRTCLocalStatistics {
            public int audioBitrate;
        public int audioCaptureState;
        public int audioSampleRate;
        public int frameRate;
        public int height;
        public int streamType;
        public int videoBitrate;
        public int width;
    }
    public static class TRTCRemoteStatistics {
            public int audioBlockRate;
        public int audioPacketLoss;
        public int finalLoss;
        public int jitterBufferDelay;
        public int point2PointDelay;
        public String userId;
        public int videoBlockRate;
        public int videoPacketLoss;
        public int videoTotalBlockTime;
        public int audioTotalBlockTime;
        public int remoteNetworkUplinkLoss;
        public int remoteNetworkRTT;
            public int audioBitrate;
        public int audioSampleRate;
        public int frameRate;
        public int height;
        public int videoBitrate;
        public int width;
            public int streamType;
    }
    public int appCpu;
    public int downLoss;
    public int gatewayRtt;
    public java.util.ArrayList<TRTCLocalStatistics> localArray = new java.util.ArrayList<>();
    public int receiveBytes;
    public java.util.ArrayList<TRTCRemoteStatistics> remoteArray = new java.util.ArrayList<>();
    public int rtt;
    public int sendBytes;
    public int systemCpu;
    public int upLoss;
}

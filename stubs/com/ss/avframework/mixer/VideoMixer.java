// Stand-in for the AVFramework SDK's native video mixer: only the per-stream mix description
// (position as edges, z-order, alpha, fit/fill mode) that callers fill in.
package com.ss.avframework.mixer;

public class VideoMixer extends Mixer {

    // Mixing tracks as the live pusher's render filter uses them: ids only, no frames are mixed.
    private int mNextTrack;

    public int createTrack() {
        return mNextTrack++;
    }

    public void removeTrack(int track) {
    }

    public void setOriginTrackIndex(int index) {
    }

    public void updateDescription(int track, VideoMixerDescription description) {
    }

    public void mixFrame(int track, com.ss.avframework.buffer.VideoFrame frame) {
    }

    public void addVideoSink(com.ss.avframework.engine.VideoSink sink) {
    }

    public void removeVideoSink(com.ss.avframework.engine.VideoSink sink) {
    }

    public void release() {
    }

    public static class VideoMixerDescription {
        public float left;
        public float top;
        public float right = 1.0f;
        public float bottom = 1.0f;
        public int zOrder;
        public float alpha = 1.0f;
        private boolean mEnableAlphaMode;
        private int mMode;

        public void setEnableAlphaMode(boolean enable) {
            mEnableAlphaMode = enable;
        }

        public boolean isEnableAlphaMode() {
            return mEnableAlphaMode;
        }

        /** A description that fills its area; the setters below chain. */
        public static VideoMixerDescription FILL() {
            VideoMixerDescription d = new VideoMixerDescription();
            d.setMode(1);
            return d;
        }

        public VideoMixerDescription setLeft(float left) {
            this.left = left;
            return this;
        }

        public VideoMixerDescription setTop(float top) {
            this.top = top;
            return this;
        }

        public VideoMixerDescription setRight(float right) {
            this.right = right;
            return this;
        }

        public VideoMixerDescription setBottom(float bottom) {
            this.bottom = bottom;
            return this;
        }

        public VideoMixerDescription setMirror(boolean horizontal, boolean vertical) {
            return this;
        }

        public void setMode(int mode) {
            mMode = mode;
        }

        public int getMode() {
            return mMode;
        }
    }
}

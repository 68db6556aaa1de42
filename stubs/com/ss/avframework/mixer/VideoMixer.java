// Stand-in for the AVFramework SDK's native video mixer: only the per-stream mix description
// (position as edges, z-order, alpha, fit/fill mode) that callers fill in.
package com.ss.avframework.mixer;

public class VideoMixer {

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

        public void setMode(int mode) {
            mMode = mode;
        }

        public int getMode() {
            return mMode;
        }
    }
}

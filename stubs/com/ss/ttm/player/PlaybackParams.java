// Stand-in for the ByteDance TTM player: playback parameters (speed).
package com.ss.ttm.player;

public class PlaybackParams {
    private float mSpeed = 1f;

    public PlaybackParams setSpeed(float speed) {
        mSpeed = speed;
        return this;
    }

    public float getSpeed() {
        return mSpeed;
    }
}

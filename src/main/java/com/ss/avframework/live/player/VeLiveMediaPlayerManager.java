/*
 * Creates VeLiveAVPlayer instances for one configuration and object bundle, registers itself with
 * that bundle, and keeps a list of the players it made so that release() can release them all.
 * Players leave the list through onPlayerRelease, and createPlayer returns null once release() has
 * run.
 */
package com.ss.avframework.live.player;

import com.ss.avframework.live.VeLiveMediaPlayer;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;

import java.util.ArrayList;

public class VeLiveMediaPlayerManager {
    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;
    /**
     * Set by release(). It is never cleared, so the manager cannot be reused.
     */
    private boolean mReleased;
    private final ArrayList<VeLiveMediaPlayer> mPlayers = new ArrayList<>();

    public VeLiveMediaPlayerManager(VeLivePusherConfiguration config, VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mObjBundle = objBundle;

        objBundle.setMediaPlayerManager(this);
    }

    public VeLiveMediaPlayer createPlayer() {
        if (mReleased)
            return null;

        VeLiveMediaPlayer player = new VeLiveAVPlayer(mConfig, mObjBundle);
        // The list has its own lock because createPlayer does not hold the manager's monitor.
        synchronized (mPlayers) {
            mPlayers.add(player);
        }

        return player;
    }

    synchronized void onPlayerRelease(VeLiveMediaPlayer player) {
        synchronized (mPlayers) {
            mPlayers.remove(player);
        }
    }

    public synchronized void release() {
        mReleased = true;

        synchronized (mPlayers) {
            // Iterates over a copy while holding mPlayers. A player release that calls back
            // onPlayerRelease on this thread changes the list, not the copy being looped over.
            for (VeLiveMediaPlayer player : new ArrayList<>(mPlayers)) {
                if (player != null)
                    player.release();
            }
        }
    }
}

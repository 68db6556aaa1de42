/*
 * Builds a media player manager from a pusher configuration whose audio format is set by hand,
 * then creates one player and releases the manager. Nothing is asserted: the test passes when
 * creating the player and releasing the manager complete without throwing.
 */
package com.ss.avframework.live.player;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.sdkparams.PushBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VeLiveMediaPlayerManagerTest {

    /** Releasing the manager releases its player, which leaves the manager's list on the way. */
    @Test
    public void releaseReleasesThePlayer() {
        VeLivePusherConfiguration config = new VeLivePusherConfiguration();
        // The push base in the extra parameters gets 44100 Hz, stereo and 16-bit audio before the
        // manager is constructed with this configuration.
        PushBase pushBase = config.getExtraParams().mPushBase;
        pushBase.audioSample = VeLivePusherDef.VeLiveAudioSampleRate.VeLiveAudioSampleRate44100;
        pushBase.audioChannel = VeLivePusherDef.VeLiveAudioChannel.VeLiveAudioChannelStereo;
        pushBase.audioBitDepth = VeLivePusherDef.VeLiveAudioBitDepth.VeLiveAudioBitDepth16;
        Handler main = new Handler(Looper.getMainLooper());
        VeLiveMediaPlayerManager manager = new VeLiveMediaPlayerManager(config, new VeLiveObjectsBundle(main, main, main, main));
        // Exactly one player exists before release, so release has one player to take down along
        // with the manager.
        manager.createPlayer();

        manager.release();
    }
}

/*
 * Opens SimpleVideoPlayActivity as a web page does, through PlayVideoAction with a videoUrl. The
 * tests check the player's width, the back button in normal and full-screen mode, and the time
 * shown for a progress event with no known duration. Each test gets a fresh activity from open().
 */
package com.oblalor.android.haoche_c.ui.videoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cylavik.h5.action.PlayVideoAction;
import com.example.videoplayer.utils.FormatUtil;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.DisplayUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SimpleVideoPlayActivityTest {

    /**
     * A web page's "playVideo" call opens the player page, whose player fills the portrait screen
     * and whose back button is shown and closes the page.
     */
    @Test
    public void videoLinkOpensPlayerAndBackCloses() throws Exception {
        SimpleVideoPlayActivity activity = open();
        View player = activity.findViewById(R.id.cylavikVideoPlayer);
        // In portrait the player's layout width must equal the screen width that DisplayUtil
        // reports.
        assertEquals(DisplayUtil.getScreenWidth(), player.getLayoutParams().width);
        View back = activity.findViewById(R.id.layout_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    /** In full screen the back button is hidden and back only leaves full screen; a second back leaves. */
    @Test
    public void backInFullScreenFirstLeavesFullScreen() throws Exception {
        SimpleVideoPlayActivity activity = open();
        View back = activity.findViewById(R.id.layout_back);
        ((StandardGZSuperVideoView) activity.findViewById(R.id.cylavikVideoPlayer)).setFullScreen(true);
        // Switching the player to full screen must hide the back button at once.
        assertEquals(View.GONE, back.getVisibility());
        // The first back press keeps the activity open and shows the back button again; only the
        // second one finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, back.getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** A progress event of a stream whose length is not known yet (duration 0) shows the played time. */
    @Test
    public void progressWithUnknownDurationShowsThePlayedTime() throws Exception {
        SimpleVideoPlayActivity activity = open();
        StandardGZSuperVideoView player = activity.findViewById(R.id.cylavikVideoPlayer);
        Bundle progress = new Bundle();
        // A duration of 0 is the unknown-length case; the progress of 5000 ms must still be
        // formatted into the current-time view.
        progress.putInt("EVT_PLAY_DURATION_MS", 0);
        progress.putInt("EVT_PLAY_PROGRESS_MS", 5000);
        player.onPlayEvent(null, 2005, progress);
        // The expected text comes from FormatUtil.formatTime(5000) rather than a literal, so the
        // check follows the library's own time format.
        assertEquals(FormatUtil.formatTime(5000), ((TextView) player.findViewById(R.id.current)).getText().toString());
    }

    /**
     * Starts a plain Activity to act as the web page. PlayVideoAction then checks a params object
     * holding only videoUrl and executes on that page, and the player activity is built from the
     * intent it started.
     */
    private static SimpleVideoPlayActivity open() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PlayVideoAction action = new PlayVideoAction();
        // Asserting checkParams makes a rejected parameter set fail here, before execute runs.
        assertTrue(action.checkParams(new JSONObject().put("videoUrl", "http://127.0.0.1:9/v.mp4")));
        action.execute(page);
        // Robolectric only records the start, so the intent is read back from the page's shadow
        // and must name SimpleVideoPlayActivity.
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(SimpleVideoPlayActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(SimpleVideoPlayActivity.class, started).setup().get();
    }
}

/*
 * Adds a home web channel fragment to a host activity and removes it again, checking default
 * EventBus registration after each step.
 */
package com.cylavik.home.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeChannelWebFragmentTest {
    /** A home web channel joins the event bus while shown and leaves it when it is removed. */
    @Test
    public void removedChannelLeavesTheEventBus() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeChannelWebFragment channel = new HomeChannelWebFragment(); // as HomeFlutterPageAdapter builds it
        // Gives the fragment a url, tab and componentName argument.
        Bundle args = new Bundle();
        args.putString("url", "https://example.com/channel");
        args.putString("tab", "channel");
        args.putString("componentName", "channel");
        channel.setArguments(args);
        // commitNow runs the add and its lifecycle callbacks synchronously, so registration can be
        // checked on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(channel));

        // Removal is also synchronous, so the fragment's teardown has already run when
        // registration is checked.
        host.getSupportFragmentManager().beginTransaction().remove(channel).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(channel));
    }
}

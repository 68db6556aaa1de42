/*
 * Drives the web container activity the way the app reaches it. Each test asks the hybrid service
 * to open a page and takes the intent that call started from the shadow Application. It then
 * builds the activity from that intent and drains the main looper before checking the fragment's
 * title bar, web view and error view. The helpers depend on their order: open relies on
 * openWebPage having pointed ARouter at the current Application and on the navigation having run
 * on the main looper. The offline test changes network state through the connectivity shadow and
 * restores it before it ends.
 */
package com.cylavik.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.UserService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Html5NewContainerActivityTest {

    /**
     * The loaded url is checked with startsWith, so the container may add parameters after this
     * prefix without failing the tests.
     */
    private static final String URL = "https://m.carsite.example/report?id=7";

    /** A web link opens "/h5/index/new": it shows the title, loads the url; the title bar's back closes it. */
    @Test
    public void webLinkOpensTheContainerWithItsTitleAndUrl() throws Exception {
        Html5NewContainerActivity activity = open(URL);
        Html5NewContainerFragment page = activity.html5NewContainerFragment;
        // The expected title is the one openWebPage passes in the helper below.
        assertEquals("Car report", ((TextView) page.binding.titlebar.findViewById(R.id.title)).getText().toString());
        // webViewWrapper is cast to WebView for the shadow lookup, so the wrapper has to be a
        // WebView subclass or this line throws.
        assertTrue(shadowOf((WebView) page.webViewWrapper).getLastLoadedUrl().startsWith(URL));
        // With the network up, the error layout stays hidden; the offline test below checks the
        // opposite case.
        assertEquals(View.GONE, page.errorBinding.llError.getVisibility());

        // The title bar's own back view is clicked, not the system back key, so only that view's
        // listener is exercised.
        page.binding.titlebar.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Offline, the page shows its error view; back online, retry hides it. */
    @Test
    public void offlinePageShowsTheErrorViewUntilRetry() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so the same value can be put back before the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // This must happen before open, so the page already sees no active network when it first
        // loads.
        shadowOf(cm).setActiveNetworkInfo(null);
        Html5NewContainerFragment page = open(URL).html5NewContainerFragment;
        assertEquals(View.VISIBLE, page.errorBinding.llError.getVisibility());

        // The network is restored before the click, so the retry runs with a connection.
        shadowOf(cm).setActiveNetworkInfo(online);
        page.errorBinding.refreshButton.performClick();
        assertEquals(View.GONE, page.errorBinding.llError.getVisibility());
    }

    /** A failed logout answers the page's pending logout with a failure (logout_finish false). */
    @Test
    public void failedLogoutAnswersThePagesLogout() throws Exception {
        Html5NewContainerFragment page = open(URL).html5NewContainerFragment;
        // Collects each value the bridge hands to the logout_finish callback; a list also reveals
        // a second, unexpected answer.
        List<Object> logout = new ArrayList<>();
        page.webViewWrapper.getBridge().registerCallback("logout_finish", logout::add);
        // The failure arrives only through the app's event bus, the same path the user service's
        // event takes.
        EventBusService.getInstance().post(new UserService.LogoutFailEvent());
        // Idling the main looper delivers whatever the event handling posted before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one answer, false, is expected; a second call or a true value fails the
        // singleton comparison.
        assertEquals(Collections.<Object>singletonList(false), logout);
    }

    /** A link no router handles opens as a detail page, given its title, then its url (as OpenAPIServiceImpl does). */
    @Test
    public void unroutedLinkOpensAsADetailPageWithItsTitleAndUrl() throws Exception {
        Application app = arouterAt();
        // openDetailPage takes only the context, title, url and an empty string, without the
        // Bundle and flags that openWebPage needs.
        Common.getService(HybridService.class).openDetailPage(app, "Car report", URL, "");
        shadowOf(Looper.getMainLooper()).idle();
        // build asserts that the intent targets the container activity, so a detail page must land
        // on the same activity as a web page.
        Html5NewContainerFragment page = build(shadowOf(app).getNextStartedActivity()).html5NewContainerFragment;
        assertEquals("Car report", ((TextView) page.binding.titlebar.findViewById(R.id.title)).getText().toString());
        assertTrue(shadowOf((WebView) page.webViewWrapper).getLastLoadedUrl().startsWith(URL));
    }

    /**
     * Points ARouter's static context at the current test's Application by reflection and returns
     * that Application for launching and reading started intents.
     */
    private static Application arouterAt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; openPage passes none
        return app;
    }

    /**
     * Opens url through the hybrid service and returns the next intent the shadow Application
     * recorded; if nothing was started, that intent is null.
     */
    private static Intent openWebPage(String url) throws Exception {
        Application app = arouterAt();
        // Every argument besides title and url is fixed (empty string, null, true, two zeros,
        // null, false), so each test opens with the same options.
        Common.getService(HybridService.class).openWebPage(app, new Bundle(), "Car report", url,
                "", null, true, 0, 0, null, false);
        // The navigation is drained from the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static Html5NewContainerActivity open(String url) throws Exception {
        return build(openWebPage(url));
    }

    private static Html5NewContainerActivity build(Intent started) {
        assertEquals(Html5NewContainerActivity.class.getName(), started.getComponent().getClassName());
        // setup takes the activity through create, start and resume; the idle afterwards lets work
        // posted during those steps finish before any assertion.
        Html5NewContainerActivity activity = Robolectric.buildActivity(Html5NewContainerActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

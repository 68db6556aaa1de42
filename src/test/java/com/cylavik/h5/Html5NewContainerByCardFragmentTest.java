/*
 * Checks the card page that the web container's bottom sheet shows. Each test opens a container
 * page through the hybrid service and builds its activity. It then has that page's bottom sheet
 * show a card for a url and a clue id, and finds the resulting card fragment among the page's
 * child fragments. The sheet is kept in a field so the after-hook can unregister it once each test
 * ends; every test has to set that field first, or the hook fails on null.
 */
package com.cylavik.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.common.ui.hybrid.CustomWebViewBottomSheetView;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Html5NewContainerByCardFragmentTest {

    /**
     * The url already carries a query, so the clue id is expected to follow an ampersand, as the
     * first test checks.
     */
    private static final String CARD_URL = "https://m.carsite.example/fecross/live-reports?h5Ready=1";

    /**
     * Each test sets this before showing a card; the after-hook reads it.
     */
    private CustomWebViewBottomSheetView sheet;

    @After
    public void unregisterTheSheet() {
        sheet.unregisterHybridListener(); // the hybrid service outlives the test's page
    }

    /** The web page's bottom sheet opens its card through "/h5/newIndex/webkitByCard": the card page loads the url with the clue id. */
    @Test
    public void sheetOpensTheCardPageWithItsWebView() throws Exception {
        Html5NewContainerFragment page = openPage();
        sheet = page.binding.customWebViewBottomSheetView;
        Html5NewContainerByCardFragment card = showCard(page, sheet);

        assertNotNull(card.webView);
        String loaded = card.webView.getUrl();
        // The prefix is the card url plus clueId=42, the id showCard passes to the sheet; the
        // message argument prints the actual url when the check fails.
        assertTrue(loaded, loaded.startsWith("https://m.carsite.example/fecross/live-reports?h5Ready=1&clueId=42"));
        View container = sheet.findViewById(com.torsavex.cylavik.bls.common.ui.R.id.fl_h5_fragment);
        // Identity, not equality: the card's root view must sit directly inside the sheet's
        // fragment container.
        assertTrue(container == card.getView().getParent());
    }

    /** The card's ready reaches its sheet (the page title); closing the card hides the sheet. */
    @Test
    public void cardReadyReachesTheSheetAndClosingItHidesTheSheet() throws Exception {
        Html5NewContainerFragment page = openPage();
        sheet = page.binding.customWebViewBottomSheetView;
        // A one-element array lets the anonymous listener set a flag that the test method reads
        // afterwards.
        boolean[] loadFinished = {false};
        // Only onWebLoadFinished records anything; the other callbacks are left empty because this
        // test checks only the ready signal.
        sheet.setListener(new CustomWebViewBottomSheetView.CustomBottomSheetViewListener() {
            @Override public void onExpandLayoutApplied(int viewTopDistance) { }
            @Override public void onHalfExpandLayoutApplied(int viewTopDistance) { }
            @Override public void onWebLoadFinished() { loadFinished[0] = true; }
            @Override public void onExpanded(int viewTopDistance) { }
            @Override public void onCollapsed() { }
            @Override public void onHalfExpanded(int viewTopDistance) { }
            @Override public void onDragStart() { }
            @Override public void onSlide2(float slideOffset) { }
        });
        Html5NewContainerByCardFragment card = showCard(page, sheet);
        View sheetBody = sheet.findViewById(com.torsavex.cylavik.bls.common.ui.R.id.gestureDetectorLl);

        // onReady is called directly and the flag is checked with no looper idle in between, so
        // the signal must reach the sheet listener synchronously.
        card.onReady();
        assertTrue(loadFinished[0]);

        // onFinish is checked the same way: the sheet body has to be gone right after the call
        // returns.
        card.onFinish();
        assertEquals(View.GONE, sheetBody.getVisibility());
    }

    /**
     * Shows the card half expanded and drains the main looper so the fragment transaction runs. It
     * returns the first card fragment among the page's children; if there is none, the error lists
     * the fragments that are present.
     */
    private static Html5NewContainerByCardFragment showCard(Html5NewContainerFragment page, CustomWebViewBottomSheetView sheet) {
        sheet.showWebViewCard(page, CARD_URL, "42", CustomWebViewBottomSheetView.STATE_HALF_EXPANDED);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof Html5NewContainerByCardFragment) {
                return (Html5NewContainerByCardFragment) f;
            }
        }
        throw new AssertionError("no card page among " + page.getChildFragmentManager().getFragments());
    }

    /**
     * Opens a live page with the same fixed options as the container tests, builds the activity
     * from the intent that call started and returns its container fragment once the looper is
     * drained.
     */
    private static Html5NewContainerFragment openPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; openPage passes none
        Common.getService(HybridService.class).openWebPage(app, new Bundle(), "Live", "https://m.carsite.example/live?id=7",
                "", null, true, 0, 0, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Html5NewContainerActivity activity = Robolectric.buildActivity(Html5NewContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.html5NewContainerFragment;
    }
}

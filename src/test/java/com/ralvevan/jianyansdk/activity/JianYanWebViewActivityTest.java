/*
 * Starts the web view activity with no extras and checks three things in order: the URL the web
 * view last loaded, that the title text is invisible, and that clicking the return button finishes
 * the activity. Views are found by resource name through the id helper.
 */
package com.ralvevan.jianyansdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JianYanWebViewActivityTest {

    /** The agreement page loads the agreement under a hidden title; its return button closes it. */
    @Test
    public void agreementPageLoadsAndItsReturnButtonCloses() {
        JianYanWebViewActivity activity = Robolectric.buildActivity(JianYanWebViewActivity.class).setup().get();
        WebView web = activity.findViewById(id(activity, "jy_webview"));
        // Robolectric's WebView shadow records the loaded URL without any network access.
        assertEquals("https://e.189.cn/sdk/agreement/detail.do?hidetop=true", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, activity.findViewById(id(activity, "jysdk_title_name_text")).getVisibility());

        activity.findViewById(id(activity, "jysdk_title_return_button")).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Resolves an id by name at run time; getIdentifier returns 0 when the package has no id of
     * that name.
     */
    private static int id(JianYanWebViewActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}

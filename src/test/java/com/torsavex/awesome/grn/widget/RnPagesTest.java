/*
 * Opens React Native pages by their ARouter paths and checks that each one hosts the expected
 * fragment, with the expected bundle name. assertReactPage does the work in order. It runs queued
 * main-looper tasks and takes the next intent recorded on the application. It checks the target
 * class and builds that activity from the same intent. It runs the looper again so fragment
 * commits finish, then inspects the fragment it finds. A second test resolves a subpage provider
 * from a router URL and checks the arguments of the fragment it creates.
 */
package com.torsavex.awesome.grn.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.beetle.mp.brl.rn.biz.NormalReactFragment;
import com.torsavex.beetle.mp.brl.rn.biz.ReactNativeFragmentActivity;
import com.torsavex.cylavik.bl.ai.GzRNNormalReactFragment;
import com.torsavex.cylavik.bl.ai.ReactNativeAIActivity;
import com.torsavex.cylavik.bls.api.IRouterSubpageProvider;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RnPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The React Native pages opened by their routes start the GRN SDK before their fragment reads its
     * config (before, each threw on a null config): "/reactNative/normalPage", the AI page
     * "/reactNativeAi/aiPage" that "/reactNative/aiPage" links lead to, and the SDK's own "/rn/normalPage".
     */
    @Test
    public void eachRnPageOpensItsReactFragment() {
        // Navigating from the application context means the started intent is recorded on the
        // application's shadow.
        ARouter.getInstance().build("/reactNative/normalPage").withString("bundleName", "sell-taro")
                .withString("componentName", "main").navigation(app);
        assertReactPage(ReactNativeFragmentActivity.class, NormalReactFragment.class, "sell-taro");

        ARouter.getInstance().build("/reactNativeAi/aiPage").withString("bundleName", "ai")
                .withString("componentName", "main").navigation(app);
        // The route opens ReactNativeAIActivity, and the fragment it hosts must be a
        // NormalReactFragment.
        assertReactPage(ReactNativeAIActivity.class, NormalReactFragment.class, "ai");

        // No bundleName is given here, so the fragment is expected to carry the SDK's default
        // bundle name.
        ARouter.getInstance().build("/rn/normalPage").withString("componentName", "main").navigation(app);
        assertReactPage(GRNNormalActivity.class, GRNNormalReactFragment.class, GRNSdk.getInstance().getDefaultBundleName());
        assertNotNull(GRNSdk.getInstance().getConfig());
    }

    /** A React Native sub-page link builds the AI enter page ("/reactNativeAi/aiPageEnter") from the link's query. */
    @Test
    public void rnSubpageBuildsTheAiEnterPage() {
        // The query carries componentName, viewName and bundleName, which the created fragment is
        // checked against.
        String url = "https://m.example.com/rn?componentName=main&viewName=agent&bundleName=ai";
        // Uri.encode keeps the inner URL's "?" and "&" inside the url parameter of the router URL.
        Object provider = Common.getService(OpenAPIService.class)
                .findService("cylavik://router/subpage/createReactNative?url=" + Uri.encode(url));
        Fragment page = ((IRouterSubpageProvider) provider).createFragment();
        assertEquals(GzRNNormalReactFragment.class, page.getClass());
        // In this example, viewName "agent" becomes arg_view_name and bundleName "ai" becomes
        // arg_bundle_name.
        assertEquals("agent", page.getArguments().getString("arg_view_name"));
        assertEquals("ai", page.getArguments().getString("arg_bundle_name"));
    }

    private void assertReactPage(Class<? extends FragmentActivity> screen, Class<?> fragmentType, String bundleName) {
        // Queued main-looper work runs first, so a start posted there has been recorded before the
        // next intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the recorded intent passes its extras, including the bundle name, to the
        // activity.
        FragmentActivity activity = Robolectric.buildActivity(screen, started).setup().get();
        // The second idle lets pending fragment transactions commit before the fragments are
        // listed.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses of the expected type; if several match, the last
            // one in the list is kept.
            if (fragmentType.isInstance(fragment)) {
                shown = fragment;
            }
        }
        assertNotNull(shown);
        // A non-null view shows that the fragment got as far as creating its view.
        assertNotNull(shown.getView());
        assertEquals(bundleName, shown.getArguments().getString("arg_bundle_name"));
        assertTrue(activity.getSupportFragmentManager().getFragments().contains(shown));
    }
}

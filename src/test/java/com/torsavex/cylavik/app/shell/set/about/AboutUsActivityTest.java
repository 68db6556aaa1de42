/*
 * Checks the about page and the introduction page it leads to. Before routing to "/set/about", the
 * test saves one ICP entry under key_sp_icp_list so the page has a row to list, then lays out the
 * ICP list to read that row. It then clicks the introduction entry and polls for the routed intent
 * before building IntroductionActivity from it. text reads a TextView's content by id from either
 * activity.
 */
package com.torsavex.cylavik.app.shell.set.about;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    /**
     * "/set/about" shows "V" and the version and the saved ICP rows, the arrow on the "icp" one; its
     * introduction entry opens "/set/introduction", which shows the default licence line.
     */
    @Test
    public void aboutShowsVersionAndIcpRowsAndOpensTheIntroduction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The list is stored as JSON with single quotes; the entry's key is 'icp', which is the
        // row expected to show the arrow.
        SharePreferenceManager.getInstance(app).putString("key_sp_icp_list", "[{'title':'ICP备案','key':'icp'}]");
        ARouter.getInstance().build("/set/about").navigation(app);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The expected text is "V" followed by the installed version name; for example,
        // versionName "1.0" gives "V1.0".
        assertEquals("V" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(about, R.id.tv_version_name));
        RecyclerView icp = about.findViewById(R.id.recycler_view_icp);
        // Exact sizing gives the list room to bind its first row, so getChildAt(0) is not null.
        icp.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        icp.layout(0, 0, 1000, 900);
        assertEquals("ICP备案", ((TextView) icp.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // isShown is true only if the arrow and all of its ancestors are visible, so a hidden
        // parent fails this check too.
        assertTrue(icp.getChildAt(0).findViewById(R.id.arrow).isShown());

        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the app navigates without a context
        about.findViewById(R.id.introduction).performClick();
        Intent next = null; // ARouter runs its interceptors off the main thread
        // Up to 100 rounds of 50 ms. Each round idles the main looper so navigation handed back
        // from ARouter's worker thread can run, then checks whether an activity was started.
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        IntroductionActivity intro = Robolectric.buildActivity(IntroductionActivity.class, next).setup().get();
        assertEquals("相关营业执照信息，点击链接查看：《营业执照信息》", text(intro, R.id.tv_bussiness_permit_1));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the built-in settings menu of SettingActivity under Robolectric with no server. The test
 * saves an empty menu model, routes "/shell/setting", builds the activity from the captured intent
 * and idles until the title shows. Each later check finds a row through row, which lays the list
 * out first, then clicks that row's ll_content or reads its right-hand text. Login state comes
 * from an event posted on the shared event bus.
 */
package com.torsavex.cylavik.app.shell.set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.app.shell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingEntriesTest {

    /**
     * Built-in menu, offline: the about row shows the version; the hotline row dials its "tel://" number;
     * the report row shows the notice its OK closes; a user's logout row asks "是否退出登录？" first.
     */
    @Test
    public void builtInEntriesShowVersionDialReportAndConfirmLogout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceManager.getInstance(app).putString("sp_key_setting_model", ""); // none saved
        ARouter.getInstance().build("/shell/setting").navigation(app);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView title = page.findViewById(R.id.ftv_title_name);
        // Up to 300 rounds of 50 ms, about 15 seconds. Each round idles the main looper so posted
        // UI work runs, and the loop stops as soon as the title has text.
        for (int i = 0; i < 300 && title.length() == 0; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();

        // The version name is read from the package manager, so the check holds for whatever
        // version name the build sets.
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) row(page, "关于示例").findViewById(R.id.tv_right_title)).getText().toString());

        row(page, "服务热线").findViewById(R.id.ll_content).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:12345678", dial.getDataString());

        row(page, "违法和不良信息举报联系方式").findViewById(R.id.ll_content).performClick();
        // The notice appears through posted work, so the looper is idled before its OK view is
        // looked up in the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        page.getWindow().getDecorView().findViewById(R.id.view_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page.getWindow().getDecorView().findViewById(R.id.view_ok));

        EventBusService.getInstance().post(new IUserService.LoginEvent());
        row(page, "退出登录").findViewById(R.id.ll_content).performClick();
        // The message view is found by the base library's id, not by this module's R.
        TextView ask = ShadowDialog.getLatestDialog().findViewById(com.torsavex.beetle.mp.bsl.R.id.message);
        assertEquals("是否退出登录？", ask.getText().toString());
        assertFalse(page.isFinishing()); // nothing is done before the user confirms
    }

    /** The row so titled, in the list laid out taller than the screen. */
    private static View row(SettingActivity page, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Exact 1000 by 9000 pixel specs give every row room, so the RecyclerView binds a child
        // view for each row. Rows outside the laid-out area would have no view to find.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 9000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        // A missing row fails the test with its title, instead of causing a NullPointerException
        // later.
        throw new AssertionError("no row " + title);
    }
}

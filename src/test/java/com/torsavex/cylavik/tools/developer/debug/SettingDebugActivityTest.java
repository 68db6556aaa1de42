/*
 * Follows the path from the toolkit page to the debug settings page and checks its labels and
 * controls. The toolkit is opened by route, its debug button is clicked, and the intent that click
 * starts is built into a live settings activity. After each click the main looper is drained, so
 * label updates and fragment transactions posted to it take effect before anything is read. The
 * environment check scans every attached fragment's view for the host mode group rather than
 * assuming which fragment holds it.
 */
package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.beetle.mp.etl.toolkit.activity.GZToolkitActivity;
import com.torsavex.cylavik.tools.developer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingDebugActivityTest {

    /**
     * The toolkit's debug button opens "/debug/gzPage" through the router service, which starts
     * the debug settings page under its title, with the tracking float and the start-time dialog
     * off; the start-time switch flips its label, the environment entry shows the host switch
     * inside the page, and the title bar's back closes it.
     */
    @Test
    public void toolkitDebugPathOpensTheDebugSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The toolkit is reached by its own route; the debug route is then taken through the
        // toolkit's button, as a user would take it.
        ARouter.getInstance().build("/beetleToolsCommon/gzPage").navigation(app);
        GZToolkitActivity toolkit = Robolectric.buildActivity(GZToolkitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        toolkit.findViewById(com.torsavex.beetle.mp.etl.toolkit.R.id.tv_debug).performClick();
        // Read without waiting or polling, so the click is expected to start the settings page on
        // the calling thread.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingDebugActivity.class.getName(), started.getComponent().getClassName());
        SettingDebugActivity activity = Robolectric.buildActivity(SettingDebugActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("测试调试", text(activity, R.id.tv_title_name));
        // Each label names what a click would turn on, so these three labels show the off state.
        assertEquals("显示可视化埋点入口", text(activity, R.id.tv_open_tracking));
        assertEquals("直播拉流使用腾讯SDK", text(activity, R.id.tv_cdn_supplier_type));
        assertEquals("显示启动时间弹框", text(activity, R.id.tv_show_jzdperform_info));
        activity.findViewById(R.id.tv_show_jzdperform_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click, the label switches to the closing wording, showing the start-time
        // dialog is now on.
        assertEquals("关闭启动时间弹框", text(activity, R.id.tv_show_jzdperform_info));

        activity.findViewById(R.id.environment_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean hostSwitch = false;
        // Any fragment whose view holds rg_mode counts, so the check passes whichever fragment
        // shows the host switch.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            hostSwitch |= fragment.getView() != null && fragment.getView().findViewById(R.id.rg_mode) != null;
        }
        assertTrue(hostSwitch);

        activity.findViewById(R.id.btn_title_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads the view's text as a String; the id must belong to a TextView or the cast fails.
     */
    private static String text(SettingDebugActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

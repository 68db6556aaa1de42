package com.cylavik.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.torsavex.cylavik.mp.router.ARouterManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The openMessageSettings link's route opens the settings page: a guest sees its title, no action
     * and its content at once (nobody signed in: no request, no loading view); notifications on:
     * "已开启" with the switch list; the system row opens the app's notification settings.
     */
    @Test
    public void settingsLinkShowsAGuestTheSwitchPageAndTheSystemRowOpensNotificationSettings() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the command navigates without a context
        ARouterManager.navigate("/message/settings"); // as the openMessageSettings command does
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageSettingActivity.class.getName(), started.getComponent().getClassName());
        MessageSettingActivity page = Robolectric.buildActivity(MessageSettingActivity.class, started).setup().get();
        assertEquals("消息设置", text(page, R.id.tv_title_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_action).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.content_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.loading_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.error_layout).getVisibility());
        assertEquals("已开启", text(page, R.id.tv_push_switch));
        assertEquals(View.VISIBLE, page.findViewById(R.id.listview).getVisibility());

        page.findViewById(R.id.message_setting_go_system_action).performClick();
        Intent system = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(app.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    /**
     * Back on the page with the app's notifications turned off: the page tells the older push
     * service (galaxy registry), which reports the registration again, and shows "已关闭" without the
     * switch list and its description.
     */
    @Test
    public void returningWithNotificationsOffShowsThemClosed() throws Exception {
        ActivityController<MessageSettingActivity> controller = Robolectric.buildActivity(MessageSettingActivity.class).setup();
        MessageSettingActivity page = controller.get();
        assertEquals("已开启", text(page, R.id.tv_push_switch));
        controller.pause(); // the user goes to the system settings
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        controller.resume(); // and comes back
        assertEquals("已关闭", text(page, R.id.tv_push_switch));
        assertEquals(View.GONE, page.findViewById(R.id.listview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_message_setting_desc).getVisibility());
    }

    private static String text(MessageSettingActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}

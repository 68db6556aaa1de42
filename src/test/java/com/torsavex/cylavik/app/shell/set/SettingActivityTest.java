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
import com.torsavex.cylavik.app.shell.set.about.AboutUsActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Offline the built-in menu shows, a guest gets no logout row until a login; clearing the cache empties its folder. */
    @Test
    public void builtInMenuClearsTheCacheAndFollowsLogin() throws Exception {
        SharePreferenceManager.getInstance(app).putString("sp_key_setting_model", ""); // none saved
        SettingActivity activity = open("设置");
        File junk = new File(activity.getCacheDir(), "junk");
        assertTrue(junk.createNewFile());
        row(activity, "清除缓存").performClick();
        for (int i = 0; i < 100 && junk.exists(); i++) Thread.sleep(50);
        assertFalse(junk.exists());

        assertNull(row(activity, "退出登录"));
        EventBusService.getInstance().post(new IUserService.LoginEvent());
        assertNotNull(row(activity, "退出登录"));
        EventBusService.getInstance().post(new IUserService.LogoutEvent());
        assertNull(row(activity, "退出登录"));
    }

    /** A saved menu wins over the built-in one; its about row saves the ICP list and opens its link. */
    @Test
    public void savedMenusAboutRowOpensTheAboutPage() throws Exception {
        SharePreferenceManager prefs = SharePreferenceManager.getInstance(app);
        prefs.putString("sp_key_setting_model", "{'title':'我的','menus':[{'list':[{'title':'关于','type':'about',"
                + "'url':'cylavik://openapi/v2/set/about'}]}],'secondMenus':[{'list':[{'title':'ICP'}]}]}");
        SettingActivity activity = open("我的");
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the app navigates without a context
        row(activity, "关于").performClick();
        assertTrue(prefs.getString("key_sp_icp_list").contains("ICP"));
        Intent next = null; // ARouter runs its interceptors off the main thread
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Opens "/shell/setting" and waits for its request to fail (no server) and its menu to show. */
    private SettingActivity open(String title) throws InterruptedException {
        ARouter.getInstance().build("/shell/setting").navigation(app);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView shown = activity.findViewById(R.id.ftv_title_name);
        for (int i = 0; i < 300 && shown.length() == 0; i++, Thread.sleep(50)) shadowOf(Looper.getMainLooper()).idle();
        assertEquals(title, shown.getText().toString());
        return activity;
    }

    /** The row so titled; the list is laid out taller than the screen, so every row has a view. */
    private static View row(SettingActivity activity, String title) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 9000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_title);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i).findViewById(R.id.ll_content);
        }
        return null;
    }
}

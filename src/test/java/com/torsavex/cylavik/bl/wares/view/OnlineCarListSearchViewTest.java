package com.torsavex.cylavik.bl.wares.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torsavex.beetle.mp.brl.flutter.NewFlutterActivity;
import com.torsavex.cylavik.bl.wares.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineCarListSearchViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final OnlineCarListSearchView bar = new OnlineCarListSearchView(activity);

    /** Tapping the buy list's search bar opens the car search page ("carSearch") with the bar's text, from "list". */
    @Test
    public void barOpensTheCarSearchPageWithItsText() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication()); // ARouter keeps the first test's Application
        bar.setSearchText("宝马");
        bar.findViewById(R.id.search_ll).performClick();
        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(NewFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cylavik://router/search/carSearch", started.getStringExtra("url"));
        assertEquals("宝马", started.getStringExtra("searchText"));
        assertEquals("list", started.getStringExtra("sourceFrom"));
    }

    /** Offline the bar shows the placeholder hint; searching it from the icon is refused with "请输入搜索内容". */
    @Test
    public void offlinePlaceholderIsNoSearch() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        TextSwitchView hint = bar.findViewById(R.id.hint_text);
        assertEquals(activity.getString(R.string.default_search_text), ((TextView) hint.getCurrentView()).getText());
        Thread.sleep(1600); // ToastUtil shows at most one toast in 1.5 s (wall clock)
        bar.findViewById(R.id.hint_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.torsavex.beetle.mp.bsl.R.id.toast_tv);
        assertEquals("请输入搜索内容", toast.getText().toString());
    }
}

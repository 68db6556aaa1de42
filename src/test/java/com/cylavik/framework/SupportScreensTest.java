package com.cylavik.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavik.framework.component.socialize.BaseWXEntryActivity;
import com.cylavik.framework.service.appointment.AttachActivity;
import com.cylavik.track.exposure.BaseExpActivity;
import com.cylavik.track.exposure.view.ExpRecyclerView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.subscribe.SubscribeNotifyRateActivity;
import com.oblalor.android.haoche_c.wxapi.WXEntryActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens on support-library bases (GZBaseActivity, support AppCompatActivity) open on
 * AndroidX's AppCompat since the build maps their types (Jetifier), and lay out what their code
 * lays out.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportScreensTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
    }

    /** "/core/base/attach" opened without extras starts no appointment and shows no content. */
    @Test
    public void attachPageOpensEmpty() {
        Activity page = Robolectric.buildActivity(AttachActivity.class).setup().get();
        assertEquals(0, content(page).getChildCount());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** The WeChat result page hands the intent to the SDK (here refusing) and closes itself. */
    @Test
    public void baseWeChatEntryFinishesAtOnce() {
        Activity page = Robolectric.buildActivity(BaseWXEntryActivity.class).setup().get();
        assertEquals(0, content(page).getChildCount());
        assertTrue(page.isFinishing());
    }

    /** The app's WeChat entry, which WeChat starts, does the same as its base. */
    @Test
    public void appWeChatEntryFinishesAtOnce() {
        Activity page = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertEquals(0, content(page).getChildCount());
        assertTrue(page.isFinishing());
    }

    /** The exposure base page inflates every RecyclerView of its layouts as an ExpRecyclerView. */
    @Test
    public void exposurePageInflatesExposureLists() {
        Activity page = Robolectric.buildActivity(BaseExpActivity.class).setup().get();
        View list = LayoutInflater.from(page).inflate(R.layout.layout_common_recycler_view, content(page), false);
        assertTrue(list instanceof ExpRecyclerView);
    }

    /**
     * Opened as the subscription settings open it, with the current frequency: the title, the
     * current choice marked, the action hidden; a tap on "once a day" returns "2".
     */
    @Test
    public void notifyRatePageMarksTheCurrentRateAndReturnsThePick() {
        Intent intent = new Intent(app, SubscribeNotifyRateActivity.class).putExtra("notify_rate", "1");
        Activity page = Robolectric.buildActivity(SubscribeNotifyRateActivity.class, intent).setup().get();
        assertEquals(page.getTitle().toString(), ((TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_action).getVisibility());
        TextView newNotify = page.findViewById(R.id.tv_new_notify);
        TextView dayOnce = page.findViewById(R.id.tv_day_once);
        assertFalse(newNotify.getCompoundDrawables()[2] instanceof ColorDrawable);
        assertTrue(dayOnce.getCompoundDrawables()[2] instanceof ColorDrawable);

        dayOnce.performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("2", shadowOf(page).getResultIntent().getStringExtra("notify_rate"));
    }

    private static ViewGroup content(Activity page) {
        return page.findViewById(android.R.id.content);
    }
}

package com.cylavik.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailVideoPicFotH5ActivityTest {

    /**
     * An H5 page's open-API link to "/detail/picForH5" opens the picture preview: one "图片" tab, the
     * "图集" entry, and the big-image page, handed the link's clicked index (a string) as a number and its car.
     */
    @Test
    public void h5LinkOpensThePicturePreviewAtTheClickedImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the link opens the page without a context
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        Common.getService(IRouterService.class).openUrl(h5, "cylavik://openapi/v2/detail/picForH5?position=2&clueId=123", "");
        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(DetailVideoPicFotH5Activity.class.getName(), started.getComponent().getClassName());
        DetailVideoPicFotH5Activity preview = Robolectric.buildActivity(DetailVideoPicFotH5Activity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isFinishing());

        TabLayout tabs = preview.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("图片", tabs.getTabAt(0).getText().toString());
        assertEquals("图集", ((TextView) preview.findViewById(R.id.tv_all_imag)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.view_pager);
        CarBigImagePreviewForH5Fragment page = (CarBigImagePreviewForH5Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(2, page.mClickedPosition);
        assertEquals("123", page.clueId);
    }
}

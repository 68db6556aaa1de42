package com.torsavex.cylavik.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.oblalor.android.haoche_c.R;
import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.app.home.MainActivity;
import com.torsavex.cylavik.app.home.OptimizedMainFragment;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.SplashService.ThemeBannerModel;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdBannerFragmentTest {

    /** No cached ad: the ad layer shows no image and counts 3, 3, 2, 1, then closes over the main page. */
    @Test
    public void noCachedAdCountsDownThenGoesToTheMainPage() throws Exception {
        cache(null, false);
        MainActivity activity = launch();
        assertNull(image(activity));
        for (int left : new int[] {3, 3, 2, 1}) {
            assertEquals(count(activity, left), text(activity));
            step(1000);
        }
        assertNull(ad(activity));
        assertTrue(find(activity.getSupportFragmentManager(), OptimizedMainFragment.class).isVisible());
    }

    /** A cached, current ad shows its image and count, enters the show history; a click on it opens its link and closes it. */
    @Test
    public void cachedAdIsShownAndItsClickOpensTheLink() throws Exception {
        cache(banner(System.currentTimeMillis() / 1000 + 3600), true);
        MainActivity activity = launch();
        assertNotNull(image(activity));
        assertEquals(count(activity, 5), text(activity));
        assertEquals(1, ThemePageUtil.getInstance().getShowAds().size());
        assertEquals("ad-7", ThemePageUtil.getInstance().getShowAds().get(0).bannerId);

        // ARouter keeps the first test's Application; the web page opens without a context.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        awaitLaunchConfig();
        activity.findViewById(R.id.button).performClick();
        Intent opened = null;
        for (int i = 0; i < 50 && opened == null; i++) {
            step(100);
            opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("https://www.example.com/ad-page", opened.getStringExtra("url"));
        assertNull(ad(activity));
    }

    /** An ad past its end time is not shown (count 3, no image); the skip button closes the ad at once. */
    @Test
    public void expiredAdIsNotShownAndSkipClosesAtOnce() throws Exception {
        cache(banner(System.currentTimeMillis() / 1000 - 60), true);
        MainActivity activity = launch();
        assertNull(image(activity));
        assertEquals(count(activity, 3), text(activity));
        awaitLaunchConfig();
        activity.findViewById(R.id.main_banner_time).performClick();
        step(100);
        assertNull(ad(activity));
        assertTrue(find(activity.getSupportFragmentManager(), OptimizedMainFragment.class).isVisible());
    }

    private static ThemeBannerModel banner(long endTime) {
        ThemeBannerModel banner = new ThemeBannerModel();
        banner.mImageUrl = "https://img.example.com/ad.jpg";
        banner.mInterval = "5";
        banner.mEndTime = String.valueOf(endTime);
        banner.mAdTracker = new ThemeBannerModel.AdTrackerModel();
        banner.mAdTracker.mAdId = "ad-7";
        banner.mOtherMap = new ThemeBannerModel.OtherMap();
        banner.mOtherMap.link = "https://www.example.com/ad-page";
        return banner;
    }

    /** The ad cache, show history and image file outlive one test, so each test sets them. */
    private static void cache(ThemeBannerModel banner, boolean image) throws Exception {
        ThemePageUtil.getInstance().cacheBanner(banner);
        Bra.getInstance(ThemePageUtil.THEME_BANNER_CACHE_NAME).putObject(ThemePageUtil.THEME_BANNER_CACHE_KEY, null);
        File file = new File(ThemePageUtil.THEME_DIR, ThemePageUtil.THEME_IMG_FILE);
        file.delete();
        if (image) {
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    /** Launches the app (agreeing to the privacy terms if asked; later launches skip them) until the ad layer is up. */
    private static MainActivity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (activity.findViewById(R.id.btn_confirm) != null) {
            activity.findViewById(R.id.btn_confirm).performClick();
        }
        long deadline = System.currentTimeMillis() + 20000;
        while (ad(activity) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            step(10);
        }
        assertNotNull(ad(activity));
        return activity;
    }

    /** The ad ignores taps until the launch config is done (offline, after its 2 s timeout in real time). */
    private static void awaitLaunchConfig() throws InterruptedException {
        for (int i = 0; i < 1000 && !Common.getService(GrowthService.class).isInitialized(); i++) {
            Thread.sleep(20);
        }
    }

    private static void step(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment ad(MainActivity activity) {
        return find(activity.getSupportFragmentManager(), AdBannerFragment.class);
    }

    private static Object image(MainActivity activity) {
        return ((ImageView) activity.findViewById(R.id.image)).getDrawable();
    }

    /** The count text as the ad's string resource (banner_time_desc) formats it. */
    private static String count(MainActivity activity, int seconds) {
        return activity.getString(R.string.banner_time_desc, seconds);
    }

    private static String text(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.main_banner_time_text)).getText().toString();
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            Fragment hit = type.isInstance(f) ? f : find(f.getChildFragmentManager(), type);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }
}

/*
 * Opens the picture preview from an open-API link through the app's router service and checks its
 * tabs, its entry text, and the position and clue id that the big-image page gets. The second test
 * injects the same car answer twice into the big-image page's view model, then gives the bottom
 * bar a consult url, and counts how many activities that url opens. Both tests first point
 * ARouter's static context at the current test Application. They poll the main looper because
 * ARouter may start the page from another thread.
 */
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
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PrePicBtnUrlModel;
import com.oblalor.android.network.model.PrePicModel;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.detail.view.CarImagePreviewBottomForH5View;
import com.cylavik.detail.viewmodel.CarBigImagePreviewForH5ViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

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
        // The link is opened from a plain Activity built by Robolectric.
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        // The query carries position as the string "2" and clueId as "123".
        Common.getService(IRouterService.class).openUrl(h5, "cylavik://openapi/v2/detail/picForH5?position=2&clueId=123", "");
        Intent started = null; // ARouter may run its interceptors off the main thread
        // Up to 100 rounds 50 ms apart, about 5 seconds; each round drains the main looper, and
        // polling stops at the first started intent.
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(DetailVideoPicFotH5Activity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the intent, so the activity is built from it by hand.
        DetailVideoPicFotH5Activity preview = Robolectric.buildActivity(DetailVideoPicFotH5Activity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isFinishing());

        TabLayout tabs = preview.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("图片", tabs.getTabAt(0).getText().toString());
        assertEquals("图集", ((TextView) preview.findViewById(R.id.tv_all_imag)).getText().toString());
        ViewPager pager = preview.findViewById(R.id.view_pager);
        CarBigImagePreviewForH5Fragment page = (CarBigImagePreviewForH5Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The string "2" from the link arrives as the int 2.
        assertEquals(2, page.mClickedPosition);
        assertEquals("123", page.clueId);
    }

    /**
     * The car's pictures come to the big-image page twice (a refresh), so its bottom bar is bound
     * twice; the consult link that the bar's button then gets opens its page once.
     */
    @Test
    public void aRefreshedBottomBarOpensTheConsultPageOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        ShadowPausedAsyncTask.overrideExecutor(request -> { }); // no server: the answers are set below
        // The intent carries position "0" and clueId "123" as strings.
        ARouter.getInstance().build("/detail/picForH5").withString("position", "0").withString("clueId", "123").navigation(app);
        DetailVideoPicFotH5Activity preview = Robolectric.buildActivity(DetailVideoPicFotH5Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        CarBigImagePreviewForH5Fragment page = (CarBigImagePreviewForH5Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        Field viewModel = CarBigImagePreviewForH5Fragment.class.getDeclaredField("viewModel");
        viewModel.setAccessible(true);
        Field answer = CarBigImagePreviewForH5ViewModel.class.getDeclaredField("prePicResult");
        answer.setAccessible(true);
        PrePicModel car = new PrePicModel();
        car.mClueId = "123";
        car.mImageCategoryListData = new ArrayList<>();
        PrePicModel.BtnModel consult = new PrePicModel.BtnModel();
        // One button, 咨询 with link type "1", and no picture groups.
        consult.text = "咨询";
        consult.linkType = "1";
        car.button = new ArrayList<>();
        car.button.add(consult);
        MutableLiveData<Object> pictures = (MutableLiveData<Object>) answer.get(viewModel.get(page));
        pictures.setValue(Resource.success(new Model<>(car)));
        // The second setValue is the refresh: each value that is delivered binds the bottom bar
        // again.
        pictures.setValue(Resource.success(new Model<>(car)));
        shadowOf(Looper.getMainLooper()).idle();

        CarImagePreviewBottomForH5View bar = page.getView().findViewById(R.id.preview_bottom);
        // consultUrlLiveData is private to the bar; setting it supplies the answer that holds the
        // consult url.
        Field consultAnswer = CarImagePreviewBottomForH5View.class.getDeclaredField("consultUrlLiveData");
        consultAnswer.setAccessible(true);
        PrePicBtnUrlModel link = new PrePicBtnUrlModel();
        link.url = "https://m.example.com/consult";
        ((MutableLiveData<Object>) consultAnswer.get(bar)).setValue(Resource.success(new Model<>(link)));
        int opened = 0; // ARouter may run its interceptors off the main thread
        // Polls 40 rounds 50 ms apart, about 2 seconds, and each round drains every started
        // intent, so a second page that opens late is still counted.
        for (int i = 0; i < 40; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Every page opened must carry the consult url as its "url" extra.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; opened++) {
                assertEquals("https://m.example.com/consult", started.getStringExtra("url"));
            }
        }
        // A count of 2 would mean that each of the two binds opened the page.
        assertEquals(1, opened);
    }
}

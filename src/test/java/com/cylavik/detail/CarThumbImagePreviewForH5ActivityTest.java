/*
 * Drives the picture pages under Robolectric. ARouter opens the pictures page, and the test
 * injects a car's picture groups into the big-image fragment's view model. It then opens the
 * thumbnail page from the 图集 row, checks its tabs and rows, taps a thumbnail and feeds the result
 * back. The second test binds one thumbnail row twice on the same holder. The group helper names
 * each picture and thumbnail by group and index, and the url and position checks rely on those
 * names.
 */
package com.cylavik.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.PrePicModel;
import com.oblalor.android.network.model.detail.CategoryImageModel;
import com.oblalor.android.network.model.detail.DetailImageModel;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.detail.adapter.itemtype.CarThumbImageItemViewType;
import com.cylavik.detail.databinding.CarActivityThumbImagePreviewForH5Binding;
import com.cylavik.detail.databinding.CarRecycleItemThumbImageBinding;
import com.cylavik.detail.databinding.CarRecycleItemThumbPreviewBinding;
import com.cylavik.detail.model.CarImageModelWrapper;
import com.cylavik.detail.viewmodel.CarBigImagePreviewForH5ViewModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CarThumbImagePreviewForH5ActivityTest {

    /**
     * The pictures page ("/detail/picForH5") with the car's two picture groups: 图集 opens the
     * thumbnail page for the selected group, which shows the groups as tabs over their thumbnails;
     * tapping a thumbnail hands its position across the groups back, and the pictures page turns
     * to it. Without the car's pictures the thumbnail page closes.
     */
    @Test
    public void allPicturesShowsTheGroupsAndATappedThumbnailTurnsThePicturesPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter's internal _ARouter holds its context in a static field; pointing it at this
        // test's Application lets navigation start activities there.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // Each submitted AsyncTask is dropped without running, so no network request can overwrite
        // the data injected below.
        ShadowPausedAsyncTask.overrideExecutor(request -> { }); // no server: the car's pictures are set below
        // Robolectric records the started intent instead of launching the activity, so the intent
        // is read back and built by hand next.
        ARouter.getInstance().build("/detail/picForH5").withString("position", "0").withString("clueId", "123").navigation(app);
        DetailVideoPicFotH5Activity pictures = Robolectric.buildActivity(DetailVideoPicFotH5Activity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the main-looper work queued by setup, such as the pager's fragment transactions, so
        // the fragment has a view before it is used.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = pictures.findViewById(R.id.view_pager);
        CarBigImagePreviewForH5Fragment page = (CarBigImagePreviewForH5Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // The view model and its prePicResult LiveData are private, so they are reached by
        // reflection and given a success result directly.
        Field viewModel = CarBigImagePreviewForH5Fragment.class.getDeclaredField("viewModel");
        viewModel.setAccessible(true);
        Field answer = CarBigImagePreviewForH5ViewModel.class.getDeclaredField("prePicResult");
        answer.setAccessible(true);
        PrePicModel car = new PrePicModel();
        car.mClueId = "123";
        car.mImageCategoryListData = new ArrayList<>();
        // Two groups: 外观 with pictures 0 and 1, and 内饰 with pictures 0 to 2, five in all.
        car.mImageCategoryListData.add(group("外观", 2));
        car.mImageCategoryListData.add(group("内饰", 3));
        ((MutableLiveData<Object>) answer.get(viewModel.get(page))).setValue(Resource.success(new Model<>(car)));
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout pictureTabs = page.getView().findViewById(R.id.tab_layout);
        // Selecting the second group on the pictures page decides which tab the thumbnail page
        // opens on.
        pictureTabs.getTabAt(1).select();

        pictures.findViewById(R.id.ll_all_imag).performClick(); // the 图集 row
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(pictures).getNextStartedActivityForResult();
        assertEquals(CarThumbImagePreviewForH5Activity.class.getName(), opened.intent.getComponent().getClassName());
        // The pictures page asks for a result with request code 100, so the result below comes
        // back through onActivityResult.
        assertEquals(100, opened.requestCode);
        CarThumbImagePreviewForH5Activity thumbs = Robolectric.buildActivity(CarThumbImagePreviewForH5Activity.class, opened.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(thumbs.isFinishing());

        TabLayout tabs = thumbs.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("外观", tabs.getTabAt(0).getText().toString());
        assertEquals("内饰", tabs.getTabAt(1).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        // findBinding walks up from the tab layout to the view that holds the thumbnail page's
        // binding.
        RecyclerView groups = ((CarActivityThumbImagePreviewForH5Binding) DataBindingUtil.findBinding(tabs)).recyclerView;
        groups.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 320, 800); // the included title bar fills the page's height, leaving the list none
        // One row per group.
        assertEquals(2, groups.getChildCount());
        RecyclerView interior = groups.getChildAt(1).findViewById(R.id.recycler_view);
        assertEquals("内饰", ((TextView) groups.getChildAt(1).findViewById(R.id.tv_category)).getText().toString());
        assertEquals(3, interior.getChildCount());
        CarRecycleItemThumbImageBinding second = DataBindingUtil.getBinding(interior.getChildAt(1));
        // Index 1 of 内饰, named by group() as "thumb/内饰/1".
        assertEquals("thumb/内饰/1", second.getImageUrl());

        interior.getChildAt(1).performClick();
        assertTrue(thumbs.isFinishing());
        // Tapping finishes the page with result code 1 and puts the position in its result intent.
        assertEquals(1, shadowOf(thumbs).getResultCode());
        Intent tapped = shadowOf(thumbs).getResultIntent();
        assertEquals(3, tapped.getIntExtra("position", -1)); // two pictures of 外观, then the second of 内饰
        // Hands the result to the pictures page as if the thumbnail page had returned to it.
        shadowOf(pictures).receiveResult(opened.intent, shadowOf(thumbs).getResultCode(), tapped);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.mClickedPosition);
        assertEquals(3, ((ViewPager) page.getView().findViewById(R.id.view_pager)).getCurrentItem());
        // Position 3 falls in 内饰, which covers positions 2 to 4, so the tab stays on the second
        // group.
        assertEquals(1, pictureTabs.getSelectedTabPosition());

        // Without the carPic extra the thumbnail page has no pictures and finishes during setup.
        opened.intent.removeExtra("carPic");
        assertTrue(Robolectric.buildActivity(CarThumbImagePreviewForH5Activity.class, opened.intent).setup().get().isFinishing());
    }

    /** A thumbnail row bound again on scrolling keeps one spacing between its thumbnails. */
    @Test
    public void aRowBoundAgainKeepsOneThumbnailSpacing() {
        DetailImageModel group = new DetailImageModel();
        group.mCategory = "外观";
        group.mThumbs.add("thumb/外观/0");
        List<CarImageModelWrapper> groups = CarImageModelWrapper.wrap(Collections.singletonList(group));
        CarThumbImageItemViewType row = new CarThumbImageItemViewType(groups, "123", "1");
        Application app = RuntimeEnvironment.getApplication();
        ViewHolder holder = ViewHolder.createFromView(app,
                LayoutInflater.from(app).inflate(R.layout.car_recycle_item_thumb_preview, null));

        // Binding the same holder twice plays a row that is scrolled away and back.
        row.convert(holder, groups.get(0), 0);
        row.convert(holder, groups.get(0), 0);
        // One decoration means the second bind did not add another spacing.
        assertEquals(1, ((CarRecycleItemThumbPreviewBinding) holder.getBinding()).recyclerView.getItemDecorationCount());
    }

    private static CategoryImageModel group(String name, int pictures) {
        CategoryImageModel group = new CategoryImageModel();
        group.mCategory = name;
        group.mImages = new ArrayList<>();
        // Picture i of a group gets image "image/<name>/i" and thumb "thumb/<name>/i", counted
        // from 0.
        for (int i = 0; i < pictures; i++) {
            CategoryImageModel.CategoryImageItemModel picture = new CategoryImageModel.CategoryImageItemModel();
            picture.mImage = "image/" + name + "/" + i;
            picture.mThumb = "thumb/" + name + "/" + i;
            group.mImages.add(picture);
        }
        return group;
    }
}

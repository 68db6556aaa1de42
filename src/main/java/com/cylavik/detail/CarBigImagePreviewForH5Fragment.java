/*
 * Shows a full-screen image preview opened from a web page. It reads a clue id, a start index and
 * a tag from its arguments, then asks the view model for the picture data. Once the data loads, it
 * builds category tabs, a pager with one page per image and a bottom bar. Pager and tabs follow
 * each other both ways, and isUserScrolling stops a page change from being turned back into a tab
 * jump. Zoom callbacks from the adapter show, hide and lay out the counter and description, and
 * most actions send tracking events.
 */
package com.cylavik.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.galaxy.network.Model;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.network.model.PrePicModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.detail.adapter.CarBigImageAdapter;
import com.cylavik.detail.databinding.CarActivityBigImagePreviewForH5Binding;
import com.cylavik.detail.model.CarImageModelWrapper;
import com.cylavik.detail.model.CarTabImageModel;
import com.cylavik.detail.viewmodel.CarBigImagePreviewForH5ViewModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class CarBigImagePreviewForH5Fragment extends ExpandFragment implements ViewPager.OnPageChangeListener,
        View.OnClickListener, CarBigImageAdapter.ImageTapListener {
    /**
     * Pager index of the shown image among all images. It starts from the "position" argument and
     * is overwritten by every page change and by the thumbnail result.
     */
    public int mClickedPosition;
    /**
     * Used as this page's tracking key and as the parent key of every click and view event it
     * sends.
     */
    private final String pageKey = "pre_picture_index_from_h5";

    public String clueId;
    /**
     * One wrapper per category of the loaded model. Tabs are added only for categories that have
     * images.
     */
    private List<CarImageModelWrapper> imageModelWrappers;
    /**
     * Indexed by pager position. Its size is the total in the counter, and each entry's position
     * field is the index of its tab.
     */
    private List<CarTabImageModel> tabImageModels;
    private CarBigImageAdapter adapter;
    private CarActivityBigImagePreviewForH5Binding binding;
    private CarBigImagePreviewForH5ViewModel viewModel;
    public String cpcTag;
    /**
     * Set by any touch on the pager and by the thumbnail-result jump. It is cleared when the pager
     * goes idle or the page stops, and while it is set, tab selections do not move the pager.
     */
    private boolean isUserScrolling;
    private int lastImageHeight;
    /**
     * Remembers the pager position of the last text layout. The starting -1 means no layout has
     * been done yet.
     */
    private int lastLayoutPosition = -1;
    /**
     * Category sent as "type" in click events. It stays null until onTabSelected gets past its
     * scrolling check.
     */
    private String currentCategory;
    /**
     * Stays null until a successful load, which is why the tracking and binding code checks it.
     */
    private PrePicModel prePicModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.car_activity_big_image_preview_for_h5, container, false);
        // Injection must come before loadPrePicInfo, because it fills clueId.
        ARouterManager.inject(this);
        EventBusService.getInstance().register(this);
        viewModel = ViewModelProviders.of(this).get(CarBigImagePreviewForH5ViewModel.class);
        // The observer is attached before the request starts. Its callback builds the whole UI, so
        // nothing below depends on the data yet.
        observePrePicData();
        viewModel.loadPrePicInfo(clueId, "big_image_page");
        return binding.getRoot();
    }

    @Override
    protected void onVisibility(int visibility) {
        // Each time the page becomes visible, a page-load event is sent. trackPageLoad does
        // nothing until data exists.
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE) {
            trackPageLoad();
        }
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
    }

    private void setupImageAdapter() {
        // Runs after the tabs exist: setupViewPager selects a tab by index and needs it to be
        // there. The adapter's three zoom callbacks are routed to this fragment.
        adapter = new CarBigImageAdapter();
        adapter.setTapListener(this);
        adapter.setScaleEndListener((scale, position) -> this.onImageScaleEnd(scale, position));
        adapter.setFinalSetListener((scale, imageHeight, position) -> this.onScaleFrameChanged(scale, imageHeight, position));
        adapter.setScaleChangedListener((scale, position) -> this.hideScaleHint(scale, position));
        adapter.setImages(tabImageModels);
        setupViewPager();
        if (prePicModel != null) {
            // The bottom bar is bound only when data exists, and this fragment is passed along
            // with the data.
            binding.previewBottom.bind(prePicModel, true, cpcTag, this);
        }
        // Fills the title and description from index 0.
        initTabInfo();
    }

    private void onImageScaleEnd(float scale, int position) {
        // Sent when a zoom gesture ends. The pic_id here comes from the callback's position, while
        // the event id uses mClickedPosition. After the event, the description is shown or hidden
        // by the final scale.
        new CommonClickTrack(PageType.DETAIL_PRE_PICTURE_INDEX, CarBigImagePreviewForH5Fragment.class)
                .setMti("c2c.android.12.pre_picture_index_from_h5.pic-enlarge." + mClickedPosition)
                .setParentMtiByKey(pageKey)
                .putParams("carid", clueId)
                .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                .putParams("type", currentCategory)
                .putParams("pic_id", prePicModel != null && !EmptyUtil.isEmpty(prePicModel.mListPicInd) ?
                        String.valueOf(prePicModel.mListPicInd.get(position)) + "" : "")
                .commit();
        updateScaleState(scale, position);
    }

    private void onScaleFrameChanged(int scale, int imageHeight, int position) {
        // Frame updates from any page other than the current one are ignored, so they cannot move
        // the current page's text.
        if (position != mClickedPosition) {
            return;
        }
        adjustTextLayout(scale, imageHeight);
    }

    private void hideScaleHint(float scale, int position) {
        // Any scale change hides the description block. updateScaleState shows it again when
        // zooming ends at scale 1 or below.
        binding.llDesc.setVisibility(View.GONE);
    }

    /**
     * 根据图片显示高度调整文字位置和行数
     */
    private void adjustTextLayout(int left, int imageHeight) {
        // Skips when there is no binding, or when this pager position was laid out last, so a
        // position is laid out at most once in a row.
        if (binding == null || (lastLayoutPosition == mClickedPosition)) {
            return;
        }
        // A zero scale or height means the frame is not measured yet. A zero left would also make
        // divide2 throw ArithmeticException.
        if (imageHeight == lastImageHeight || left == 0 || imageHeight == 0) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvDesc.getLayoutParams();
        // The screen width divided by left, times the reported height, gives the shown image
        // height. For example, 1080 / 540 = 2.0, and 2.0 × 400 gives 800.
        int height = (int) (divide2(ScreenUtil.getScreenWidth(), left, 3) * imageHeight); //图片真实高度

        int descViewTopMargin = ScreenUtil.dp2px(14.0F);
        // Example: with a 2000-pixel container, a height of 800 and 14dp at 3 pixels per dp (42
        // pixels), this gives 1000 - (400 - 42) = 642.
        int margin = binding.descLayout.getHeight() / 2 - (height / 2 - descViewTopMargin); //下划线控件距离底部的高度
        layoutParams.bottomMargin = margin;
        binding.tvDesc.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.llDesc.getLayoutParams();
        if (layoutParams1 != null) {
            layoutParams1.topMargin = binding.descLayout.getHeight() / 2 + height / 2;
            layoutParams1.bottomMargin = ScreenUtil.dp2px(64.0F);
            binding.llDesc.setLayoutParams(layoutParams1);
            binding.llDesc.setVisibility(View.VISIBLE);
            Paint paint = binding.tvTitle.getPaint();
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float titleHeight = Math.abs(fontMetrics.bottom - fontMetrics.top);
            int availableHeight = (int) (Math.abs(binding.descLayout.getHeight() / 2
                    + height / 2 - binding.previewBottom.getTop()) - titleHeight - ScreenUtil.dp2px(12.0F) - ScreenUtil.dp2px(6.0F));
            Paint p = binding.tvImgPage.getPaint();
            Paint.FontMetrics fms = p.getFontMetrics();
            float lineHeight = Math.abs(fms.bottom - fms.top);
            int lines1 = (int) (availableHeight / lineHeight);
            // At least one line is kept, even when the available height is zero or negative.
            binding.tvImgPage.setMaxLines(Math.max(1, lines1));
        }
        lastImageHeight = height;
        lastLayoutPosition = mClickedPosition;
    }

    /**
     * Divides as BigDecimal values built from the decimal strings of the doubles. In this divide
     * overload the int is a rounding mode, and 3 is ROUND_FLOOR. The quotient therefore keeps the
     * dividend's scale and rounds down: 1080.0 / 1000.0 gives 1.0.
     */
    private double divide2(double v1, double v2, int scale) {
        BigDecimal bd1 = new BigDecimal(Double.toString(v1));
        BigDecimal bd2 = new BigDecimal(Double.toString(v2));
        return bd1.divide(bd2, scale).doubleValue();
    }

    private void initTabInfo() {
        applySoftInputMode(0);
    }

    private void updateScaleState(float scale, int position) {
        // At scale 1 or below, the block is shown and refilled for this position. When zoomed in,
        // it is hidden.
        if (scale <= 1.0f) {
            CarBigImagePreviewForH5Fragment.this.binding.llDesc.setVisibility(View.VISIBLE);
            CarBigImagePreviewForH5Fragment.this.applySoftInputMode(position);
        } else {
            CarBigImagePreviewForH5Fragment.this.binding.llDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 根据位置设置标题和描述信息
     */
    private void applySoftInputMode(int scale) {
        // The argument is used as an index into tabImageModels. An unloaded or empty list, or an
        // out-of-range index, leaves the texts as they are.
        if (!EmptyUtil.isEmpty(tabImageModels) && (scale >= 0) && (scale < tabImageModels.size())) {
            CarTabImageModel tabImageModel = tabImageModels.get(scale);
            String subTitle = tabImageModel.title;
            String filterModel = tabImageModel.description;
            if (!TextUtils.isEmpty(subTitle)) {
                binding.tvTitle.setText(subTitle);
            } else {
                // An empty title or description clears the view instead of leaving the previous
                // image's text.
                binding.tvTitle.setText("");
            }
            if (!TextUtils.isEmpty(filterModel)) {
                binding.tvImgPage.setText(filterModel);
            } else {
                binding.tvImgPage.setText("");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation the chrome is shown again, and updateViewVisibility picks the layout
        // for the new orientation.
        updateViewVisibility(View.VISIBLE);
    }

    private void observePrePicData() {
        if (viewModel == null) {
            return;
        }
        viewModel.observePrePicInfo(this, new BaseObserver<Resource<Model<PrePicModel>>>() {
            @Override
            protected void onValue(Resource<Model<PrePicModel>> data) {
                // Only status 2 builds the page. Every other status pops this fragment.
                if (data.status == 2) {
                    // Unwraps the Resource and then the Model. A null payload also pops the page.
                    prePicModel = data.data.data;
                    if (prePicModel == null) {
                        popSelf();
                        return;
                    }
                    // The order matters: categories are handled before wrapping, the tabs and
                    // their listener are set up before the adapter and pager, and tracking comes
                    // last so it sees prePicModel.
                    prePicModel.handleCategory();
                    imageModelWrappers = CarImageModelWrapper.wrap(prePicModel.mImageModels);
                    tabImageModels = CarTabImageModel.fromWrappers(imageModelWrappers);
                    addTabs();
                    setupTabListener();
                    updateViewVisibility(View.VISIBLE);
                    setupImageAdapter();
                    trackPageLoad();
                } else {
                    popSelf();
                }
            }
        });
    }

    private void trackPageLoad() {
        if (prePicModel == null) {
            return;
        }

        // The picnum parameter carries the current pager index, not an image count.
        new DefaultPageLoadTrack(PageType.DETAIL_PRE_PICTURE_INDEX, this)
                .setPageKey(pageKey)
                .setParentMtiByKey(pageKey)
                .setMti("c2c.android.12.pre_picture_index_from_h5..")
                .putParams("carid", clueId)
                .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                .putParams("picnum", mClickedPosition + "")
                .commit();
    }

    @Override
    public void safeStop() {
        super.safeStop();
        // Clears the flag so that a drag cut short by leaving the page cannot keep tab taps
        // blocked on return.
        isUserScrolling = false;
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        // binding is dereferenced unchecked, so this relies on createContentView having run. The
        // event bus registration made there is undone here.
        if (binding.previewBottom != null) {
            binding.previewBottom.unregister();
        }
        EventBusService.getInstance().unregister(this);
    }


    @Override
    public boolean onSafeClick(View v) {
        if (v.getId() == R.id.go_back_rl) {
            // The back control finishes the whole host activity, and the base class still receives
            // every click.
            finishActivity();
        }
        return super.onSafeClick(v);
    }

    private void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }


    private void setupViewPager() {
        // When the start index is outside the image list, nothing is set up, and the pager gets no
        // adapter.
        if (mClickedPosition >= 0 && mClickedPosition < tabImageModels.size()) {
            int realIndex = tabImageModels.get(mClickedPosition).position;
            TabLayout.Tab tab = binding.tabLayout.getTabAt(realIndex);
            if (tab != null) {
                tab.select();
            }
            // ViewPager reports no page change when the item stays at 0, so for position 0 the
            // counter and tab are filled by a direct call.
            if (mClickedPosition == 0) {
                onPageSelected(mClickedPosition);
            }
            binding.viewPager.addOnPageChangeListener(this);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setCurrentItem(mClickedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    private void addTabs() {
        // Adds one tab per category that has images, in list order, so tab indexes skip empty
        // categories.
        for (int i = 0; i < imageModelWrappers.size(); i++) {
            CarImageModelWrapper imageModelWrapper = imageModelWrappers.get(i);
            if (!EmptyUtil.isEmpty(imageModelWrapper.imageModel.mImages)) {
                String category = imageModelWrapper.imageModel.mCategory;
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(category));
            }
        }
    }

    private void setupTabListener() {
        binding.setClickListener(this);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index;
                // Ignoring selections here stops a tab selected by onPageSelected during a drag or
                // the thumbnail jump from pulling the pager back.
                if (isUserScrolling) {
                    return;
                }
                index = tab.getPosition();
                scrollToTab(index);
                try {
                    // Reads the category wrapper by tab index. Any exception in this tracking
                    // block is swallowed, so the scroll above still stands.
                    CarImageModelWrapper imageModelWrapper = imageModelWrappers.get(index);
                    currentCategory = imageModelWrapper.imageModel.mCategory;
                    new CommonClickTrack(PageType.DETAIL_PRE_PICTURE_INDEX, CarBigImagePreviewForH5Fragment.class)
                            .setMti("c2c.android.12.pre_picture_index_from_h5.top-pic_tab." + index)
                            .setParentMtiByKey(pageKey)
                            .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                            .putParams("type", currentCategory)
                            .putParams("sumitems", imageModelWrapper.imageModel.mImages.size() + "")
                            .commit();
                } catch (Exception e) {
                    //防止出现越位
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //监听手指是否在拖动viewpager
        binding.viewPager.setOnTouchListener((view, motionEvent) -> {
            // Any touch marks user scrolling until the pager next goes idle. Returning false
            // leaves the gesture to the pager's own handling.
            isUserScrolling = true;
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.performClick();
            }
            return false;
        });


    }

    /**
     * Finds the first page of a tab's category by summing the image counts of earlier categories
     * that have images. Example: counts 5, 0 and 3 give tabs 0 and 1, and tab 1 sums only the
     * first count, so it jumps to page 5.
     */
    private void scrollToTab(int index) {
        int position = 0;
        int tabCount = 0;
        for (int i = 0; i < imageModelWrappers.size() && tabCount < index; i++) {
            if (!EmptyUtil.isEmpty(imageModelWrappers.get(i).imageModel.mImages)) {
                position += imageModelWrappers.get(i).imageModel.mImages.size();
                tabCount++;
            }
        }
        binding.viewPager.setCurrentItem(position, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        mClickedPosition = position;
        // Example: position 2 of 10 images shows "3/10".
        binding.tvDesc.setText(String.format(Locale.US, "%d/%d", position + 1, tabImageModels.size()));
        int realIndex = tabImageModels.get(position).position;
        TabLayout.Tab tab = binding.tabLayout.getTabAt(realIndex);
        // If the category changes while the flag is off, onTabSelected runs and scrollToTab moves
        // the pager to that category's first image. Re-selecting the current tab does not trigger
        // this.
        tab.select();

        //切换图片时根据缩放状态更新描述
        if (adapter != null) {
            // Finds the page only if its view id equals its position, then reads that image's zoom
            // to decide the description's state.
            View view = binding.viewPager.findViewById(position);
            if (view != null) {
                PhotoDraweeView preView = view.findViewById(R.id.iv_car_img);
                if (preView != null) {
                    updateScaleState(preView.getScale(), position);
                }
            }
        }

        try {
            CarTabImageModel model = tabImageModels.get(position);
            new CommonBeseenTrack(PageType.DETAIL_PRE_PICTURE_INDEX, CarBigImagePreviewForH5Fragment.class)
                    .setMti("c2c.android.12.pre_picture_index_from_h5.pic-." + mClickedPosition)
                    .setParentMtiByKey(pageKey)
                    .putParams("carid", clueId)
                    .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                    .putParams("type", model.category)
                    .putParams("pic_id", prePicModel != null && !EmptyUtil.isEmpty(prePicModel.mListPicInd) ?
                            String.valueOf(prePicModel.mListPicInd.get(mClickedPosition)) + "" : "")
                    .commit();
        } catch (Exception e) {
            //防止出现越位
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Idle ends a drag, so tab taps can move the pager again.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            isUserScrolling = false;
        }
    }

    @Override
    public void onImageTap() {
        // The tab strip's current visibility serves as the toggle state. In landscape,
        // updateViewVisibility keeps the tabs hidden either way.
        if (binding.tabLayout.getVisibility() == View.VISIBLE) {
            updateViewVisibility(View.GONE);
        } else {
            updateViewVisibility(View.VISIBLE);
        }

        new CommonClickTrack(PageType.DETAIL_PRE_PICTURE_INDEX, CarBigImagePreviewForH5Fragment.class)
                .setMti("c2c.android.12.pre_picture_index_from_h5.all_pic-pic." + mClickedPosition)
                .setParentMtiByKey(pageKey)
                .putParams("carid", clueId)
                .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                .putParams("type", currentCategory)
                .putParams("pic_id", prePicModel != null && !EmptyUtil.isEmpty(prePicModel.mListPicInd) ?
                        String.valueOf(prePicModel.mListPicInd.get(mClickedPosition)) + "" : "")
                .commit();
    }

    public void canGoBack() {
        // Opens the thumbnail page with request code 100, passing the selected tab index and the
        // whole loaded model. The chosen image comes back in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("tabPosition", binding.tabLayout.getSelectedTabPosition());
        bundle.putSerializable("carPic", prePicModel);
        //H5跳转到原生下的缩略页
        ARouterManager.navigateForResult(getActivity(), "/detail/thumb_preview_for_h5", bundle, 100);
        new CommonClickTrack(PageType.DETAIL_PRE_PICTURE_INDEX, CarBigImagePreviewForH5Fragment.class)
                .setMti("c2c.android.12.pre_picture_index_from_h5.top-all_pic.")
                .setParentMtiByKey(pageKey)
                .putParams("carid", clueId)
                .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Only result code 1 with data is handled. A missing position extra falls back to 0.
            if (resultCode == 1 && data != null) {
                mClickedPosition = data.getIntExtra("position", 0);
                //flag作用是点击缩略图回传position进大图列表页，不触发onPageSelect更改position值，直接更改clickedPosition,并使得tab能正确跳转
                isUserScrolling = true;
                binding.viewPager.setCurrentItem(mClickedPosition);
                isUserScrolling = false;
            }
        }
    }

    /**
     * 界面显示状态，隐藏或者可见
     */
    private void updateViewVisibility(int visibility) {
        // In landscape, the bottom layout is shown and the tabs and bottom bar are hidden,
        // whatever is asked. In portrait, the bottom layout is hidden and the requested visibility
        // goes to the tabs and bar.
        boolean isLand = isLandscape();
        binding.bottomLayout.setVisibility(isLand ? View.VISIBLE : View.GONE);
        binding.tabLayout.setVisibility(isLand ? View.GONE : visibility);
        binding.previewBottom.setVisibility(isLand ? View.GONE : visibility);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public String getTagName() {
        // Reuses the tracking page type as this fragment's tag name.
        return PageType.DETAIL_PRE_PICTURE_INDEX.getPageType();
    }
}

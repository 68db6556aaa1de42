/*
 * Shows a car's photos grouped by category as a vertical list with one tab per category, and keeps
 * the tabs and the list in step in both directions. initViews fills fields from the Intent, wraps
 * the categories and builds the tabs and listeners; initData depends on the mBinding and
 * mImageModels that initViews sets, and it installs the adapter and selects the requested tab. A
 * tab tap scrolls the list through moveToPosition, while a user drag selects the tab of the first
 * visible item. mIsRecyclerScroll is the shared flag that stops these two paths from triggering
 * each other. onDestroy and onConfigurationChanged go through the TraceActivity aspect when no
 * trace is open, and otherwise run their bodies directly.
 */
package com.cylavik.detail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.network.model.PrePicModel;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.detail.adapter.itemtype.CarThumbImageItemViewType;
import com.cylavik.detail.databinding.CarActivityThumbImagePreviewForH5Binding;
import com.cylavik.detail.model.CarImageModelWrapper;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 详情页车辆预览
 */
public class CarThumbImagePreviewForH5Activity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Join-point descriptors for onDestroy and onConfigurationChanged, built once in ajc$preClinit
     * and reused by Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    private CarActivityThumbImagePreviewForH5Binding mBinding;
    public PrePicModel prePicModel;
    /**
     * First visible position from the last user-driven scroll; a tab is selected only when this
     * changes.
     */
    private int mLastPos;
    private LinearLayoutManager mManager;
    /**
     * Set together with mScrollToPosition when the target lay below the visible range, so the next
     * scroll-state change runs moveToPosition again for that index.
     */
    private boolean mCanScroll;
    private int mScrollToPosition;
    /**
     * 图片分类列表
     */
    public List<CarImageModelWrapper> mImageModels;

    private MultiTypeAdapter<CarImageModelWrapper> adapter;
    /**
     * Tab to select on open, taken from the tabPosition extra; initData ignores values outside the
     * tab range.
     */
    public int mTabPosition;
    public String cpcTag;
    /**
     * True from any touch on the list until its scroll goes idle; while it is true, tab selections
     * do not scroll the list, and scrolling drives the tabs.
     */
    private boolean mIsRecyclerScroll;
    private CarThumbImageItemViewType mCarThumbImageItemViewType;

    static {
        // Runs before any instance exists, so the descriptors are ready for the first lifecycle
        // call.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CarThumbImagePreviewForH5Activity.java", CarThumbImagePreviewForH5Activity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.CarThumbImagePreviewForH5Activity", "", "", "", "void"),
                69);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.detail.CarThumbImagePreviewForH5Activity",
                        "android.content.res.Configuration", "newConfig", "", "void"), 232);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Must come before the null check below, because it is what fills prePicModel, cpcTag and
        // mTabPosition from the Intent.
        ARouterManager.inject(this);
        StatusBarUtil.applyDefaultStatusBar(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.car_activity_thumb_image_preview_for_h5);
        // Without the carPic extra there is nothing to show, so the page closes before anything
        // else is bound.
        if (prePicModel == null) {
            finish();
            return;
        }

        // One wrapper per category; addTabs and the adapter both index this list, so tab i and
        // list item i are the same category.
        mImageModels = CarImageModelWrapper.wrap(prePicModel.mImageModels);
        mBinding.titlebarBinding.titleView.setText(getString(R.string.car_image_preview_title));
        mBinding.previewBottom.bind(prePicModel, false, cpcTag, this);
        addTabs();
        addListeners();

        // Records the page load with the clue id as carid and the car type as sourcefrom.
        new DefaultPageLoadTrack(PageType.DETAIL_PRE_PICTURE_LIST, this)
                .setPageKey("pre_picture_list_from_h5")
                .recordPMti("c2c.android.12.pre_picture_index_from_h5..")
                .recordMti("c2c.android.12.pre_picture_list_from_h5..")
                .putParams("carid", prePicModel != null ? prePicModel.mClueId : "")
                .putParams("sourcefrom", prePicModel != null ? prePicModel.carType + "" : "")
                .commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (EmptyUtil.isEmpty(mImageModels)) {
            finish();
            return;
        }
        mManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(mManager);
        // generateAdapter also stores the adapter in the field, which onConfigurationChanged later
        // refreshes.
        adapter = generateAdapter();
        adapter.setData(mImageModels);
        mBinding.recyclerView.setAdapter(adapter);
        // Only an index with a matching tab is selected; with 3 categories, a value of 3 or -1
        // leaves the tab selection as it was. Selecting a different tab fires onTabSelected, which
        // scrolls the list.
        if (mImageModels != null && mTabPosition >= 0 && mTabPosition < mImageModels.size()) {
            mBinding.tabLayout.getTabAt(mTabPosition).select();
        }
    }

    /**
     * The adapter has a single item view type, which receives the category list plus the clue id
     * and car type as strings.
     */
    private MultiTypeAdapter<CarImageModelWrapper> generateAdapter() {
        adapter = new MultiTypeAdapter<>(this);
        mCarThumbImageItemViewType = new CarThumbImageItemViewType(mImageModels,
                prePicModel != null ? prePicModel.mClueId : "",
                prePicModel != null ? prePicModel.carType + "" : "");
        adapter.addItemViewType(mCarThumbImageItemViewType);
        return adapter;
    }

    /**
     * 添加tab
     */
    private void addTabs() {
        // Tabs are added in list order, so a tab's index equals its category's list position.
        for (int i = 0; i < mImageModels.size(); i++) {
            String cat = mImageModels.get(i).imageModel.mCategory;
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(cat));
        }
    }

    @Override
    public String getPageName() {
        return PageType.DETAIL_PRE_PICTURE_LIST.getPageType();
    }

    private void addListeners() {
        mBinding.setClickListener(this);
        mBinding.titlebarBinding.setClickListener(this);

        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skipped during a user drag, because onScrolled selected this tab, and scrolling
                // again here would fight the gesture.
                if (!mIsRecyclerScroll) {
                    int position = tab.getPosition();
                    moveToPosition(position);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Any touch marks scrolling as user-driven. Returning false lets the RecyclerView still
        // handle the event, and ACTION_UP also counts as a click on the list.
        mBinding.recyclerView.setOnTouchListener((v, event) -> {
            mIsRecyclerScroll = true;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return false;
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On the next scroll-state change after a jump to an item below the visible range,
                // moveToPosition runs again and now usually finds the item visible, so it can
                // align it to the top.
                if (mCanScroll) {
                    mCanScroll = false;
                    moveToPosition(mScrollToPosition);
                }
                // Idle ends the user-driven phase, so tab taps scroll the list again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsRecyclerScroll = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only user-driven scrolls update the tab; scrolls started by a tab tap leave the
                // tab alone.
                if (mIsRecyclerScroll) {
                    int firstPos = mManager.findFirstVisibleItemPosition();
                    // Fires once per change of the first visible category; for example, going from
                    // item 2 to 3 selects tab 3 a single time rather than on every scroll step.
                    if (mLastPos != firstPos) {
                        mIsRecyclerScroll = true;
                        mBinding.tabLayout.getTabAt(firstPos).select();
                    }
                    mLastPos = firstPos;
                }
            }
        });
    }


    /**
     * 移动到第n个位置
     */
    private void moveToPosition(int n) {
        // Picks one of three scroll strategies by comparing n with the visible range; with items 2
        // to 4 visible, n=1 scrolls back, n=3 uses the offset scroll, and n=6 takes the two-stage
        // path.
        int firstPos = mManager.findFirstVisibleItemPosition();
        int lastPos = mManager.findLastVisibleItemPosition();
        if (n <= firstPos) {
            // 目标位置在第一个可见项之前，直接滚动到该位置
            mBinding.recyclerView.smoothScrollToPosition(n);
        } else if (n <= lastPos) {
            // 目标位置在可见范围内，滚动到该项的顶部
            int top = mBinding.recyclerView.getChildAt(n - firstPos).getTop();
            // getChildAt counts only laid-out children, so n - firstPos turns the adapter position
            // into a child index; with n=3 and firstPos=2 that is child 1, and scrolling by its
            // top brings it to the list's top edge.
            mBinding.recyclerView.smoothScrollBy(0, top);
        } else {
            // 目标位置在最后一个可见项之后，先滚动使其可见，并记录位置，滚动状态变化后再次定位
            mBinding.recyclerView.smoothScrollToPosition(n);
            mScrollToPosition = n;
            mCanScroll = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon closes the page; other clicks that the bindings route here are
        // ignored.
        if (v.getId() == R.id.iv_back) {
            finish();
        }

    }

    @Override
    public PageType getTrackingPageType() {
        // Tracking reports the broader DETAIL type, while getPageName reports
        // DETAIL_PRE_PICTURE_LIST.
        return PageType.DETAIL;
    }

    /**
     * The real onDestroy work, bracketed by tracer begin and end so that end runs even if the
     * superclass call or unregister throws.
     */
    static final void onDestroy_aroundBody0(CarThumbImagePreviewForH5Activity activity, JoinPoint joinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onDestroy();
            if (activity.mBinding.previewBottom != null) {
                activity.mBinding.previewBottom.unregister();
            }
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Built on every call, with the activity as both this and target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // 未处于追踪中时交给切面执行
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, joinPoint};
                // The args order (activity, join point) must match what AjcClosure1.run unpacks.
                aspect.aroundLifecycle(new CarThumbImagePreviewForH5Activity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                return;
            }
            // Reached only while a trace is already open, so the body runs directly without
            // another pass through the aspect.
            onDestroy_aroundBody0(this, joinPoint);
        } catch (Throwable throwable) {
            // rethrow$ throws the original Throwable unchanged, checked or not; the throw keyword
            // only completes the statement, since rethrow$ never returns.
            throw rethrow$(throwable);
        }
    }

    /**
     * The real configuration-change work; it rebinds all rows so items redraw for the new
     * configuration.
     */
    static final void onConfigurationChanged_aroundBody2(CarThumbImagePreviewForH5Activity activity,
            Configuration newConfig, JoinPoint joinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onConfigurationChanged(newConfig);
            // The adapter stays null when initData closed the page before building it.
            if (null != activity.adapter) {
                activity.adapter.notifyDataSetChanged();
            }
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, newConfig);
            // 未处于追踪中时交给切面执行
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, newConfig, joinPoint};
                // The args order (activity, newConfig, join point) must match what AjcClosure3.run
                // unpacks.
                aspect.aroundLifecycle(new CarThumbImagePreviewForH5Activity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onConfigurationChanged_aroundBody2(this, newConfig, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable escape from a method that declares none;
     * the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body methods reach the superclass implementation, which a static method
     * cannot call through super.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

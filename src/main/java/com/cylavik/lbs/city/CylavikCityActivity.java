/*
 * Shows a city selection screen: it sets up a title bar through data binding, reads the current
 * city from CityInfoHelper, and uses the start_from extra to pick a fragment and a show-type code
 * passed along in the extras bundle. initData uses the binding created in initViews, so it depends
 * on initViews running first. Closing always goes through onBackPressedImpl, which reverses the
 * title arrow, slides the visible container out, and finishes the activity only when that
 * animation ends.
 */
package com.cylavik.lbs.city;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.fragment.CitySelectCommonFragment;
import com.cylavik.lbs.city.fragment.NewCityPlateSelectForListFragment;
import com.cylavik.lbs.databinding.LayoutCitySelectNavBarBinding;

/**
 * 选择城市
 *
 */
public class CylavikCityActivity extends GZBaseActivity implements View.OnClickListener {
    private LayoutCitySelectNavBarBinding layoutCitySelectNavBarBinding;
    private View mNavTitle;

    /**
     * Root view of the layout set by setContentView, looked up once by setFitSystemWindow and
     * reused afterwards.
     */
    private View contentViewGroup;

    @Override
    protected void preHandle() {
        super.preHandle();
    }

    @Override
    public void finish() {
        // The exit animation has already played in onBackPressedImpl, so the system transition is
        // turned off to avoid a second one.
        super.finish();
        // 禁用城市页面的默认转场动画
        overridePendingTransition(0, 0);
    }

    private void setLayoutParams() {
        View fragmentContent = findViewById(R.id.fragment_content);
        fragmentContent.setPadding(DisplayUtil.dp2px(10), DisplayUtil.dp2px(8), DisplayUtil.dp2px(10), DisplayUtil.dp2px(8));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cylavik_city_layout);
        mNavTitle = findViewById(R.id.city_select_nav_layout);
        // Binds the already-inflated nav bar include instead of inflating a new view.
        layoutCitySelectNavBarBinding = DataBindingUtil.bind(mNavTitle);

        layoutCitySelectNavBarBinding.titleBarCancel.setOnClickListener(this);
        layoutCitySelectNavBarBinding.titleText.setOnClickListener(this);

        View holdView = mNavTitle.findViewById(R.id.nav_status_bar_hold);
        // On supporting devices, the placeholder is sized to the status bar height so the title
        // bar sits below it; otherwise it takes no space.
        if (StatusBarUtil.isTranslucentSupported()) {
            StatusBarUtil.applyDefaultStatusBar(this);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holdView.getLayoutParams();
            layoutParams.height = StatusBarUtil.getStatusBarHeight();
            holdView.setLayoutParams(layoutParams);
        } else {
            holdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_fragment_content;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_fragment_content;
    }

    /**
     * Replaced in initData with the start_from intent extra, which is null when the extra is
     * absent.
     */
    private String mFrom   = "start_from_main_tab";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String currentCityId = CityInfoHelper.getInstance().getSelectCityId();
        String currentCityName = CityInfoHelper.getInstance().getSelectCityName();
        String currentCityDomain = CityInfoHelper.getInstance().getSelectCityDomain();
        layoutCitySelectNavBarBinding.setTitle(currentCityName);
        // Turns the arrow to 180 degrees on open; onBackPressedImpl turns it back to 0 on close.
        changeArrowWithAnimation(0, 180);

        mFrom = getIntent().getStringExtra("start_from");
        LocationBasedService.CylavikCityData city = new LocationBasedService.CylavikCityData(currentCityId, currentCityName, currentCityDomain);
        Bundle bundle = getIntent().getExtras();
        // The current city and the show-type code are added to the extras bundle, which is then
        // handed to the chosen fragment.
        bundle.putSerializable("city_data_key", city);
        if ("start_from_sale_page".equals(mFrom)) {
            bundle.putInt("city_show_type_key", 104);
            showMainFragment(ExpandFragment.newInstance(CylavikCityActivity.this, CitySelectCommonFragment.class, bundle));
        } else if ("start_from_main_tab".equals(mFrom)) {

            boolean isPlateGuide = getIntent().getBooleanExtra("plate_guide_page", false);
            bundle.putInt("city_show_type_key", 102);
            transParentFullStatusBarAndLight();
            bundle.putBoolean("plate_guide_page", isPlateGuide);
            showMainFragment(ExpandFragment.newInstance(CylavikCityActivity.this, NewCityPlateSelectForListFragment.class, bundle));
        } else if ("start_from_buy_list".equals(mFrom)) {
            bundle.putInt("city_show_type_key", 101);
            transParentFullStatusBarAndLight();

            showMainFragment(ExpandFragment.newInstance(CylavikCityActivity.this, NewCityPlateSelectForListFragment.class, bundle));
            // Buy-list entry shows nearby cities in the title: no model or an empty list falls
            // back to the city name; with two or more, the first name plus 等 is shown, e.g. [A, B]
            // gives "A等".
            LocationBasedService.CityDistrictAndNearModel nearAndDistrictModel = CityInfoHelper.getInstance().getNearAndDistrict(city.mCityId);
            if (nearAndDistrictModel == null || EmptyUtil.isEmpty(nearAndDistrictModel.mNear)) {
                layoutCitySelectNavBarBinding.setTitle(city.mCityName);
            } else {
                if (nearAndDistrictModel.mNear.size() > 1) {
                    layoutCitySelectNavBarBinding.setTitle(nearAndDistrictModel.mNear.get(0).mCityName + "等");
                } else {
                    layoutCitySelectNavBarBinding.setTitle(nearAndDistrictModel.mNear.get(0).mCityName);
                }
            }
        }
    }

    /**
     * Set while the exit animation runs so a second back press does not restart it.
     */
    private boolean mIsAnimationFinishing = false;

    @Override
    public boolean onBackPressedImpl() {
        // A press during the exit animation, or while already finishing, goes straight to the
        // default handling.
        if (mIsAnimationFinishing || isFinishing()) {
            return super.onBackPressedImpl();
        }
        mIsAnimationFinishing = true;
        changeArrowWithAnimation(180, 0);
        final View containerView;
        View rootView = findViewById(getMainContainerId());
        // When sub fragments are shown, the main container is hidden and the sub container is the
        // one animated out.
        if (getSubFragmentCount() > 0) {
            rootView.setVisibility(View.GONE);
            containerView = findViewById(getSubContainerId());
        } else {
            containerView = rootView;
        }
        Animation animation;
        // Main-tab and buy-list entries slide the content out toward the top; every other entry
        // slides it out to the right.
        if ("start_from_buy_list".equals(mFrom) || "start_from_main_tab".equals(mFrom)) {
            animation = AnimationUtils.loadAnimation(CylavikCityActivity.this, R.anim.common_animation_slide_bottom_to_top);
        } else {
            animation = AnimationUtils.loadAnimation(CylavikCityActivity.this, R.anim.common_animation_slide_right_out);
        }
        containerView.setFilterTouchesWhenObscured(true);
        containerView.startAnimation(animation);
        // The listener is attached right after startAnimation, but the animation only begins on a
        // later frame, so the end callback still fires.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing happens only here, after the slide ends; returning true below stops
                // the default back action from closing the page early.
                finish();
                mIsAnimationFinishing = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return true;
    }

    private void changeArrowWithAnimation(int fromDegrees, int toDegrees) {
        // Rotates around the icon's center, and setFillAfter keeps the final angle after the 200ms
        // run.
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        animation.setDuration(200);
        layoutCitySelectNavBarBinding.arrowIcon.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Cancel and the title text both close the page through the same animated path as the back
        // key.
        if (viewId == layoutCitySelectNavBarBinding.titleBarCancel.getId()) {
            onBackPressedImpl();
        } else if (viewId == layoutCitySelectNavBarBinding.titleText.getId()) {
            onBackPressedImpl();
        } else if (viewId == R.id.close_city_iv) { // 关闭城市列表弹层
            onBackPressedImpl();
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.CITY_PAGE;
    }

    public void transParentFullStatusBarAndLight() {
        // Skipped on devices without translucent status bar support, leaving the default status
        // bar and fitsSystemWindows unchanged.
        if (StatusBarUtil.isTranslucentSupported()) {
            setStatusBarFullTransparent();
            StatusBarUtil.setStatusBarStyle(this, false, true);
            // 取消内容视图的fitsSystemWindows属性
            setFitSystemWindow(false);
        }
    }

    protected void setStatusBarFullTransparent() {
        // On API 21 and above the bar is made fully transparent with content laid out beneath it;
        // on API 19 and 20 only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= 21) {  //5.0及以上
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    protected void setFitSystemWindow(boolean active) {
        if (contentViewGroup == null) {
            ViewGroup viewGroup = findViewById(android.R.id.content);
            // The first child of android.R.id.content is the root of the layout passed to
            // setContentView.
            contentViewGroup = viewGroup.getChildAt(0);
        }
        contentViewGroup.setFitsSystemWindows(active);
    }

}

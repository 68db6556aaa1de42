/*
 * Hosts the city picker. It reads the current city from CityInfoHelper, shows its name in the nav
 * bar and flips the arrow, then picks the fragment to show from the "start_from" intent extra.
 * Each fragment gets a bundle holding the city data and a show-type code. For the main-tab and
 * buy-list entries, an A/B flag chooses between a search fragment drawn under a transparent light
 * status bar and a list fragment with a visible nav bar. For those two entries, back and close
 * play an exit animation before the activity finishes, with the window transition suppressed.
 * initData depends on the binding set up in initViews, so initViews must run first.
 */
package com.oblalor.android.haoche_c.ui.city;

import android.databinding.DataBindingUtil;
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

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.LayoutCitySelectNavBarBinding;
import com.oblalor.android.haoche_c.ui.cityService.data.CylavikCityData;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.service.AbTestService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;

import common.mvvm.view.ExpandFragment;
import common.utils.SystemBarUtils;

public class CylavikCityActivity extends GZBaseActivity implements View.OnClickListener {
    public static String FROM_KEY = "start_from";
    public static String FROM_TYPE_MAIN_TAB = "start_from_main_tab";
    public static String FROM_TYPE_SALE_PAGE = "start_from_sale_page";
    public static String FROM_TYPE_SUBSCRIBE = "start_from_Subscribe";
    public static String FROM_TYPE_DETAIL_APPOINT_DIALOG = "start_from_detail_appoint_dialog";
    public static String FROM_TYPE_BUY_LIST = "start_from_buy_list";

    public static final String CITY_DATA_KEY = "city_data_key";
    public static final String CITY_SHOW_TYPE_KEY = "city_show_type_key";

    /**
     * initData overwrites this with the intent extra. If the extra is absent the value becomes
     * null, so no branch in initData matches and finish and back handling fall through to their
     * defaults.
     */
    private String mFrom = FROM_TYPE_MAIN_TAB;
    // 城市选择导航栏
    private View mNavTitle;
    // 导航栏数据绑定
    private LayoutCitySelectNavBarBinding layoutCitySelectNavBarBinding;
    /**
     * Stops repeated back presses or clicks from starting the exit animation twice; it is cleared
     * only after the animation ends and finish has run.
     */
    private boolean mIsAnimationFinishing = false;

    @Override
    protected void preHandle() {
        super.preHandle();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cylavik_city_layout);
        mNavTitle = findViewById(R.id.city_select_nav_layout);
        // 标题栏数据绑定
        layoutCitySelectNavBarBinding = DataBindingUtil.bind(mNavTitle);
        layoutCitySelectNavBarBinding.cancelText.setOnClickListener(this);
        layoutCitySelectNavBarBinding.titleText.setOnClickListener(this);
        View navHoldView = mNavTitle.findViewById(R.id.nav_status_bar_hold);
        // With system bar support, the status bar becomes transparent and the holder view is sized
        // to the status bar height so the nav content starts below it; otherwise the holder is
        // removed.
        if (SystemBarUtils.isSystemBarSupported()) {
            SystemBarUtils.setTransparentStatusBar(this);
            // 状态栏占位View做高度适配
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navHoldView.getLayoutParams();
            layoutParams.height = SystemBarUtils.getStatusBarHeight();
            navHoldView.setLayoutParams(layoutParams);
        } else {
            navHoldView.setVisibility(View.GONE);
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
     * 根据不同入口，显示不同的城市选择页
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Only the sale-page, appoint-dialog and subscribe branches use this instance; the
        // main-tab and buy-list paths build their own fragments.
        CitySelectFragment citySelectFragment = ExpandFragment.newFragment(this, CitySelectFragment.class);
        String cityId = CityInfoHelper.getInstance().getCityId();
        String cityName = CityInfoHelper.getInstance().getCityName();
        String cityDomain = CityInfoHelper.getInstance().getCityDomain();
        // 设置当前城市名称
        layoutCitySelectNavBarBinding.setTitle(cityName);
        // 旋转箭头
        changeArrowWithAnimation(0, 180);
        mFrom = getIntent().getStringExtra(FROM_KEY);
        // 默认城市数据
        CylavikCityData mCityData = new CylavikCityData(cityId, cityName, cityDomain);
        Bundle bundle = new Bundle();
        // The same bundle goes to whichever fragment is shown; each branch adds its own show-type
        // code under CITY_SHOW_TYPE_KEY.
        bundle.putSerializable(CITY_DATA_KEY, mCityData);

        if (FROM_TYPE_SALE_PAGE.equals(mFrom)) {
            //卖车页跳转
            bundle.putInt(CITY_SHOW_TYPE_KEY, 104);
            citySelectFragment.setArguments(bundle);
            showMainFragment(citySelectFragment);
        } else if (FROM_TYPE_DETAIL_APPOINT_DIALOG.equals(mFrom)) {
            //详情弹窗
            bundle.putInt(CITY_SHOW_TYPE_KEY, 106);
            citySelectFragment.setArguments(bundle);
            showMainFragment(citySelectFragment);
        } else if (FROM_TYPE_SUBSCRIBE.equals(mFrom)) {
            //订阅跳转
            bundle.putInt(CITY_SHOW_TYPE_KEY, 103);
            citySelectFragment.setArguments(bundle);
            showMainFragment(citySelectFragment);
        } else if (FROM_TYPE_MAIN_TAB.equals(mFrom)) {
            // The A/B flag picks the search layout or the list layout, and the nav bar is made
            // visible only for the list layout.
            boolean isSearchCity = AbTestService.getInstance().isSearchCity();
            if (!isSearchCity) {
                mNavTitle.setVisibility(View.VISIBLE);
            }
            jumpNewSelectCity(
                    bundle,
                    102,
                    isSearchCity
            );
        } else if (FROM_TYPE_BUY_LIST.equals(mFrom)) {
            boolean isSearchCity = AbTestService.getInstance().isSearchCity();
            if (!isSearchCity) {
                mNavTitle.setVisibility(View.VISIBLE);
            }
            jumpSingleSelectCityForList(
                    bundle,
                    101,
                    isSearchCity
            );
            // 从列表页进入，获取缓存城市，根据缓存设置城市选择标题
            com.cylavik.framework.core.service.LocationBasedService.CityDistrictAndNearModel result = CityInfoHelper.getInstance().getNearAndDistrict(mCityData.mCityId);
            if (result == null || Utils.isEmpty(result.mNear)) {
                layoutCitySelectNavBarBinding.setTitle(mCityData.mCityName);
            } else {
                if (result.mNear.size() > 1) {
                    layoutCitySelectNavBarBinding.setTitle(result.mNear.get(0).mCityName + "等");
                } else {
                    layoutCitySelectNavBarBinding.setTitle(result.mNear.get(0).mCityName);
                }
            }
        }
    }

    /**
     * 跳转城市选择页
     */
    private void jumpNewSelectCity(Bundle bundle, int mode, boolean isSearchCity) {
        // With a null bundle the mode is skipped, but the fragment is still created and shown.
        if (bundle != null) {
            bundle.putInt(CITY_SHOW_TYPE_KEY, mode);
        }
        if (isSearchCity) {
            // The search fragment is drawn under a fully transparent status bar with
            // fitsSystemWindows turned off.
            transParentFullStatusBarAndLight();
            // 跳转搜索城市页面
            NewSearchCitySelectFragment newSearchCitySelectFragment =
                    ExpandFragment.newFragment(this, NewSearchCitySelectFragment.class, bundle);
            showMainFragment(newSearchCitySelectFragment);
        } else {
            // 设置内容区内边距
            setLayoutParams();
            // 跳转新版城市列表页
            NewCitySelectFragment newCitySelectFragment =
                    ExpandFragment.newFragment(this, NewCitySelectFragment.class, bundle);
            showMainFragment(newCitySelectFragment);
        }
    }


    /**
     * 跳转城市选择页-列表页
     */
    private void jumpSingleSelectCityForList(Bundle bundle, int mode, boolean isSearchCity) {
        if (bundle != null) {
            bundle.putInt(CITY_SHOW_TYPE_KEY, mode);
        }
        if (isSearchCity) {
            transParentFullStatusBarAndLight();
            // 跳转搜索城市页面
            SingleSearchCitySelectForListFragment singleSearchCitySelectForListFragment =
                    ExpandFragment.newFragment(this, SingleSearchCitySelectForListFragment.class, bundle);
            showMainFragment(singleSearchCitySelectForListFragment);
        } else {
            // 设置内容区内边距
            setLayoutParams();
            // 跳转新版城市列表页
            SingleCitySelectForListFragment singleCitySelectFragment =
                    ExpandFragment.newFragment(this, SingleCitySelectForListFragment.class, bundle);
            showMainFragment(singleCitySelectFragment);
        }

    }

    /**
     * 设置内容区内边距
     */
    private void setLayoutParams() {
        // Adds 10dp horizontal and 8dp vertical padding, converted to pixels, to the content area
        // of the list variant.
        View view = findViewById(R.id.fragment_content);
        view.setPadding(DisplayUtil.dp2px(10), DisplayUtil.dp2px(8),
                DisplayUtil.dp2px(10), DisplayUtil.dp2px(8));
    }

    @Override
    public void finish() {
        super.finish();
        // Only these two entries suppress the window transition, because their exit is already
        // played by the animation in onBackPressedImpl.
        if (FROM_TYPE_BUY_LIST.equals(mFrom) || FROM_TYPE_MAIN_TAB.equals(mFrom)) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        // Animates only when no exit animation is running, the activity is not finishing, and the
        // entry is the main tab or the buy list; any other case uses the base handling.
        if (!mIsAnimationFinishing && !isFinishing() &&
                (FROM_TYPE_BUY_LIST.equals(mFrom) || FROM_TYPE_MAIN_TAB.equals(mFrom))) {
            mIsAnimationFinishing = true;
            changeArrowWithAnimation(180, 0);
            View view = findViewById(getMainContainerId());
            // When a sub fragment is present, the main container is hidden and the sub container
            // is animated instead.
            if (getSubFragmentCount() > 0) {
                view.setVisibility(View.GONE);
                view = findViewById(getSubContainerId());
            }
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_city_out);
            view.setFilterTouchesWhenObscured(true);
            view.startAnimation(anim);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    // This calls the finish override above, which removes the default transition;
                    // the flag is cleared afterwards.
                    finish();
                    mIsAnimationFinishing = false;
                }
            });
            // Returning true tells the caller that back was consumed while the animation runs.
            return true;
        }
        return super.onBackPressedImpl();
    }

    private void changeArrowWithAnimation(int from, int to) {
        // Pivots on the arrow's centre; fillAfter keeps the final angle after the 200 ms linear
        // turn.
        RotateAnimation arrowRotate = new RotateAnimation(from, to, RotateAnimation.RELATIVE_TO_SELF, 0.5f
                , RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        arrowRotate.setInterpolator(new LinearInterpolator());
        arrowRotate.setFillAfter(true);
        arrowRotate.setDuration(200);
        layoutCitySelectNavBarBinding.arrowIcon.startAnimation(arrowRotate);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Any of these ids goes through the same animated back handling as the back key.
        if (i == R.id.tv_title_bar_cancel || i == R.id.tv_titlebar_city || i == R.id.close_city_iv) {
            onBackPressedImpl();
        }
    }


    @Override
    public PageType getTrackingPageType() {
        return PageType.CITY_PAGE;
    }


    /**
     * Cached on the first setFitSystemWindow call as the first child of android.R.id.content, the
     * root of the activity layout.
     */
    private View contentViewGroup;

    // 全透明、亮色状态栏
    public void transParentFullStatusBarAndLight() {
        if (SystemBarUtils.isSystemBarSupported()) {
            // 透明状态栏
            setStatusBarFullTransparent();
            // 亮色状态栏
            SystemBarUtils.setStatusBarStyle(this, false, true);
            setFitSystemWindow(false);
        }
    }

    /**
     * 设置全透明状态栏
     */
    protected void setStatusBarFullTransparent() {
        // From API 21 up, it drops the translucent flag, lays the content out under the status bar
        // and paints the bar transparent. API 19–20 gets only the translucent flag, and lower
        // levels are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    // 适配状态栏
    protected void setFitSystemWindow(boolean b) {
        if (contentViewGroup == null) {
            contentViewGroup = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        }
        contentViewGroup.setFitsSystemWindows(b);
    }
}

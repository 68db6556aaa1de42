/*
 * Shows a picture preview fragment, reached through the "/detail/full_preview_for_h5" route, as
 * the only page of a one-tab ViewPager. initViews injects the launch extras, inflates the layout,
 * records the tracking value under "pre_picture_index_from_h5", then builds the "图片" tab and its
 * page. Tab selection and ViewPager paging keep each other in step through moveToPosition and
 * onPageSelected. Clicks and activity results look up the current page's fragment after a range
 * check, orientation events arrive over EventBus, and onStop removes the tracking entry again.
 */
package com.cylavik.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.ui.adapter.MainPageAdapter;
import com.oblalor.android.haoche_c.ui.event.ScreenOrentationChangeEvent;
import com.cylavik.detail.model.IndicatorItem;
import com.google.android.material.tabs.TabLayout;
import com.cylavik.detail.databinding.ActivityDetailVideoPicBinding;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.track.TkPMtiRecordInstance;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailVideoPicFotH5Activity extends GZBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * The autowiring class reads the same literal strings, so changing a key here alone does not
     * change what gets injected.
     */
    private static final String EXTRA_TK_PMTI = "tk_p_mti";
    private static final String EXTRA_CPC_TAG = "cpcTag";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_CLUE_ID = "clueId";
    /**
     * Pages in tab order; index i matches tab i and pager item i, which isInvalid and the click
     * and result handlers depend on.
     */
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled by ARouter injection from the "position" extra as a string; initTabs parses it to an
     * int for the fragment.
     */
    public String mClickedPosition;
    public String clueId;
    public String cpcTag;
    public String tkPmti;
    private ActivityDetailVideoPicBinding mDataBinding;
    /**
     * Last height reported by the keyboard listener; it stays 0 until the first report, and
     * resizeLayout does nothing while it is 0.
     */
    private int mCurrentScreenHeight;
    private KeyboardUtil.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtil.KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardChanged(int i, Rect rect) {
            mCurrentScreenHeight = i;
        }
    };

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 注册EventBus
        EventBusService.getInstance().register(this);
        //数据绑定
        ARouterManager.inject(this);
        //保持亮屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 初始化状态栏颜色
        StatusBarUtil.applyDefaultStatusBar(this);
        // check argument
        if (!checkActivityInitialOK()) {
            finish();
            return;
        }
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_detail_video_pic, null, false);
        if (mDataBinding == null) {
            finish();
            return;
        }
        View rootView = mDataBinding.getRoot();
        if (rootView == null) {
            finish();
            return;
        }
        // Stored before the page is built; onStop removes the same key when browsing ends.
        TkPMtiRecordInstance.getInstance().put("pre_picture_index_from_h5", tkPmti);
        setContentView(rootView);
        mDataBinding.setClickListener(this);
        addListeners();
        initTabs();
    }

    private void initTabs() {
        if (mFragments != null) {
            mFragments.clear();
        }
        //创建tab并添加
        IndicatorItem tabIndicator = new IndicatorItem();
        tabIndicator.title = "图片";
        tabIndicator.isSelected = true;
        tabIndicator.position = 0;
        // The tab carries its IndicatorItem as tag and takes its look from the TextView built by
        // getTabView.
        TabLayout.Tab tab = mDataBinding.tabLayout.newTab().setCustomView(getTabView(tabIndicator.title)).setText(tabIndicator.title).setTag(tabIndicator);
        mDataBinding.tabLayout.addTab(tab);
        Bundle data = new Bundle();
        // An empty or null position leaves the key out of the bundle; otherwise the string must
        // parse as a decimal int, e.g. "3" becomes 3.
        if (!TextUtils.isEmpty(mClickedPosition)) {
            data.putInt("position", Integer.valueOf(mClickedPosition));
        }
        data.putString("clueId", clueId);
        data.putString("cpcTag", cpcTag);
        // The router returns the fragment for this path with the bundle as its arguments; the cast
        // assumes it is an ExpandFragment.
        ExpandFragment carBigImagePreviewFragment = (ExpandFragment) ARouterManager.navigate("/detail/full_preview_for_h5", data);
        mFragments.add(carBigImagePreviewFragment);
        //获取FragmentManager，在这里就是support包中的FragmentManager。
        FragmentManager manager = getSupportFragmentManager();
        MainPageAdapter adapter = new MainPageAdapter(manager, mFragments);
        mDataBinding.viewPager.setAdapter(adapter);//设置viewpager的adapter为adapter。
        // The limit equals the page count, so no page is destroyed when paging away from it.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.addOnPageChangeListener(this);
        moveToPosition(0);
        mDataBinding.tvAllImag.setText("图集");
    }

    private View getTabView(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_detail_tab_item, null);
        // The inflated layout's root must be a TextView, or this cast throws.
        TextView textView = (TextView) view;
        textView.setText(title);
        return view;
    }

    private void addListeners() {
        addKeyboardListener(mKeyboardListener);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                moveToPosition(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the user swipes; selecting an already selected tab only
        // fires onTabReselected, which is empty, so this and onTabSelected do not call each other
        // endlessly.
        mDataBinding.tabLayout.getTabAt(position).select();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Smooth-scrolls the pager; both the initial setup and tab selection go through here.
     */
    private void moveToPosition(int currentPosition) {
        mDataBinding.viewPager.setCurrentItem(currentPosition, true);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL_VIDEO;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenOrentationChangeEvent event) {
        // Hides the title bar in landscape and shows it otherwise; the null check covers events
        // that arrive after an early finish.
        if (mDataBinding != null)
            mDataBinding.superTitleBar.setVisibility(
                    event.landscape ? View.GONE : View.VISIBLE);
        // Only in portrait is the content height set back to the last keyboard-reported height.
        if (ScreenUtil.isPortrait()) {
            resizeLayout();
        }
    }

    /**
     * Forces android.R.id.content to the height stored by the keyboard listener, e.g. a report of
     * 1400 sets the content height to 1400 pixels.
     */
    private void resizeLayout() {
        if (mCurrentScreenHeight == 0)
            return;
        View rootView = findViewById(android.R.id.content);
        if (rootView == null) {
            return;
        }
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        params.height = mCurrentScreenHeight;
        rootView.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, which runs even when initViews finishes
        // early.
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {  //后退
            onBackClick();
        } else if (v.getId() == R.id.ll_all_imag) { //显示缩略图
            onRightClick();
        }
    }

    private void onRightClick() {
        if (isInvalid()) {
            return;
        }
        // The pager's current item indexes mFragments directly, which is why isInvalid runs first.
        Object fragment = mFragments.get(mDataBinding.viewPager.getCurrentItem());
        if (fragment instanceof CarBigImagePreviewForH5Fragment) {
            ((CarBigImagePreviewForH5Fragment) fragment).canGoBack();
        }
    }

    private void onBackClick() {
        if (isInvalid()) {
            return;
        }
        finish();
}

    private boolean isInvalid() {
        // True when the current item lies outside 0..size-1; with the single page built here only
        // item 0 is valid.
        return mDataBinding.viewPager.getCurrentItem() < 0 || mDataBinding.viewPager.getCurrentItem() >= mFragments.size();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isInvalid()) {
            return;
        }
        // Results go only to a CarBigImagePreviewForH5Fragment on the current page; any other
        // fragment type does not receive them.
        Object fragment = mFragments.get(mDataBinding.viewPager.getCurrentItem());
        if (fragment instanceof CarBigImagePreviewForH5Fragment) {
            ((CarBigImagePreviewForH5Fragment) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }
    @Override
      protected void onStop() {
          super.onStop();
        //　浏览结束，清除埋点信息
        TkPMtiRecordInstance.getInstance().remove("pre_picture_index_from_h5");
    }
}

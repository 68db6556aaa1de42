/*
 * Shows a row of tabs, one per recommended car list, above a pager of HomePageTabFragment pages,
 * all fed from a RecommendViewModel shared with the parent fragment. displayTabData drops lists
 * without a name or cars, then initTab builds one radio button and one page per list, so a radio
 * id, a pager page and an index into mCarListModels all name the same list. Checking a radio
 * drives the rest: bold style, pager height, sliding indicator, click and exposure tracking, page
 * switch and the "more" button. displayTabData needs onCreateViewImpl to have run first, because
 * it reads mViewModel.
 */
package com.cylavik.home;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.openapi.BaseRequest;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;
import com.cylavik.home.databinding.HomeRecommendTabLayoutBinding;
import com.cylavik.home.event.HomePageTabChangeEvent;
import com.cylavik.home.recommend.viewmodel.RecommendViewModel;

import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页---猜你喜欢
 */
@Deprecated
public class HomeRecommendCarFragment extends BaseUiFragment implements RadioGroup.OnCheckedChangeListener {

    private HomeRecommendTabLayoutBinding mModuleBinding;

    /**
     * Tab models in server order, keeping only models that pass the filters in initTab, so
     * indexes here match radio ids and pager pages.
     */
    private List<HomeCarListModel> mCarListModels = new ArrayList<>();
    /**
     * The adapter keeps this same list, so clearing and refilling it in place is what changes the
     * pages it serves.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private RecommendViewModel mViewModel;

    /**
     * Created on the first initTab; later builds only notify it.
     */
    private CustomFragmentPagerAdapter mAdapter;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.home_recommend_tab_layout, container, false);
        // Registers the pager as a scrolling view with a HomePageFragment parent; any other parent
        // skips this.
        if (getParentFragment() instanceof HomePageFragment) {
            ((HomePageFragment) getParentFragment()).regScrollingView(mModuleBinding.viewPager);
        }
        initViewModel();
        return mModuleBinding.getRoot();
    }

    private void initViewModel() {
        if (mViewModel == null) {
            // Scoped to the parent fragment, so the car lists come from the parent's ViewModel;
            // this needs the fragment to be hosted as a child fragment.
            mViewModel = ViewModelProviders.of(getParentFragment()).get(RecommendViewModel.class);
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mModuleBinding.viewPager.b(false);
        // The click reads the model for the pager's current page, tracks a "more" click for it,
        // then opens its more URL.
        mModuleBinding.btnMore.setOnClickListener(v -> {
            trackClick(getCurrentItem(), "more");
            // For open API URLs the shared Options params are cleared before the page opens.
            if (BaseRequest.isOpenApiUrl(mCarListModels.get(getCurrentItem()).mMoreUrl)) {
                Options.getInstance().clearParams();
            }
            OpenPageHelper.open(getSafeActivity(), mCarListModels.get(getCurrentItem()).mMoreUrl, "", "");
        });
        displayTabData();
    }

    @Override
    public void onRefreshImpl() {
        // Skips the rebuild once the host is finishing.
        if (isFinishing()) {
            return;
        }
        displayTabData();
    }

    public void displayTabData() {
        List<HomeCarListModel> list = mViewModel.getCarListModels();
        mCarListModels.clear();
        // Keeps only non-null lists with a name and at least one car; a null or empty source
        // leaves no tabs.
        if (!Utils.isEmpty(list)) {
            for (HomeCarListModel model : list) {
                if (model != null && !TextUtils.isEmpty(model.mName) && !Utils.isEmpty(model.mCars)) {
                    mCarListModels.add(model);
                }
            }
        }
        // Pages are rebuilt in initTab; displayMore(0) hides the button when no list survived the
        // filter.
        mFragments.clear();
        displayMore(0);
        initTab();
    }

    private int getCurrentItem() {
        // Falls back to page 0 before the view exists.
        return mModuleBinding != null ? mModuleBinding.viewPager.getCurrentItem() : 0;
    }

    /**
     * 更新“查看更多”
     */
    private void displayMore(int position) {
        // Hides the button for positions outside the model list, e.g. 0 when no tabs were loaded.
        if (position < 0 || position >= mCarListModels.size()) {
            if (mModuleBinding != null) {
                mModuleBinding.btnMore.setVisibility(View.GONE);
            }
            return;
        }
        // Shown only for a non-empty more URL, labelled with mMoreName.
        mModuleBinding.btnMore.setVisibility(TextUtils.isEmpty(mCarListModels.get(position).mMoreUrl) ? View.GONE : View.VISIBLE);
        mModuleBinding.btnMore.setText(mCarListModels.get(position).mMoreName);
    }

    private void initTab() {
        if (mModuleBinding == null) {
            return;
        }
        // Old radios and pages are removed so a refresh does not append to the previous set.
        mModuleBinding.radioGroup.removeAllViews();
        mModuleBinding.viewPager.removeAllViews();

        HomeCarListModel carListModel = null;
        // These checks repeat the filter in displayTabData, so every list here gets a tab and
        // indexes stay aligned.
        for (int i = 0; i < mCarListModels.size(); i++) {
            carListModel = mCarListModels.get(i);
            if (carListModel == null) {
                continue;
            }
            if (TextUtils.isEmpty(carListModel.mName)) {
                continue;
            }
            if (Utils.isEmpty(carListModel.mCars)) {
                continue;
            }
            RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
            radioParams.weight = 1;
            // The id is the index the new page will take in mFragments, e.g. the third kept list
            // gets id 2 and page 2; onCheckedChanged relies on this.
            mModuleBinding.radioGroup.addView(createRadio(mFragments.size(), carListModel.mName), radioParams);

            Bundle bundle = new Bundle();
            // The tab page receives its cars, tab name and event id through its arguments.
            bundle.putParcelableArrayList("key_data", (ArrayList) carListModel.mCars);
            bundle.putString("tab_name", carListModel.mName);
            bundle.putString("key_event", carListModel.mEventId);
            HomePageTabFragment tabFragment = ExpandFragment.newFragment(getSafeActivity(), HomePageTabFragment.class, bundle);
            mFragments.add(tabFragment);

        }
        if (mAdapter == null) {
            mAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), mFragments);
            mModuleBinding.viewPager.setAdapter(mAdapter);
        } else {
            // Because getItemPosition returns POSITION_NONE, this makes the pager recreate every
            // page from the refilled list.
            mAdapter.notifyDataSetChanged();
        }

        // Keeps every tab page alive instead of rebuilding pages when they move off screen.
        mModuleBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mModuleBinding.radioGroup.clearCheck();
        // On the first build the listener is attached only afterwards, so this check runs none of
        // the tab handlers and the height for tab 0 is set directly below.
        mModuleBinding.radioGroup.check(0);

        resetViewPagerHeight(0);
        mModuleBinding.radioGroup.setOnCheckedChangeListener(this);
    }

    public void setCurrentTab(int position) {
        if (mModuleBinding != null) {
            mModuleBinding.viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Builds a plain tab button with the given id and label; its text colors come from the
     * pricecut_tab_selector state list, and bold is toggled later by updateTabStyle.
     */
    private RadioButton createRadio(int id, String str) {
        RadioButton radio = new RadioButton(getSafeActivity());
        radio.setBackgroundResource(0);
        radio.setId(id);
        BitmapDrawable bmpDraw = new BitmapDrawable(BitmapFactory.decodeResource(getResource(), 0));
        radio.setButtonDrawable(bmpDraw);
        radio.setText(str);
        radio.setChecked(false);
        radio.setGravity(Gravity.CENTER);
        radio.setTextColor(getResource().getColorStateList(R.color.pricecut_tab_selector));
        radio.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        radio.getPaint().setFakeBoldText(false);
        return radio;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        updateTabStyle(checkedId);
        // 更新高度
        resetViewPagerHeight(checkedId);
        trackClick(checkedId, "tab");
        startTabAnimation(checkedId);
        setCurrentTab(checkedId);
        displayMore(checkedId);
        postExposureTrack(checkedId);
    }

    /**
     * 更新TAB样式
     *
     * @param position 指定选中的tab
     */
    private void updateTabStyle(int position) {
        if (mModuleBinding == null) {
            return;
        }
        // Clears bold from every tab and sets it only on the child whose index equals position.
        for (int i = 0; i < mModuleBinding.radioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) mModuleBinding.radioGroup.getChildAt(i);
            if (button == null) {
                continue;
            }
            TextPaint paint = button.getPaint();
            paint.setFakeBoldText(false);
            if (i == position) {
                paint.setFakeBoldText(true);
                button.invalidate();
            }
        }
    }

    /**
     * Serves the pages straight from the list it is given, which is the outer mFragments.
     */
    public class CustomFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public CustomFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages
         * rather than keep stale ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 点击埋点
     */
    private void trackClick(int checkedId, String type) {
        // Out-of-range ids, such as -1, end here before the list is indexed.
        if (checkedId < 0 || checkedId >= mCarListModels.size()) {
            return;
        }
        if (Utils.isEmpty(mCarListModels)) {
            return;
        }
        HomeCarListModel model = mCarListModels.get(checkedId);
        if (model == null) {
            return;
        }
        // Only lists with an event id are tracked; the parent fragment's class is passed as the
        // page class.
        if (!TextUtils.isEmpty(model.mEventId)) {
            new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                    .putParams("recommend", type)
                    .setEventId(model.mEventId)
                    .asyncCommit();
        }
    }

    /**
     * 切换tab后曝光
     */
    public void postExposureTrack(int checkedId) {
        if (checkedId < 0 || checkedId >= mCarListModels.size()) {
            return;
        }
        // The event carries the list's event id as tabType and its mType as tabName.
        String eventId = mCarListModels.get(checkedId).mEventId;
        String tabName = mCarListModels.get(checkedId).mType;
        HomePageTabChangeEvent event = new HomePageTabChangeEvent();
        event.tabType = eventId;
        event.tabName = tabName;
        EventBusService.getInstance().c(event);
    }

    /**
     * 根据tab改变viewpager高度
     */
    private void resetViewPagerHeight(int checkedId) {
        if (checkedId < 0 || checkedId >= mCarListModels.size()) {
            return;
        }
        HomeCarListModel model = mCarListModels.get(checkedId);
        if (model == null) {
            return;
        }
        if (Utils.isEmpty(model.mCars)) {
            return;
        }
        if (mModuleBinding != null) {
            ViewGroup.LayoutParams params = mModuleBinding.viewPager.getLayoutParams();
            // Height is 125dp per car converted to pixels, e.g. 4 cars give dip2px(125) * 4.
            params.height = DisplayUtil.dip2px(125f) * model.mCars.size();
            mModuleBinding.viewPager.setLayoutParams(params);
        }
    }

    /**
     * Horizontal offset where the indicator's last animation ended; the next animation starts from
     * it.
     */
    int mTabMoveWidth = 0;

    /**
     * 更新TAB背景
     */
    private void startTabAnimation(int checkedId) {
        if (mModuleBinding == null || mFragments.isEmpty()) {
            return;
        }
        int screenWidth = DisplayUtil.getScreenWidth();
        // Divides by the tab count, which the check above keeps above zero.
        int width = screenWidth / mFragments.size();// tab每个的实际宽度

        // Centers the indicator under the tab: e.g. screen 1080px, 3 tabs of width 360, indicator
        // 60px, tab 1 gives 360*2 - 180 - 30 = 510.
        int moveWidth = width * (checkedId + 1) - width / 2 - mModuleBinding.moveTabImage.getLayoutParams().width / 2;

        TranslateAnimation translateAnimation = new TranslateAnimation(

                mTabMoveWidth,
                moveWidth,
                0,
                0);

        // A 200ms slide that stays at its end position through fill-after.
        translateAnimation.setDuration(200);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);//动画执行完后，是否停留在执行完的状态
        mModuleBinding.moveTabImage.startAnimation(translateAnimation);
        mTabMoveWidth = moveWidth;
    }

    /**
     * 可见tab内列表的曝光
     */
    public void postExposureListTrack(View recyclerView, List<Integer> pos) {
        // Nothing is sent when the pager is past the list or the host is finishing.
        if (getCurrentItem() >= mCarListModels.size() || isFinishing()) {
            return;
        }
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (Utils.isEmpty(fragmentList)) {
            return;
        }
        // Forwards the exposure request to every visible tab page among the child fragments.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof HomePageTabFragment) {
                HomePageTabFragment tabFragment = (HomePageTabFragment) fragment;
                if (tabFragment.getVisibility() == View.VISIBLE) {
                    tabFragment.postExposureListTrack(recyclerView, pos);
                }
            }
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        //屏蔽动画
        return null;
    }

    /**
     * Returns no exit animation either, matching generateAnimationIn.
     */
    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}

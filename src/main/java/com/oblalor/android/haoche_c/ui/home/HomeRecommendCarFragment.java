/*
 * Builds a tabbed list of recommended cars for the home page from the HomeCarListModel list stored
 * in the arguments under "key_data". displayTabData filters that list into mCarListModels and then
 * calls initTab. initTab adds one radio button and one HomePageTabFragment per model, and hands
 * mFragments to a state pager adapter that reads the same list instance. When a radio button is
 * checked, onCheckedChanged bolds the tab, resizes the pager to the tab's car count, slides the
 * indicator, switches the page, updates the more button and posts a tab change event. The two
 * lists must stay index-aligned, because the checked radio id is used as the index into each of
 * them.
 */
package com.oblalor.android.haoche_c.ui.home;

import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.HomeRecommendTabLayoutBinding;
import com.oblalor.android.haoche_c.ui.home.event.HomePageTabChangeEvent;
import com.oblalor.android.network.model.home.HomeCarListModel;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.openapi.BaseRequest;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.OpenPageHelper;
import com.oblalor.android.utils.Utils;

import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the home page's recommended-car tabs. Each tab gets a radio button and a
 * HomePageTabFragment, but only when the model has a name and a non-empty car list. Other models are
 * dropped from mCarListModels, so radio ids are positions in both mFragments and mCarListModels.
 */
public class HomeRecommendCarFragment extends BaseUiFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Filtered models: index i holds the data for radio id i and for pager page i.
     */
    private List<HomeCarListModel> mCarListModels = new ArrayList<>();
    /**
     * The adapter reads this same list instance, so clearing and refilling it here changes the
     * pager's content before notifyDataSetChanged is called.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Pixel x offset where the last indicator animation ended; the next animation starts from
     * here, so the indicator slides over from the previously checked tab.
     */
    int mTabMoveWidth = 0;
    private CustomFragmentPagerAdapter mAdapter;
    private HomeRecommendTabLayoutBinding mModuleBinding;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.home_recommend_tab_layout, container, false);
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {
        super.onViewCreatedImpl(rootView, savedInstanceState);

        // Swiping is turned off on this pager; pages change through setCurrentTab, which the tab
        // group's listener calls.
        mModuleBinding.viewPager.setScrollable(false);

        // Opens the more URL of the tab the pager currently shows, using the pager position as the
        // index into mCarListModels.
        mModuleBinding.moreButton.setOnClickListener(view -> {
            trackClick(getCurrentItem(), "more");

            // When BaseRequest.isUrlWithoutParams is true for that URL, the shared Options filter
            // params are cleared before the page is opened.
            if (BaseRequest.isUrlWithoutParams(mCarListModels.get(getCurrentItem()).mMoreUrl)) {
                // 清空过滤条件
                Options.getInstance().clearParams();
            }
            OpenPageHelper.open(getActivity(), mCarListModels.get(getCurrentItem()).mMoreUrl, "", "");
        });
        displayTabData();
    }

    @Override
    public void onRefreshImpl() {
        // A refresh after the fragment has started finishing does nothing, since the rebuild
        // touches views and the child fragment manager.
        if (isFinishing()) return;
        displayTabData();
    }

    /**
     * 显示tab数据
     */
    public void displayTabData() {
        // Arguments are read again on every call, so a refresh rebuilds the tabs from whatever
        // list the arguments hold at that moment.
        Bundle data = getArguments();
        ArrayList<Parcelable> list = data.getParcelableArrayList("key_data");
        mCarListModels.clear();
        if (!Utils.isEmpty(list)) {
            // Casting through List<?> reinterprets the Parcelable list as HomeCarListModel without
            // copying it. The filter keeps only models that have a name and a non-empty car list.
            // For example, three models where the second has no cars give two tabs, with the third
            // model at index 1.
            for (HomeCarListModel model : (List<HomeCarListModel>) (List<?>) list) {
                if (model != null && !TextUtils.isEmpty(model.mName) && !Utils.isEmpty(model.mCars))
                    mCarListModels.add(model);
            }
        }

        mFragments.clear();
        // Sets up the more button for the first tab, which initTab checks; with no models, the
        // guard in displayMore leaves the button as it was.
        displayMore(0);

        // Must run after mCarListModels has been refilled and mFragments cleared, because it
        // appends one fragment per model and uses mFragments.size() as the next radio id.
        initTab();
    }

    private int getCurrentItem() {
        // Falls back to page 0 before the binding exists.
        return (mModuleBinding != null) ? mModuleBinding.viewPager.getCurrentItem() : 0;
    }

    /**
     * 显示查看更多按钮
     */
    private void displayMore(int index) {
        // An out-of-range index, which includes every index when there are no models, leaves the
        // button untouched.
        if (index < 0 || index >= mCarListModels.size()) return;

        // An empty more URL hides the button; the button's label comes from mMoreName.
        mModuleBinding.moreButton.setVisibility(TextUtils.isEmpty(mCarListModels.get(index).mMoreUrl) ? View.GONE : View.VISIBLE);
        mModuleBinding.moreButton.setText(mCarListModels.get(index).mMoreName);
    }

    /**
     * 初始化tab及对应的pager
     */
    private void initTab() {
        // Without a binding there are no views to fill, so nothing is built.
        if (mModuleBinding == null) {
            return;
        }
        // Both containers are emptied first, so a refresh does not stack the new tabs next to the
        // old ones.
        mModuleBinding.tabGroup.removeAllViews();
        mModuleBinding.viewPager.removeAllViews();

        for (int index = 0; index < mCarListModels.size(); index++) {
            HomeCarListModel model = mCarListModels.get(index);

            // Applies the same filter as displayTabData, so every model in the already-filtered
            // list passes and the radio id equals the loop index.
            if (model != null && !TextUtils.isEmpty(model.mName) && !Utils.isEmpty(model.mCars)) {
                // 初始化tab
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.MATCH_PARENT);
                // A weight of 1 on every tab splits the group's width equally among the tabs.
                layoutParams.weight = 1;

                // mFragments.size() before the add equals the number of tabs built so far, so ids
                // run 0, 1, 2 and match the child positions in tabGroup, which updateTabStyle
                // relies on.
                mModuleBinding.tabGroup.addView(createRadio(mFragments.size(), model.mName), layoutParams);

                // 初始化pager
                Bundle bundle = new Bundle();
                // Each page gets its own car list, tab name and event id as arguments.
                bundle.putParcelableArrayList("key_data", (ArrayList<? extends Parcelable>) model.mCars);
                bundle.putString("tab_name", model.mName);
                bundle.putString("key_event", model.mEventId);

                HomePageTabFragment fragment = ExpandFragment.newFragment(getSafeActivity(), HomePageTabFragment.class, bundle);
                mFragments.add(fragment);
            }
        }

        if (mAdapter == null) {
            // The adapter is created once; later rebuilds reuse it, because it reads mFragments
            // directly.
            mAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager(), mFragments);
            mModuleBinding.viewPager.setAdapter(mAdapter);
        } else {
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop every old
            // page and request the new fragments.
            mAdapter.notifyDataSetChanged();
        }

        // A limit equal to the page count keeps every page alive, so switching tabs never destroys
        // a page.
        mModuleBinding.viewPager.setOffscreenPageLimit(mFragments.size());

        // clearCheck followed by check(0) makes sure tab 0 really becomes checked on a rebuild,
        // even if it was already checked. The listener is removed first and set again afterwards,
        // so this initial check fires no click track, animation or event.
        mModuleBinding.tabGroup.setOnCheckedChangeListener(null);
        mModuleBinding.tabGroup.clearCheck();
        mModuleBinding.tabGroup.check(0);
        resetViewPagerHeight(0);
        mModuleBinding.tabGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Jumps to the page without smooth scrolling; the call is ignored before the view exists.
     */
    public void setCurrentTab(int contentPosition) {
        if (mModuleBinding != null)
            mModuleBinding.viewPager.setCurrentPage(contentPosition, false);
    }

    /**
     * The radio id is the tab index that onCheckedChanged later receives.
     */
    private RadioButton createRadio(int id, String text) {
        RadioButton r = new RadioButton(getSafeActivity());
        r.setBackgroundResource(0);
        r.setId(id);
        r.setButtonDrawable(new BitmapDrawable(BitmapFactory.decodeResource(getResource(), 0)));
        r.setText(text);
        r.setChecked(false);
        r.setGravity(Gravity.CENTER);
        // The color state list switches the text color with the checked state; bold text is set
        // separately by updateTabStyle.
        r.setTextColor(getResource().getColorStateList(R.color.pricecut_tab_selector));
        r.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        r.getPaint().setFakeBoldText(false);
        return r;
    }

    /**
     * State pager adapter over the shared fragment list; it keeps no copy, so its count and items
     * always follow mFragments.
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
        public void a(ViewGroup container, int position, Object object) {
            super.a(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every item as gone makes notifyDataSetChanged rebuild all pages, which
            // initTab needs after it replaces the fragments.
            return POSITION_NONE;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Runs for each tab change made while the listener is set. Here i is the radio id, and so
        // also the index into mCarListModels and mFragments. The pager height is reset before the
        // page is switched.
        updateTabStyle(i);
        resetViewPagerHeight(i);
        trackClick(i, "tab");
        startTabAnimation(i);
        setCurrentTab(i);
        displayMore(i);
        postExposureTrack(i);
    }

    private void updateTabStyle(int checkId) {
        if (mModuleBinding == null) {
            return;
        }
        RadioButton rb;
        // Clears bold on every tab and sets it only on the child whose position equals checkId;
        // this works because radio ids equal child positions.
        for (int i = 0; i < mModuleBinding.tabGroup.getChildCount(); i++) {
            rb = (RadioButton) mModuleBinding.tabGroup.getChildAt(i);
            if (rb != null) {
                final TextPaint paint = rb.getPaint();
                paint.setFakeBoldText(false);
                if (i == checkId) {
                    paint.setFakeBoldText(true);
                    rb.invalidate();
                }
            }
        }
    }

    private void trackClick(int index, String location) {
        // Skips out-of-range indexes and models without an event id, so such tabs send no click
        // track.
        if (index < 0 || index >= mCarListModels.size() || Utils.isEmpty(mCarListModels))
            return;
        HomeCarListModel carListModel = mCarListModels.get(index);
        if (carListModel == null || TextUtils.isEmpty(carListModel.mEventId)) return;

        // The track is tagged with the parent fragment's class; location is "tab" or "more",
        // depending on the caller.
        new CommonClickTrack(PageType.INDEX, getParentFragment().getClass())
                .putParam("recommend", location)
                .setEventId(carListModel.mEventId)
                .commit();
    }

    /**
     * 发送tab切换事件
     */
    public void postExposureTrack(int i) {
        // Posts the tab's event id and type on the event bus; an out-of-range index posts nothing.
        if (i < 0 || i >= mCarListModels.size()) return;
        String eventId = mCarListModels.get(i).mEventId;
        String type = mCarListModels.get(i).mType;
        HomePageTabChangeEvent event = new HomePageTabChangeEvent();
        event.eventId = eventId;
        event.type = type;
        EventBusService.getInstance().post(event);
    }

    private void resetViewPagerHeight(int position) {
        if (position < 0 || position >= mCarListModels.size()) return;
        HomeCarListModel model = mCarListModels.get(position);
        if (model == null || Utils.isEmpty(model.mCars) || mModuleBinding == null) return;

        ViewGroup.LayoutParams layoutParams = mModuleBinding.viewPager.getLayoutParams();
        // The height is the tab's car count times 125 dp in pixels; for example, 4 cars give the
        // pixel size of 500 dp.
        layoutParams.height = model.mCars.size() * DisplayUtil.dip2px(125);
        mModuleBinding.viewPager.setLayoutParams(layoutParams);
    }

    private void startTabAnimation(int checkId) {
        if (mModuleBinding == null) {
            return;
        }
        // Each tab is taken as an equal share of the screen width.
        int oneTabWidth = DisplayUtil.getScreenWidth() / mFragments.size();
        // The target x centers the indicator image under the checked tab: the tab's center minus
        // half the image width. For example, a 1080 px screen, 3 tabs, a 60 px image and checkId 1
        // give 360 px per tab and 2*360 - 180 - 30 = 510.
        int newTabWidth = (checkId + 1) * oneTabWidth - oneTabWidth / 2 - mModuleBinding.moveTabImage.getLayoutParams().width / 2;

        TranslateAnimation animation = new TranslateAnimation(mTabMoveWidth, newTabWidth, 0, 0);
        animation.setDuration(200);
        animation.setFillEnabled(true);
        // Fill-after keeps the image at its end position once the 200 ms animation stops, since a
        // TranslateAnimation does not move the view itself.
        animation.setFillAfter(true);
        mModuleBinding.moveTabImage.startAnimation(animation);
        mTabMoveWidth = newTabWidth;
    }

    /**
     * 将曝光统计转发给当前可见的tab页
     */
    public void postExposureListTrack(View container, List<Integer> itemViewHolder) {
        // Does nothing when the pager position has no model or the fragment is finishing.
        if (getCurrentItem() >= mCarListModels.size() || isFinishing()) return;

        List<Fragment> childList = getChildFragmentManager().getFragments();
        if (Utils.isEmpty(childList)) return;
        // Forwards the call to each HomePageTabFragment child whose getVisibility reports VISIBLE;
        // all other children are skipped.
        for (Fragment f : childList) {
            if (f instanceof HomePageTabFragment) {
                HomePageTabFragment dsf = (HomePageTabFragment) f;
                if (dsf.getVisibility() == View.VISIBLE) {
                    dsf.postExposureListTrack(container, itemViewHolder);
                }
            }
        }
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }
}

/*
 * Shows a car's video and large-picture pages in a swipeable pager kept in step with a tab strip.
 * initViews injects the launch extras, looks up the cached detail model by its hash code and
 * finishes early if anything is missing. initTabs then builds one tab and one fragment per video
 * or big-image tag, keeping the two lists index-aligned. Tab selection moves the pager and page
 * selection selects the tab, while the back button, the right-hand button and activity results are
 * forwarded to whichever fragment is current. onStart, onDestroy and onActivityResult pass their
 * bodies to the TraceActivity aspect through closure classes.
 */
package com.cylavik.detail;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.ui.adapter.MainPageAdapter;
import com.oblalor.android.haoche_c.ui.event.ScreenOrentationChangeEvent;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.VideoPhotoModle;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.DefaultPageLoadTrack;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.model.IndicatorItem;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.common.util.ScreenBottomBarUtils;
import com.cylavik.detail.databinding.ActivityDetailVideoPicBinding;
import com.cylavik.detail.model.CarDetailModelHolder;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.optimus.adapter.ARouterUtils;

import common.mvvm.view.ExpandFragment;
import common.utils.KeyboardUtils;
import common.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailVideoPicActivity extends GZBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Static join-point descriptors for the three traced lifecycle methods, set once by
     * ajc$preClinit before any of those methods can build a join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private ActivityDetailVideoPicBinding mDataBinding;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Last height reported by the keyboard listener; it stays 0 until a report arrives, and at 0
     * resizeLayout does nothing.
     */
    private int mCurrentScreenHeight;

    /**
     * Public so the injector class can assign these fields directly.
     */
    public CarDetailsModel mDetailsModel;
    public int mClickedPosition;//初始点击的是第几张图片
    /**
     * Key into CarDetailModelHolder, also passed on to every page as "which_detail".
     */
    public int mDetailHashCode;
    /**
     * Serves both as the tab to open first and as the video index that autoplays.
     */
    public int mCurrentTabIndex;
    public String mMti;
    private KeyboardUtils.KeyboardHelper.KeyboardListener mKeyboardListener = new KeyboardUtils.KeyboardHelper.KeyboardListener() {
        @Override
        public void onKeyboardChanged(int keyboardHeight, @NonNull Rect visibleContentRect) {
            mCurrentScreenHeight = keyboardHeight;
        }
    };
    public static final String EXTRA_DETAIL_DATA = "detail_data";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_CLICK_TYPE = "type";
    public static final String EXTRA_TAB_INDEX = "tabIndex";
    public static final String EXTRA_VIDEOID = "videoId";
    public static final String EXTRA_AUTO_PLAY = "auto_play";

    static {
        // Runs when the class is initialised, so the descriptors are set before onStart, onDestroy
        // or onActivityResult use them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("DetailVideoPicActivity.java", DetailVideoPicActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.detail.DetailVideoPicActivity", "", "", "", "void"), 279);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.cylavik.detail.DetailVideoPicActivity", "", "", "", "void"), 285);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onActivityResult", "com.cylavik.detail.DetailVideoPicActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 335);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        EventBusService.getInstance().safeRegister(this);
        // Injection must come before the holder lookup, because mDetailHashCode is read from the
        // intent's "which_detail" extra.
        ARouterUtils.inject(this);
        // The display stays on while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SystemBarUtils.setTransparentStatusBar(this);

        // This lookup replaces whatever injection parsed from "detail_data"; a hash code with no
        // cached model gives null.
        mDetailsModel = CarDetailModelHolder.getInstance().getModel(mDetailHashCode);
        // Finishes before building any UI. EventBus registration has already happened, so
        // onDestroy's unregister still pairs with it.
        if (!checkActivityInitialOK() || mDetailsModel == null) {
            finish();
            return;
        }
        // Inflates with no parent; a null binding or a null root also finishes the activity before
        // setContentView.
        mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_detail_video_pic, null, false);
        if (mDataBinding == null) {
            finish();
            return;
        }
        View view = mDataBinding.getRoot();
        if (view == null) {
            finish();
            return;
        }
        setContentView(view);
        // clicks on the layout's views are routed to onClick through the binding
        mDataBinding.setClickListener(this);

        // Listeners are attached before initTabs, so tab selections made while the tabs are built
        // already reach them.
        addListeners();
        initTabs();
    }

    private void addListeners() {
        addKeyboardListener(mKeyboardListener);
        mDataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab gets its label set back to normal weight, and playback stops
                // if its page is a video fragment.
                updateTabTextView(tab, false);
                stopPlayVideo(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabTextView(tab, true);
                // Each selection is tracked with the tab title as its "name" parameter, including
                // selections caused by swiping to a page whose tab was not yet selected.
                new CommonClickTrack(PageType.DETAIL, DetailVideoPicActivity.class).setEventId("901545644346").putParams("name", tab.getText().toString()).asyncCommit();
                int position = tab.getPosition();
                moveToPosition(position);
            }
        });

    }

    /**
     * Animates the pager to the page, then refreshes the right-hand label for the new current
     * item.
     */
    private void moveToPosition(int position) {
        mDataBinding.viewPager.setCurrentItem(position, true);
        updateRightText();
    }

    /**
     * Rebuilds the page list from mDetailsModel.mTags. Each big-image or video tag adds exactly
     * one tab and one fragment in the same branch, so tab index i and fragment index i refer to
     * the same page. Tags of any other kind are skipped in both lists.
     */
    private void initTabs() {
        if (mFragments != null) {
            mFragments.clear();
        }
        for (int i = 0; i < mDetailsModel.mTags.size(); i++) {
            IndicatorItem item = mDetailsModel.mTags.get(i);
            if (item.isBigImage()) {
                //大图
                TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
                tab.setCustomView(getTabView(item.title));
                tab.setText(item.title);
                tab.setTag(item);
                mDataBinding.tabLayout.addTab(tab);
                Bundle bundle = new Bundle();
                // The big-image page receives the initially clicked picture index, the hash code
                // and mti; it is created from its route path and cast to ExpandFragment.
                bundle.putInt(EXTRA_POSITION, mClickedPosition);
                bundle.putInt("which_detail", mDetailHashCode);
                bundle.putString("mti", mMti);
                ExpandFragment preFragment = (ExpandFragment) ARouterUtils.navigateWithBundle("/detail/full_preview", bundle);
                mFragments.add(preFragment);
            } else if (item.isVideo) {
                //视频
                TabLayout.Tab tab = mDataBinding.tabLayout.newTab();
                tab.setCustomView(getTabView(item.title));
                tab.setText(item.title);
                tab.setTag(item);
                mDataBinding.tabLayout.addTab(tab);
                // With a VR photo, video positions are one less than tag positions: the tag at
                // index 2 then reads mVideoList entry 1.
                int videoPos = mDetailsModel.hasVRPhoto() ? i - 1 : i;

                Bundle bundle = new Bundle();
                VideoPhotoModle model = null;
                if (mDetailsModel != null) {
                    model = mDetailsModel.mCarVideoPhoto;
                }
                if (model != null) {
                    List<VideoPhotoModle.VideoItem> videoList = model.mVideoList;
                    // The id and type are added only when videoPos is a valid list index;
                    // otherwise the page reads neither key and gets the Bundle defaults.
                    if (!Utils.isListEmpty(videoList) && videoPos >= 0 && videoPos < videoList.size()) {
                        bundle.putString(EXTRA_VIDEOID, videoList.get(videoPos).mVideoId);
                        bundle.putInt(EXTRA_CLICK_TYPE, videoList.get(videoPos).mType);
                    }
                }
                // Only the video whose shifted index equals mCurrentTabIndex autoplays; for
                // example, tag index 1 with a VR photo gives videoPos 0, so it autoplays only when
                // mCurrentTabIndex is 0.
                bundle.putBoolean(EXTRA_AUTO_PLAY, mCurrentTabIndex == videoPos);
                bundle.putInt("which_detail", mDetailHashCode);
                ExpandFragment fragment = ExpandFragment.newFragment(DetailVideoPicActivity.this, DetailVideoPlayActivity.class, bundle);
                mFragments.add(fragment);
            }
        }
        MainPageAdapter adapter = new MainPageAdapter(getSupportFragmentManager(), mFragments);
        mDataBinding.viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so the pager keeps every created page instead
        // of releasing distant ones.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.addOnPageChangeListener(this);
        moveToPosition(mCurrentTabIndex);
        updateRightText();
    }

    /**
     * updateTabTextView casts getCustomView back to TextView, so the inflated layout's root must
     * remain a TextView.
     */
    private View getTabView(String text) {
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_detail_tab_item, null);
        textView.setText(text);
        return textView;
    }

    /**
     * The lifecycle body lives in onDestroy_aroundBody2. Here a join point is built and a closure
     * wrapping the body is handed to TraceActivity's advice, so the body runs only when that
     * advice proceeds. Checked throwables pass through rethrow$ unchanged.
     */
    @Override
    protected void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new DetailVideoPicActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Reaches the real super.onDestroy through super$onDestroy, then drops the EventBus
     * registration made in initViews.
     */
    static final void onDestroy_aroundBody2(DetailVideoPicActivity activity, JoinPoint joinPoint) {
        activity.super$onDestroy();
        EventBusService.getInstance().unregister(activity);
    }

    /**
     * Wrapped the same way as onDestroy; the body is onStart_aroundBody0.
     */
    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, joinPoint};
            traceActivity.activityOnXXXAdvice(new DetailVideoPicActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onStart_aroundBody0(DetailVideoPicActivity activity, JoinPoint joinPoint) {
        activity.super$onStart();
        // Reports a page load for the video detail page, with the launcher's mti set as the
        // parent.
        DefaultPageLoadTrack track = new DefaultPageLoadTrack(PageType.DETAIL_VIDEO, activity);
        track.setParentMti2(activity.mMti);
        track.setPageKey("detail_video");
        track.asyncCommit();
    }

    /**
     * Wrapped like onDestroy; the int codes are boxed for the join point and the state array, and
     * AjcClosure5 unboxes them again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            TraceActivity traceActivity = TraceActivity.aspectOf();
            Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint};
            traceActivity.activityOnXXXAdvice(new DetailVideoPicActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void onActivityResult_aroundBody4(DetailVideoPicActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        activity.super$onActivityResult(requestCode, resultCode, data);
        // With no pages the current item 0 is not below size 0, so the method returns before
        // indexing mFragments.
        if (activity.isInvalid()) return;
        // Only a current big-image page receives the result; video pages do not.
        Fragment fragment = activity.mFragments.get(activity.mDataBinding.viewPager.getCurrentItem());
        if (fragment instanceof CarBigImagePreviewActivity) {
            ((CarBigImagePreviewActivity) fragment).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides the top bar in full screen and shows it otherwise; the null check covers the case
     * where initViews finished before inflating.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenOrentationChangeEvent event) {
        if (mDataBinding != null) {
            mDataBinding.topBar.setVisibility(event.isFullScreen ? View.GONE : View.VISIBLE);
        }
        // The content is resized only when the device is not using full-screen gesture navigation.
        if (!ScreenBottomBarUtils.isFullScreenGesture(this)) {
            resizeLayout();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackClick();
        } else if (v.getId() == R.id.ll_all_imag) {
            onRightClick();
        }
    }

    /**
     * Lets the current page handle the right-hand button; a page of any other type ignores it.
     */
    private void onRightClick() {
        if (isInvalid()) return;
        Fragment fragment = mFragments.get(mDataBinding.viewPager.getCurrentItem());
        if (fragment instanceof DetailVideoPlayActivity) {
            ((DetailVideoPlayActivity) fragment).onRightClick();
        } else if (fragment instanceof CarBigImagePreviewActivity) {
            ((CarBigImagePreviewActivity) fragment).onRightClick();
        }
    }

    /**
     * On a video page, back is delegated to the fragment; on a big-image page, the activity
     * finishes at once; any other page does nothing.
     */
    private void onBackClick() {
        if (isInvalid()) return;
        Fragment fragment = mFragments.get(mDataBinding.viewPager.getCurrentItem());
        if (fragment instanceof DetailVideoPlayActivity) {
            ((DetailVideoPlayActivity) fragment).onBackClick();
        } else if (fragment instanceof CarBigImagePreviewActivity) {
            finish();
        }
    }

    /**
     * True when the current item is not a valid index into mFragments (for example item 0 with an
     * empty list), so callers never call get out of range.
     */
    private boolean isInvalid() {
        return mDataBinding.viewPager.getCurrentItem() < 0 || mDataBinding.viewPager.getCurrentItem() >= mFragments.size();
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.DETAIL_VIDEO;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * getTabAt relies on tab and page indices matching, which initTabs keeps. Selecting a tab that
     * is not yet selected reaches onTabSelected and its tracking.
     */
    @Override
    public void onPageSelected(int position) {
        mDataBinding.tabLayout.getTabAt(position).select();
        updateRightText();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The position comes from a tab, so it is a valid fragment index because tabs and fragments
     * are always added together.
     */
    private void stopPlayVideo(int position) {
        Fragment fragment = mFragments.get(position);
        if (fragment instanceof DetailVideoPlayActivity) {
            ((DetailVideoPlayActivity) fragment).stopPlay();
        }
    }

    private void updateRightText() {
        mDataBinding.rightText.setText(getTargetTabText());
    }

    /**
     * Chooses the right-hand label from the video-list entry at the current page index: type 3
     * gives the first label and any other type the second. A missing video model, an empty list or
     * an index past the list's end also gives the first label; for example, page 1 with a
     * one-entry list falls back to it.
     */
    private String getTargetTabText() {
        VideoPhotoModle model = null;
        if (mDetailsModel != null) {
            model = mDetailsModel.mCarVideoPhoto;
        }
        if (model != null && !Utils.isListEmpty(model.mVideoList)) {
            int pos = mDataBinding.viewPager.getCurrentItem();
            if (pos >= 0 && pos < mDetailsModel.mCarVideoPhoto.mVideoList.size()) {
                if (mDetailsModel.mCarVideoPhoto.mVideoList.get(pos).mType == 3) {
                    return "图集";
                } else {
                    return "提问";
                }
            }
        }
        return "图集";
    }

    /**
     * Both branches set the label again from the tab text; they differ only in bold versus normal
     * weight.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        if (isSelected) {
            TextView selectedTextView = (TextView) tab.getCustomView();
            selectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            selectedTextView.setText(tab.getText());
        } else {
            TextView selectedTextView = (TextView) tab.getCustomView();
            selectedTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedTextView.setText(tab.getText());
        }
    }

    /**
     * Sets the content view's height to the last height reported by the keyboard listener. It
     * returns early when no height has been reported yet or when the content view is missing.
     */
    private void resizeLayout() {
        if (mCurrentScreenHeight == 0) return;
        View contentView = findViewById(android.R.id.content);
        if (contentView == null) return;
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.height = mCurrentScreenHeight;
        contentView.setLayoutParams(layoutParams);
    }

    /**
     * Throws any throwable, checked or not, without declaring it, because the cast to T is
     * unchecked and erased. The RuntimeException return type only lets callers write throw
     * rethrow$(t); the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These wrappers give the static around-body methods access to the superclass lifecycle
     * methods, which a static method cannot reach through super.
     */
    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private void super$onStart() {
        super.onStart();
    }
}

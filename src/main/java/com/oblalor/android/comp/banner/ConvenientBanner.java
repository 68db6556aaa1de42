/*
 * A LinearLayout that inflates a layout holding a CBLoopViewPager and a container for dot
 * indicators, and shows a data list as pages built through a HolderCreator. setPages builds the
 * adapter and, if indicator images were given earlier, rebuilds the dots. setPageIndicator adds
 * one dot per data item and registers an IndicatorPageListener through the pager's
 * setOnPageChangeListener. Auto paging runs on a Handler: startTurning posts TurningRunnable after
 * the interval and stopTurning removes it; when touch pausing is on, touch down stops paging and
 * touch up or cancel restarts it.
 */
package com.oblalor.android.comp.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告条
 */
public class ConvenientBanner<T> extends LinearLayout {
    CBLoopViewPager viewPager;
    private ViewGroup pageTurningPoint; //圆点指示器
    private ArrayList<ImageView> pointViews = new ArrayList<>(); //圆点指示器ImageView集合
    private int[] indicatorResIds; //圆点指示器资源图片
    private IndicatorPageListener indicatorPageListener; //圆点指示器ViewPager监听器
    private HolderPagerAdapter pagerAdapter; //ViewPager适配器
    private List<T> dataList; //广告条图片资源或控件资源集合
    private HolderCreator holderCreator; //广告条view填充器

    /**
     * Set by startTurning and never cleared in this class, so once paging has started a touch-up
     * can restart it.
     */
    private boolean turningStarted = false; //是否开始过自动翻页
    boolean turning; //是否正在自动翻页
    /**
     * Reused when a touch-up restarts paging, so it keeps the last interval passed to
     * startTurning.
     */
    long turningInterval; //自动翻页间隔时间
    private boolean turningEnabled = false; //触摸时是否暂停并恢复自动翻页
    private boolean manualPageable = true; //是否手动翻页
    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that constructs the
     * banner.
     */
    Handler handler = new Handler();

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 初始化Views等
     */
    private void initViews(Context context) {
        View hview = LayoutInflater.from(context).inflate(R.layout.include_viewpager, this, true);
        // The cast needs the inflated layout to hold a CBLoopViewPager under this id.
        viewPager = (CBLoopViewPager) hview.findViewById(R.id.cbLoopViewPager);
        pageTurningPoint = (ViewGroup) hview.findViewById(R.id.loPageTurningPoint);
        initScroller();
    }

    /**
     * 设置显示的广告条控件与数据
     */
    public ConvenientBanner setPages(HolderCreator holderCreator, List<T> dataList) {
        this.dataList = dataList;
        this.holderCreator = holderCreator;
        pagerAdapter = new HolderPagerAdapter<T>(holderCreator, this.dataList);
        viewPager.setAdapter(pagerAdapter);
        //开启边界页缓存
        viewPager.setBoundaryCaching(true);

        //设置了圆点指示器资源图片
        if(indicatorResIds != null)
            setPageIndicator(indicatorResIds);
        return this;
    }

    /**
     * 设置圆点指示器
     *
     * @param pageIndicatorId 0:未选中;1:选中
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        // Old dots are cleared before the null check, so passing null removes the indicator.
        pageTurningPoint.removeAllViews();
        pointViews.clear();
        //如果圆点指示器资源图片非空
        if(pageIndicatorId != null)
        {
            this.indicatorResIds = pageIndicatorId;
            // With no data yet, no dots or listener are made, but the ids are kept for setPages to
            // use later.
            if (this.dataList != null) {
                //遍历广告条图片资源或控件资源集合，获得该集合的大小，并设置pageTurningPoint容器中的点数
                for (int i = 0; i < dataList.size(); i++) {
                    ImageView pointView = new ImageView(getContext());
                    pointView.setPadding(5, 0, 5, 0);
                    // Only the first dot uses index 1 (selected) and the rest use index 0. For 3
                    // items this gives selected, unselected, unselected. The array needs at least
                    // two entries.
                    if (pointViews.isEmpty()) {
                        pointView.setImageResource(pageIndicatorId[1]);
                    } else {
                        pointView.setImageResource(pageIndicatorId[0]);
                    }
                    pointViews.add(pointView);
                    pageTurningPoint.addView(pointView);
                }

                indicatorPageListener = new IndicatorPageListener(pointViews, pageIndicatorId);
                // The pager's override stores this as its user listener, replacing any earlier
                // one, while its internal listener stays attached.
                viewPager.setOnPageChangeListener(indicatorPageListener);
            }
        }
        return this;
    }

    /**
     * 手动翻页
     *
     * @param scanScroll true:手动翻页;false:不能翻页
     */
    public ConvenientBanner setScanScroll(boolean scanScroll) {
        viewPager.setScanScroll(scanScroll);
        return this;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * 开始自动翻页
     *
     * @param interval 间隔时间
     */
    public ConvenientBanner startTurning(long interval) {
        //如果已经开始自动翻页，先停止自动翻页
        if (turning) {
            // Removes any pending post first, so repeated calls leave one pending runnable, not
            // several.
            stopTurning();
        }
        //设置已经开始自动翻页并检测间隔时间，开始自动翻页并检测
        turningStarted = true;
        turningInterval = interval;
        turning = true;
        // The first page turn comes one full interval after this call.
        handler.postDelayed(turningRunnable, interval);
        return this;
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turningRunnable);
    }

    /**
     * 控制 ViewPager 翻页速度
     */
    private void initScroller() {
        try {
            // Looks up a ViewPager field by its declared name. If the lookup or the set fails, the
            // stack trace is printed and the default scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("m");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(
                    viewPager.getContext());
            // Each animated page change driven by this scroller lasts 1000 ms.
            scroller.setScrollDuration(1000);
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 定义翻页的Runnable
     */
    private Runnable turningRunnable = new TurningRunnable(this);

    /**
     * 设置是否允许手动翻页，为false时拦截所有触摸事件
     */
    public void setManualPageable(boolean manualPageable) {
        this.manualPageable = manualPageable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按下时暂停自动翻页，抬起或取消时恢复自动翻页
        if (turningEnabled) {
            if (ev.getAction() == MotionEvent.ACTION_UP
                    ||
                    ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // Only restarts if startTurning has run at least once, and it uses the stored
                // interval.
                if (turningStarted)
                    startTurning(turningInterval);
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (turningStarted) {
                    stopTurning();
                }
            }
        }
        // With manual paging off, the event is consumed here and never dispatched to the pager,
        // but the pause and resume logic above still runs.
        return manualPageable ? super.dispatchTouchEvent(ev) : true;
    }

    public void setTurning(boolean turningEnabled) {
        this.turningEnabled = turningEnabled;
    }
}

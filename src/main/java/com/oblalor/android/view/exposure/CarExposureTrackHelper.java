/*
 * Reports which children of tracked views are fully on screen once the root scrolling view has
 * stayed idle for 200 ms. The constructor picks an IExposureStrategy by the root's type and hooks
 * a scroll-state listener onto the root. Where a listener was already set, it is wrapped so it
 * keeps getting events. An idle state schedules exposureRunnable on the handler, and touch scroll
 * or fling cancels it. When it runs, each live tracked view is passed with the root to the
 * strategy, and the resulting index list goes to the callback given to setCallback.
 */
package com.oblalor.android.view.exposure;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.torsavex.galaxy.common.base.LogHelper;
import com.oblalor.android.view.ExposureScrollView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CarExposureTrackHelper {
    /**
     * Receives the index lists; while it is null, exposureRunnable does nothing.
     */
    private ExposureDataCallback callback;
    private View rootView;
    private View contentView;
    private ListView listView;
    private ExposureScrollView scrollView;
    private IExposureStrategy strategy;
    /**
     * Entries are matched by identity of the referent, and cleared entries are pruned only when
     * addTrackedView runs.
     */
    private final List<WeakReference<View>> trackedViews = new ArrayList<>();
    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * helper; that thread must have one, such as the main thread, or construction throws.
     */
    private Handler handler = new Handler();
    /**
     * Runs on the handler's thread after the delay; references already cleared are skipped but
     * left in the list.
     */
    private Runnable exposureRunnable = new Runnable() {
        @Override
        public void run() {
            if (callback != null) {
                Iterator<WeakReference<View>> iterator = trackedViews.iterator();
                while (iterator.hasNext()) {
                    WeakReference<View> wf = iterator.next();
                    View view = wf.get();
                    if (view != null) {
                        // rootView goes in as the scrolling view and the tracked view as the
                        // container whose children are checked.
                        callback.postCarExposureListTrack(view, strategy.getExposurePositions(rootView, view));
                    }
                }
            }
        }
    };

    public CarExposureTrackHelper(View rootView) {
        this.rootView = rootView;
        // contentView stays equal to rootView and is read only by bindNestedViewPager.
        contentView = rootView;
        // Only a ListView root is cast and bound here; other AbsListView roots get no list
        // tracking.
        if (rootView instanceof ListView) {
            listView = (ListView) rootView;
            strategy = new ListViewExposureStrategy();
        } else if (rootView instanceof ExposureScrollView) {
            scrollView = (ExposureScrollView) rootView;
            strategy = new ScrollViewExposureStrategy();
        } else if (TextUtils.equals(rootView.getClass().getSimpleName(), "ScrollViewNestedViewPager")) {
            strategy = new NestedScrollViewExposureStrategy();
            bindNestedViewPager();
            // Returning here skips the two bind calls below, which would do nothing anyway because
            // neither listView nor scrollView is set on this path.
            return;
        }
        // Each bind call returns at once when its field is null, so only the one matching the
        // root's type takes effect; a root of any other type gets no strategy and no listener.
        bindListView();
        bindScrollView();
    }

    /**
     * Adding the same instance twice is ignored by identity comparison; after adding,
     * removeTrackedView(null) drops every entry whose referent has been collected.
     */
    public final synchronized void addTrackedView(View view) {
        for (int i = 0; i < trackedViews.size(); i++) {
            if (trackedViews.get(i) != null && trackedViews.get(i).get() == view) {
                return;
            }
        }
        trackedViews.add(new WeakReference<>(view));
        removeTrackedView(null);
    }

    /**
     * Removes every entry whose referent is identical to view, scanning backwards so a removal
     * does not shift indexes still to be visited; passing null removes the cleared references.
     */
    public final synchronized void removeTrackedView(View view) {
        for (int i = trackedViews.size() - 1; i >= 0; i--) {
            if (trackedViews.get(i) != null && trackedViews.get(i).get() == view) {
                trackedViews.remove(i);
            }
        }
    }

    public void setCallback(ExposureDataCallback callback) {
        this.callback = callback;
    }

    private void bindListView() {
        if (listView != null) {
            try {
                // Reads AbsListView's private mOnScrollListener so the existing listener can be
                // forwarded to, since setOnScrollListener replaces it; if reading fails, the
                // exception is printed and no exposure listener is installed.
                Field mScrollListenerFiled = AbsListView.class.getDeclaredField("mOnScrollListener");
                mScrollListenerFiled.setAccessible(true);
                final AbsListView.OnScrollListener originalListener = (AbsListView.OnScrollListener) mScrollListenerFiled.get(listView);

                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (originalListener != null) {
                            originalListener.onScrollStateChanged(view, scrollState);
                        }
                        // Idle posts a delayed check, and touch scroll or fling removes a pending
                        // one, so a check runs only after scrolling has stopped for 200 ms.
                        switch (scrollState) {
                            case SCROLL_STATE_IDLE: {
                                postExposureCheck();
                            }
                            break;
                            case SCROLL_STATE_TOUCH_SCROLL:
                            case SCROLL_STATE_FLING: {
                                cancelExposureCheck();
                            }
                            break;

                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        if (originalListener != null) {
                            originalListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindScrollView() {
        if (scrollView != null) {
            try {
                // Reads the field named "c" of ExposureScrollView, which holds its current
                // OnScrollListener, so that listener keeps getting both callbacks after the
                // replacement below.
                Field field = ExposureScrollView.class.getDeclaredField("c");
                field.setAccessible(true);
                final ExposureScrollView.OnScrollListener scrollListener = (ExposureScrollView.OnScrollListener) field.get(scrollView);
                scrollView.setOnScrollListener(new ExposureScrollView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(ExposureScrollView v, int scrollState) {
                        if (scrollListener != null) {
                            scrollListener.onScrollStateChanged(v, scrollState);
                        }
                        // 0: idle, 1: touch scroll, 2: fling
                        switch (scrollState) {
                            case 0: {
                                postExposureCheck();
                            }
                            break;
                            case 1:
                            case 2: {
                                cancelExposureCheck();
                            }
                            break;

                        }
                    }

                    @Override
                    public void onScrolled(ExposureScrollView v, boolean flag, int l, int t, int oldl, int oldt) {
                        if (scrollListener != null) {
                            scrollListener.onScrolled(v, flag, l, t, oldl, oldt);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void bindNestedViewPager() {
        if (contentView != null) {
            try {
                // The class is looked up by name at run time and setOnExpScrollListener is called
                // on it by reflection; any lookup or invocation failure is printed and leaves the
                // view unbound. No earlier listener is read or forwarded on this path.
                Class dataBinderClazz = Class.forName("com.cylavik.home.view.ScrollViewNestedViewPager");
                Method setOnExpScrollListener = dataBinderClazz.getMethod("setOnExpScrollListener",
                        ExposureScrollView.OnScrollListener.class);
                ExposureScrollView.OnScrollListener scrollListener = new ExposureScrollView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(ExposureScrollView v, int scrollState) {
                        LogHelper.withTag("Home_track").error("onScrollStateChanged helper");
                        // 0: idle, 1: touch scroll, 2: fling
                        switch (scrollState) {
                            case 0: {
                                postExposureCheck();
                            }
                            break;
                            case 1:
                            case 2: {
                                cancelExposureCheck();
                            }
                            break;

                        }
                    }

                    // Scroll offsets are ignored; exposure checks depend only on state changes.
                    @Override
                    public void onScrolled(ExposureScrollView v, boolean flag, int l, int t, int oldl, int oldt) {


                    }
                };
                setOnExpScrollListener.invoke(contentView, scrollListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: going idle at time t schedules a run at t+200 ms; a touch at t+150 ms removes it,
     * so nothing is reported until the next idle state.
     */
    private void postExposureCheck() {
        handler.postDelayed(exposureRunnable, 200);
    }

    private void cancelExposureCheck() {
        handler.removeCallbacks(exposureRunnable);
    }
}

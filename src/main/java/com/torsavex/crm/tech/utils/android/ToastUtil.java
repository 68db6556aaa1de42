/*
 * Shows toast-style text popups one at a time from a static priority queue. Each popup is a custom
 * view added straight to the resumed activity's window manager. Callers build instances with
 * makeText and enqueue them with show, and all display work runs as runnables on a main-looper
 * handler. activeQueue shows the queue head, then schedules HIDE_EVENT and itself again after that
 * toast's duration, so the chain continues until the queue is empty. initContext must run once
 * first: its lifecycle callbacks supply the resumed activity and window manager, stop the chain on
 * pause and restart it on resume.
 */
package com.torsavex.crm.tech.utils.android;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.crm.tech.utils.R;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Toast工具类
 */
public class ToastUtil {
    private static final String TAG = "ToastUtil";

    /**
     * 最大队列
     */
    private final static int TOTAL_COUNT = 5;

    /**
     * 已启动的页面数
     */
    private static int PAGE_COUNTER = 0;
    /**
     * 默认LENGTH_LONG 3s
     */
    public static final int LENGTH_LONG = 3000;

    /**
     * 默认LENGTH_SHORT 2s
     */
    public static final int LENGTH_SHORT = 2000;

    /**
     * 低优先级
     */
    public static final int PRIORITY_LOW = 0x0;

    /**
     * 默认级别
     */
    public static final int PRIORITY_DEFAULT = 0x5;

    /**
     * 高优先级
     */
    public static final int PRIORITY_HIGH = 10;

    /**
     * 所有Toast公用 LayoutParams
     */
    private static WindowManager.LayoutParams mParams;

    /**
     * 字体
     */
    private static final int TEXT_SIZE = 15;
    /**
     * 水平间距
     */
    private static final int PADDING_LEFT = 26;
    /**
     * 下间距
     */
    private static final int PADDING_TOP = 20;

    /**
     * 每个Toast的显示和消失的延迟时间
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 打包这个Toast并把它放进队列中 <br>
     * 按优先级从高到低排列
     */
    private static PriorityBlockingQueue<ToastUtil> mQueue = new PriorityBlockingQueue<>(3, new Comparator<ToastUtil>() {
        @Override
        public int compare(ToastUtil o1, ToastUtil o2) {
            // Higher mPriority sorts first. For priorities 10 and 5, compare(p5, p10) returns 5,
            // so the priority-10 toast becomes the head. PriorityBlockingQueue gives no guaranteed
            // order between equal priorities.
            return o2.mPriority - o1.mPriority;
        }
    });

    /**
     * Running flag for the activeQueue chain. It is 1 while an ACTIVITY run is scheduled and
     * returns to 0 when the chain finds nothing to show or a pause clears everything, so show and
     * restart start at most one chain.
     */
    private static AtomicInteger mAtomicInteger = new AtomicInteger(0);

    /**
     * Text of the last built view. needSkip compares queued texts against it, and resetting it to
     * "" disables the check for the next toast.
     */
    private static volatile String mCurrentText = "";

    /**
     * Makes initContext register its callbacks only on the first call.
     */
    private static volatile boolean isInit = false;

    /**
     * 显示View
     */
    private static View mView = null;
    /**
     * 显示信息
     */
    private CharSequence mText = null;
    /**
     * 显示时间
     */
    private int mDuration;

    /**
     * 优先级第几层
     */
    private int mPriority = PRIORITY_LOW;

    /**
     * 服务类
     */
    private static WindowManager mWindowManager = null;

    /**
     * Held weakly so a queued toast does not keep a finished activity alive; activeQueue stops
     * once it has been collected.
     */
    private static WeakReference<Activity> mResumeActivity;

    /**
     * 当前显示的Toast
     */
    private static ToastUtil mCurrentToast = null;

    /**
     * 显示具体的toast子方法.
     */
    private static final Runnable SHOW_EVENT = new Runnable() {
        public void run() {
            handleShow();
        }
    };

    /**
     * 隐藏具体的toast子方法.
     */
    private static final Runnable HIDE_EVENT = new Runnable() {
        public void run() {
            handleHide(false);
        }
    };

    /**
     * 启动队列
     */
    private static final Runnable ACTIVITY = new Runnable() {
        public void run() {
            activeQueue();
        }
    };

    private ToastUtil(CharSequence text, int duration, int priority) {
        mDuration = duration;
        mText = text;
        mPriority = priority;
    }

    /**
     * 从队列中启动队列
     */
    private static void activeQueue() {
        // peek leaves the toast in the queue while it is shown; HIDE_EVENT removes it afterwards.
        ToastUtil t = mQueue.peek();
        Activity activity = mResumeActivity == null ? null : mResumeActivity.get();
        if (t == null || activity == null) {
            // Ends the chain, which show or onActivityResumed start again. When only the activity
            // is missing, the queue is kept.
            mAtomicInteger.decrementAndGet();
            return;
        }
        // A text that is a suffix of the previous one, or the reverse, is dropped without being
        // shown, e.g. "saved" after "file saved". The next head is tried 10 ms later with the
        // comparison reset.
        if (needSkip(mCurrentText, String.valueOf(t.mText))) {
            mQueue.poll();
            mHandler.postDelayed(ACTIVITY, 10);
            mCurrentText = "";
        } else {
            // init builds mView and mParams against this activity, and SHOW_EVENT then adds that
            // view.
            init(activity, t.mText);
            mCurrentToast = t;
            /**
             * 显示子方法
             */
            mHandler.post(SHOW_EVENT);
            /**
             * 消息和显示时间同步
             */
            mHandler.postDelayed(HIDE_EVENT, t.mDuration);
            // Posted after HIDE_EVENT with the same delay, so it runs after the hide and peeks the
            // next toast only once this one has left the queue.
            mHandler.postDelayed(ACTIVITY, t.mDuration);
        }
    }

    /**
     * 自定Toast的View
     */
    private static void customView(Context context, CharSequence text) {
        // A fresh view is built for every toast. handleHide takes the previous one off the window
        // and nulls it.
        mView = new LinearLayout(context);
        ((LinearLayout) mView).setOrientation(LinearLayout.VERTICAL);
        mView.setBackgroundResource(R.drawable.toast_bg);
        // Padding values are dp, converted for the screen density.
        mView.setPadding(ScreenUtil.dp2px(context, PADDING_LEFT), ScreenUtil.dp2px(context, PADDING_TOP), ScreenUtil.dp2px(context, PADDING_LEFT),
                ScreenUtil.dp2px(context, PADDING_TOP));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TEXT_SIZE);
        tv.setText(text);
        tv.setGravity(Gravity.AXIS_PULL_AFTER);
        ((LinearLayout) mView).addView(tv, param);
        // String.valueOf turns null text into "null".
        mCurrentText = String.valueOf(text);
    }

    /**
     * 隐藏Toast的具体实现
     */
    private static void handleHide(boolean clearAll) {
        try {
            // 非首次
            if (mView != null) {
                // 如果View已经 被添加到窗口上
                if (mWindowManager != null) {
                    // Removes the view synchronously, so a following addView does not find it
                    // still attached.
                    mWindowManager.removeViewImmediate(mView);
                }
            }

            // clearAll, used on pause or destroy, drops every pending show, hide and queue step
            // and resets the running flag. Queued toasts stay for the next resume.
            if (clearAll) {
                mCurrentText = "";
                /**
                 * 清除事件
                 */
                mHandler.removeCallbacksAndMessages(null);
                mAtomicInteger.set(0);
            } else {
                /**
                 * 弹出当前Toast
                 */
                if (mCurrentToast != null) {
                    // Removes the shown toast by identity. If none is recorded, as after a cancel
                    // of the queue head, the head is dropped instead.
                    mQueue.remove(mCurrentToast);
                } else {
                    mQueue.poll();
                }
            }
            // Cleared so that cancel and the next show see no current toast.
            mCurrentToast = null;
            mView = null;
        } catch (Exception e) {
            Log.e(TAG, "handleHide::" + e.getMessage());
        }

    }

    /**
     * 显示Toast的具体实现,处理奔溃的异常 android.view.WindowManager$BadTokenException:
     * Unable to add window. 窗口已显示，再次addView
     */
    private static void handleShow() {
        try {
            // No window manager means no started activity (onActivityStopped clears it) or
            // initContext never ran, so nothing is shown.
            if (mWindowManager == null) {
                return;
            }
            // 非首次，显示时View已经在mWindowManager上
            if (null != mView && null != mView.getParent()) {
                mWindowManager.removeView(mView);
            }
            // 显示新的View
            mWindowManager.addView(mView, mParams);
        } catch (Exception e) {
            // Any exception from addView or removeView is only logged. The toast is then not
            // displayed, but its hide and next step still run.
            Log.e(TAG, "handleShow::" + e.getMessage());
        }

    }

    /**
     * 自定义
     */
    @SuppressLint("NewApi")
    private static void init(Context context, CharSequence text) {
        // Only a live activity gets a view. Otherwise mView and mParams stay as they were and a
        // warning is logged.
        if (context instanceof Activity) {
            boolean isFinishing = ((Activity) context).isFinishing();
            // Activity.isDestroyed exists from API level 17, which is what the NewApi suppression
            // covers.
            boolean isDestroyed = ((Activity) context).isDestroyed();
            if (!isFinishing && !isDestroyed) {
                customView(context, text);
                setLayoutParams();
                return;
            }
        }
        Log.w(TAG, "Context is not Activity, might cause bad token exception, please check it out");
    }

    /**
     * Register Activity Lifecycle Callbacks .
     */
    @SuppressLint("NewApi")
    public static void initContext(Application app) {
        // A null app or a repeat call does nothing.
        if (app == null || isInit) {
            return;
        }
        isInit = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {
                // PAGE_COUNTER counts started minus stopped activities. At zero no activity is
                // visible, so queued toasts are discarded and no window manager is kept.
                PAGE_COUNTER--;
                if (PAGE_COUNTER <= 0) {
                    mQueue.clear();
                    mWindowManager = null;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                PAGE_COUNTER++;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the target for later toasts, and restart resumes a
                // chain that the previous pause stopped.
                mResumeActivity = new WeakReference<>(activity);
                mWindowManager = activity.getWindowManager();
                restart();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Pausing removes the showing view and halts the chain while the activity is
                // leaving the foreground.
                handleHide(true);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                try {
                    // Only the last resumed activity clears toasts. A null mResumeActivity raises
                    // a NullPointerException, which the catch logs.
                    if (activity.equals(mResumeActivity.get())) {
                        handleHide(true);
                    }
                } catch (Throwable t) {
                    Log.d(TAG, "Toast ::" + t.getMessage());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }
        });
    }

    /**
     * context is unused, and the toast gets PRIORITY_DEFAULT.
     */
    public static ToastUtil makeText(Context context, CharSequence text, int duration) {
        return new ToastUtil(text, duration, PRIORITY_DEFAULT);
    }

    private static boolean needSkip(String oldText, String newText) {
        // With no previous text, nothing is skipped.
        if (TextUtils.isEmpty(oldText)) {
            return false;
        }
        // Identical texts are not treated as repeats, so the same message can show again.
        if (oldText.equals(newText)) {
            return false;
        }
        // An empty new text is a suffix of any text and is therefore skipped.
        return oldText.endsWith(newText) || newText.endsWith(oldText);
    }

    private static void restart() {
        // Same start rule as show: the counter is set to 1 and one ACTIVITY posted only when no
        // chain is running.
        if (mAtomicInteger.get() <= 0) {
            mAtomicInteger.set(0);
            mAtomicInteger.incrementAndGet();
            mHandler.post(ACTIVITY);
        }
    }

    /**
     * 设置和重置LayoutParams
     */
    private static void setLayoutParams() {
        // Each call replaces the shared params with a new object.
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.format = PixelFormat.TRANSLUCENT;
        mParams.windowAnimations = android.R.style.Animation_Toast;
        // Not focusable or touchable, so key and touch input go to the activity beneath.
        // KEEP_SCREEN_ON keeps the display on while the toast is attached.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        mParams.gravity = Gravity.CENTER;
        mParams.y = 0;
        mParams.x = 0;
    }

    /**
     * 关闭Toast
     */
    public void cancel() {
        // Nothing to cancel when no chain runs and the queue is empty.
        if (mAtomicInteger.get() == 0 && mQueue.isEmpty()) {
            return;
        }
        // Acts only if this instance is the one shown or, when none is shown, the queue head;
        // other queued toasts are not removed. equals is Object identity here.
        if (equals(mCurrentToast != null ? mCurrentToast : mQueue.peek())) {
            // Pending hide and next-step runs are dropped and reposted at once, so the hide
            // removes this toast before the next head is shown.
            mHandler.removeCallbacks(ACTIVITY);
            mHandler.removeCallbacks(HIDE_EVENT);
            mHandler.post(HIDE_EVENT);
            mHandler.post(ACTIVITY);
        }
    }

    /**
     * 加入队列并显示
     */
    public void show() {
        // While the queue holds TOTAL_COUNT (5) or more, heads are polled off. The head is the
        // highest-priority toast and may be the one on screen.
        while (mQueue.size() >= TOTAL_COUNT) {
            try {
                mQueue.poll(10L, TimeUnit.MICROSECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag, and the loop keeps polling.
                Thread.currentThread().interrupt();
            }
        }
        mQueue.offer(this);
        if (mAtomicInteger.get() <= 0) {
            mAtomicInteger.set(0);
            mAtomicInteger.incrementAndGet();
            mHandler.post(ACTIVITY);
        }
    }

    public void showTop() {
        // Behaves exactly like show, with no special placement.
        show();
    }

    public static ToastUtil makeText(Context context, int resId, int duration) {
        String text;
        // With no context, the string comes from the last resumed activity, and a RuntimeException
        // is thrown when there is none.
        if (context == null) {
            Activity activity = mResumeActivity.get();
            if (activity == null) {
                throw new RuntimeException("Context is null can't use getResources()");
            } else {
                text = activity.getResources().getString(resId);
            }
        } else {
            text = context.getResources().getString(resId);
        }
        return new ToastUtil(text, duration, PRIORITY_DEFAULT);
    }

    public static ToastUtil makeText(Context context, CharSequence text, int duration, int priority) {
        // Negative priorities become PRIORITY_LOW (0), while values above PRIORITY_HIGH are kept
        // as given.
        if (priority < 0) {
            priority = PRIORITY_LOW;
        }
        return new ToastUtil(text, duration, priority);
    }

}

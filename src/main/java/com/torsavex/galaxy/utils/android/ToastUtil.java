/*
 * Queues text messages and shows them one at a time as centred views added through the window
 * manager of the resumed activity that ActivityOwner accepts. makeText builds an instance, and
 * show puts it into a shared priority queue and, if no queue pass is pending, posts activeQueue to
 * the main-thread handler. Each pass builds the view for the queue head and posts SHOW_EVENT.
 * After the toast's duration it posts HIDE_EVENT and the next pass, so the chain runs until the
 * queue empties or no owner activity is resumed. initContext must run first: its lifecycle
 * callbacks record the resumed activity, tear the view down on pause or destroy, and restart the
 * chain on resume.
 */
package com.torsavex.galaxy.utils.android;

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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.galaxy.utils.R;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instances carry only text, duration and priority; all display state is static and shared by
 * every toast.
 */
public class ToastUtil {

  /**
   * Milliseconds, used directly as the postDelayed delay for both the hide and the next queue
   * pass.
   */
  public static final int LENGTH_SHORT = 2000;
  public static final int LENGTH_LONG = 3000;

  /**
   * Higher values show first; makeText clamps negatives to PRIORITY_LOW but keeps values above
   * PRIORITY_HIGH as they are.
   */
  public static final int PRIORITY_LOW = 0;
  public static final int PRIORITY_HIGH = 10;
  public static final int PRIORITY_DEFAULT = 5;

  private static final String TAG = ToastUtil.class.getSimpleName();

  /**
   * show drops queued toasts until fewer than this many remain before adding a new one.
   */
  private static final int TOTAL_COUNT = 5;
  /**
   * Every show, hide and queue pass runs on the main thread through this handler, and
   * handleHide(true) clears all of its pending posts.
   */
  private static Handler mHandler = new Handler(Looper.getMainLooper());
  /**
   * Descending priority: comparing PRIORITY_HIGH (10) with PRIORITY_DEFAULT (5) gives 5 - 10 = -5,
   * so the high toast becomes the head; equal priorities have no guaranteed order.
   */
  private static PriorityBlockingQueue<ToastUtil> mQueue = new PriorityBlockingQueue<>(3, new Comparator<ToastUtil>() {
    @Override
    public int compare(ToastUtil o1, ToastUtil o2) {
      return o2.mPriority - o1.mPriority;
    }
  });
  /**
   * Nonzero while a queue pass is posted or running; show and restart post activeQueue only when
   * it is zero or less, keeping a single display chain.
   */
  private static AtomicInteger mAtomicInteger = new AtomicInteger(0);
  /**
   * Taken from the resumed owner activity and dropped when the last owner activity stops;
   * handleShow does nothing while it is null.
   */
  private static WindowManager mWindowManager;

  /**
   * Layout and view of the toast being shown, rebuilt by init for each toast and cleared by
   * handleHide.
   */
  private static WindowManager.LayoutParams mParams;
  private static View mView;


  private static final int TEXT_SIZE = 15;
  private static final int PADDING_LEFT = 26;
  private static final int PADDING_TOP = 20;

  /**
   * Owner activities started but not yet stopped; when it falls to zero the queue is emptied.
   */
  private static int PAGE_COUNTER = 0;


  /**
   * Set to null whenever a non-owner activity resumes, which makes activeQueue end the chain.
   */
  private static WeakReference<Activity> mResumeActivity;

  private int mDuration;
  private CharSequence mText;
  private int mPriority = PRIORITY_LOW;
  /**
   * Text of the last built view, compared by needSkip with the next toast; cleared on a skip or a
   * forced hide.
   */
  private static volatile String mCurrentText = "";
  // The toast on screen; a normal hide removes this one from the queue, not the head.
  private static ToastUtil mCurrentToast;
  private static volatile boolean isInit = false;

  /**
   * Kept as constants so cancel and handleHide can remove exactly these pending posts.
   */
  private static final Runnable SHOW_EVENT = new Runnable() {
    @Override
    public void run() {
      handleShow();
    }
  };
  private static final Runnable HIDE_EVENT = new Runnable() {
    @Override
    public void run() {
      handleHide(false);
    }
  };
  private static final Runnable ACTIVITY = new Runnable() {
    @Override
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
   * The resumed activity and window manager are only set by the callbacks registered here; null
   * and repeated calls are ignored.
   */
  public static void initContext(Application application) {
      if (application == null || isInit) {
          return;
      }
      ActivityOwner.initOwnActivitys(application);
      isInit = true;
      if (application instanceof Application) {
          Log.i("PLUGIN", application.toString());
      }
      application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
          @Override
          public void onActivityCreated(Activity activity, Bundle bundle) {

          }

          @Override
          public void onActivityStarted(Activity activity) {
              Log.i("PLUGIN", " start" + activity.getClass().getSimpleName());
              // Only activities accepted by ActivityOwner change the counter or toast state;
              // others are just logged.
              if (ActivityOwner.isActivityOwner(activity.getClass().getSimpleName())) {
                  PAGE_COUNTER++;
              }
          }

          @Override
          public void onActivityResumed(Activity activity) {
              Log.i("PLUGIN", "resume" + activity.getClass().getSimpleName());
              if (ActivityOwner.isActivityOwner(activity.getClass().getSimpleName())) {
                  mResumeActivity = new WeakReference<>(activity);
                  mWindowManager = activity.getWindowManager();
                  // Gives the queue a live window and restarts the chain, so toasts still queued
                  // after a pause show again.
                  ToastUtil.restart();
              } else {
                  mResumeActivity = null;
              }
          }

          @Override
          public void onActivityPaused(Activity activity) {
              Log.i("PLUGIN", "pause:" + activity.getClass().getSimpleName());
              if (ActivityOwner.isActivityOwner(activity.getClass().getSimpleName())) {
                  // Forced hide: removes the view, every pending post and the pass count, but
                  // leaves the toast queued so it reappears on resume.
                  ToastUtil.handleHide(true);
              }
          }

          @Override
          public void onActivityStopped(Activity activity) {
              Log.i("PLUGIN", "onActivityStopped" + activity.getClass().getSimpleName());
              if (ActivityOwner.isActivityOwner(activity.getClass().getSimpleName())) {
                  PAGE_COUNTER--;
                  // When the last started owner activity stops, waiting toasts are discarded and
                  // the window manager released.
                  if (PAGE_COUNTER <= 0) {
                      mQueue.clear();
                      mWindowManager = null;
                  }
              }
          }

          @Override
          public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

          }

          @Override
          public void onActivityDestroyed(Activity activity) {
              try {
                  // mResumeActivity is null after a non-owner activity resumes; the exception from
                  // get() is caught and logged below.
                  if (activity.equals(mResumeActivity.get())) {
                      ToastUtil.handleHide(true);
                  }
              } catch (Throwable e) {
                  Log.d(TAG, "Toast ::" + e.getMessage());
              }
          }
      });
  }

  /**
   * context is not used; the text is queued at PRIORITY_DEFAULT.
   */
  public static ToastUtil makeText(Context context, CharSequence text, int duration) {
    return new ToastUtil(text, duration, PRIORITY_DEFAULT);
  }

  /**
   * Resolves the string resource from the given context, or from the resumed owner activity when
   * context is null.
   */
  public static ToastUtil makeText(Context context, int text, int duration) {
      String result;
      if (context == null) {
          Activity activity = mResumeActivity.get();
          if (activity == null) {
              throw new RuntimeException("Context is null can't use getResources()");
          }
          result = activity.getResources().getString(text);
      } else {
          result = context.getResources().getString(text);
      }
      return new ToastUtil(result, duration, PRIORITY_DEFAULT);
  }

  public static ToastUtil makeText(Context context, CharSequence text, int duration, int priority) {
    int prio = priority;
    // For example -3 becomes 0, while 20 is kept and outranks PRIORITY_HIGH.
    if (priority < 0) {
      prio = PRIORITY_LOW;
    }
    return new ToastUtil(text, duration, prio);
  }

  /**
   * Builds a view only for an Activity that is neither finishing nor destroyed; otherwise mView
   * and mParams keep their earlier values.
   */
  private static void init(Context context, CharSequence content) {
      if (context instanceof Activity) {
          Activity activity = (Activity) context;
          if (activity.isFinishing() || activity.isDestroyed()) {
              Log.w(TAG, "Context is not Activity, might cause bad token exception, please check it out");
              return;
          }
      } else {
          Log.w(TAG, "Context is not Activity, might cause bad token exception, please check it out");
          return;
      }
      customView(context, content);
      setLayoutParams();
  }

  /**
   * A centred window that takes neither focus nor touches, so input goes to the activity behind
   * it, using the platform toast animation.
   */
  private static void setLayoutParams() {
    mParams = new WindowManager.LayoutParams();
    mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    mParams.format = PixelFormat.TRANSLUCENT;
    mParams.windowAnimations = android.R.style.Animation_Toast;
    mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    mParams.gravity = Gravity.CENTER;
    mParams.y = 0;
    mParams.x = 0;
  }

  private static void customView(Context context, CharSequence content) {
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundResource(R.drawable.toast_bg);
    // Padding of 26 dp sideways and 20 dp vertically, converted with ScreenUtil.dp2px for this
    // context.
    root.setPadding(
            ScreenUtil.dp2px(context, PADDING_LEFT),
            ScreenUtil.dp2px(context, PADDING_TOP),
            ScreenUtil.dp2px(context, PADDING_LEFT),
            ScreenUtil.dp2px(context, PADDING_TOP));
    LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

      TextView textView = new TextView(context);
      textView.setTextColor(Color.WHITE);
      textView.setTextSize(TEXT_SIZE);
      textView.setText(content);
      textView.setGravity(4);
      root.addView(textView, linearParam);

    mView = root;
    mCurrentText = String.valueOf(content);
  }

  public void showTop() {
    show();
  }

  public void show() {
    // Each poll removes the head, the highest-priority toast, until fewer than five remain; on a
    // non-empty queue it returns at once.
    while (mQueue.size() >= TOTAL_COUNT) {
      Log.i(TAG, "mQueue.size() >= TOTAL_COUNT");
      try {
        mQueue.poll(10, TimeUnit.MICROSECONDS);
      } catch (InterruptedException e) {
        e.printStackTrace();
        Thread.currentThread().interrupt();
      }
    }
    mQueue.offer(this);
    // Posts a pass only when none is pending; otherwise the running chain reaches this toast in
    // priority order.
    if (mAtomicInteger.get() <= 0) {
      mAtomicInteger.set(0);
      mAtomicInteger.incrementAndGet();
      mHandler.post(ACTIVITY);
    }
  }

  /**
   * Called on resume so a chain ended by a forced hide continues with what is left in the queue.
   */
  private static void restart() {
    if (mAtomicInteger.get() <= 0) {
      mAtomicInteger.set(0);
      mAtomicInteger.incrementAndGet();
      mHandler.post(ACTIVITY);
    }
  }

  public void cancel() {
    if (mAtomicInteger.get() == 0 && mQueue.isEmpty()) {
      return;
    }
    // Only the toast on screen (the head of the queue when none is) is cancelled; cancelling any
    // other queued toast does nothing.
    boolean isCurrentToast = equals(mCurrentToast != null ? mCurrentToast : mQueue.peek());
    if (isCurrentToast) {
      // Drops the current toast's pending hide and next pass, then posts both at once so the next
      // toast appears without waiting out the duration.
      mHandler.removeCallbacks(ACTIVITY);
      mHandler.removeCallbacks(HIDE_EVENT);
      mHandler.post(HIDE_EVENT);
      mHandler.post(ACTIVITY);
    }
  }

  private static void handleShow() {
      try {
          // noinspection ConstantConditions
          if (mWindowManager == null) {
              return;
          }
          // An attached view is removed first, since adding it to the window manager again would
          // throw.
          if (mView != null && mView.getParent() != null) {
              mWindowManager.removeView(mView);
          }
          mWindowManager.addView(mView, mParams);
      } catch (Exception e) {
          Log.e(TAG, "handleShow::" + e.getMessage());
      }
  }

  /**
   * With destoryNow false the shown toast leaves the queue so the next pass shows the following
   * one; with true the queue is kept and all pending posts are cancelled.
   */
  private static void handleHide(boolean destoryNow) {
      try {
          if (mView != null && mWindowManager != null) {
              mWindowManager.removeViewImmediate(mView);
          }
          if (!destoryNow) {
              if (mCurrentToast != null) {
                  mQueue.remove(mCurrentToast);
              } else {
                  // With no current toast recorded, the head is taken as the one just shown.
                  mQueue.poll();
              }
          } else {
              mCurrentText = "";
              mHandler.removeCallbacksAndMessages(null);
              // Reset so the next show or restart can post a fresh pass, since the cancelled pass
              // will never decrement it.
              mAtomicInteger.set(0);
          }
          mCurrentToast = null;
          mView = null;
      } catch (Exception e) {
          Log.e(TAG, "handleHide::" + e.getMessage());
      }
  }

  /**
   * One step of the chain: it ends the chain, skips the head, or shows the head and schedules its
   * own next run after the toast's duration.
   */
  private static void activeQueue() {
      Log.i(TAG, "activeQueue 开始");
      ToastUtil toastUtil = mQueue.peek();
      final WeakReference<Activity> mw = ToastUtil.mResumeActivity;
      Activity resumeActivity = null;
      if (mw != null) {
          resumeActivity = mw.get();
      }
      if (toastUtil == null || resumeActivity == null) {
          // Ends the chain; the count returns to zero so a later show posts a new pass.
          mAtomicInteger.decrementAndGet();
          return;
      }
      // Example: after "Saved file" is shown, a queued "file" ends that text, so it is dropped and
      // the next pass runs 10 ms later with the text cleared.
      if (needSkip(mCurrentText, String.valueOf(toastUtil.mText))) {
          mQueue.poll();
          mHandler.postDelayed(ACTIVITY, 10);
          ToastUtil.mCurrentText = "";
          return;
      }
      if (resumeActivity == null) {
          return;
      }
      init(resumeActivity, toastUtil.mText);
      // Recorded so handleHide removes this toast even if a higher-priority one has since become
      // the head.
      mCurrentToast = toastUtil;
      mHandler.post(SHOW_EVENT);
      // Hide and next pass share one delay; the handler runs equal-time posts in posting order, so
      // the toast is dequeued before the next pass peeks.
      mHandler.postDelayed(HIDE_EVENT, toastUtil.mDuration);
      mHandler.postDelayed(ACTIVITY, toastUtil.mDuration);
  }
  /**
   * True only when the last text is non-empty, differs from the target and one ends with the
   * other: "abc" then "bc" skips, while identical texts both show.
   */
  private static boolean needSkip(String cur, String target) {
    if (TextUtils.isEmpty(cur)) {
      return false;
    }

    if (cur.equals(target)) {
      return false;
    }
    if (cur.endsWith(target) || target.endsWith(cur)) {
      return true;
    }
    return false;
  }
}

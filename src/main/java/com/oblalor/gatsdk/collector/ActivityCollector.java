/*
 * Tracks page visits for the whole process in static state. Start and stop hooks record each
 * activity's class name and its start and stop Dates in a bounded list, remember the latest
 * started activity and count "opens". On API 14 and above, init registers lifecycle callbacks that
 * drive those hooks. Below API 14, the app must call doActivityStart and doActivityStop itself.
 * Start and stop counters kept modulo 100 let a stop find the list entry of its matching start.
 * The readers build a page history, the current page name and a JPEG screenshot.
 */
package com.oblalor.gatsdk.collector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.BoundedLinkedList;
import com.oblalor.gatsdk.util.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivityCollector {
    /**
     * Both counters wrap at this value, so at most 99 unmatched starts can be told apart.
     */
    private static final int COUNTER_MAX = 100;
    /**
     * Set on every start and never cleared on stop, so it keeps the last started activity even
     * after that activity stops.
     */
    private static Activity mCurActivity = null;
    private static Application mApplication = null;
    /**
     * Also the last started activity; saveBitmap uses it to find the cache directory.
     */
    private static Context mContext = null;
    private static int mOpenNum = 0;
    private static int mStartCounter = 0;
    private static int mStopCounter = 0;
    /**
     * Becomes true on the first recorded start and is not reset anywhere in this class.
     */
    private static boolean amIWorking = false;
    private static long mStartupTime;
    /**
     * Each entry starts as [class name, start Date] and gains a stop Date as a third element when
     * its stop is matched. The list size is bounded by MAX_ACTIVITY_QUEUE.
     */
    private static BoundedLinkedList<List> mActivityList = new BoundedLinkedList<List>(GatSDKConfig.MAX_ACTIVITY_QUEUE);

    @SuppressLint("NewApi")
    public static void init(Application context) {
        mStartupTime = System.currentTimeMillis();
        mApplication = context;
        // Below API 14 no callbacks are registered, and only the doActivityStart and
        // doActivityStop hooks feed the list.
        if (CommonUtil.getAPILevel() >= 14) {
            context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    ActivityCollector.whenActivityStart(activity);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    ActivityCollector.whenActivityStop(activity);
                }
            });
        }
    }

    /**
     * @return 应用启动时间
     */
    public static long getStartupTime() {
        return mStartupTime;
    }

    /**
     * @return 最近一次顶层Activity
     */
    public static Activity getCurActivity() {
        return mCurActivity;
    }

    /**
     * @return 应用运行起来以来的页面访问顺序
     */
    public static String getPageHistory() {
        // Walks from index size-1 down to 0, so the newest page comes first. For A (started 10:00,
        // stopped 10:05) followed by B (started 10:05), the result is "B from 10:05 to ...\nA from
        // 10:00 to 10:05\n", with times in time2Human's format.
        StringBuilder rs = new StringBuilder();
        int size = mActivityList.size();
        for (int i = 0; i < size; i ++) {
            List list = mActivityList.get(size - i - 1);
            if (list.size() == 3) {
                String pageName = (String) list.get(0);
                Date startedTime = (Date) list.get(1);
                Date stoppedTime = (Date) list.get(2);
                rs.append(pageName).append(" from ").append(CommonUtil.time2Human(startedTime)).append(" to ").
                        append(CommonUtil.time2Human(stoppedTime)).append("\n");
            } else if (list.size() == 2) {
                String pageName = (String) list.get(0);
                Date startedTime = (Date) list.get(1);
                rs.append(pageName).append(" from ").append(CommonUtil.time2Human(startedTime)).append(" to ...").append("\n");
            }
        }
        return rs.toString();
    }
    /**
     * @return 当前时刻顶层Activity名称
     */
    public static String getCurPage() {
        String ret;
        // The live task query is used only when no activity has been recorded yet and GET_TASKS is
        // granted. Once any activity has started, the remembered one always wins.
        if (mCurActivity == null && CommonUtil.hasPermission(mApplication, "android.permission.GET_TASKS")) {
            // strategy 2 -- Get pageName by ActivityManager. Need permission "android.permission.GET_TASKS". 
            ActivityManager am = (ActivityManager) mApplication.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = am.getRunningTasks(1).get(0).topActivity;
            ret = cn.equals("") ? "N/A" : cn.getClassName().toString();
        } else if (mCurActivity != null) {
            // strategy 1 -- get pageName by variable.
            ret = mCurActivity.getClass().getName();
        } else {
            ret = "N/A";
        }
        return ret;
    }

    /**
     * @return 抓拍时顶层Activity截屏
     */
    public static byte[] getScreenshot() {
        // Returns an empty array when no activity has started yet. Otherwise it reads the decor
        // view's drawing cache, saves a PNG copy and returns the JPEG bytes. If the cache bitmap
        // is null or encoding throws, it returns whatever reached the stream, possibly nothing.
        byte[] ret;
        if (mCurActivity == null) {
            ret = new byte[0];
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                View view = mCurActivity.getWindow().getDecorView();
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                if (bitmap != null) {
                    // The name includes the current milliseconds, so each capture writes a new
                    // file to the cache directory.
                    saveBitmap("pic" + System.currentTimeMillis() + ".png", bitmap);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, GatSDKConfig.PIC_COMPRESS_QUALITY, baos);
                }
                view.setDrawingCacheEnabled(false);
            } catch (NullPointerException e) {
                BLog.e("getScreenshot cause java.lang.NullPointerException, curActivity " + mCurActivity.getClass().getName(), e);
            } catch (RuntimeException e) {
                BLog.e("getScreenshot failed, curActivity " + mCurActivity.getClass().getName(), e);
            }
            ret = baos.toByteArray();
        }
        return ret;
    }

    /**
     * Does nothing from API 14 on, where the registered callbacks already record starts, so apps
     * can call it everywhere without counting a start twice.
     */
    public static void doActivityStart(Activity activity) {
        if (CommonUtil.getAPILevel() < 14) {
            ActivityCollector.whenActivityStart(activity);
        }
    }

    public static void doActivityStop(Activity activity) {
        if (CommonUtil.getAPILevel() < 14) {
            ActivityCollector.whenActivityStop(activity);
        }
    }
    
    public static boolean isWorking() {
        return amIWorking;
    }

    /**
     * Ignores null. The entry is created with room for three elements so that the matching stop
     * can append its Date.
     */
    public static void whenActivityStart(Activity activity) {
        if (activity == null) {
            return;
        }
        amIWorking = true;
        mCurActivity = activity;
        mContext = activity;
        List visitStats = new ArrayList(3);
        visitStats.add(activity.getClass().getName());
        visitStats.add(new Date());
        // The entry must be added before checkAndPlusOpenNum runs, because that method compares
        // this new entry with the one before it.
        mActivityList.add(visitStats);
        checkAndPlusOpenNum();
        // Wraps 0..99; after 99 starts the counter goes back to 0.
        mStartCounter = (++mStartCounter % COUNTER_MAX);
    }

    public static void whenActivityStop(Activity activity) {
        if (activity == null) {
            return;
        }
        // diff is the number of starts not yet matched by stops, modulo 100. For example, with
        // start 2 and stop 98 the raw value -96 becomes 4. With A then B started and nothing
        // stopped (2 and 0), stopping A gives diff 2, so entry size-2, which is A, gets the stop
        // date.
        int diff = mStartCounter - mStopCounter;
        int size = mActivityList.size();
        if (diff < 0) {
            diff += COUNTER_MAX;
        }
        // Skipped when no start is outstanding or the list holds fewer entries than diff. Only an
        // entry without a stop Date is updated, so it never gains a second one.
        if (diff > 0 && size >= diff) {
            List visitStats = mActivityList.get(size - diff);
            if (visitStats.size() == 2) {
                visitStats.add(new Date());
            }
        }
        // Advances even when no entry was updated, keeping it in step with the stop calls.
        mStopCounter = (++mStopCounter % COUNTER_MAX);
    }

    /**
     * Counts an open for the first pages, or when the latest page started more than
     * the configured interval after the previous page stopped.
     */
    public static void checkAndPlusOpenNum() {
        boolean isOpen = false;
        int size = mActivityList.size();
        if (size < 2) {
            isOpen = true;
        } else {
            List lastLast = mActivityList.get(size - 2);
            // A previous page with no stop Date means the new page is not counted as a new open.
            if (lastLast.size() != 3) {
                isOpen = false;
            } else {
                Date lastLastTime = (Date) lastLast.get(2);
                Date lastTime = (Date) mActivityList.get(size - 1).get(1);
                // Compares in milliseconds and counts only when the gap strictly exceeds
                // OPEN_NUM_INTERVEL. For example, a stop at 1000 ms followed by a start at 1000 +
                // OPEN_NUM_INTERVEL + 1 ms counts.
                isOpen = (lastTime.getTime() - lastLastTime.getTime()) > GatSDKConfig.OPEN_NUM_INTERVEL;
            }
        }
        if (isOpen) {
            mOpenNum ++;
        }
    }

    /**
     * 当应用切换的时候 需要程序员显式调用此接口
     */
    public static void clearOpenNum() {
        mOpenNum = 0;
    }

    /**
     * get current open number of this process.
     */
    public static int getOpenNum() {
        return mOpenNum;
    }
    /**
     * 将指定图片bitmap保存文件
     * @param fileName 文件名
     * @param bitmap bitmap对象
     */
    public static void saveBitmap(String fileName, Bitmap bitmap) {
        // Deletes any existing file of the same name in the cache directory, then writes PNG at
        // quality 90, a setting PNG encoding ignores. Stream errors are only printed.
        if (fileName == null || bitmap == null)
            return;
        File file = new File(mContext.getCacheDir(), fileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

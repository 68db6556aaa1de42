/*
 * Gathers the chat app's shared helpers, reached statically or through a lazily built singleton.
 * They cover durations, dates, sizes and speeds as text, width-limited truncation, file and media
 * inspection, view, dial, call and email intents, soft keyboard control, and setup of the Xlog
 * logger. The instance methods read no instance fields; the shared state they touch is
 * ConfigInfo.externalRootPath, set by getLogPath, and files under external storage. A video
 * thumbnail goes from getVideoThumbnail through getVideoThumbnailBitmap, getFileName and
 * saveBitToSD to getFolderFile and bitmap2File. initXLog installs Xlog as the log implementation;
 * closeXlog writes device details and closes the appender, and reopenXlog opens it again.
 */
package com.cylavik.im.model.comm;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import com.cylavik.im.R;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    private static final String TAG = "CommonUtils";
    private int pid = 0;
    /**
     * The duration constants are in milliseconds because the isOver* checks subtract them from
     * System.currentTimeMillis(); ONE_DAY is 86,400,000.
     */
    private static final long ONE_DAY = 24*60*60*1000;
    private static final long HALF_DAY = 12*60*60*1000;
    private static final long TWO_HOURS = 2*60*60*1000;
    private static final long TWO_MINUTES = 2*60*1000;

    /**
     * Marker value in a message's extra field; isMessageCanRecall refuses recall when the extra
     * equals it exactly.
     */
    public static final String EXTRA_FORBIDDEN_MSG = "extra_forbidden_msg";

    private static final String HOUR_MIN_FORMAT = "HH:mm";
    private static final String FILE_TIME_FORMAT = "yyyy/MM/dd HH:mm";
    private static final String FILE_YEAR_MONTH_FORMAT = "yyyy年MM月";
    private static final String FILE_YEAR_MONTH_DAY_FORMAT = "yyyy年MM月dd日";
    private static final String DATE_MONTH_DAY_FORMAT = "yyyy/MM/dd";
    private static final String CHN_MONTH_DAY_FORMAT = "MM月dd日";

    private static final String DIFF_STAFF_FAIL_TIME = "diff_staff_fail_time";

    /**
     * The private constructor means the holder's instance is the only one, reached through
     * getInstance().
     */
    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        return CommonUtilsHolder.sInstance;
    }

    /**
     * Recall is allowed only when all three hold: the sender id equals the logged-in uid from
     * IMLibManager, the send state equals 0, and the extra is not the forbidden marker.
     * TextUtils.equals tolerates a null extra.
     */
    public boolean isMessageCanRecall(ChatMsgEntity chatMsgEntity) {
        if(chatMsgEntity.getFrom().equals(IMLibManager.getInstance().getUid())
                && chatMsgEntity.getSendState() == 0
                && !TextUtils.equals(chatMsgEntity.getExtra(),EXTRA_FORBIDDEN_MSG)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holder idiom: the nested class is initialized, and the instance created, only on the first
     * getInstance() call, and the JVM's class initialization makes that creation happen once
     * across threads.
     */
    private static class CommonUtilsHolder {
        private final static CommonUtils sInstance = new CommonUtils();
    }

    /**
     * Adding 0.5 before the int cast rounds to nearest instead of truncating: 10dp at density 2.75
     * gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Formats a count of seconds as mm:ss below one hour and hh:mm:ss from one hour up, padding
     * each part to two digits by hand. For example 75 gives min 1, sec 15, so "01:15"; 3725 gives
     * hour 1, min 2, sec 5, so "01:02:05". Hours are not capped, so 36000 gives "10:00:00".
     */
    public static String getTime(int time) {
        int hour = 0;
        int min = 0;
        int sec = 0;
        // Values under 10 and under 60 skip the division and come out as "00:0s" and "00:ss".
        if (time < 10) {
            return "00:0" + time;
        }
        if (time < 60) {
            return "00:" + time;
        }
        if (time < 3600) {
            min = time / 60;
            sec = time - min * 60;
            if (min < 10) {
                if (sec < 10) {
                    return "0" + min + ":0" + sec;
                }
                return "0" + min + ":" + sec;
            }
            if (sec < 10) {
                return min + ":0" + sec;
            }
            return min + ":" + sec;
        }
        hour = time / 3600;
        min = (time - hour * 3600) / 60;
        sec = (time - hour * 3600 - min * 60);
        if (hour < 10) {
            if (min < 10) {
                if (sec < 10) {
                    return "0" + hour + ":0" + min + ":0" + sec;
                }
                return "0" + hour + ":0" + min + ":" + sec;
            }
            if (sec < 10) {
                return "0" + hour + ":" + min + ":0" + sec;
            }
            return "0" + hour + ":" + min + ":" + sec;
        }
        if (min < 10) {
            if (sec < 10) {
                return hour + ":0" + min + ":0" + sec;
            }
            return hour + ":0" + min + ":" + sec;
        }
        if (sec < 10) {
            return hour + ":" + min + ":0" + sec;
        }
        return hour + ":" + min + ":" + sec;
    }

    /**
     * A new SimpleDateFormat per call, using the device's default locale and time zone; the
     * pattern is supplied by the caller.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Picks kilobytes below 1 MiB and megabytes from there on, with two decimals and a trailing
     * space: 512 bytes gives "0.50K ", 3,145,728 gives "3.00M ".
     */
    public String formatSize(long size) {
        StringBuilder sb = new StringBuilder(50);
        float kSize = size / 1024F;
        float mSize = kSize / 1024F;
        if (mSize < 1) {
            sb.append(String.format("%1$.2fK ", kSize));
        } else {
            sb.append(String.format("%1$.2fM ", mSize));
        }

        return sb.toString();
    }

    /**
     * Applies the same K/M choice to each value separately, so the two halves may use different
     * units: 500 KiB of 2 MiB gives "500.00 K / 2.00 M ".
     */
    public String formatSize(long currSize, long totalSize) {
        StringBuilder sb = new StringBuilder(50);
        float kSize = currSize / 1024F;
        float mSize = kSize / 1024F;
        if (mSize < 1) {
            sb.append(String.format("%1$.2f K / ", kSize));
        } else {
            sb.append(String.format("%1$.2f M / ", mSize));
        }

        kSize = totalSize / 1024F;
        mSize = kSize / 1024F;
        if (mSize < 1) {
            sb.append(String.format("%1$.2f K ", kSize));
        } else {
            sb.append(String.format("%1$.2f M ", mSize));
        }
        return sb.toString();
    }




    /**
     * Blank strings and the literal text "null" in any case count as null. The "null" test is made
     * on the untrimmed string, so " null" is not treated as null.
     */
    public boolean isNull(String str) {
        return (str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str));
    }

    /**
     * Returns everything after the last slash: "a/b/c.png" gives "c.png", a string with no slash
     * comes back whole, and a trailing slash gives "".
     */
    public String getFileNameByUrl(String url) {
        if (isNull(url)) {
            return "";
        }
        int index = url.lastIndexOf("/");
        if (index < 0) {
            return url;
        }

        return url.substring(index + 1);
    }

    /**
     * A download counts as finished only when the file's length equals the expected length
     * exactly; a file that is longer or shorter both give false.
     */
    public boolean isFileDownloadFinish(String saveUrl, long makerLength) {
        if (isNull(saveUrl))
            return false;
        File file = new File(saveUrl);
        if (!file.exists())
            return false;

        return file.length() == makerLength;
    }

    public long getFinishedSize(String saveUrl) {
        if (isNull(saveUrl)) return 0;
        File file = new File(saveUrl);
        if (!file.exists())
            return 0;
        return file.length();
    }

    /**
     * Falls back to "/sdcard" when external storage is not mounted or the state query throws.
     */
    public String getSdcardPath() {
        String sdSdcard = "/sdcard";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                sdSdcard = Environment.getExternalStorageDirectory().getAbsolutePath();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return sdSdcard;
    }

    /**
     * The path depends on IMLibManager's debug flag, choosing between the debug and release
     * package directories.
     */
    public String getDeviceIdPath() {
        String deviceIdPath;
        if (IMLibManager.getInstance().isDebugMode()) {
            deviceIdPath = "data/data/com.cylavik.im.main.debug/file.xml";
        } else {
            deviceIdPath = "data/data/com.cylavik.im.main/file.xml";
        }
        return deviceIdPath;
    }

    /**
     * The toggle is posted to the main looper 180 ms later rather than run at once, and is given
     * SHOW_FORCED.
     */
    public void showKeyboard(final Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        }, 180);
    }

    //隐藏键盘
    public void hideSoftKeybord(Activity activity) {
        // peekDecorView does not create the decor view, so an activity whose window has no decor
        // view or no token yet is left alone; any exception is logged and swallowed.
        if (null == activity) {
            return;
        }
        try {
            View view = activity.getWindow().peekDecorView();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(binder, 0);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }

    }


    /**
     * Only a JSON object counts: a valid array such as "[1]" makes the JSONObject constructor
     * throw, so it returns false.
     */
    public boolean isJsonFormat(String value) {
        try {
            JSONObject json = new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Pattern with 24-hour time and seconds, e.g. "2020-01-31 13:05:09" in shape, in the default
     * time zone.
     */
    public String convertToTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return formatter.format(date);
    }

    /**
     * True once strictly more than 15 days (1,296,000,000 ms, which fits in an int) have passed
     * since the given millisecond time.
     */
    public boolean isNeedPullNewToken(long pwdLastConfirm) {
        return System.currentTimeMillis() - pwdLastConfirm > 15 * 1000 * 60 * 60 * 24;
    }

    /**
     * Uses calendar arithmetic, so "ten days ago" is the same wall-clock time ten calendar days
     * back; the target must be strictly later than that moment.
     */
    public boolean isInTenDays(long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -10);
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeInMillis);
        return cal.getTime().getTime() < target.getTime().getTime();
    }

    /**
     * Same reference point that isInTenDays compares against, returned as epoch milliseconds.
     */
    public long getTenDaysAgoTime() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, -10);
        return cal.getTimeInMillis();
    }

    /**
     * Strictly less than seven 24-hour periods since the given millisecond time.
     */
    public boolean isInLastWeek(long pwdLastConfirm) {
        return System.currentTimeMillis() - pwdLastConfirm < 7 * 1000 * 60 * 60 * 24;
    }

    /**
     * Once more than a week has passed the result goes negative: ten and a half days elapsed gives
     * 10 and returns -3.
     */
    public long getInvalidTime(long pwdLastConfirm) {
        // The subtraction is divided as a long and then cast to int; within a week, 2.5 days
        // elapsed gives 2 and returns 5.
        int compareTime = (int) ((Calendar.getInstance().getTime().getTime() - pwdLastConfirm) / (1000 * 60 * 60 * 24));
        return 7 - compareTime;
    }

    public String getVersionName() {
        String versionName = "v" + "3.0.0.0";
        if (IMLibManager.getInstance().isDebugMode()) {
            versionName += "-DEBUG";
        } else {
            versionName += "-RELEASE";
        }
        return versionName;
    }

    /**
     * Non-positive times return null. Calendar.DAY_OF_WEEK counts from 1 for Sunday to 7 for
     * Saturday, and each value maps to its Chinese weekday name.
     */
    public static String getWeek(long timeMillis) {
        if (timeMillis <= 0) {
            return null;
        }
        Date date = new Date(timeMillis);
        Calendar calendar = Calendar. getInstance();
        calendar.setTime(date);
        int i = calendar.get(Calendar.DAY_OF_WEEK);
        switch (i) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
            default:
                return null;
        }

    }

    /**
     * 24-hour hour and minute in the default time zone; non-positive input gives null.
     */
    public static String getHourMin(long timeMillis) {
        if (timeMillis <= 0) {
            return null;
        }
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(HOUR_MIN_FORMAT);
        return format.format(date);
    }

    public static String getYearMonthDate(long timeMillis) {
        if (timeMillis <= 0) {
            return null;
        }
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(DATE_MONTH_DAY_FORMAT);
        return format.format(date);
    }


    /**
     * Unlike the other formatters this one wraps formatting in a catch and returns null on any
     * exception as well as for non-positive times.
     */
    public static String getChnMonthDay(long timeMillis) {
        if (timeMillis <= 0) {
            return null;
        }
        try {
            Date date = new Date(timeMillis);
            SimpleDateFormat format = new SimpleDateFormat(CHN_MONTH_DAY_FORMAT);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return null;
    }
    /**
     * Truncates by display width: ASCII letters and digits weigh 0.5 and every other char weighs
     * 1.0, and chars are kept while the running total stays within length. With length 2, "abcde"
     * keeps "abcd" (total 2.0) and stops at "e" (2.5). When isTwoPoint is set an ellipsis is
     * added, and isSubOne first drops the last kept char, giving "abc...".
     */
    public static String getSpliteText(String origText, int length, boolean isTwoPoint, boolean isSubOne) {
        if (TextUtils.isEmpty(origText)) return "";
        StringBuilder sb = new StringBuilder();
        double len = 0;
        for (int i = 0; i < origText.length(); i++) {
            char c = origText.charAt(i);
            if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9') {
                len += 0.5;
            } else {
                len += 1.0;
            }
            if (len <= length) {
                sb.append(c);
            } else {
                if (isTwoPoint) {
                    if (isSubOne) {
                        // At this point the builder holds exactly the i chars before index i, so i
                        // - 1 is the last one kept.
                        sb.deleteCharAt(i - 1);
                    }
                    sb.append("...");
                }
                break;
            }
        }
        return sb.toString();
    }

    /**
     * The argument is compared against System.currentTimeMillis(), so it is taken as epoch
     * milliseconds; the boundary is inclusive at exactly two minutes. The three methods below
     * follow the same rule with 24, 12 and 2 hours.
     */
    public boolean isOverTwoMinutes(long timeInSeconds) {
        return System.currentTimeMillis() - timeInSeconds >= TWO_MINUTES;
    }


    public boolean isOver24Hours(long timeInSeconds) {
        return System.currentTimeMillis() - timeInSeconds >= ONE_DAY;
    }

    public boolean isOver12Hours(long timeInSeconds) {
        return System.currentTimeMillis() - timeInSeconds >= HALF_DAY;
    }

    public boolean isOver2Hours(long timeInSeconds) {
        return System.currentTimeMillis() - timeInSeconds >= TWO_HOURS;
    }

    /**
     * Starts a VIEW intent on the parsed URL; a missing handler or bad input is logged and
     * ignored. No NEW_TASK flag is set, so the caller's context must be able to start activities.
     */
    public void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

    }

    /**
     * Takes a full URI, such as one with a tel: scheme, and opens the dialer without placing the
     * call; NEW_TASK lets a non-activity context start it.
     */
    public void launchCall(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Prefixes "tel:" itself and uses ACTION_CALL, which places the call directly; without the
     * call permission the platform throws SecurityException, which is caught and logged here.
     */
    public void callPhone(Context context, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }

    }

    /**
     * 发送邮件到
     *
     * @param context
     * @param email
     */
    public void sendEmail(Context context, String email) {
        // The argument is parsed as a complete URI, so callers pass a mailto: form rather than a
        // bare address.
        try {
            Uri uri = Uri.parse(email);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }


    /**
     * Only all-lowercase or all-uppercase extensions match; "a.Gif" returns false.
     */
    public boolean isGifImage(String filePath) {
        if (!TextUtils.isEmpty(filePath) && (filePath.endsWith(".gif") || filePath.endsWith(".GIF"))) {
            return true;
        }
        return false;
    }

    /**
     * For "/x/clip.mp4" this yields "clip"; a null path throws because there is no null check.
     */
    public String getFileName(String filePath) {
        // Returns the part between the last slash and the last dot; a path without either, or with
        // the dot before the slash, gives null.
        int last1 = filePath.lastIndexOf("/");
        int last2 = filePath.lastIndexOf(".");

        if (last1 != -1 && last2 > last1) {
            return filePath.substring(last1 + 1, last2);
        }

        return null;
    }

    /**
     * 将Bitmap转换成文件
     * 保存文件
     *
     * @param bm
     * @param filePath
     */
    public void bitmap2File(Bitmap bm, String filePath) {
        // Compresses to JPEG at quality 100 into memory first, then writes the bytes in one go; if
        // opening or writing the file fails the partial file is deleted, which is how saveBitToSD
        // detects failure.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
            new File(filePath).delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG, e, "");
                }
            }

        }

    }

    /**
     * Same result as getFinishedSize, but without the blank-path check.
     */
    public long getFileLength(String filePath) {
        File file = new File(filePath);

        if (!file.exists()) {
            return 0;
        }

        return file.length();
    }

    /**
     * The duration metadata is in milliseconds and is rounded to whole seconds: "2500" gives
     * Math.round(2.5f) = 3. When the path is null or the duration is absent, parsing throws, the
     * exception is logged, and 0 is returned. Width and height are read only for the log line.
     */
    public int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int duraInt = 0;
        try {
            if (path != null){
                retriever.setDataSource(path);
            }

            String duration = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            String width = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 宽
            String height = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 高

            duraInt = Math.round(Float.parseFloat(duration) / 1000);
            Log.i(TAG, "video duration=" + duration + ",durationInt=" + duraInt + ",width="
                    + width + ",height=" + height);
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
            Log.printErrStackTrace(TAG, ex, "");
        } finally {
            // The retriever is released on every path, including failure.
            try {
                retriever.release();
            } catch (Exception ex) {
                Log.printErrStackTrace(TAG, ex, "");
            }
        }
        return duraInt;

    }


    /**
     * A blank path gives null and a missing file gives {0, 0}. inJustDecodeBounds reads only the
     * header, so no pixel memory is allocated; EXIF rotation is not applied here, unlike
     * getImageWidthAndHeight.
     */
    public int[] getImageWidthHeight(String url) {
        if (isNull(url))
            return null;
        File file = new File(url);
        if (!file.exists()) return new int[]{0,0};
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(url, opts);
            int width = opts.outWidth;
            int height = opts.outHeight;
            return new int[]{width, height};
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        return new int[]{0,0};
    }

    /**
     * 初始化Xlog日志服务
     */
    public void initXLog(Context context, boolean isDebug) {
        // Finds this process's name by matching its pid in the running-process list; if nothing
        // matches, the name stays empty.
        int tmpPid = Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processList = manager.getRunningAppProcesses();
            if (processList != null && !processList.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo info : processList
                        ) {
                    if (info.pid == tmpPid) {
                        processName = info.processName;
                        break;
                    }

                }
            }

        }
        // Processes with a colon-suffixed name get their own log prefix: a process named
        // "pkg:push" logs as "LiveRoompush", while the main process keeps "LiveRoom".
        String logPrefixName = "LiveRoom";
        if (!TextUtils.isEmpty(processName) && processName.contains(":")) {
            logPrefixName += processName.substring(processName.indexOf(":") + 1);
        }
        // The cache directory is always under the app's private files dir. The log directory falls
        // back to a private folder when external-storage write permission is missing; only when it
        // is granted is getLogPath called, which also sets ConfigInfo.externalRootPath.
        Xlog.open(true, 0, 0,
                context.getFilesDir() + "/xlog",
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ? context.getFilesDir() + "/xlogLive" : getLogPath(isDebug),
                logPrefixName, "");// 初始化日志
        // Console output follows isDebug; setLogImp then routes every Log call to the Xlog
        // appender opened above.
        Xlog.setConsoleLogOpen(isDebug);
        Log.setLogImp(new Xlog());
    }

    /**
     * 获取日志路径
     * @param isDebug
     * @return
     */
    public String getLogPath(boolean isDebug){
        // Side effect: stores the chosen root folder in ConfigInfo.externalRootPath, which is
        // "/LiveRoom-debug" or "/LiveRoom" under external storage, and returns its "log"
        // subfolder.
        String abPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        if(isDebug){
            ConfigInfo.externalRootPath = abPath + "/LiveRoom-debug";
        } else {
            ConfigInfo.externalRootPath = abPath + "/LiveRoom";
        }
        return ConfigInfo.externalRootPath + "/log";
    }

    /**
     * Checks for the debug or release package name, whichever matches IMLibManager's current mode.
     */
    public boolean isGuaGuaInStalled(Context context) {
        if (context == null) {
            return false;
        }
        if (IMLibManager.getInstance().isDebugMode()) {
            return isAppInstalled(context, "com.cylavik.im.main.debug");
        } else {
            return isAppInstalled(context, "com.cylavik.im.main");
        }
    }

    /**
     * Linear scan over every installed package for an exact package-name match; an empty name
     * gives false without querying.
     */
    public boolean isAppInstalled(Context mContext, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null && !pinfo.isEmpty()) {
            for (int i = 0; i < pinfo.size(); i++) {
                if (uri.equals(pinfo.get(i).packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Non-positive times give null here, while getFileManagerYearMonthDay returns "" for the same
     * input.
     */
    public String getFileManagerDate(long timeMillis) {
        if (timeMillis <= 0) {
            return null;
        }
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(FILE_TIME_FORMAT);
        return format.format(date);
    }

    public String getFileManagerYearMonth(long timeMillis) {
        if (timeMillis <= 0) {
            return null;
        }
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(FILE_YEAR_MONTH_FORMAT);
        return format.format(date);
    }


    /**
     * Reads a string entry from the application's manifest meta-data; a null argument, a missing
     * key or a non-string value all give null.
     */
    public String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String wantedValue = null;

        if (null == context || null == metaKey) {
            return wantedValue;
        }

        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                wantedValue = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(TAG, e, "");
        }

        return wantedValue;
    }


    /**
     * The device details are written before the appender closes so they are the last entries in
     * the log.
     */
    public void closeXlog() {
        putPhoneInfoToLog();
        Log.appenderClose();
    }

    /**
     * The application comes from IMLibManager and the debug flag is always true, so console
     * logging is on after a reopen.
     */
    public void reopenXlog() {

        initXLog(IMLibManager.getInstance().getApplication(), true);
    }


    /**
     * Pushes buffered log entries to the file; sync selects Xlog's synchronous flush.
     */
    public void flushXlog(boolean sync) {
        Log.appenderFlush(sync);
    }

    private void putPhoneInfoToLog() {
        Log.i(TAG, "osversion[" + Build.VERSION.RELEASE + "]");
        Log.i(TAG, "mobilemodel[" + Build.MANUFACTURER + ","
                + Build.MODEL + "]");
        Log.i(TAG, "apkversion[" + "3.0.0.0" + "]");


    }

    /**
     * Uses the deprecated plain-text setText, which replaces the clipboard contents with the given
     * string.
     */
    @SuppressWarnings("deprecation")
    public void copyToClipboard(Context context, String str) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(str);
    }


    /**
     * Counts width with chars in the CJK Unified Ideographs range U+4E00–U+9FA5 as 2 and every
     * other char as 1: "ab中" gives 4.
     */
    public static int getCharSize(String s) {
        if (s == null)
            return 0;
        int charCount = 0;
        for (int i = 0; i < s.length(); i++) {
            String temp = s.substring(i, i + 1);
            if (temp.matches("[\u4e00-\u9fa5]"))
                charCount += 2;
            else
                charCount += 1;
        }
        return charCount;
    }

    /**
     * The size check happens before appending, so the last kept char can push the width past size:
     * with size 3, "中中" keeps both chars for a width of 4.
     */
    public static String getCharBySize(String s, int size) {
        if (s == null)
            return "";
        StringBuffer resulet = new StringBuffer();
        int charCount = 0;
        char[] chars = s.toCharArray();
        for (char c : chars) {
            if (charCount >= size)
                break;
            resulet.append(c);
            if (String.valueOf(c).matches("[\u4e00-\u9fa5]"))
                charCount += 2;
            else
                charCount += 1;
        }
        return resulet.toString();
    }


    public static String getFileManagerYearMonthDay(long timeMillis) {
        if (timeMillis <= 0) {
            return "";
        }
        Date date = new Date(timeMillis);
        SimpleDateFormat format = new SimpleDateFormat(FILE_YEAR_MONTH_DAY_FORMAT);
        return format.format(date);
    }

    /**
     * 返回文件大小
     *
     * @param filesize
     * @return
     */
    public static String formatFileSize(long filesize) {
        // Below 1 KiB the exact byte count is shown; otherwise integer division truncates: 1536
        // gives "1KB" and 1.9 MiB gives "1MB".
        StringBuilder sb = new StringBuilder(50);
        float kSize = filesize / 1024F;
        float mSize = kSize / 1024F;
        if (kSize < 1) {
            sb.append(filesize);
            sb.append("Byte");
        } else if (mSize < 1) {
            sb.append((int) filesize / 1024);
            sb.append("KB");
        } else {
            sb.append((int) mSize);
            sb.append("MB");
        }
        return sb.toString();
    }

    /**
     * 是否大于等于50M
     * @param filesize
     * @return
     */
    public boolean biggerThan50M(long filesize) {
        // The threshold is inclusive at 50 MiB, i.e. 52,428,800 bytes.
        float mSize = filesize / 1024F / 1024F;
        return mSize >= 50;
    }

    /**
     * 聊天类型和会话类型转换
     * 0-APP单聊->1 PC/PAD单聊
     * 1-群聊->2 群聊
     * 2-大群聊->1
     * 3-公众号单聊-> 3 单聊
     */
    public int chatType2ConvType(int chatType) {
      // Any value outside 0–3 also gives 1.
      int convType = 1;
      switch (chatType) {
          case 0:
              convType = 1;
              break;
          case 1:
              convType = 2;
              break;
          case 2:
              convType = 1;
              break;
          case 3:
              convType = 3;
      }
      return convType;
    }

    /**
     * 0-APP单聊->1 PC/PAD单聊
     * 1-群聊->2 群聊
     * 2-大群聊->1
     * 3-公众号单聊-> 3 单聊
     */
    public int convType2ChatType(int convType) {
        // Unknown values give 0, and no input produces chat type 2, so converting 2 to a
        // conversation type and back gives 0.
        int chatType = 0;
        switch (convType) {
            case 1:
                chatType = 0;
                break;
            case 2:
                chatType = 1;
                break;
            case 3:
                chatType = 3;
        }
        return chatType;
    }

    /**
     * Picks the largest unit the value reaches and formats with "###.00": 1536 gives "1.50k/s".
     * Values under 1024 are shown as whole bytes, and zero or negative values give "0b/s".
     */
    public String getSpeedDesc(long currSize) {
        StringBuffer sb = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.00");

        if (currSize >= 1024 * 1024 * 1024) {
            double tempVal = (double) currSize / (1024 * 1024 * 1024);
            sb.append(format.format(tempVal));
            sb.append("G/s");
        } else if (currSize >= 1024 * 1024) {
            double tempVal = (double) currSize / (1024 * 1024);
            sb.append(format.format(tempVal));
            sb.append("M/s");
        } else if (currSize >= 1024) {
            double tempVal = (double) currSize / (1024);
            sb.append(format.format(tempVal));
            sb.append("k/s");
        } else if (currSize < 1024) {
            if (currSize <= 0)
                sb.append("0b/s");
            else {
                sb.append((int) currSize);
                sb.append("b/s");
            }
        }
        return sb.toString();
    }

    /**
     * Exact, case-sensitive match on the bucket name.
     */
    public boolean isKsQnPrivate(String bucketName) {
        return !isNull(bucketName) && "private".equals(bucketName);
    }

    public boolean isSpectrePrivate(String bucketName) {
        return !isNull(bucketName) && "spectre-private".equals(bucketName);
    }
    /**
     * Random UUID with the dashes removed, giving 32 hex characters.
     */
    public String getUUID(){
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replaceAll("-", "");
        return uuid;
    }

    /**
     * Names the file after the video without its extension, e.g. "/x/clip.mp4" gives
     * "thumbnail_clip.jpg"; a path with no extension gets a random UUID name. saveBitToSD returns
     * an existing file unchanged, so a later video with the same base name gets the earlier
     * thumbnail.
     */
    public String getVideoThumbnail(Context context, String videoPath) {
        Bitmap bmp = getVideoThumbnailBitmap(context, videoPath);
        String fileName = getFileName(videoPath);
        Log.i(TAG, "getVideoThumbnail fileName="+fileName);
        fileName = isNull(fileName) ? "thumbnail_" + UUID.randomUUID() + ".jpg" : "thumbnail_" + fileName +".jpg";
        return saveBitToSD(bmp,fileName );
    }

    public Bitmap getVideoThumbnailBitmap(Context context, String videoPath) {
        Bitmap bmp = null;
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            // Time 0 with OPTION_CLOSEST_SYNC takes the nearest key frame at the start of the
            // video.
            bmp = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            Log.printErrStackTrace(TAG, ex, "");
        } catch (RuntimeException ex) {
            Log.printErrStackTrace(TAG, ex, "");
        } finally {
            try {
                if (retriever != null) {
                    retriever.release();
                }
            } catch (Exception ex) {
                Log.printErrStackTrace(TAG, ex, "");
            }
        }
        // When extraction fails, the app's launcher icon is used so callers still receive a bitmap
        // to save.
        if (bmp == null) {
            Log.d(TAG, "Failed to generate video preview，create default");
            bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
        return bmp;
    }



    /**
     * Returns "" for a null or recycled bitmap or a failed write. An existing file of the same
     * name is returned as is, without being overwritten.
     */
    public String saveBitToSD(Bitmap bitmap, String fileName) {
        if (bitmap == null || bitmap.isRecycled())
            return "";

        File file = getFolderFile();
        if (file == null) {
            return "";
        }
        File picFile = new File(file, fileName);
        if (picFile.exists()){
            return picFile.getAbsolutePath();
        }
        bitmap2File(bitmap, picFile.getAbsolutePath());
        return picFile.exists() ? picFile.getAbsolutePath() : "";
    }

    /**
     * mkdirs' result is not checked, so the returned folder may not exist if creation failed.
     */
    public static File getFolderFile() {
        File picDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/dealer/pic/");
        if (!picDir.exists()) {
            picDir.mkdirs();
        }
        return picDir;
    }

    /**
     * Reads raw dimensions from the header, then swaps them when the EXIF orientation is a 90° or
     * 270° rotation: a 4000×3000 photo tagged ROTATE_90 gives (3000, 4000). If EXIF reading fails,
     * the orientation stays normal and no swap happens.
     */
    public Pair<Integer, Integer> getImageWidthAndHeight(String filePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int imageWidth = opts.outWidth;
        int imageHeight = opts.outHeight;
        ExifInterface exifInterface = null;
        int orientation = 1;
        try {
            exifInterface = new ExifInterface(filePath);
            orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (switchWH(orientation)) {
            // 如果为true，交换宽高
            imageWidth = opts.outHeight;
            imageHeight = opts.outWidth;
        }

        return Pair.create(imageWidth, imageHeight);
    }

    /**
     * Only the two plain rotation values return true; every other orientation value returns false.
     */
    private boolean switchWH(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
            case ExifInterface.ORIENTATION_ROTATE_270:
                return true;
        }
        return false;
    }
}

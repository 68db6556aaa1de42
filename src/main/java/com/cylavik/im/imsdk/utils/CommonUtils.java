/*
 * Helpers used across the IM SDK, reached through a lazily created singleton, with a few static
 * methods callable without it. They cover byte-size and speed text, date text and elapsed-time
 * checks against the current clock, and download bookkeeping that compares a file's length on
 * disk. They also cover soft-keyboard control, launching browser, dial and mail intents, media and
 * image metadata reads, and closing the Xlog appender. The only mutable state is the process id,
 * read once from preferences and then cached. Each date formatter is created per call, and most
 * I/O or intent failures are logged through Xlog and turned into a default return value instead of
 * being thrown.
 */
package com.cylavik.im.imsdk.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.local.sharedpreferences.PreferenceManager;
import com.tencent.mars.xlog.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本类包含了常用的一些工具性的功能
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";
    private static final String HOUR_MIN_FORMAT = "HH:mm";
    private static final String CHN_MONTH_DAY_FORMAT = "MM月dd日";
    private static final String FILE_YEAR_MONTH_FORMAT = "yyyy年MM月";
    private static final String FILE_YEAR_MONTH_DAY_FORMAT = "yyyy年MM月dd日";
    private static final String DIFF_STAFF_FAIL_TIME = "diff_staff_fail_time";
    private static final String DATE_MONTH_DAY_FORMAT = "yyyy/MM/dd";

    /**
     * Millisecond thresholds for the isOver* checks; each product fits in int before it is widened
     * to long, e.g. ONE_DAY is 86400000.
     */
    private static final long TWO_MINUTES = 2 * 60 * 1000;
    private static final long TEN_MINUTES = 10 * 60 * 1000;
    private static final long TWO_HOURS = 2 * 60 * 60 * 1000;
    private static final long HALF_DAY = 12 * 60 * 60 * 1000;
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;

    private static final String FILE_TIME_FORMAT = "yyyy/MM/dd HH:mm";

    // 进程号
    private int pid = 0;

    /**
     * The JVM creates sInstance only when this holder class is first touched by getInstance, so
     * the singleton is built lazily and exactly once.
     */
    private static class CommonUtilsHolder {
        private static final CommonUtils sInstance = new CommonUtils();
    }

    private CommonUtils() {

    }

    public static CommonUtils getInstance() {
        return CommonUtilsHolder.sInstance;
    }

    // ------------------------------Start文件相关
    /**
     * 将字节数转化为文件大小
     *
     * @param size
     * @return
     */
    public String formatSize(long size) {
        // Divides by 1024 once for KB and again for MB, with no GB step, e.g. 1536 gives "1.50K "
        // and 2097152 gives "2.00M "; the result keeps a trailing space.
        StringBuilder result = new StringBuilder(50);
        float tmpResult = (float) size / (float) 1024;
        if ((tmpResult / 1024) < 1) { // KB size
            result.append(String.format("%1$.2fK ", tmpResult));
        } else { // MB size
            result.append(String.format("%1$.2fM ", tmpResult / 1024));
        }
        return result.toString();
    }

    /**
     * 格式化二个（文件已存在大小，文件总大小）
     *
     * @param nfileSize
     * @param ntotalSize
     * @return
     */
    public String formatSize(long nfileSize, long ntotalSize) {
        // Each of the two values picks KB or MB on its own, so 512000 and 3145728 give "500.00 K /
        // 3.00 M ".
        StringBuilder result = new StringBuilder(50);
        float tmpResult = (float) nfileSize / (float) 1024;
        if ((tmpResult / 1024) < 1) { // KB size
            result.append(String.format("%1$.2f K / ", tmpResult));
        } else { // MB size
            result.append(String.format("%1$.2f M / ", tmpResult / 1024));
        }

        tmpResult = (float) ntotalSize / (float) 1024;
        if ((tmpResult / 1024) < 1) { // KB size
            result.append(String.format("%1$.2f K ", tmpResult));
        } else { // MB size
            result.append(String.format("%1$.2f M ", tmpResult / 1024));
        }

        return result.toString();
    }

    /**
     * 判断一个字符串是否是空值
     *
     * @param str
     * @return
     */
    public boolean isNull(String str) {
        // Blank or whitespace-only text counts as null, and so does the literal word "null" in any
        // case; that word check uses the untrimmed text, so " null" is not treated as null.
        return str == null || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
    }

    /**
     * 根据一个文件路径，取出文件名
     *
     * @param url
     * @return
     */
    public String getFileNameByUrl(String url) {
        if (isNull(url)) {
            return "";
        }
        // With no slash, lastIndexOf returns -1 and the whole string comes back; a trailing slash
        // gives "".
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 判断文件是否下载完成
     *
     * @param path
     * @param fileSize
     * @return
     */
    public boolean isFileDownloadFinish(String path, long fileSize) {
        boolean status = false;

        if (isNull(path)) {
            return status;
        }

        // Finished means the size matches exactly: a partial or oversized file is unfinished, and
        // an expected size of 0 matches an existing empty file.
        File file = new File(path);
        //如果文件不存在肯定未下载完成
        if (!file.exists()) {
            return status;
        }

        //如果文件已存在且文件大小和期望大小一致，则认为该文件已经下载完成
        if (file.length() == fileSize) {
            status = true;
        }

        return status;
    }

    public long getFinishedSize(String path) {
        // Returns 0 both for a missing file and for an existing empty one, so callers cannot tell
        // the two apart from this value.
        long size = 0;

        if (isNull(path)) {
            return size;
        }

        File file = new File(path);
        //如果文件不存在，已下载大小为0
        if (!file.exists()) {
            return size;
        }
        size = file.length();

        return size;
    }

    // ------------------------------End

    public int getCurPid() {
        // Zero doubles as "not loaded yet", so if the stored value is itself 0, preferences are
        // read again on every call.
        if (pid == 0) {
            pid = PreferenceManager.getInstance().getInt("_IM_ACCOUNT_SP_", "cur_process");
        }
        return pid;
    }

    // -------------------Start转化相关

    /**
     * 获取Sdcard路径
     *
     * @return
     */
    public String getSdcardPath() {
        // Falls back to "/sdcard" when external storage is not mounted or the state check throws.
        String sdcardPath = "/sdcard";

        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return sdcardPath;
    }

    /**
     * 获取文件下载目录
     *
     * @return
     */
    public String getDownloadFilePath() {
        // With the fallback root this yields "/sdcard/im-debug/files" in debug mode and
        // "/sdcard/im/files" otherwise.
        if (IMLibManager.getInstance().isDebugMode()) {
            return getSdcardPath() + "/im-debug" + "/files";
        } else {
            return getSdcardPath() + "/im" + "/files";
        }
    }

    public void showKeyboard(final Activity activity) {
        // Posted to the main looper 180 ms later, so the activity must still be usable then;
        // toggleSoftInput flips the keyboard state and hides it again if it is already showing.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 180);
    }

    /**
     * 将当前Activity的键盘隐藏
     *
     * @param activity
     */
    public void hideSoftKeybord(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            // peekDecorView does not create the decor, and the window token check skips windows
            // that are not attached yet, where hiding would have nothing to act on.
            View focusView = activity.getWindow().peekDecorView();

            if (focusView != null && focusView.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * 判断是否是Json格式
     *
     * @param value
     * @return
     */
    public boolean isJsonFormat(String value) {
        try {
            // Only a JSON object parses here, so array text such as "[1,2]" returns false.
            new JSONObject(value);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * 将毫秒长整型转化为yyyy-MM-dd HH:mm:ss格式的String
     * @param time
     * @return
     */
    public String convertToTime(long time){
        // Uses the device's default time zone and locale; a new formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    public boolean isNeedPullNewToken(long who) {
        // The comparison is strict, so a token exactly 15 days old does not yet need refreshing.
        if ((System.currentTimeMillis() - who) > 1296000000) { // 15天
            return true;
        }
        return false;
    }

    /**
     * 判断时间是否在10天以内
     *
     * @param time
     * @return
     */
    public boolean isInTenDays(long time) {
        Calendar calendar = Calendar.getInstance();

        // Subtracts 10 calendar days from now, so the cutoff follows calendar rules rather than a
        // fixed 240-hour span; times at or before the cutoff return false.
        calendar.add(Calendar.DAY_OF_MONTH, -10);

        Calendar time2 = Calendar.getInstance();
        time2.setTimeInMillis(time);

        return calendar.getTime().getTime() < time2.getTime().getTime();
    }

    public long getTenDaysAgoTime() {
        Calendar calendar = Calendar.getInstance();
        // Produces the same cutoff as isInTenDays, but from its own clock read.
        calendar.add(Calendar.DAY_OF_MONTH, -10);
        return calendar.getTimeInMillis();
    }

    public boolean isInLastWeek(long time) {
        long diff = System.currentTimeMillis() - time;
        // Seven days is 604800000 ms, which still fits in int; future times give a negative diff
        // and count as within the week.
        if (diff < 1000 * 60 * 60 * 24 * 7) {
            return true;
        }
        return false;
    }

    public long getInvalidTime(long time) {
        Calendar c = Calendar.getInstance();
        Date endDate = c.getTime();
        long end = endDate.getTime();

        long diff = end - time;

        // Integer division counts whole elapsed days, e.g. 3.5 days ago gives day 3 and a result
        // of 4; anything older than 7 days goes negative.
        int day = (int) (diff / (1000 * 60 * 60 * 24));
        return 7 - day;
    }

    public String getVersionName() {
        // The version string is fixed in code; only the suffix changes with debug mode.
        String versionPrefix = "v3.0.0.0";
        if (IMLibManager.getInstance().isDebugMode()) {
            return versionPrefix + "-DEBUG";
        } else {
            return versionPrefix + "-RELEASE";
        }
    }

    /**
     * 根据后台规范文件名，生成本地存储文件名
     *
     * @param fileName
     * @param id
     * @return
     */
    public String getFileSaveName(String fileName, String id) {
        String saveName = null;
        // An empty fileName yields id unchanged, which may itself be null.
        if (isNull(fileName)) {
            saveName = id;
            return saveName;
        }
        // When fileName has a dot, id must be non-null because id.contains is called on it.
        if (fileName.contains(".")) {
            if (id.contains(".")) {
                //idinfo两块都是文件名，没有md5
                saveName = fileName.substring(0, fileName.indexOf(".")) + "_" + id;
            } else {
                //idinfo只有文件名，没有md5
                saveName = Md5.md5s(id) + "_" + fileName;
            }
        } else {
            // With no dot in fileName, "doc" with id "123" gives "doc_123".
            saveName = fileName + "_" + id;
        }
        return saveName;
    }

    /**
     * 根据时间获取时间显示的格式(星期*)
     *
     * @param time
     * @return
     */
    public static String getWeek(long time) {

        // Non-positive times return null instead of a weekday name.
        if (time <= 0) {
            return null;
        }

        Date date = new Date(time);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The weekday is taken in the device's default time zone, so the same instant can map to
        // different days on devices in different zones.
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        switch (week) {
            case Calendar.SUNDAY:
                return "星期日";

            case Calendar.MONDAY:
                return "星期一";

            case Calendar.TUESDAY:
                return "星期二";

            case Calendar.WEDNESDAY:
                return "星期三";

            case Calendar.THURSDAY:
                return "星期四";

            case Calendar.FRIDAY:
                return "星期五";

            case Calendar.SATURDAY:
                return "星期六";
        }

        return null;
    }

    /**
     * 根据时间获取时间显示的格式(时分)
     *
     * @param time
     * @return
     */
    public static String getHourMin(long time) {

        if (time <= 0) {
            return null;
        }

        Date date = new Date(time);
        // HH is the 24-hour clock, e.g. a quarter past three in the afternoon prints "15:15".
        SimpleDateFormat format = new SimpleDateFormat(HOUR_MIN_FORMAT);
        return format.format(date);
    }

    /**
     * 根据时间获取时间显示的格式(年/月/日)
     *
     * @param time
     * @return
     */
    public static String getYearMonthDate(long time) {

        if (time <= 0) {
            return null;
        }

        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(DATE_MONTH_DAY_FORMAT);
        return format.format(date);
    }

    /**
     * 获取中文模式的日期
     *
     * @param time
     * @return
     */
    public static String getChnMonthDay(long time) {
        // Same null contract as the other formatters; the catch only logs and then also returns
        // null.
        if (time <= 0) {
            return null;
        }
        try {
            Date date = new Date(time);
            SimpleDateFormat format = new SimpleDateFormat(CHN_MONTH_DAY_FORMAT);
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return null;
    }


    /**
     * 按显示宽度截取文本（字母、数字算半个宽度）
     *
     * @param text       源文本
     * @param maxWidth   最大长度
     * @param show       是否显示省略号
     * @param flag       是否用省略号替换最后一个字符
     * @return 若返回空字符“”，则表示此数据不进行显示
     */
    public static String getSpliteText(String text, int maxWidth, boolean show,
                                       boolean flag) {
        // Width is counted in units where ASCII letters and digits cost 0.5 and every other
        // character, punctuation included, costs 1.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // 你好！good,发给你：symfds//ssdf
        double width = 0;
        for (int i = 0; i < text.length(); i++) {

            char c = text.charAt(i);

            // "[a-z,A-Z,0-9]"
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (c >= '0' && c <= '9')) {
                width += 0.5;
            } else {
                width += 1;
            }

            // The width is added before the check, so a character that would push past maxWidth is
            // never appended.
            if (width <= maxWidth) {
                sb.append(c);
            } else {
                // Worked example: "ab你好" with maxWidth 1.5 keeps "ab", then 你 reaches 2.0; show
                // without flag gives "ab...", and show with flag gives "a...".
                if (show) {
                    if (flag) {
                        // sb holds exactly i characters here, so after decrementing, index i is
                        // the last appended character.
                        i--;// 删一个最后一个，换成省略号
                        sb.deleteCharAt(i);
                        sb.append("...");
                    } else {
                        sb.append("...");
                    }
                }
                break;
            }
        }

        return sb.toString();
    }

    /**
     * 超过2分钟的消息显示判断
     *
     * @param time
     * @return
     */
    public boolean isOverTwoMinutes(long time) {
        // The checks are inclusive, so exactly two minutes counts as over; a time in the future
        // gives a negative difference and returns false.
        if ((System.currentTimeMillis() - time) >= TWO_MINUTES) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否超过24小时
     *
     * @param time
     * @return
     */
    public boolean isOver24Hours(long time) {
        // Same inclusive pattern as isOverTwoMinutes with a 24-hour threshold.
        if ((System.currentTimeMillis() - time) >= (ONE_DAY)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否超过12小时
     *
     * @param time
     * @return
     */
    public boolean isOver12Hours(long time) {
        // Same inclusive pattern with a 12-hour threshold.
        if ((System.currentTimeMillis() - time) >= (HALF_DAY)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否超过10分钟
     *
     * @param time
     * @return
     */
    public boolean isOver10Minutes(long time) {
        // Same inclusive pattern with a 10-minute threshold.
        if ((System.currentTimeMillis() - time) >= (TEN_MINUTES)) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否超过2小时
     *
     * @param time
     * @return
     */
    public boolean isOver2Hours(long time) {
        // Same inclusive pattern with a 2-hour threshold.
        if ((System.currentTimeMillis() - time) >= (TWO_HOURS)) {
            return true;
        }
        return false;
    }

    public void openBrowser(Context mContext, String uri) {
        try {
            // No FLAG_ACTIVITY_NEW_TASK is set here, so the passed context is expected to be an
            // Activity; a missing handler is only logged.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri parsedUri = Uri.parse(uri);
            intent.setData(parsedUri);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public void callPhone(Context mContext, String phone) {
        try {
            // ACTION_CALL dials at once and requires the CALL_PHONE permission; a
            // SecurityException or a missing handler lands in the catch.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public void sendEmail(Context mContext, String uri) {
        try {
            // The caller passes the full mailto URI, for example "mailto:x@y"; nothing is prefixed
            // here.
            Uri mailtoUri = Uri.parse(uri);
            mContext.startActivity(new Intent(Intent.ACTION_SENDTO, mailtoUri));
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public void launchCall(Context mContext, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
            // NEW_TASK lets this start from a non-Activity context, unlike openBrowser.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    public boolean isGifImage(String path) {
        // Only the all-lowercase and all-uppercase extensions match, so ".Gif" returns false.
        return !TextUtils.isEmpty(path)
                && (path.endsWith(".gif") || path.endsWith(".GIF"));
    }

    public String getFileName(String s) {
        String path = s;
        // Both a slash and a dot must be present. A dot that comes before the last slash gives
        // null.
        int start = path.lastIndexOf("/");
        // For "/a/b/c.txt" the result is "c".
        int end = path.lastIndexOf(".");
        if (start != -1 && end > start) {
            return path.substring(start + 1, end);
        } else {
            return null;
        }
    }

    public void bitmap2File(Bitmap bm, String filePath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The image is always encoded as JPEG at quality 100, whatever extension filePath has, and
        // is buffered in memory before being written.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            // The close happens in finally so the file handle is released even when the write
            // fails.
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

    public long getFileLength(String path) {
        File file = null;
        long size = 0;
        // path must be non-null, because new File(null) throws NullPointerException; a missing
        // file gives 0.
        file = new File(path);
        if (!file.exists()) {
            return size;
        }
        size = file.length();
        return size;
    }

    /**
     * 获取音视频播放的时长
     *
     * @param uri
     * @return
     */
    public int getDuration(String uri) {
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (uri != null) {
                // If uri is null, no source is set and extraction fails; that failure is caught
                // and the method returns 0.
                retriever.setDataSource(uri);
            }

            String timeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // Converts the millisecond duration text to whole seconds by rounding, e.g. "12600"
            // gives 13; a missing duration makes parseFloat throw, and the result stays 0.
            int millSecond = Math.round((Float.parseFloat(timeStr) / 1000));
            duration = millSecond;

            Log.i(TAG, "video duration=" + timeStr + ",durationInt=" + millSecond + ",width=" + width + ",height=" + height);
        } catch (Exception e) {
            Log.e("TAG", "MediaMetadataRetriever exception " + e);
            Log.printErrStackTrace(TAG, e, "");
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                Log.e(TAG, "MediaMetadataRetriever release exception " + e);
            }
        }

        return duration;
    }

    /**
     * 解析本地图片获取尺寸
     *
     * @param filePath 图片路径
     * @return
     */
    public int[] getImageWidthHeight(String filePath) {

        // A blank path returns null, while a missing file returns {0, 0}, so callers must handle
        // both.
        if (isNull(filePath)) {
            return null;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            return new int[]{0, 0};
        }

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image header is read and no pixels are allocated; if decoding fails,
            // BitmapFactory leaves the width and height at -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            return new int[]{options.outWidth, options.outHeight};
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
            return new int[]{0, 0};
        }
    }


    // 列表时间
    public String getFileManagerDate(long time) {
        // Uses the same "yyyy/MM/dd HH:mm" layout as DateFormatHelper.getFormatTime, but in the
        // device's default locale.
        if (time <= 0) {
            return null;
        }
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(FILE_TIME_FORMAT);
        return format.format(date);
    }


    // 列表头
    public String getFileManagerYearMonth(long time) {
        if (time <= 0) {
            return null;
        }
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(FILE_YEAR_MONTH_FORMAT);
        return format.format(date);
    }

    /**
     * 获取AndroidManifest.xml中application的meta-data值
     *
     * @param context Android上下文
     * @param key     meta-data的key
     * @return
     */
    public String getMetaValue(Context context, String key) {
        if (context == null || key == null) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is needed, because without it applicationInfo.metaData is not filled
            // in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }

            if (metaData != null) {
                // getString returns null for meta-data stored as a non-String, such as an integer
                // value, and for an absent key.
                resultData = metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
        	Log.printErrStackTrace(TAG, e, "");
        }

        return resultData;
    }

    public void closeXlog() {
        // Device and version lines are logged before the appender is closed so they end up in the
        // closed log.
        putPhoneInfoToLog();
        Log.appenderClose();
    }

    public void flushXlog(boolean flag) {
        // The flag is passed straight to Log.appenderFlush.
        Log.appenderFlush(flag);
    }

    private void putPhoneInfoToLog() {
        String version = Build.VERSION.RELEASE;
        Log.i(TAG, "osversion[" + version + "]");
        String brand = Build.MANUFACTURER;
        String model = Build.MODEL;
        Log.i(TAG, "mobilemodel[" + brand + "," + model + "]");
        Log.i(TAG, "apkversion[3.0.0.0]");
    }

    /**
     * 复制内容到剪贴板
     *
     * @param context
     * @param clip
     */
    public void copyToClipboard(Context context, String clip) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses android.content.ClipboardManager.setText, which stores plain text only.
        clipboardManager.setText(clip);
    }

    public static int getCharSize(String text) {
        if (text == null)
            return 0;
        int len = 0;
        for (int i = 0; i < text.length(); i++) {
            // Characters in the CJK range U+4E00 to U+9FA5 count 2 and everything else counts 1,
            // e.g. "你a" gives 3; each half of a surrogate pair counts as 1.
            if (text.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
                len += 2;
            } else {
                len++;
            }
        }
        return len;
    }

    public static String getCharBySize(String c, int size) {
        if (c == null)
            return "";
        StringBuffer sb = new StringBuffer();
        char[] cList = c.toCharArray();
        int tempSize = 0;
        for (char cs : cList) {
            // The limit is checked before appending, so the result can exceed size by one: "你好"
            // with size 3 keeps both characters, for a width of 4.
            if (tempSize >= size) {
                break;
            }
            sb.append(cs);

            if (String.valueOf(cs).matches("[\u4e00-\u9fa5]")) {
                tempSize += 2;
            } else {
                ++tempSize;
            }
        }
        return sb.toString();
    }

    public static String getFileManagerYearMonthDay(long time) {
        // Unlike the other date formatters, this returns "" rather than null for non-positive
        // times.
        if (time <= 0) {
            return "";
        }
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(FILE_YEAR_MONTH_DAY_FORMAT);
        return format.format(date);
    }

    public static String formatFileSize(long length) {
        StringBuilder result = new StringBuilder(50);
        // Under 1024 bytes the exact count is shown; above that the value is truncated, not
        // rounded, e.g. 1536 gives "1KB" and 3.9 MB gives "3MB".
        float tmpResult = (float) length / (float) 1024;
        if (tmpResult < 1) {
            result.append(length);
            result.append("Byte");
        } else if ((tmpResult / 1024) < 1) { // KB size
            result.append(((int) length) / 1024);
            result.append("KB");
        } else { // MB size
            result.append((int) (tmpResult / 1024));
            result.append("MB");
        }
        return result.toString();
    }

    public String getSpeedDesc(long speed) {
        StringBuffer buffer = new StringBuffer();
        // With "###.00", 1536 gives "1.50k/s"; every branch that uses this format starts at a
        // value of at least 1.
        DecimalFormat format = new DecimalFormat("###.00");

        if (speed >= 1024 * 1024 * 1024) {
            buffer.append(format.format(speed / (1024.0 * 1024.0 * 1024.0)));
            buffer.append("G/s");
        } else if (speed >= 1024 * 1024) {
            buffer.append(format.format(speed / (1024.0 * 1024.0)));
            buffer.append("M/s");
        } else if (speed >= 1024) {
            buffer.append(format.format(speed / (1024.0)));
            buffer.append("k/s");
        } else if (speed < 1024) {
            // Zero and negative speeds both print "0b/s".
            if (speed <= 0) {
                buffer.append("0b/s");
            } else {
                buffer.append((int) speed);
                buffer.append("b/s");
            }
        }
        return buffer.toString();
    }

    // 七牛私有空间空间类型判断
    public boolean isKsQnPrivate(String flag) {
        // The match is exact and case-sensitive, so "Private" returns false.
        if (!isNull(flag) && "private".equals(flag)) {
            return true;
        }

        return false;
    }

    // 是否为"spectre-private"幽灵私有空间
    public boolean isSpectrePrivate(String flag) {
        if (!isNull(flag) && "spectre-private".equals(flag)) {
            return true;
        }

        return false;
    }

    // 是否大于50M
    public boolean biggerThan50M(long size) {
        // The threshold is inclusive at 52428800 bytes (50 × 1024 × 1024), compared in float.
        float tmpResult = (float) size / (float) 1024;
        if ((tmpResult / 1024) >= 50) { // MB size
            return true;
        }
        return false;
    }

    /**
     * 获取deviceid文件路径
     *
     * @return
     */
    public String getDeviceIdPath() {
        // The path is a fixed string and is not derived from a Context.
        return "data/data/com.cylavik.im.main" + "/file.xml";
    }

}

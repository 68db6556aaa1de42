/*
 * Collects unrelated helpers behind one lazily created singleton, plus static helpers that need no
 * instance: file-size and speed text, width-weighted string truncation, timestamp formatting,
 * elapsed-time checks against System.currentTimeMillis, file and image metadata, and intents for
 * browser, email and phone. No instance field is read by any method, so calls can come in any
 * order. Many helpers pass blank or "null" strings through isNull first. Failures from the system,
 * files or intents are mostly caught and logged through xlog, and the method then returns a
 * fallback such as 0, null or {0, 0}.
 */
package com.cylavik.im.livechat.utils;

import android.annotation.SuppressLint;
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
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylavik.im.model.comm.IMLibManager;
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

public class CommonUtils {

    /**
     * Holder idiom: sInstance is built when the JVM first initializes this nested class, which
     * happens on the first getInstance call. Class initialization guarantees a single instance
     * even when several threads make that first call at once.
     */
    private static class CommonUtilsHolder {
        private static final CommonUtils sInstance = new CommonUtils();
    }
    private static final String TAG = "CommonUtils";

    private int pid = 0;
    /**
     * Durations in milliseconds for the isOver* checks. They are computed in int arithmetic before
     * widening to long; the largest, ONE_DAY at 86,400,000, stays well under the int limit.
     */
    private static final long HALF_DAY = 12 * 60 * 60 * 1000;
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    private static final long TWO_MINUTES = 2 * 60 * 1000;
    private static final long TWO_HOURS = 2 * 60 * 60 * 1000;

    private static final String DIFF_STAFF_FAIL_TIME = "diff_staff_fail_time";

    public String getDownloadFilePath() {
        return "";
    }

    public String getDeviceIdPath() {
        return "data/data/com.cylavik.im.main/file.xml";
    }

    /**
     * Succeeds only for text that parses as a JSON object; an array such as "[1,2]" or a bare
     * value returns false.
     */
    public boolean isJsonFormat(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the last path segment without its extension, e.g. "/a/b/photo.jpg" gives "photo". If
     * the last dot comes before the last slash ("/a.b/c"), null is returned.
     */
    public String getFileName(String path) {
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        if (start != -1 && end > start) {
            return path.substring(start + 1, end);
        } else {
            return null;
        }
    }

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        return CommonUtilsHolder.sInstance;
    }

    /**
     * Falls back to the literal "/sdcard" when external storage is not mounted or the state query
     * throws.
     */
    public String getSdcardPath() {
        String dataPath = "/sdcard";
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                dataPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }
        return dataPath;
    }


    private void putPhoneInfoToLog() {
        com.tencent.mars.xlog.Log.i(TAG, "osversion[" + android.os.Build.VERSION.RELEASE + "]");
        com.tencent.mars.xlog.Log.i(TAG, "mobilemodel[" + android.os.Build.MANUFACTURER + "," + android.os.Build.MODEL + "]");
        com.tencent.mars.xlog.Log.i(TAG, "apkversion[" + "2.0.0.0" + "]");
    }
    public void closeXlog() {
        // Device details are written before appenderClose so they still reach the log file.
        putPhoneInfoToLog();
        Log.appenderClose();
    }
    public void flushXlog(boolean isSync) {
        Log.appenderFlush(isSync);
    }
    /**
     * Returns the media duration in whole seconds, rounded to the nearest: a reported "2500" ms
     * gives 2.5 and rounds to 3. Any failure returns 0, and so does a null path, which leaves no
     * data source, or a missing duration, which Float.parseFloat rejects.
     */
    public int getDuration(String path) {
        int durationInt = 0;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            if (path != null) {
                retr.setDataSource(path);
            }
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            float tmp = Float.parseFloat(duration) / 1000.0f;
            durationInt = Math.round(tmp);
            Log.i(TAG, "video duration=" + duration + ",durationInt=" + durationInt + ",width=" + width + ",height=" + height);
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
            Log.printErrStackTrace(TAG, ex, "");
        } finally {
            try {
                retr.release();
            } catch (java.io.IOException e) {
                Log.printErrStackTrace(TAG, e, "");
            }
        }
        return durationInt;
    }
    /**
     * Blank or "null" names and missing files both report 0, the same value as an empty file.
     */
    public long getFinishedSize(String fileName) {
        if (isNull(fileName)) {
            return 0;
        }
        File file = new File(fileName);
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }
    /**
     * Returns null when either argument is null, the package lookup fails, the application has no
     * meta-data bundle, or the key is absent or not a string.
     */
    public String getMetaValue(Context context, String metaKey) {
        try {
            Bundle metaData = null;
            if (context == null || metaKey == null) {
                return null;
            }
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                return metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        return null;
    }
    /**
     * Unlike getFinishedSize, the name is not screened by isNull, so callers must pass a non-null
     * path.
     */
    public long getFileLength(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            return 0;
        }
        return file.length();
    }
    @NonNull
    public String getVersionName() {
        if (IMLibManager.getInstance().isDebugMode()) {
            return "v2.0.0.0" + "-DEBUG";
        } else {
            return "v2.0.0.0" + "-RELEASE";
        }
    }
    /**
     * Treats null, whitespace-only text and the word "null" in any case as empty. Only the blank
     * test trims, so " null " with spaces returns false.
     */
    public boolean isNull(String str) {
        return null == str || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
    }

    /**
     * peekDecorView does not force the decor to be created, and a view without a window token is
     * not attached. The hide is therefore attempted only when the window already exists on screen.
     */
    public void hideSoftKeybord(Activity mContext) {
        if (mContext == null) {
            return;
        }
        try {
            View view = mContext.getWindow().peekDecorView();
            if (view != null) {
                if (view.getWindowToken() != null) {
                    InputMethodManager inputmanger = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }
    /**
     * Runs on the main thread 180 ms later, and the activity is used only at that point.
     * toggleSoftInput flips the current state, so if the keyboard is already showing this call
     * hides it.
     */
    public void showKeyboard(final Activity mContext) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 180);
    }

    /**
     * Each date helper builds a fresh SimpleDateFormat per call because that class is not
     * thread-safe. Output uses the default time zone, and a non-positive timestamp returns null.
     */
    public static String getHourMin(long ts) {
        if (ts <= 0) {
            return null;
        }
        Date date = new Date(ts);
        SimpleDateFormat format = new SimpleDateFormat(HOUR_MIN_FORMAT);
        return format.format(date);
    }

    public static String getWeek(long ts) {
        if (ts <= 0) {
            return null;
        }
        Date date = new Date(ts);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar numbers days from 1 for Sunday to 7 for Saturday, and the cases map them to
        // Chinese weekday names. All seven values are covered, so week is non-null for positive
        // input.
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        String week = null;
        switch (dayWeek) {
            case 1:
                week = "星期日";
                break;
            case 2:
                week = "星期一";
                break;
            case 3:
                week = "星期二";
                break;
            case 4:
                week = "星期三";
                break;
            case 5:
                week = "星期四";
                break;
            case 6:
                week = "星期五";
                break;
            case 7:
                week = "星期六";
                break;
        }
        return week;
    }

    public static String getChnMonthDay(long ts) {

        if (ts <= 0)
            return null;

        String time = null;

        try {
            Date date = new Date(ts);
            SimpleDateFormat format = new SimpleDateFormat(CHN_MONTH_DAY_FORMAT);
            time = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG, e, "");
        }

        return time;
    }

    public static String getYearMonthDate(long ts) {

        if (ts <= 0)
            return null;

        Date date = new Date(ts);
        SimpleDateFormat format = new SimpleDateFormat(DATE_MONTH_DAY_FORMAT);
        return format.format(date);
    }

    public String getFileManagerDate(long ts) {
        if (ts <= 0)
            return null;

        Date date = new Date(ts);
        SimpleDateFormat format = new SimpleDateFormat(FILE_TIME_FORMAT);
        return format.format(date);
    }

    public String getFileManagerYearMonth(long ts) {
        if (ts <= 0)
            return null;

        Date date = new Date(ts);
        SimpleDateFormat format = new SimpleDateFormat(FILE_YEAR_MONTH_FORMAT);

        return format.format(date);
    }

    public static String getFileManagerYearMonthDay(long ts) {
        // Unlike its siblings, this returns an empty string rather than null for a non-positive
        // timestamp.
        if (ts <= 0)
            return "";

        Date date = new Date(ts);
        SimpleDateFormat format = new SimpleDateFormat(FILE_YEAR_MONTH_DAY_FORMAT);
        return format.format(date);
    }

    /**
     * Copies characters until a width budget is reached, counting each ideograph in U+4E00..U+9FA5
     * as 2 and anything else as 1. The budget is checked before each append, so the last character
     * can overshoot: size 3 with "ab中" appends all three for a width of 4. A size of 0 or less
     * returns "".
     */
    public static String getCharBySize(String content, int size) {
        if (content == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        char[] chars = content.toCharArray();
        int currentCount = 0;
        for (char aChar : chars) {
            if (currentCount >= size) {
                break;
            }
            sb.append(aChar);
            if (String.valueOf(aChar).matches("[\u4e00-\u9fa5]")) {
                currentCount += 2;
            } else {
                currentCount += 1;
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same weighting as getCharBySize, so "ab中" measures 4. Each half of a surrogate pair
     * is outside the range and counts 1, so a supplementary character measures 2.
     */
    public static int getCharSize(String content) {
        if (content == null) {
            return 0;
        }

        int currentCount = 0;
        for (int i = 0; i < content.length(); i++) {
            String tmp = content.substring(i, i + 1);

            if (tmp.matches("[\u4e00-\u9fa5]")) {
                currentCount += 2;
            } else {
                currentCount += 1;
            }
        }
        return currentCount;
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header and fill outWidth/outHeight without
     * allocating pixels. A blank path returns null while a missing file returns {0, 0}, so callers
     * must handle both results.
     */
    public int[] getImageWidthHeight(String imagePath) {
        if (isNull(imagePath)) {
            return null;
        }
        File file = new File(imagePath);
        if (!file.exists()) {
            return new int[]{0, 0};
        }
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opts);
            return new int[]{opts.outWidth, opts.outHeight};
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
        return new int[]{0, 0}; // default
    }

    /**
     * Truncates by a weighted length in which ASCII letters and digits count 0.5 and every other
     * char counts 1. With maxLen 2, "abcde" reaches 2.5 at 'e'. Ellipse alone gives "abcd...",
     * ellipse with skipLeast drops the last kept char for "abc...", and no ellipse gives "abcd".
     * skipLeast only matters when ellipse is true.
     */
    public static String getSpliteText(String text, int maxLen, boolean ellipse, boolean skipLeast) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder tmpBuilder = new StringBuilder();
        double lengthAdd = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 'a' && c <= 'z' ||
                    c >= 'A' && c <= 'Z' ||
                    c >= '0' && c <= '9') {
                lengthAdd += 0.5;
            } else {
                lengthAdd++;
            }
            if (lengthAdd <= maxLen) {
                tmpBuilder.append(c);
            } else {
                if (ellipse && skipLeast) {
                    // The builder holds exactly chars 0..i-1 here, so deleting at index i-1
                    // removes the last kept char. The decrement of i has no later effect because
                    // the loop breaks next.
                    tmpBuilder.deleteCharAt(--i).append("...");
                } else if (ellipse) {
                    tmpBuilder.append("...");
                } else {
                    return tmpBuilder.toString();
                }
                break;
            }
        }
        return tmpBuilder.toString();
    }
    /**
     * These are compile-time constants, so the static formatters above can use them although they
     * are declared later in the class.
     */
    private static final String FILE_TIME_FORMAT = "yyyy/MM/dd HH:mm";
    private static final String FILE_YEAR_MONTH_FORMAT = "yyyy年MM月";
    private static final String FILE_YEAR_MONTH_DAY_FORMAT = "yyyy年MM月dd日";
    private static final String CHN_MONTH_DAY_FORMAT = "MM月dd日";
    private static final String DATE_MONTH_DAY_FORMAT = "yyyy/MM/dd";
    private static final String HOUR_MIN_FORMAT = "HH:mm";
    /**
     * True only when host equals the given literal exactly, case included; isKsQnPrivate below
     * works the same way with its own literal.
     */
    public boolean isSpectrePrivate(String host) {
        return !isNull(host) && "spectre-private".equals(host);
    }

    public boolean isKsQnPrivate(String host) {
        return !isNull(host) && "private".equals(host);
    }

    /**
     * Matches only an all-lower or all-upper ".gif" at the very end. "a.Gif", or a URL with a
     * query string after the extension, is not recognized.
     */
    public boolean isGifImage(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.endsWith(".gif") || url.endsWith(".GIF");
    }

    /**
     * Uses binary units. Below 1 MiB it prints KiB with two decimals, so 2048 gives "2.00K ", and
     * above that MiB, so 1572864 gives "1.50M ". The trailing space is part of the result, and the
     * decimal separator follows the default locale.
     */
    public String formatSize(long size) {
        StringBuilder buffer = new StringBuilder(50);
        float kb = size / 1024f;
        float mb = kb / 1024f;
        if (mb < 1.0f)
            buffer.append(String.format("%1$.2fK ", kb));
        else
            buffer.append(String.format("%1$.2fM ", mb));
        return buffer.toString();
    }

    /**
     * Applies formatSize's unit rule to each value on its own, so 512000 of 2097152 gives "500.00
     * K / 2.00 M ".
     */
    public String formatSize(long finishedSize, long totalSize) {
        StringBuilder buffer = new StringBuilder(50);

        float kb = finishedSize / 1024f;
        float mb = kb / 1024f;
        if (mb < 1.0f)
            buffer.append(String.format("%1$.2f K / ", kb));
        else
            buffer.append(String.format("%1$.2f M / ", mb));

        kb = totalSize / 1024f;
        mb = kb / 1024f;

        if (mb < 1.0f)
            buffer.append(String.format("%1$.2f K ", kb));
        else
            buffer.append(String.format("%1$.2f M ", mb));

        return buffer.toString();
    }
    /**
     * Prints whole units only. Under 1024 bytes it prints the raw count ("900Byte"), under 1 MiB
     * it prints truncated KB (1536 gives "1KB"), and otherwise truncated MB (3,500,000 gives
     * "3MB"). The int cast in the KB branch applies to length, which is below 1 MiB there.
     */
    public static String formatFileSize(long length) {
        StringBuilder sb = new StringBuilder(50);
        float kb = length / 1024f;
        float mb = kb / 1024f;
        if (kb < 1f) {
            sb.append(length);
            sb.append("Byte");
        } else if(mb < 1f) {
            sb.append((int)length / 1024);
            sb.append("KB");
        } else {
            sb.append((int)mb);
            sb.append("MB");
        }

        return sb.toString();
    }
    /**
     * The address string is parsed as the whole URI, so it must carry its scheme. A bad URI or a
     * missing handler is caught and logged.
     */
    public void sendEmail(Context mContext, String mAddress) {
        try {
            Uri uri = Uri.parse(mAddress);
            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
            mContext.startActivity(it);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }
    /**
     * Picks the largest binary unit not above the speed and prints two decimals via "###.00": 1536
     * gives "1.50k/s" and 3145728 gives "3.00M/s". Below 1024 it prints whole bytes, and zero or
     * negative speeds print "0b/s".
     */
    public String getSpeedDesc(long speed) {
        StringBuffer buffer = new StringBuffer();
        DecimalFormat df = new DecimalFormat("###.00");
        int G = 1024 * 1024 * 1024;
        int M = 1024 * 1024;
        int K = 1024;
        if (speed >= G) {
            buffer.append(df.format(((double) speed) / G));
            buffer.append("G/s");
        } else if (speed >= M) {
            buffer.append(df.format(((double) speed) / M));
            buffer.append("M/s");
        } else if (speed >= K) {
            buffer.append(df.format(((double) speed) / K));
            buffer.append("k/s");
        } else if (speed < K) {
            if (speed <= 0) {
                buffer.append("0b/s");
            } else {
                buffer.append((int) speed);
                buffer.append("b/s");
            }
        }
        return buffer.toString();
    }
    public void copyToClipboard(Context context, String copyString) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(copyString);
    }

    /**
     * A download counts as complete only when the on-disk length equals fileSize exactly. Blank
     * paths and missing files are never complete.
     */
    public boolean isFileDownloadFinish(String filePath, long fileSize) {
        if (isNull(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        return file.length() == fileSize;
    }

    /**
     * Compresses to JPEG at quality 100 into memory first, then writes the bytes to the path,
     * replacing any existing file. The method returns nothing, so a failed write shows only in the
     * log.
     */
    public void bitmap2File(Bitmap bm, String url) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(url);
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Log.printErrStackTrace(TAG,e,"");
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.printErrStackTrace(TAG,e,"");
                }
            }
        }
    }

    public void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * The threshold is 50 MiB: 52,428,800 bytes or more returns true.
     */
    public boolean biggerThan50M(long fileLengthByte) {
        double length = fileLengthByte / 1024f / 1024f;
        return length >= 50;
    }
    /**
     * Returns the text after the last '/'. With no slash, lastIndexOf gives -1 and the whole
     * string comes back; a trailing slash yields an empty name.
     */
    public String getFileNameByUrl(String url) {
        if (isNull(url)) {
            return "";
        } else {
            return url.substring(url.lastIndexOf("/") + 1);
        }
    }
    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission. Without that
     * permission startActivity throws a SecurityException, which the catch logs.
     */
    @SuppressLint("MissingPermission")
    public void callPhone(Context mContext, String mPhoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + mPhoneNumber);
            intent.setData(data);
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.printErrStackTrace(TAG, e, "");
        }
    }

    /**
     * Subtracts ten calendar days in the default time zone and keeps the current time of day.
     */
    public long getTenDaysAgoTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -10);
        return calendar.getTimeInMillis();
    }

    /**
     * True only when the timestamp is strictly later than the same instant ten calendar days ago,
     * so future timestamps also count as within range.
     */
    public boolean isInTenDays(long mSessionStartTime) {
        Calendar tenDayAgo = Calendar.getInstance();
        tenDayAgo.add(Calendar.DAY_OF_MONTH, -10);

        Calendar sessionStartTimeCal = Calendar.getInstance();
        sessionStartTimeCal.setTimeInMillis(mSessionStartTime);
        return tenDayAgo.getTime().getTime() < sessionStartTimeCal.getTime().getTime();
    }

    /**
     * 大于十五天
     */
    public boolean isNeedPullNewToken(long oldTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        // Fifteen days is 1,296,000,000 ms, and the long literal keeps the product in long
        // arithmetic. The test is strictly greater, so exactly 15 days elapsed does not trigger.
        long durationInMill = 1000l*60*60*15*24;
        return (currentTimestamp - oldTimestamp) > durationInMill;
    }

    public boolean isInLastWeek(long oldTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        // The check is strictly under 604,800,000 ms. A future timestamp gives a negative
        // difference and also counts as within the week.
        long oneWeek = 1000l*60*60*24*7;
        return (currentTimestamp - oldTimestamp) < oneWeek;
    }

    /**
     * Returns seven minus the whole days elapsed. The cast to int applies after the division, so
     * the difference is divided as a long. The day count truncates: 1.9
     * days counts as 1, which returns 6.
     */
    public long getInvalidTime(long sessionStartTime) {
        Calendar nowC = Calendar.getInstance();
        long nowTime = nowC.getTime().getTime();

        // A start up to a day in the future gives a negative difference that truncates toward
        // zero, so the method still returns 7. Starts more than seven days old return negative
        // values.
        int day = (int) ((nowTime - sessionStartTime) / (24 * 3600 * 1000));
        int oneweek = 7;
        return oneweek - day;
    }

    /**
     * 是否过了一天
     * @return true 大于1
     */
    public boolean isOver24Hours(long oldTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        // The check is inclusive, so exactly 24 hours elapsed counts as over; the 12-hour,
        // two-minute and 2-hour checks below compare the same way.
        return currentTimestamp - oldTimestamp >= ONE_DAY;
    }

    /**
     * 是否过了12个小时
     * @return true 大于等于12
     */
    public boolean isOver12Hours(long oldTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        return currentTimestamp - oldTimestamp >= HALF_DAY;
    }

    /**
     * 与当前时间间隔2分钟
     */
    public boolean isOverTwoMinutes(long oldTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        return currentTimestamp - oldTimestamp >= TWO_MINUTES;
    }

    /**
     * 大于2小时
     */
    public boolean isOver2Hours(long oldTimestamp) {
        long currentTimestamp = System.currentTimeMillis();
        return currentTimestamp - oldTimestamp >= TWO_HOURS;
    }

    /**
     * Formats in the device's default time zone and locale. Unlike the other date helpers, it
     * accepts zero and negative values.
     */
    public String convertToTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return sdf.format(date);
    }

}

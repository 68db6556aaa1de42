/*
 * Reads a stored browse-history JSON array string into car entries in reverse array order, and
 * counts the entries in such a string. It also decodes uXXXX escapes left in some text fields.
 * Each entry keeps its source JSONObject beside the copied strings. Parse errors are logged and
 * give partial or empty results rather than being thrown.
 */
package com.oblalor.android.network.model;

import android.text.TextUtils;

import com.oblalor.android.utils.DLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowseHistoryCarModel {
    public static final String KEY_LAST_TIME = "last_time";
    public static final int MAX_COUNT = 100;

    private static final String TAG = "BrowseHistoryCarModel";
    /**
     * Base used to read the four characters after each u as a hex code.
     */
    private static final int RADIX_VALUE = 16;

    public String mClueId;
    public String mPuid;
    public String mTitle;
    public String mUrl;
    public String mLicenseDate;
    public String mRoadHaul;
    public String mThumbImg;
    public String mPrice;
    public String mMsrp;
    public long mLastTime;
    public boolean mIsChecked;

    public JSONObject mJsonObject;

    /**
     * Null or unparseable text gives an empty list. If an element fails midway, such as a
     * non-object entry, the entries built before it are returned and the rest are dropped.
     */
    public static List<BrowseHistoryCarModel> getBrowseHistoryCars(String history) {
        List<BrowseHistoryCarModel> carModels = new ArrayList<>();
        try {
            JSONArray historyJson = new JSONArray(history);
            // Iterates from the last element down, so stored [A, B, C] comes out as [C, B, A].
            for (int i = historyJson.length() - 1; i >= 0; i--) {
                JSONObject object = (JSONObject) historyJson.get(i);
                BrowseHistoryCarModel item = new BrowseHistoryCarModel();
                item.mJsonObject = object;
                // optString yields an empty string for a missing key, which keeps decode1 from
                // receiving null.
                item.mClueId = object.optString("clue_id");
                item.mPuid = object.optString("puid");
                item.mUrl = object.optString("url");
                item.mTitle = object.optString("title");
                // Only title, license date, road haul and mMsrp go through decode1; the other
                // fields are kept as stored.
                item.mTitle = decode1(item.mTitle);
                item.mLicenseDate = object.optString("license_date");
                item.mLicenseDate = decode1(item.mLicenseDate);
                item.mRoadHaul = object.optString("road_haul");
                item.mRoadHaul = decode1(item.mRoadHaul);
                item.mThumbImg = object.optString("thumb_img");
                item.mPrice = object.optString("price");
                item.mMsrp = object.optString("zhidaojiage");
                item.mMsrp = decode1(item.mMsrp);
                // A missing or non-numeric last_time becomes 0.
                item.mLastTime = object.optLong(KEY_LAST_TIME);
                carModels.add(item);
            }
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return carModels;
    }

    /**
     * Null, empty or unparseable text all give 0.
     */
    public static int getBrowseHistoryCount(String history) {
        if (TextUtils.isEmpty(history)) {
            return 0;
        }
        try {
            JSONArray historyJson = new JSONArray(history);
            return historyJson.length();
        } catch (JSONException e) {
            DLog.d(TAG, e.getMessage());
        } catch (Exception e) {
            DLog.d(TAG, e.getMessage());
        }
        return 0;
    }

    /**
     * 将字符串中的 uXXXX 形式转换为对应字符，如 u767D 转换为：白
     */
    public static String decode1(String unicodeStr) {
        // unicodeStr must not be null. The pattern accepts any letter, not only hex digits. So
        // "u0041" becomes "A", while a match like "uxyzw" fails parseInt and is skipped.
        Pattern pattern = Pattern.compile("u([0-9a-zA-Z]{4})");
        Matcher matcher = pattern.matcher(unicodeStr);
        StringBuffer sb = new StringBuffer(unicodeStr.length());
        while (matcher.find()) {
            try{
                String group = matcher.group(1);
                // quoteReplacement keeps a decoded "$" or "\" from being read as a group
                // reference.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(Character.toString((char) Integer.parseInt(group, RADIX_VALUE))));
            }catch (NumberFormatException e){
                e.printStackTrace();
                DLog.d(TAG, e.getMessage());
            }
        }
        // Copies the text after the last replacement, which includes any skipped matches, so
        // undecodable sequences survive unchanged.
        matcher.appendTail(sb);
        return sb.toString();
    }

}

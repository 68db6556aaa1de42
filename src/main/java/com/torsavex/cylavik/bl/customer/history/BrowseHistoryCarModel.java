/*
 * Turns the legacy browse-history JSON array into car entries and decodes uXXXX sequences in the
 * text fields. parseList builds one entry per array element and keeps the raw JSONObject next to
 * the extracted fields. It calls unescapeUnicode on the title, license date, mileage and
 * price-guide strings.
 */
package com.torsavex.cylavik.bl.customer.history;

import com.torsavex.cylavik.bls.common.base.utils.DLog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class BrowseHistoryCarModel {

    public static final String KEY_LAST_TIME = "last_time";
    private static final String TAG = "BrowseHistoryCarModel";

    public String mThumbImg;
    public String mTitle;
    public String mUrl;
    public String mPrice;
    public String mLicenseDate;
    public String mRoadHaul;
    public String mMsrp;
    public String mClueId;
    public String mPuid;
    public JSONObject mJsonObject;
    public long mLastTime;

    /**
     * Replaces each "u" followed by four letters or digits with the char whose code is those four
     * hex digits, e.g. "u0041" becomes "A".
     */
    public static String unescapeUnicode(String source) {
        Pattern pattern = Pattern.compile("u([0-9a-zA-Z]{4})");
        Matcher matcher = pattern.matcher(source);
        StringBuffer result = new StringBuffer(source.length());
        while (matcher.find()) {
            try {
                // When the four characters are not hex, parsing fails and the error is logged. The
                // match is not appended here, so the next append or appendTail copies it through
                // unchanged.
                matcher.appendReplacement(result, Character.toString((char) Integer.parseInt(matcher.group(1), 16)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                DLog.e(TAG, e.getMessage());
            }
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Returns an empty list for input that is not a JSON array, and otherwise the entries parsed
     * before any failure.
     */
    public static List<BrowseHistoryCarModel> parseList(String arrayStr) {
        List<BrowseHistoryCarModel> list = new ArrayList<>();
        try {
            JSONArray historyArray = new JSONArray(arrayStr);
            // Walks the array from the end, so the returned list is in reverse of the stored
            // order.
            for (int i = historyArray.length() - 1; i >= 0; i--) {
                JSONObject model = (JSONObject) historyArray.get(i);
                BrowseHistoryCarModel recallCarModel = new BrowseHistoryCarModel();
                recallCarModel.mJsonObject = model;
                // optString yields "" for a missing key and optLong yields 0, so absent fields
                // never leave nulls.
                recallCarModel.mClueId = model.optString("clue_id");
                recallCarModel.mPuid = model.optString("puid");
                recallCarModel.mUrl = model.optString("url");
                recallCarModel.mTitle = unescapeUnicode(model.optString("title"));
                recallCarModel.mLicenseDate = unescapeUnicode(model.optString("license_date"));
                recallCarModel.mRoadHaul = unescapeUnicode(model.optString("road_haul"));
                recallCarModel.mThumbImg = model.optString("thumb_img");
                recallCarModel.mPrice = model.optString("price");
                recallCarModel.mMsrp = unescapeUnicode(model.optString("zhidaojiage"));
                recallCarModel.mLastTime = model.optLong(KEY_LAST_TIME);
                list.add(recallCarModel);
            }
        } catch (Exception e) {
            DLog.e(TAG, e.getMessage());
        }
        return list;
    }

}

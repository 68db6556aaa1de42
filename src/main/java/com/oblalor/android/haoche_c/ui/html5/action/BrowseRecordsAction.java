/*
 * Answers the page's "getBrowseRecords" request with the clue IDs of recently browsed entries,
 * taken from the "post_history" value in local storage.
 */
package com.oblalor.android.haoche_c.ui.html5.action;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;
import tech.cylavik.component.webviewbridge.sqlite.LocalStorage;

/**
 * H5获取最近浏览的车源
 */
public class BrowseRecordsAction extends BaseJsAction {

    @Override
    public boolean checkParams(Object data) {
        return true;
    }

    @Override
    public String getActionName() {
        return "getBrowseRecords";
    }

    @Override
    public Object execute(Activity context) {
        String result = new LocalStorage(context).get("post_history");
        JSONArray resultJsonArray = new JSONArray();
        try {
            // A missing or malformed stored value throws here, and the empty array is returned.
            JSONArray tempJsonArray = new JSONArray(result);
            int length = tempJsonArray.length();
            // Only the last 30 stored entries are used, read from the end, so the output is in
            // reverse stored order. For example, 45 entries give start = 15, and i runs from 44
            // down to 15, which is 30 IDs.
            int start = 0;
            //只回传给H5最近【30】条数据
            if (length > 30) {
                start = length - 30;
            }
            for (int i = length - 1; i >= start; i--) {
                JSONObject jsonObject = tempJsonArray.optJSONObject(i);
                // Entries that are not objects are skipped; an entry without clue_id adds an empty
                // string.
                if (null == jsonObject) {
                    continue;
                }
                String clueId = jsonObject.optString("clue_id");
                //此处只返回clueId给H5
                resultJsonArray.put(clueId);
            }
        } catch (Exception e) {
        }

        return resultJsonArray;
    }
}

/*
 * Reads the saved search history string from shared preferences and parses it as a JSON list of
 * search entities. It returns a JSONArray with one display string per entry.
 */
package com.cylavik.h5.action;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.util.List;

import org.json.JSONArray;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class GetSearchRecordsAction extends BaseJsAction {

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        JSONArray array = new JSONArray();
        // Any failure, such as malformed stored JSON, ends the work early, and the method returns
        // whatever entries were added so far, possibly none.
        try {
            // A missing key yields the empty default, which skips parsing and returns an empty
            // array.
            String history = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringOrDefault("search_history", "");
            if (!TextUtils.isEmpty(history)) {
                List<SearchService.CarEntity> list = JSON.parseArray(history, SearchService.CarEntity.class);
                if (!EmptyUtil.isEmpty(list)) {
                    for (SearchService.CarEntity carEntity : list) {
                        // The keyword wins when present; if it is null or empty the entry's text
                        // is used, e.g. keyword "" and text "SUV" adds "SUV".
                        array.put(!TextUtils.isEmpty(carEntity.mKeyWord) ? carEntity.mKeyWord: carEntity.mText);
                    }
                }
            }
        } catch (Exception ignore) {}
        return array;
    }

    @Override
    public String getActionName() {
        return "getSearchRecords";
    }
}

/*
 * Records per-tab display times for the undertake bar the same way BarGifUtil records its GIF
 * shows, but under its own shared-preferences key, so the two histories are kept apart. Entries
 * are TabGifShowModel records matched on alias plus tabId, each holding up to ten comma-joined
 * millisecond timestamps, oldest first. getUndertakeCache returns the raw JSON.
 */
package com.torsavex.cylavik.app.home.util;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;
import com.torsavex.cylavik.app.home.model.TabGifShowModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarUndertakeUtil {

    public static final String SP_BAR_UNDERTAKE_KEY = "sp_bar_undertake_key";

    public static String getUndertakeCache() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(SP_BAR_UNDERTAKE_KEY);
    }

    // 记录展示时间，每个 tab 最多保留最近 10 次
    public static void recordUndertakeShow(String tabId, String alias) {
        try {
            String showboxs = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString(SP_BAR_UNDERTAKE_KEY);
            boolean isAdd = true;
            // An empty stored string and an empty parsed list both lead to the final block, which
            // replaces the stored value with a fresh one-entry list.
            if (!TextUtils.isEmpty(showboxs)) {
                List<TabGifShowModel> list = JsonUtil.fromJsonArray(showboxs, TabGifShowModel.class);
                if (!EmptyUtil.isEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // Matching needs alias and tabId both equal. A null field in a stored
                        // entry throws, and the catch leaves the stored JSON as it was.
                        if (list.get(i).alias.equals(alias) && list.get(i).tabId.equals(tabId)) {
                            String[] array = list.get(i).times.split(",");
                            List<String> mList = new ArrayList<>(Arrays.asList(array));
                            // At ten stored times the oldest is removed before the current time is
                            // appended, so the count stays at ten.
                            if (mList.size() >= 10) {
                                mList.remove(0);
                            }
                            mList.add(String.valueOf(System.currentTimeMillis()));
                            list.get(i).times = TextUtils.join(",", mList);
                            isAdd = false;
                            break;
                        }
                    }
                    if (isAdd) {
                        TabGifShowModel mode = new TabGifShowModel();
                        mode.tabId = tabId;
                        mode.alias = alias;
                        mode.times = String.valueOf(System.currentTimeMillis());
                        list.add(mode);
                    }
                    SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_BAR_UNDERTAKE_KEY, JsonUtil.toJson(list));
                    // Prevents the fresh-list block from replacing the list that was just written.
                    isAdd = false;
                }
            }
            if (isAdd) {
                TabGifShowModel mode = new TabGifShowModel();
                mode.tabId = tabId;
                mode.alias = alias;
                mode.times = String.valueOf(System.currentTimeMillis());
                List<TabGifShowModel> newList = new ArrayList<>();
                newList.add(mode);
                SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString3(SP_BAR_UNDERTAKE_KEY, JsonUtil.toJson(newList));
            }
        } catch (Exception e) {
            // Any parse or storage failure is only printed, and no time is recorded for this call.
            e.printStackTrace();
        }

    }

}

/*
 * Keeps survey-card state in SharedPreferences across sessions under three keys: the JSON list of
 * clicked survey page IDs, the index of the page last chosen for display, and an expiry time.
 * filterSurveyItems drives the flow: for each feed item of type 199 it parses the embedded survey
 * map, clears the state if the expiry has passed, picks the next page with
 * findNextSurveyPageIndex, writes that index into the map under "willShow" and stores it.
 * updateShowDataTime sets a 30-day expiry once every page has been clicked, and resetSurveyState
 * clears the clicked IDs and the expiry but not the stored index.
 */
package com.cylavik.home.helper;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.google.gson.Gson;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.SurveyData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问卷显示工具类
 */
public class SurveyNumHelper {

    /**
     * 需要显示的问卷index
     */
    public static final String KEY_WILL_SHOW = "willShow";

    /**
     * getInstance returns the one instance held by this Singleton holder, which builds it through
     * create().
     */
    private static final Singleton<SurveyNumHelper> sharedInstance = new Singleton<SurveyNumHelper>() {
        @Override
        protected SurveyNumHelper create() {
            return new SurveyNumHelper();
        }
    };

    public static SurveyNumHelper getInstance() {
        return sharedInstance.get();
    }

    /**
     * 重置问卷状态
     */
    public void resetSurveyState() {
        // An empty string is written rather than an empty JSON list; getClickedSurveyIds treats it
        // as no clicks.
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putString("key_survey_click_ids", "");
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putLong("key_survey_show_data_time", -1L);
    }

    /**
     * 获取点击过的问卷列表
     */
    public List<String> getClickedSurveyIds() {
        List<String> list = new ArrayList<>();
        try {
            String ids = SharePreferenceManager.getInstance(
                    Common.getInstance().getContext())
                    .getStringWithDefault("key_survey_click_ids", "");
            if (!TextUtils.isEmpty(ids)) {
                // Any read or parse error is caught, and the method then returns the empty list
                // created above.
                list = JsonUtil.parseList(ids, String.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 组合复选框列表
     */
    public String joinCheckedOptions(List<SurveyData.PageOptionData> data) {
        if (EmptyUtil.isEmpty(data)) {
            return "";
        }

        // Texts of checked options are joined with "@"; for example, options a (checked), b and c
        // (checked) give "a@c". A null isChecked counts as unchecked.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (Boolean.TRUE.equals(data.get(i).isChecked())) {
                if (buffer.length() == 0) {
                    buffer.append(data.get(i).getText());
                } else {
                    buffer.append("@").append(data.get(i).getText());
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 获取当前显示的问卷index
     */
    public int getShowNum() {
        return SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getInt("key_survey_show_num", -1);
    }

    /**
     * 查找下一个问卷数据
     */
    public int findNextSurveyPageIndex(List<SurveyData.SurveyPageData> pages) {
        try {
            List<String> list = getClickedSurveyIds();
            int num = getShowNum();
            // The stored index wraps to -1 when it points at the last page or beyond, so the
            // search restarts at page 0.
            if (num >= pages.size() - 1) {
                num = -1;
            }
            // 从上次显示的下一个问卷开始，查找未被打开过的问卷
            for (int i = 0; i < pages.size(); i++) {
                // First pass looks only after the last shown page. Example with pages A, B, C,
                // clicked [B] and stored index 0: the search starts at index 1, skips B and
                // returns 2; with stored index 2 the index wraps and the result is 0 (A).
                if (i >= (num + 1)) {
                    if (!list.contains(pages.get(i).getId())) {
                        return i;
                    }
                }
            }
            // 查找所有未被打开过的问卷
            for (int i = 0; i < pages.size(); i++) {
                if (!list.contains(pages.get(i).getId())) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 假如问卷都被点击了，且过期没有处理
     * 则设置过期时间
     */
    public void updateShowDataTime(SurveyData data) {
        if (data == null) {
            return;
        }
        try {
            List<String> list = getClickedSurveyIds();
            if (EmptyUtil.isEmpty(list) || EmptyUtil.isEmpty(data.getPages())) {
                return;
            }
            // The expiry is set only when the clicked count equals the page count and each page ID
            // is in the clicked list; for example, three pages with three matching clicked IDs
            // qualify, but two of three do not.
            if (list.size() == data.getPages().size()) {
                boolean allPages = true;
                for (int i = 0; i < list.size(); i++) {
                    if (!list.contains(data.getPages().get(i).getId())) {
                        allPages = false;
                        break;
                    }
                }
                if (allPages) {
                    long time = SharePreferenceManager.getInstance(Common.getInstance()
                            .getContext()).getLongWithDefault("key_survey_show_data_time", -1L);
                    // An expiry that is already stored is kept, so repeated calls do not push it
                    // further out.
                    if (time != -1) {
                        return;
                    }
                    // 保存有效期，30天
                    long trueTime = System.currentTimeMillis() + 3600000L * 24 * 30;
                    SharePreferenceManager.getInstance(Common.getInstance().getContext())
                            .putLong("key_survey_show_data_time", trueTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 存储已被点击过的问卷id
     */
    public void saveClickedSurveyId(String id) {
        try {
            String ids = SharePreferenceManager.getInstance(
                    Common.getInstance().getContext())
                    .getStringWithDefault("key_survey_click_ids", "");
            List<String> list;
            if (TextUtils.isEmpty(ids)) {
                list = new ArrayList<>();
                list.add(id);
            } else {
                list = JsonUtil.parseList(ids, String.class);
                // Duplicate IDs are not added again; if the stored JSON fails to parse, the
                // exception is caught and nothing is written.
                if (!list.contains(id)) {
                    list.add(id);
                }
            }
            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                    .putString("key_survey_click_ids", JsonUtil.toJson(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录需要显示的问卷
     */
    public void saveShowNum(int num) {
        SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putInt3("key_survey_show_num", num);
    }

    /**
     * 为问卷卡片标记需要显示的问卷index
     */
    public List<FeedInfoData.Item> filterSurveyItems(List<FeedInfoData.Item> items) {
        if (EmptyUtil.isEmpty(items)) {
            return items;
        }
        try {
            for (FeedInfoData.Item item : items) {
                // Only items of type 199 carry a survey; all others are returned unchanged.
                if (item.getItemType() != null && item.getItemType() == 199) {
                    Map<String, Object> map = null;
                    if (item.get("survey") instanceof Map) {
                        map = (Map<String, Object>) item.get("survey");
                    }
                    if (map == null) {
                        continue;
                    }
                    // The survey is rebuilt by parsing the map's string form with Gson.
                    SurveyData surveyData = new Gson().fromJson(map.toString(), SurveyData.class);
                    long time = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                            .getLongWithDefault("key_survey_show_data_time", -1L);
                    // Once the expiry has passed, the clicked IDs and the expiry are cleared
                    // before the next page is chosen, so every page becomes eligible again.
                    if (time != -1 && (System.currentTimeMillis() > time)) {
                        resetSurveyState();
                    }
                    int nextShowSurveyNum = findNextSurveyPageIndex(surveyData.getPages());
                    // The chosen index, possibly -1, is both written into the item's survey map
                    // and saved, so the next search continues from it.
                    map.put(KEY_WILL_SHOW, nextShowSurveyNum);
                    saveShowNum(nextShowSurveyNum);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}

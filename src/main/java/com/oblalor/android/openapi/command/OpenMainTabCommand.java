/*
 * Opens MainActivity on a chosen tab from an external request, carrying list mode, id, city,
 * source code, phone-fill and browser return extras. Before launching it updates the subscription
 * view model, and for tab index 1 it replaces the global Options filter params and clears the
 * selected district. Request tab numbers go through tabIndexMap, so the request tab and the
 * activity's tab index differ. Browser-origin requests also configure the shared BrowserBackHelper
 * singleton with the return url and button name.
 */
package com.oblalor.android.openapi.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;

import com.oblalor.android.data.helper.CityInfoHelper;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.haoche_c.ui.subscribe.viewmodel.SubscribeListViewModel;
import com.oblalor.android.network.model.CityDistrictAndNearModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.openapi.BaseCommand;
import com.oblalor.android.openapi.BrowserBackHelper;
import com.oblalor.android.openapi.model.BrowserBackModel;
import com.oblalor.android.utils.DLog;

import common.base.Common;
import common.utils.NotchScreenUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开主tab界面命令
 */
public class OpenMainTabCommand extends BaseCommand {

    /**
     * Maps request tab numbers 1 to 6 to tab indexes: 4 and 5 keep their number, 6 maps to 3, and
     * 1 to 3 shift down by one.
     */
    private final HashMap<Integer, Integer> tabIndexMap = new HashMap<>();

    /**
     * Built from the application context when the command is constructed, and used only to apply
     * subscribe_id.
     */
    private SubscribeListViewModel subscribeViewModel = new SubscribeListViewModel(Common.getInstance().getApplication());

    public OpenMainTabCommand() {
        tabIndexMap.put(1, 0);
        tabIndexMap.put(2, 1);
        tabIndexMap.put(3, 2);
        tabIndexMap.put(4, 4);
        tabIndexMap.put(5, 5);
        tabIndexMap.put(6, 3);
    }

    @Override
    public void onExecute(Context context) {
        int targetTab = getTargetTab();
        int listModel = getListModel();
        int targetId = getTargetId();
        // 应用订阅列表的 id
        applySubscribeId();

        // Index 1 comes from request tab 2; only that tab receives the filterObject filters and
        // the district reset.
        if (1 == targetTab) {
            HashMap<String, NValue> filterParams = getFilterParams();
            // A null result (no filterObject or malformed JSON) leaves the current Options
            // untouched, while a parsed map replaces every param, even an empty map from "{}".
            if (filterParams != null) {
                Options.getInstance().clearParams();
                Options.getInstance().putAllParams(filterParams);
            }

            // 清除已选中的区域位置信息
            CityInfoHelper.getInstance().setSelectedDistrict((CityDistrictAndNearModel) null);
        }

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("extra_target_tab", targetTab);
        // -1 means list_model is missing or unparsable, so the extra is omitted rather than sent
        // as -1.
        if (listModel != -1) {
            intent.putExtra("extra_list_model", listModel);
        }
        // Always sent; -1 when id is missing or not an integer.
        intent.putExtra("id", targetId);
        if (hasCityParam()) {
            // The city key being present is enough; a non-numeric value still sends -1.
            intent.putExtra("city_id", getCityId());
        }

        String sourceCode = getSourceCode();
        if (!TextUtils.isEmpty(sourceCode)) {
            intent.putExtra("scode", sourceCode);
        }

        // The shared back helper is enabled and given a model only when from_browser is exactly
        // "true"; an empty back url or button name is kept in the model but not added as an extra.
        boolean isFromBrowser = isFromBrowser();
        if (isFromBrowser) {
            BrowserBackHelper.getInstance().setEnabled(true);

            String backUrl;
            String backBtnName;
            BrowserBackModel model = new BrowserBackModel();

            backUrl = getBackUrl();
            model.backUrl = backUrl;
            if (!TextUtils.isEmpty(backUrl)) {
                intent.putExtra("back_url", backUrl);
            }

            backBtnName = getBackButtonName();
            model.backBtnName = backBtnName;
            if (!TextUtils.isEmpty(backBtnName)) {
                intent.putExtra("back_btn_name", backBtnName);
            }

            BrowserBackHelper.getInstance().setModel(model);
        }

        intent.putExtra("fill_phone", shouldFillPhone());
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP brings an existing
        // MainActivity forward by finishing the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // For one manufacturer the launch goes through ActivityCompat with a zero-duration custom
        // animation; elsewhere a plain start followed by overridePendingTransition(0, 0) gives the
        // same no-animation effect when the context is an Activity.
        if ("LeMobile".equalsIgnoreCase(Build.MANUFACTURER)) {
            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat.makeCustomAnimation(context,
                    0, 0).toBundle());
        } else {
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(0, 0);
            }
        }

    }

    private boolean shouldFillPhone() {
        // Presence of fillPhone is checked first; only the exact value "1" returns true.
        if (request.getParams().containsKey("fillPhone")) {
            String f = request.getBundle().getString("fillPhone");
            return TextUtils.equals("1", f);
        }
        return false;
    }

    private String getSourceCode() {
        if (request.getParams().containsKey("scode")) {
            return request.getBundle().getString("scode");
        }
        return null;
    }

    private boolean isFromBrowser() {
        if (request.getParams().containsKey("from_browser")) {
            String v = request.getBundle().getString("from_browser");
            return TextUtils.equals("true", v);
        }
        return false;
    }

    /**
     * Resolves the return url through two device-vendor checks. The first reads backurl and treats
     * the literal placeholder __BACKURL__ as empty. If the result is still empty, the second reads
     * back_url and falls back to a fixed browser resume address. Other devices get "".
     */
    private String getBackUrl() {
        String backUrl = "";
        if (NotchScreenUtils.isHuawei()) {
            if (request.getParams().containsKey("backurl")) {
                backUrl = request.getBundle().getString("backurl");
            }
            backUrl = backUrl.equals("__BACKURL__") ? "" : backUrl;
        }

        if (TextUtils.isEmpty(backUrl) && NotchScreenUtils.isOppo()) {
            if (request.getParams().containsKey("back_url")) {
                backUrl = request.getBundle().getString("back_url");
            }
            backUrl = TextUtils.isEmpty(backUrl) ? "oppobrowser://resume?from=com.oblalor.android.haoche_c" : backUrl;
        }
        return backUrl;
    }

    // 浏览器透传参数 btn_name：回弹按钮名称
    private String getBackButtonName() {
        if (request.getParams().containsKey("btn_name")) {
            return request.getBundle().getString("btn_name");
        }
        return "";
    }

    /**
     *  应用订阅列表的 id
     */
    private void applySubscribeId() {
        // Passes subscribe_id to the view model only when the key exists; the value itself is not
        // checked.
        if (request.getParams().containsKey("subscribe_id")) {
            String subscribeId = request.getBundle().getString("subscribe_id");
            subscribeViewModel.updateSubscribe(subscribeId);
        }
    }

    /**
     * Integer.valueOf throws on null or on text such as "12a"; the exception is logged and turned
     * into -1.
     */
    private int getTargetId() {
        String idStr = request.getBundle().getString("id");
        try {
            return Integer.valueOf(idStr);
        } catch (Exception e) {
            DLog.d("OpenMainTabCommand", e.getMessage());
        }
        return -1;
    }

    private int getCityId() {
        String idStr = request.getBundle().getString("city");
        try {
            return Integer.valueOf(idStr);
        } catch (Exception e) {
            DLog.d("OpenMainTabCommand", e.getMessage());
        }
        return -1;
    }

    private boolean hasCityParam() {
        return request.getParams().containsKey("city");
    }

    @Override
    public boolean checkParams() {
        int tabIndex = getTargetTab();
        // Every value getTargetTab can return lies between 0 and 5, so this check passes for any
        // tab parameter.
        return tabIndex >= 0 && tabIndex < 6;
    }

    private int getTargetTab() {
        String tab = request.getBundle().getString("tab");
        if (TextUtils.isEmpty(tab)) {
            return 0;
        }
        try {
            // Tab "6" gives 3. An unmapped number such as "7" gets null from the map, whose
            // unboxing throws and is caught, giving 0; non-numeric text also gives 0.
            return tabIndexMap.get(Integer.valueOf(tab));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Missing, empty or non-numeric list_model all yield -1.
     */
    private int getListModel() {
        String listModel = request.getBundle().getString("list_model");
        if (TextUtils.isEmpty(listModel)) {
            return -1;
        }
        int model = -1;
        try {
            model = Integer.valueOf(listModel);
        } catch (Exception e) {
            DLog.d("OpenMainTabCommand", e.getMessage());
        }
        return model;
    }

    /**
     * 解析外部传入的 filterObject 参数
     */
    private HashMap<String, NValue> getFilterParams() {
        // Expects {key: {filterValue: [{name, value}, ...]}, ...}; keys whose value is not an
        // object, or whose filterValue yields nothing, are skipped.
        String filterObjectStr = request.getBundle().getString("filterObject", "");
        if (TextUtils.isEmpty(filterObjectStr)) {
            return null;
        }
        HashMap<String, NValue> filterParams = null;
        try {
            filterParams = new HashMap<>();
            JSONObject jsonObject = new JSONObject(filterObjectStr);

            Iterator<String> objectKeys = jsonObject.keys();
            while (objectKeys.hasNext()) {
                String key = objectKeys.next();
                JSONObject obj = jsonObject.optJSONObject(key);
                if (obj == null) {
                    continue;
                }

                JSONArray filterValueArr = obj.optJSONArray("filterValue");
                NValue value = parseFilterValues(filterValueArr);
                if (value == null) {
                    continue;
                }

                filterParams.put(key, value);
            }

        } catch (JSONException e) {
            // Any JSON error discards the partial map so the caller keeps the existing filters.
            DLog.d("OpenMainTabCommand", e.getMessage());
            return null;
        }
        return filterParams;
    }

    /**
     * Joins the names and values of entries that have both, comma separated in array order:
     * [{name:"A",value:"1"},{name:"B",value:"2"}] gives name "A,B" and value "1,2". Returns null
     * when nothing usable remains.
     */
    private NValue parseFilterValues(JSONArray filterValueArr) {
        if (filterValueArr == null || filterValueArr.length() <= 0) {
            return null;
        }

        StringBuilder names = new StringBuilder();
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < filterValueArr.length(); i++) {
            JSONObject _obj = filterValueArr.optJSONObject(i);
            if (_obj == null) {
                continue;
            }

            String value = _obj.optString("value");
            String name = _obj.optString("name");
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(name)) {
                continue;
            }

            names.append(name);
            values.append(value);

            if (i < filterValueArr.length() - 1) {
                names.append(',');
                values.append(',');
            }
        }

        if (names.length() == 0 || values.length() == 0) {
            return null;
        }

        NValue value = new NValue();
        value.name = names.toString();
        value.value = values.toString();
        return value;
    }
}

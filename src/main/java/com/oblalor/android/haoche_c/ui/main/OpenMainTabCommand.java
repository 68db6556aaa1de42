/*
 * Handles the "openTab" command by turning its string parameters into an ARouter navigation to
 * "/main/index". The external "tab" value is mapped to an internal index, and the other parameters
 * become optional extras: list model, item id, city, scode, filter, URI, browser back data and the
 * fill-phone flag. For internal tab 1 it also replaces the global Options with the parsed
 * "filterObject". Browser launches additionally store a BrowserBackModel in BrowserBackHelper
 * before navigating.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import com.torsavex.cylavik.mp.api.OpenAPIService;

import java.util.HashMap;

@AutoRegister
@Target
public class OpenMainTabCommand extends OpenAPIService.BaseCommand {
    /**
     * Maps the external tab number to the internal index: 1→0, 2→1, 3→2, 4→4, 6→3. Any other
     * number is treated as index 0.
     */
    private final HashMap<Integer, Integer> tabIndexMap = new HashMap<>();

    public OpenMainTabCommand() {
        tabIndexMap.put(1, 0);
        tabIndexMap.put(2, 1);
        tabIndexMap.put(3, 2);
        tabIndexMap.put(4, 4);
        tabIndexMap.put(6, 3);
    }

    @Override
    public void execute(Context context) {
        int targetTab = getTab();
        String uriData = getArgString("uriData");
        // p_mti is read only for internal tab 1; every other tab sends a null extra.
        String tkPMti = targetTab == 1 ? getTkPMti() : null;
        int listModel = getListModel();
        int id = getItemId();
        if (1 == targetTab) {
            // Existing options are cleared and replaced only when the filter string parses to a
            // non-null map.
            String optionStr = data.getParams().getString("filterObject", "");
            HashMap<String, NValue> options = Options.getInstance().parseOptions(optionStr);
            if (options != null) {
                Options.getInstance().clearOptions();
                Options.getInstance().setOptions(options);
            }
        }
        Postcard postcard = ARouter.getInstance().build("/main/index");
        postcard.withInt("extra_target_tab", targetTab);
        // -1 marks an absent or non-numeric list_model, and that case adds no extra.
        if (listModel != -1) {
            postcard.withInt("extra_list_model", listModel);
        }
        postcard.withInt("id", id);
        postcard.withString("p_mti", tkPMti);
        // A non-empty uriData becomes the postcard URI plus a flag; a parse failure is printed and
        // navigation continues without them.
        if (!TextUtils.isEmpty(uriData)) {
            try {
                postcard.setUri(Uri.parse(uriData));
                postcard.withBoolean("need_jump_to_uri_data", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (hasCity()) {
            postcard.withInt("city_id", getCityId());
        }

        String scode = getScode();
        if (!TextUtils.isEmpty(scode)) {
            postcard.withString("scode", scode);
        }
        //筛选
        String showMoreFilter = getShowMoreFilter();
        if (!TextUtils.isEmpty(showMoreFilter)) {
            postcard.withString("show_more_filter", showMoreFilter);
        }
        //是否需要返回引导setting
        if (isFromBrowser()) {
            // The model is always stored when coming from a browser, but back_url and
            // back_btn_name extras are added only when non-empty.
            BrowserBackHelper.getInstance().setFromBrowser(true);
            BrowserBackModel browserBackModel = new BrowserBackModel();
            String url = getBackUrl();
            browserBackModel.browserBackUrl = url;
            if (!TextUtils.isEmpty(browserBackModel.browserBackUrl)) {
                postcard.withString("back_url", url);
            }
            String backBtnName = getBackBtnName();
            browserBackModel.backBtnName = backBtnName;
            if (!TextUtils.isEmpty(browserBackModel.backBtnName)) {
                postcard.withString("back_btn_name", backBtnName);
            }
            BrowserBackHelper.getInstance().setBackModel(browserBackModel);
        }

        // The manufacturer match ignores case; on a match, a custom animation with no enter or
        // exit resource is attached.
        if ("LeMobile".equalsIgnoreCase(Build.MANUFACTURER)) {
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0);
            postcard.withOptionsCompat(optionsCompat);
        }

        //是否填写手机号(填写信息后点立即预约)
        boolean fillPhone = isFillPhone();
        postcard.withBoolean("fill_phone", fillPhone);
        postcard.withFlags(343932928);
        postcard.withTransition(0, 0)
                .navigation();
    }

    /**
     * 是否填写手机号(填写信息后点立即预约)
     *
     * @return true,填写手机号
     */
    private boolean isFillPhone() {
        // Only the exact string "1" counts as true; absent or any other value is false.
        if(data.getParams().containsKey("fillPhone")) {
            return TextUtils.equals("1", data.getParams().getString("fillPhone"));
        }
        return false;
    }

    private String getScode() {
        if (data.getParams().containsKey("scode")) {
            return data.getParams().getString("scode");
        }
        return null;
    }

    private String getShowMoreFilter() {
        if (data.getParams().containsKey("showMoreFilter")) {
            return data.getParams().getString("showMoreFilter");
        }
        return null;
    }

    private boolean isFromBrowser() {
        if (data.getParams().containsKey("from_browser")) {
            // Only the exact, case-sensitive string "true" marks a browser launch.
            return TextUtils.equals("true", data.getParams().getString("from_browser"));
        }
        return false;
    }

    private String getBackUrl() {
        String url = "";
        // The "__BACKURL__" placeholder counts as no URL.
        if (NotchScreenUtil.supportsBackUrl()) {
            url = data.getParams().containsKey("backurl") ? data.getParams().getString("backurl") : "";
            if (url.equals("__BACKURL__")) {
                url = "";
            }
        }
        // If still empty and the second device check holds, "back_url" is tried next, then the
        // fixed resume URI, so this path never returns empty.
        if (TextUtils.isEmpty(url) && NotchScreenUtil.isOppo()) {
            url = data.getParams().containsKey("back_url") ? data.getParams().getString("back_url") : "";
            if (TextUtils.isEmpty(url)) {
                url = "oppobrowser://resume?from=com.oblalor.android.haoche_c";
            }
        }
        return url;
    }

    private String getBackBtnName() {
        return data.getParams().containsKey("btn_name") ? data.getParams().getString("btn_name") : "";
    }

    private int getItemId() {
        String idStr = data.getParams().getString("id");
        int id;
        try {
            // A missing or non-numeric id becomes -1; getCityId follows the same rule and is
            // called only when "city" is present.
            id = Integer.valueOf(idStr);
        } catch (Exception e) {
            id = -1;
        }
        return id;
    }

    private int getCityId() {
        String cityStr = data.getParams().getString("city");
        int city;
        try {
            city = Integer.valueOf(cityStr);
        } catch (Exception e) {
            city = -1;
        }
        return city;
    }

    private boolean hasCity() {
        return data.getParams().containsKey("city");
    }

    @Override
    public boolean checkParams() {
        int tab = getTab();
        // Accepts mapped indices 0 through 5; the fallback index 0 that getTab uses for missing or
        // unmapped tabs falls inside this range.
        if (tab < 0 || tab >= 6) {
            return false;
        }
        return true;
    }

    private String getTkPMti() {
        return data == null ? "" : data.getParams().getString("tk_p_mti");
    }

    private String getArgString(String key) {
        return data == null || TextUtils.isEmpty(key) ? "" : data.getParams().getString(key);
    }

    private int getTab() {
        String tabStr = data.getParams().getString("tab");
        if (TextUtils.isEmpty(tabStr)) {
            return 0;
        }
        try {
            // Example: "6" gives 3; "5" has no map entry, so intValue on null throws and is caught
            // as 0; "abc" fails parsing and also gives 0.
            return tabIndexMap.get(Integer.valueOf(tabStr)).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    private int getListModel() {
        String listModelStr = data.getParams().getString("list_model");
        int listModel;
        if (TextUtils.isEmpty(listModelStr)) {
            listModel = -1;
        } else {
            try {
                listModel = Integer.valueOf(listModelStr);
            } catch (Exception e) {
                listModel = -1;
            }
        }
        return listModel;
    }

    @Override
    public String getCommandName() {
        return "openTab";
    }
}

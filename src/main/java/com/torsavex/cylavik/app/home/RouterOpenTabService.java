/*
 * Switches the main screen to a bottom tab from a route call. invokeApi copies the route
 * parameters into params and checks that computeTabIndex yields an index from 0 to 5. It then
 * picks the target index either from an alias matched against the launch config's tabs or from the
 * numeric tab parameter. A buy-car tab reached without an alias or forcing opens the car list
 * through OpenAPIService instead. Otherwise a Postcard to /main/index carries the index and
 * optional extras from the small getters, and browser-return data is stored in BrowserBackHelper
 * before navigating.
 */
package com.torsavex.cylavik.app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.GrowthService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.event.MainTabStatusEvent;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主页切换底部tab
 * 路由调起参数有两套，优先使用 alias 参数
 */
@Route(path = "/appHome/gzOpenTab")
public class RouterOpenTabService extends IRouterService.APIServiceImpl {

    /**
     * Maps the external tab number to a tab id; 5 has no entry, so tab=5 looks up a null id.
     */
    private final HashMap<Integer, String> tabIdMap = new HashMap<>();
    /**
     * Default order used when neither the live tab list nor a launch config is available: tab 6
     * sits at index 3 and tab 4 at index 4, while 5 and 7 have no entry.
     */
    private final HashMap<Integer, Integer> tabIndexMap = new HashMap<>();
    /**
     * Copy of the last non-null route parameters; every getter below reads from here, so a null
     * param leaves the previous call's values in place.
     */
    private final Map<String, String> params = new HashMap<>();//streamroute：需要的参数用于校验

    public RouterOpenTabService() {
        super();
        tabIdMap.put(1, TabInfoService.REAL_EXPID_INDEX);
        tabIdMap.put(2, TabInfoService.REAL_EXPID_BUY);
        tabIdMap.put(3, TabInfoService.REAL_EXPID_SALE);
        tabIdMap.put(4, TabInfoService.REAL_EXPID_MINE);
        tabIdMap.put(6, TabInfoService.REAL_EXPID_COLLECTION);
        tabIdMap.put(7, TabInfoService.REAL_EXPID_MESSAGECENTER);

        tabIndexMap.put(1, 0);
        tabIndexMap.put(2, 1);
        tabIndexMap.put(3, 2);
        tabIndexMap.put(6, 3);
        tabIndexMap.put(4, 4);
    }

    // 根据 tab 参数计算底部 tab 下标，出错时为 0
    private int computeTabIndex() {
        String tabIndexStr = params.get("tab");
        if (TextUtils.isEmpty(tabIndexStr)) {
            return 0;
        }

        int finalIdx = 0;
        try {
            String tabId = tabIdMap.get(Integer.valueOf(tabIndexStr));
            List<String> ids = TabManager.currentTabIds;
            // When no tab list is known yet, the position comes from the launch config's A/B tab
            // order. Without a config the default table is used, and a tab number missing from it
            // (such as 7) fails unboxing, so the catch leaves 0; a non-number tab also lands in
            // the catch.
            if (EmptyUtil.isEmpty(ids)) {
                int count = 0;
                int orderIdx = -1;
                GrowthService growthService = Common.getService(GrowthService.class);
                GrowthService.LaunchConfigModel launchConfig = growthService.getLaunchConfig();
                if (launchConfig == null) {
                    finalIdx = tabIndexMap.get(Integer.valueOf(tabIndexStr));
                } else {
                    // If several results carry the tab key, the last matching one sets orderIdx
                    // and count.
                    for (GrowthService.LaunchConfigModel.AbResult abResult : launchConfig.abResults) {
                        if (TabManager.tabAbKey.equals(abResult.key)) {
                            TabManager.TabsOrder order = JSON.parseObject(abResult.value.params, TabManager.TabsOrder.class);
                            if (order != null && order.order != null && !order.order.isEmpty()) {
                                orderIdx = order.order.indexOf(tabId);
                                count = order.order.size();
                            }
                        }
                    }
                    // When the id is not in the order, the tab number is treated as a 1-based
                    // position if it fits: tab=3 with 5 ordered tabs gives 2, while tab=6 with 5
                    // changes nothing and leaves 0.
                    if (orderIdx == -1) {
                        int comp = Integer.valueOf(tabIndexStr);
                        if (comp <= count) {
                            finalIdx = comp - 1;
                        }
                    } else {
                        finalIdx = orderIdx;
                    }
                }
            } else {
                // The same rule is applied against the live tab ids: with ids [a, b, c, d, e] and
                // the tab's id equal to c, the result is 2.
                int idx = ids.indexOf(tabId);
                int count = ids.size();
                if (idx == -1) {
                    int comp = Integer.valueOf(tabIndexStr);
                    if (comp <= count) {
                        finalIdx = comp - 1;
                    }
                } else {
                    finalIdx = idx;
                }
            }
            // tab=0 gives -1 above, which is raised to 0 here.
            if (finalIdx < 0) {
                finalIdx = 0;
            }
        } catch (Exception ignored) {

        }
        return finalIdx;
    }

    /**
     * 匹配 别名 和 tab 顺序
     */
    private int findTabIndexByAlias(String alias) {
        // Returns the position of the first launch-config tab whose alias equals the given one. It
        // returns 0 when nothing matches, when the alias is empty or when no config exists.
        int result = 0;
        if (!TextUtils.isEmpty(alias)) {
            GrowthService growthService = Common.getService(GrowthService.class);
            GrowthService.LaunchConfigModel launchConfig = growthService.getLaunchConfig();
            if (launchConfig != null) {
                List<GrowthService.LaunchConfigModel.TabButtonInfo> tabs = launchConfig.tabs;
                if (!EmptyUtil.isEmpty(tabs)) {
                    for (int i = 0; i < tabs.size(); i++) {
                        String aliasServer = tabs.get(i).alias;
                        if (alias.equals(aliasServer)) {
                            result = i;
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    private boolean hasCity() {
        return params.containsKey("city");
    }

    /**
     * 外部是否需要显示填写手机号页面
     *
     * @return true|false
     */
    private boolean shouldFillPhone() {
        // Only the value 1 asks for the fill-phone page.
        return params.containsKey("fillPhone") && TextUtils.equals("1", params.get("fillPhone"));
    }

    private boolean isFromBrowser() {
        return params.containsKey("from_browser")
                && TextUtils.equals("true", params.get("from_browser"));
    }

    private boolean isForceSwitchTab() {
        return "1".equals(params.get("forceSwitchTab"));
    }

    /**
     * Returns -1 when id is absent or not a number; the value is passed on as the id extra as is.
     */
    private int getId() {
        String id = params.get("id");
        try {
            return Integer.valueOf(id);
        } catch (Exception ignored) {
            return -1;
        }
    }

    private String getBackBtnName() {
        return params.containsKey("btn_name") ? params.get("btn_name") : "";
    }

    /**
     * Prefers backurl when the device supports it, treating the placeholder __BACKURL__ as empty.
     * On OPPO devices an empty result falls back to back_url, and then to a built-in browser
     * resume address.
     */
    private String getBackUrl() {
        String resumeUrl = "";
        if (NotchScreenUtil.supportsBackUrl()) {
            resumeUrl = params.containsKey("backurl") ? params.get("backurl") : "";
            if (resumeUrl.equals("__BACKURL__")) {
                resumeUrl = "";
            }
        }
        if (TextUtils.isEmpty(resumeUrl)) {
            if (NotchScreenUtil.isOppo()) {
                String oppoUrl = "";
                if (params.containsKey("back_url")) {
                    oppoUrl = params.get("back_url");
                }
                if (TextUtils.isEmpty(oppoUrl)) {
                    oppoUrl = "oppobrowser://resume?from=com.oblalor.android.haoche_c";
                }
                resumeUrl = oppoUrl;
            }
        }
        return resumeUrl;
    }

    /**
     * Used only when the city key is present; a non-number value gives -1.
     */
    private int getCityId() {
        String id = params.get("city");
        try {
            return Integer.valueOf(id);
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * -1 means no list mode, and then no extra_list_model is added.
     */
    private int getListModel() {
        String listModel = params.get("list_model");
        if (TextUtils.isEmpty(listModel)) {
            return -1;
        }
        try {
            return Integer.valueOf(listModel);
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Returns null when the key is absent, and an empty string when the name is empty.
     */
    private String getParam(String param) {
        if (params != null && !TextUtils.isEmpty(param)) {
            return params.get(param);
        }
        return "";
    }

    private String getTkPMti() {
        if (params == null) {
            return "";
        }
        return params.get("tk_p_mti");
    }

    /**
     * This getter and the two below return null for an absent key, and the caller treats that as
     * empty.
     */
    private String getShowBrandPage() {
        if (params.containsKey("showBrandPage")) {
            return params.get("showBrandPage");
        }
        return null;
    }

    private String getShowMoreFilter() {
        if (params.containsKey("showMoreFilter")) {
            return params.get("showMoreFilter");
        }
        return null;
    }

    private String getScode() {
        if (params.containsKey("scode")) {
            return params.get("scode");
        }
        return null;
    }

    @Override
    public void invokeApi(String methodName, String callType, Map<String, String> param, IRouterService.APIResult result) {
        super.invokeApi(methodName, callType, param, result);
        if (param != null) {
            params.clear();
            params.putAll(param);
        }

        // computeTabIndex runs once here for validation and again below for the index itself.
        if (!isTabValid()) {
            return;
        }
        String alias = params.get("alias");
        String uriData = getParam("uriData");
        String tk_p_mti = getTkPMti();
        int listModel = getListModel();
        int finalIndex = getId();
        int index = computeTabIndex();
        IUserService api = Common.getService(IUserService.class);
        String phoneNumber = api.getPhoneNumber();
        // When the user service reports the phone number as the string seller, only alias-based
        // calls go on.
        boolean seller = "seller".equals(phoneNumber);
        if (seller && TextUtils.isEmpty(alias)) {
            return; //过滤外部不传入alias
        }

        // 只有“购车”页面支持从外部传值 filterObject
        String filterObject = "";
        String tabKey = params.get("pageKey");

        // An alias replaces the numeric index outright, and filterObject is taken only when
        // pageKey is buyCar.
        if (!TextUtils.isEmpty(alias)) {
            index = findTabIndexByAlias(alias);
            if ("buyCar".equals(tabKey)) {  //特殊处理：购车，外部传入 filterObject 参数
                filterObject = params.get("filterObject");
                filterObject = EmptyUtil.isEmpty(filterObject) ? "" : filterObject;
            }
        } else {
            boolean recommend = Common.getService(TabInfoService.class).isRecommendHome();
            // Index 1 is the buy-car position; its filterObject is read from the incoming param
            // map.
            if (1 == index) {  //特殊处理：购车，外部传入 filterObject 参数
                filterObject = param.get("filterObject");
                filterObject = EmptyUtil.isEmpty(filterObject) ? "" : filterObject;
            }
            // 非强制切换时，购车tab直接打开购车列表页
            if (1 == index && !recommend && !isForceSwitchTab() && !Common.getService(TabInfoService.class).isRecommendHome()) {
                // This branch returns before the Postcard is built, so none of the extras below
                // reach the list page; only filterObject and tk_p_mti are forwarded.
                Bundle jumpParams = new Bundle();
                jumpParams.putString("filterObject", filterObject);
                jumpParams.putString("showNavigationTab", "1");
                jumpParams.putString("filterMode", "1");
                jumpParams.putString("tk_p_mti", tk_p_mti);
                Common.getService(OpenAPIService.class).invokeService("/buy/car/list", jumpParams);
                return;
            }
        }

        // extra_target_tab is the index chosen above, which is 0 when the alias or tab could not
        // be matched.
        Postcard postcard = ARouter.getInstance().build("/main/index").withInt("extra_target_tab", index);
        if (listModel != -1) {
            postcard.withInt("extra_list_model", listModel);
        }
        postcard.withString("extra_from_tab_filter_param", filterObject);
        postcard.withInt("id", finalIndex);
        postcard.withString("not_clear_param", params.get("not_clear_param"));
        postcard.withString("p_mti", tk_p_mti);
        // The URI is attached only when uriData is non-empty, and need_jump_to_uri_data marks that
        // it should be followed. A parse error is printed and the Postcard is sent without the
        // URI.
        if (!TextUtils.isEmpty(uriData)) {
            try {
                Uri uri = Uri.parse(uriData);
                postcard.setUri(uri);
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

        String showMoreFilter = getShowMoreFilter();
        String showBrandPage = getShowBrandPage();
        if (!TextUtils.isEmpty(showMoreFilter)) {
            postcard.withString("show_more_filter", showMoreFilter);
        }
        if (!TextUtils.isEmpty(showBrandPage)) {
            postcard.withString("show_brand_page", showBrandPage);
        }
        if (!TextUtils.isEmpty(tabKey)) {
            postcard.withString("tabKey", tabKey);
        }
        // Browser-return data is stored in the shared BrowserBackHelper before navigation so the
        // opened screen can read it. An empty back URL or button name is still stored but is not
        // added as an extra.
        if (isFromBrowser()) {
            BrowserBackHelper.getInstance().setGoBackEnabled(true);
            BrowserBackModel browserBackModel = new BrowserBackModel();
            String backUrl = getBackUrl();
            browserBackModel.browserBackUrl = backUrl;
            if (!TextUtils.isEmpty(backUrl)) {
                postcard.withString("back_url", backUrl);
            }
            String backBtnName = getBackBtnName();
            browserBackModel.backBtnName = backBtnName;
            if (!TextUtils.isEmpty(backBtnName)) {
                postcard.withString("back_btn_name", backBtnName);
            }
            BrowserBackHelper.getInstance().setModel(browserBackModel);
        }
        if ("LeMobile".equalsIgnoreCase(Build.MANUFACTURER)) {
            postcard.withTransition(0, 0);
        }
        postcard.withBoolean("fill_phone", shouldFillPhone());
        // NEW_TASK lets navigation start from a non-Activity context, CLEAR_TOP closes screens
        // above an existing main screen, and EXCLUDE_FROM_RECENTS keeps the task out of the
        // recents list.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        postcard.withTransition(0, 0)
                .navigation();

        // Posted only on paths that reach the Postcard; the early returns above skip it.
        EventBusService.getInstance().register(new MainTabStatusEvent("tab_show_status", true));
    }

    @Override
    public void setBundle(Bundle bundle) {
        super.setBundle(bundle);
    }

    /**
     * computeTabIndex never returns a negative, so this fails only for an index of 6 or more,
     * which can happen when the tab order has more than six entries.
     */
    public boolean isTabValid() {
        int computeTabIndex = computeTabIndex();
        return computeTabIndex >= 0 && computeTabIndex < 6;
    }
}

/*
 * Handles the openTab command by turning request parameters into a navigation to the main screen
 * route at a chosen tab. getTargetTabIndex maps the tab parameter to a tab name through tabNames.
 * It then finds that name's position in the live tab list, in the launch-config order, or in the
 * tabIndexes defaults, and canExecute and run each compute it anew. run reads the remaining
 * parameters into route extras and may replace the shared Options filter state and the
 * BrowserBackHelper state. It calls navigation last, after every extra and flag is set.
 */
package com.torsavex.cylavik.app.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import android.support.v4.app.ActivityOptionsCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.model.BrowserBackModel;
import com.torsavex.cylavik.bls.common.model.NValue;
import com.torsavex.cylavik.bls.common.utils.BrowserBackHelper;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.torsavex.cylavik.mp.api.TabInfoService;

import java.util.HashMap;
import java.util.List;

@AutoRegister
@Target
public class OpenMainTabCommand extends OpenAPIService.BaseCommand {
    /**
     * Maps the numeric tab parameter to a tab name; only ids 1 to 4, 6 and 7 have entries, so any
     * other id looks up null.
     */
    private final HashMap<Integer, String> tabNames = new HashMap<>();
    /**
     * Default positions used when neither live tab ids nor launch config exist, e.g. id 4 gives
     * position 4 and id 6 gives 3; id 7 has a name but no default, so its lookup returns null and
     * unboxing it throws, which getTargetTabIndex catches and turns into 0.
     */
    private final HashMap<Integer, Integer> tabIndexes = new HashMap<>();

    public OpenMainTabCommand() {
        tabNames.put(1, TabInfoService.TAB_NAME_1);
        tabNames.put(2, TabInfoService.TAB_NAME_2);
        tabNames.put(3, TabInfoService.TAB_NAME_3);
        tabNames.put(4, TabInfoService.TAB_NAME_4);
        tabNames.put(6, TabInfoService.TAB_NAME_6);
        tabNames.put(7, TabInfoService.TAB_NAME_7);

        tabIndexes.put(1,0);
        tabIndexes.put(2,1);
        tabIndexes.put(3,2);
        tabIndexes.put(4,4);
        tabIndexes.put(6,3);
    }

    /**
     * A missing or non-numeric id makes Integer.valueOf throw, and the catch returns -1, which run
     * still passes on as the id extra.
     */
    private int parseIdParam() {
        String id = request.getParams().getString("id");
        try {
            return Integer.valueOf(id);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns an empty string rather than null when btn_name is absent, so run's isEmpty check
     * alone decides whether the extra is added.
     */
    private String getBtnName() {
        if (request.getParams().containsKey("btn_name")) {
            return request.getParams().getString("btn_name");
        }
        return "";
    }

    /**
     * Resolves the return address in two stages: first the backurl parameter when
     * NotchScreenUtil.supportsBackUrl holds, with the literal __BACKURL__ value treated as empty;
     * then, only if still empty and the second NotchScreenUtil device check holds, the back_url
     * parameter and finally a fixed browser URI.
     */
    private String getBackUrl() {
        String backUrl = "";
        if (NotchScreenUtil.supportsBackUrl()) {
            if (request.getParams().containsKey("backurl")) {
                backUrl = request.getParams().getString("backurl");
            }
            if (backUrl.equals("__BACKURL__")) {
                backUrl = "";
            }

        }
        if (TextUtils.isEmpty(backUrl) && NotchScreenUtil.isOppo()) {
            if (request.getParams().containsKey("back_url")) {
                backUrl = request.getParams().getString("back_url");
            }
            if (TextUtils.isEmpty(backUrl)) {
                backUrl = "oppobrowser://resume?from=com.oblalor.android.haoche_c";
            }
        }
        return backUrl;
    }

    /**
     * Like parseIdParam, a missing or non-numeric city yields -1; run calls this only when the
     * city key exists, so a present but unparsable value becomes city_id -1.
     */
    private int parseCityParam() {
        String cityId = request.getParams().getString("city");
        try {
            return Integer.valueOf(cityId);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * An empty, missing or non-numeric list_model gives -1, which run treats as no extra; a
     * literal -1 is treated the same way.
     */
    private int getListModel() {
        String listModelId = request.getParams().getString("list_model");
        if (TextUtils.isEmpty(listModelId)) {
            return -1;
        }
        try{
            return Integer.valueOf(listModelId);
        }catch (Exception e){
            return -1;
        }
    }

    /**
     * Only this method and getPMti check request for null; the other getters assume it is set.
     */
    private String getParam(String key){
        if(request == null || TextUtils.isEmpty(key)){
            return "";
        }
        return request.getParams().getString(key);
    }

    private String getPMti(){
        if(request == null){
            return "";
        }
        return request.getParams().getString("tk_p_mti");
    }

    /**
     * Returns null rather than empty when the key is absent; run skips the extra for both null and
     * empty.
     */
    private String getShowMoreFilter() {
        if (request.getParams().containsKey("showMoreFilter")) {
            return request.getParams().getString("showMoreFilter");
        }
        return null;
    }

    /**
     * Same contract as getShowMoreFilter: null when scode is absent.
     */
    private String getScode() {
        if (request.getParams().containsKey("scode")) {
            return request.getParams().getString("scode");
        }
        return null;
    }

    /**
     * Falls back to position 0 when tab is empty, when the name is not found (indexOf gives -1),
     * or when any step throws, such as a non-numeric tab or an id missing from tabIndexes.
     * Example: tab=4 with current tab ids [A, B, TAB_NAME_4] gives 2.
     */
    private int getTargetTabIndex(){
        String tab = request.getParams().getString("tab");
        if(TextUtils.isEmpty(tab)){
            return 0;
        }

        try {
            //默认第0个
            int targetTabIndex = 0;
            //tab参数对应的tab名称
            String targetTab = tabNames.get(Integer.valueOf(tab));
            //如果已经有值，直接拿那个值的index
            List<String> tabNames = TabManager.currentTabIds;
            // From here tabNames is the local list of current tab ids, which shadows the field,
            // not the id-to-name map.
            if(EmptyUtil.isEmpty(tabNames)){
                //从启动配置中解析tab顺序
                GrowthService growthService = Common.getService(GrowthService.class);
                GrowthService.LaunchConfigModel model = growthService.getLaunchConfig();
                if(model != null){//已经请求过云平台参数了
                    // Every AB result is scanned, so the last matching one with a non-empty order
                    // wins; if none matches, the index stays 0.
                    for (GrowthService.LaunchConfigModel.AbResult abResult : model.abResults) {
                        if(TabManager.tabAbKey.equals(abResult.key)){
                            TabManager.TabsOrder tabsOrderBean = JSON.parseObject(abResult.value.params, TabManager.TabsOrder.class);
                            if (tabsOrderBean != null && tabsOrderBean.order != null && !tabsOrderBean.order.isEmpty()) {
                                // A name absent from the configured order gives -1, which the
                                // return turns into 0.
                                targetTabIndex = tabsOrderBean.order.indexOf(targetTab);
                            }
                        }
                    }
                }else{//未请求过云平台参数，取默认
                    // Before any launch config exists, the fixed defaults apply, e.g. tab=6 gives
                    // position 3.
                    targetTabIndex = tabIndexes.get(Integer.valueOf(tab));
                }
            }else{//如果云平台已经请求成功拿到数据，那就基于已有值计算index
                targetTabIndex = tabNames.indexOf(targetTab);
            }

            return (targetTabIndex != -1)?targetTabIndex:0;
        } catch (Exception e) {
        }

        return 0;
    }

    private boolean hasCity(){
        return request.getParams().containsKey("city");
    }

    /**
     * 判断是否透传手机号
     */
    private boolean isFillPhone() {
        // Only the exact value 1 counts; any other value or an absent key gives false, and run
        // always passes the result as fill_phone.
        boolean include = request.getParams().containsKey("fillPhone");
        if (include) {
            String fillPhone = request.getParams().getString("fillPhone");
            return TextUtils.equals("1",fillPhone);
        }
        return false;
    }

    /**
     * Only the exact lowercase string true enables the browser-return path in run.
     */
    private boolean isFromBrowser() {
        boolean include = request.getParams().containsKey("from_browser");
        if (include) {
            String fillPhone = request.getParams().getString("from_browser");
            return TextUtils.equals("true",fillPhone);
        }
        return false;
    }

    @Override
    public boolean canExecute() {
        // Accepts positions 0 to 5; getTargetTabIndex never returns a negative value, so this only
        // rejects positions of 6 or more, which can come from a longer configured or live tab
        // order.
        int targetTabIndex = getTargetTabIndex();
        return targetTabIndex >= 0 && targetTabIndex < 6;
    }

    @Override
    public void run(Context context) {
        // Recomputed here rather than reused from canExecute, so it reflects the tab state at the
        // moment run executes.
        int targetTabIndex = getTargetTabIndex();

        String uriDataStr = getParam("uriData");
        String pMti = getPMti();
        int listModelId = getListModel();
        int id = parseIdParam();
        // Position 1 takes its filter state from filterObject: when parsing yields a map, the
        // shared Options are cleared before refilling so earlier filters do not mix with the new
        // ones; a null map leaves them untouched.
        if (1 == targetTabIndex) {
            String filterObject = request.getParams().getString("filterObject","");
            HashMap<String, NValue> map = Options.getInstance().parseFilterObject(filterObject);
            if(map != null){
                Options.getInstance().clear();
                Options.getInstance().putAll(map);
            }
        }
        Postcard postcard = ARouter.getInstance().build("/main/index");
        postcard.withInt("extra_target_tab", targetTabIndex);
        if (listModelId != -1) {
            postcard.withInt("extra_list_model", listModelId);
        }
        postcard.withInt("id",id);
        postcard.withString("p_mti",pMti);
        // need_jump_to_uri_data is added only after setUri succeeds, so if it throws the route
        // carries neither the URI nor the flag.
        if(!TextUtils.isEmpty(uriDataStr)){
            try {
                postcard.setUri(Uri.parse(uriDataStr));
                postcard.withBoolean("need_jump_to_uri_data",true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if(hasCity()){
            int cityId = parseCityParam();
            postcard.withInt("city_id",cityId);
        }

        String sCodeStr = getScode();
        if (!TextUtils.isEmpty(sCodeStr)) {
            postcard.withString("scode",sCodeStr);
        }

        String showMoreFilterStr = getShowMoreFilter();
        if (!TextUtils.isEmpty(showMoreFilterStr)) {
            postcard.withString("show_more_filter",showMoreFilterStr);
        }
        // Sets the browser-return state in BrowserBackHelper and stores the back URL and button
        // name there even when empty, while the route gets each extra only when it is non-empty.
        if (isFromBrowser()) {
            BrowserBackHelper.getInstance().setFromBrowser(true);
            BrowserBackModel browserBackModel = new BrowserBackModel();
            String url = getBackUrl();
            browserBackModel.browserBackUrl = url;
            if (!TextUtils.isEmpty(url)) {
                postcard.withString("back_url", url);
            }
            String btnName = getBtnName();
            browserBackModel.backBtnName = btnName;
            if (!TextUtils.isEmpty(btnName)) {
                postcard.withString("back_btn_name", btnName);
            }
            BrowserBackHelper.getInstance().setBackModel(browserBackModel);

        }
        // For one manufacturer, matched case-insensitively, a custom animation with zero resources
        // is attached so the transition shows no animation.
        if ("LeMobile".equalsIgnoreCase(Build.MANUFACTURER)) {
            ActivityOptionsCompat option = ActivityOptionsCompat.makeCustomAnimation(context, 0, 0);
            postcard.withOptionsCompat(option);
        }
        postcard.withBoolean("fill_phone",isFillPhone());
        // NEW_TASK allows starting from a non-Activity context, CLEAR_TOP reuses an existing main
        // activity and removes those above it, and EXCLUDE_FROM_RECENTS keeps the task out of
        // recents; navigation must remain the final call.
        postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS).withTransition(0,0).navigation();
    }

    @Override
    public String getCommandName() {
        return "openTab";
    }
}

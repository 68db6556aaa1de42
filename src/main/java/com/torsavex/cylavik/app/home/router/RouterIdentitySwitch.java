/*
 * Handles the /identity/switch route by turning its parameters into an IdentitySwitchEvent posted
 * on the event bus. Missing role, tab alias or tab index values are filled in before posting, and
 * the tab values come from the currently selected tab.
 */
package com.torsavex.cylavik.app.home.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.TabInfoService;

import java.util.Map;

@Route(path = "/identity/switch")
public class RouterIdentitySwitch extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String phoneNum, String from, Map<String, String> param, IRouterService.APIResult callBack) {
        super.invokeApi(phoneNum, from, param, callBack);
        // Nothing is posted when no live context is held.
        if (this.contextRef == null) {
            return;
        }
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        String role = "";
        String tabIndex = "";
        String tabAlias = "";
        // With a null map all three values stay empty. A missing key yields null, which
        // TextUtils.isEmpty also treats as empty, so both cases reach the fallbacks below.
        if (param != null) {
            role = param.get("role");
            tabIndex = param.get("selectTabIndex");
            tabAlias = param.get("selectTabAlias");
        }
        // 未指定角色时切换到另一身份
        if (TextUtils.isEmpty(role)) {
            if ("seller".equals(Common.getService(IUserService.class).getPhoneNumber())) {
                role = "buyer";
            } else {
                role = "seller";
            }
        }
        if (TextUtils.isEmpty(tabAlias)) {
            tabAlias = Common.getService(TabInfoService.class).getSelectedTabAlias();
        }
        if (TextUtils.isEmpty(tabIndex)) {
            // The index is sent as a string; for example, a selected index of 2 becomes "2".
            tabIndex = String.valueOf(Common.getService(TabInfoService.class).getSelectedTabIndex());
        }
        TabInfoService.IdentitySwitchEvent event = new TabInfoService.IdentitySwitchEvent(role, tabIndex, tabAlias);
        EventBusService.getInstance().post(event);
    }
}

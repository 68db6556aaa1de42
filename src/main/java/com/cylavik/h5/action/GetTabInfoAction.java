/*
 * Returns tab details to the page as a JSON object whose content depends on a flag set earlier
 * through setWithPageInfo. With the flag on, it reads the tab index, pmti and switch timestamp
 * from the tab service; with it off, only index -1 is sent.
 */
package com.cylavik.h5.action;

import android.app.Activity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.TabInfoService;

import org.json.JSONException;
import org.json.JSONObject;

import tech.cylavik.component.webviewbridge.api.BaseJsAction;

public class GetTabInfoAction extends BaseJsAction {
    /**
     * Defaults to false, so without a setter call execute always reports index -1.
     */
    private boolean withPageInfo;

    public void setWithPageInfo(boolean withPageInfo) {
        this.withPageInfo = withPageInfo;
    }

    @Override
    public boolean checkParams(Object params) {
        return true;
    }

    @Override
    public Object execute(Activity activity) {
        JSONObject result = new JSONObject();

        try {
            if (withPageInfo) {
                int tabIndex = Common.getService(TabInfoService.class).getTabIndex();
                String pmti = Common.getService(TabInfoService.class).getPmti();
                result.put("index", tabIndex);
                result.put("pmti", pmti);
                // The timestamp is sent as a string, not as a JSON number.
                result.put("switchTimestamp", String.valueOf(Common.getService(TabInfoService.class).getSwitchTimestamp()));
            } else {
                result.put("index", -1);
            }
        } catch (JSONException e) {
            // ignored
        }

        return result;
    }

    @Override
    public String getActionName() {
        return "getPageInfo";
    }

}

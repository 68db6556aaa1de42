/*
 * Handles the /setting/showToolsKit API by reporting through result whether the debug panel may
 * open. It is allowed in a debug build, when BUILDTYPES is 1, when the chosen AB flag is enabled,
 * or when an unlock_app_ab key exists.
 */
package com.torsavex.cylavik.app.shell.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.common.GlobalConfig;

import java.util.Map;

/**
 * 开发者模式开启调试面板
 */
@Route(path = "/setting/showToolsKit")
public class RouterShowToolsKit extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String apiName, String version, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(apiName, version, params, result);
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // The AB id depends on developer state: with debug audio or debug mode on, flag becomes 1
        // and id 1623 is checked; otherwise id 760 is checked.
        int flag = 0;
        if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()
                || Common.getService(IDeveloperService.class).isDebugMode()) {
            flag = 1;
        }
        String id = "760";
        if (flag == 1) {
            id = "1623";
        }
        boolean enable = Common.getService(IABService.class).isEnabled(id);
        boolean unlockAppAb = Common.getService(IABService.class).containsAbKey("unlock_app_ab");
        // Any one condition is enough, and once a context exists result always receives a Boolean.
        if (GlobalConfig.DEBUG || GlobalConfig.BUILDTYPES == 1 || enable || unlockAppAb) {
            result.onComplete(Boolean.TRUE);
        } else {
            result.onComplete(Boolean.FALSE);
        }
    }


}

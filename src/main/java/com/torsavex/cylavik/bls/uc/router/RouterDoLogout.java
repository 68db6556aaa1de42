/*
 * Handles the "/user/doLogout" route by calling UserService.quickLogin with the "logout" action
 * from the current activity. The route result receives a boolean once the observer sees a final
 * status.
 */
package com.torsavex.cylavik.bls.uc.router;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

/**
 * 注销登录
 */
@Route(path = "/user/doLogout")
public class RouterDoLogout extends IRouterService.APIServiceImpl {
    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(api, action, params, result);
        Common.getService(UserService.class).quickLogin(Common.getInstance().getCurrentActivity(), "logout", new BaseObserver<Resource>() {
            @Override
            protected void onChangedImpl(@NonNull Resource resource) {
                // Status 1 is skipped, so the observer keeps waiting for a later status. Status 2
                // completes with true, and any other value completes with false.
                switch (resource.status) {
                    case 1:
                        break;
                    case 2:
                        result.onComplete(true);
                        break;
                    default:
                        result.onComplete(false);
                        break;
                }
            }
        });
    }
}

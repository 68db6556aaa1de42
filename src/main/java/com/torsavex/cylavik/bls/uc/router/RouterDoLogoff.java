/*
 * Handles the "/user/doLogoff" account-deletion route. It first records a tracking event. If the
 * cached global config supplies a logoff web URL, it opens that page. Otherwise it falls back to a
 * native flow. The native flow sends a user who is not logged in to the login screen. For a
 * logged-in user it shows a confirmation dialog, and confirming calls the logoff request. The
 * request's status then decides whether a network-error hint or the server's toast is shown.
 */
package com.torsavex.cylavik.bls.uc.router;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.Map;

/**
 * 账号注销
 */
@Route(path = "/user/doLogoff")
public class RouterDoLogoff extends IRouterService.APIServiceImpl {

    @Override
    public void invokeApi(String api, String action, Map<String, String> params, IRouterService.APIResult result) {
        super.invokeApi(api, action, params, result);

        // The context reference is held by the base class; if it or its target has been cleared,
        // the route does nothing, not even the tracking call.
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // The tracking id is built from the page type name plus the "bottom" and "logout"
        // segments, so changing getPageType also changes this value.
        String originId = MtiTrackCarExchangeConfig.buildPageMti(getPageType().getName(), "bottom", "logout", "");
        // 事件埋点：
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(getPageType().getName(),"",RouterDoLogoff.class.getSimpleName()) // 页面埋点
                .setMti(originId)
                .getParams());

        // A null config or an empty userLogoutUrl both lead to the native dialog, so the web page
        // is used only when the URL is actually set.
        final ConfigureModel model = GlobleConfigService.getInstance().getCachedConfig();
        // 下发H5URL
        if (model != null && !TextUtils.isEmpty(model.userLogoutUrl)) {
            Common.getService(OpenAPIService.class).openWebPage(context, model.userLogoutUrl, "", "");
        } else {
            showLogoffDialog();//未配置H5URL
        }
    }

    /**
     * 注销请求
     */
    private void requestLogoff() {
        // Only three status values are acted on: -1 and -2 show a network error, and 2 shows the
        // returned toast. Every other status passes through the switch with no effect.
        Common.getService(UserService.class).requestLoginStayNotice(new BaseObserver<Resource<Model<UserService.ModelWithOneToast>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<UserService.ModelWithOneToast>> resource) {
                switch (resource.status) {
                    case -1:
                    case -2:
                        showNetworkError();
                        break;
                    case 2:
					// Both model and data are null-checked before the toast is read.
					if (resource.model != null && resource.model.data != null && !TextUtils.isEmpty(resource.model.data.toast)) {
                            ToastUtil.showSuccess(resource.model.data.toast);

                        }
                        break;
                }
            }
        });
    }

    private void showNetworkError() {
        ToastUtil.showHint("网络异常，请检查网络");

    }

    /**
     * The page-view event is tracked before the login check, so it is recorded even when the user
     * is then redirected to log in.
     */
    private void showLogoffDialog() {
        // 页面埋点
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(getPageType().getName(), "",RouterDoLogoff.class.getSimpleName())
                .setEventId("901577070744")
                .getParams());

        final Activity activity = Common.getInstance().getCurrentActivity();
        // A user who is not logged in is sent to the login activity with the "logout_need" tag,
        // and the method returns without showing the dialog.
        if (!Common.getService(UserService.class).getUserData().isLogin()) {
            Common.getService(UserService.class).startLoginActivity(activity, UserService.LoginSourceConfig.LOGIN_FROM_SYS_PERMISSION_LIST_SERVICE, "logout_need");
            return;
        }

        // Type 2, left-aligned text and setCancelable(false) give a dialog that can only be closed
        // through its two buttons.
        new SimpleDialog.Builder(activity).setType(2)
                .setLeftAligned(true)
                .setMessage("注销示例账号后，您的账号信息(包含订单、优惠等)将被删除，您确定要注销账号吗？")
                .setConfirmButton("确认", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The confirm-click event is tracked before the logoff request is sent.
                        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                                .setPageInfo(getPageType().getName(), "",RouterDoLogoff.class.getSimpleName())
                                .setEventId("901577070745")
                                .getParams());
                        requestLogoff();
                    }
                })
                .setCancelButton("取消", new OnInterceptMultiClickListener() {
                    @Override
                    public void onSingleClick(View view) {

                    }
                })
                .setCancelable(false)
                .show().show();

    }

    /**
     * Supplies the page name used by every tracking call in this class; it is public so that it
     * can be overridden.
     */
    public PageType getPageType() {
        return PageType.SECURITY;
    }
}

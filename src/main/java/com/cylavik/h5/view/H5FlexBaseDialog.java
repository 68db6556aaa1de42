/*
 * Shows a full-screen transparent dialog whose content is a flex template rendered by
 * GzFlexBoxService, and reports button actions with the popup id to an H5FlexDialogListener.
 * onCreate sets up the window, then inflates the layout and starts rendering into binding.fl. The
 * close, login and confirm callbacks from the template open pages through OpenAPIService and
 * dismiss. A login by a logged-out user goes to UserService and is finished in onEventMainThread
 * when the matching LoginEvent arrives. show registers on the event bus even when it then declines
 * to show, while dismiss unregisters only when the activity is alive and not finishing.
 */
package com.cylavik.h5.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.CityService;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.torsavex.cylavik.bls.flexbox.NCFlexApiBridge;
import com.torsavex.cylavik.bls.flexbox.flexapi.GZModuleFlexApi;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.GZModuleFlexApiImpl;
import com.cylavik.h5.R;
import com.cylavik.h5.databinding.LayoutApiDialogBinding;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础的FlexDialog
 */
public class H5FlexBaseDialog extends Dialog implements View.OnClickListener {

    private H5FlexDialogListener listener;

    /**
     * Held weakly; initView, setupWindow, show and dismiss return early once it has been cleared.
     */
    private WeakReference<Activity> activityRef;

    private LayoutApiDialogBinding binding;

    private String bizId;

    private String templateName;

    private String popId;

    private CityService.PlateCityPopupModel popupModel;    // 解析用到的数据模型

    public H5FlexBaseDialog(@NonNull Activity context, String bizId, String templateName,
                            CityService.PlateCityPopupModel model, H5FlexDialogListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.activityRef = new WeakReference<>(context);
        this.bizId = bizId;
        // model must not be null, because popId is read from it here.
        this.popId = model.popId;
        this.templateName = templateName;

        this.listener = listener;
        this.popupModel = model;
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (this.activityRef == null) {
            return;
        }

        final Activity context = this.activityRef.get();
        if (context == null) {
            return;
        }

        if (context.getResources() == null) {
            return;
        }

        // Runs after setupWindow in onCreate. The binding must exist before loadFlexContent, which
        // returns early without it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_api_dialog, null,
                false);
        setContentView(binding.getRoot());
        // Sends layout clicks to onClick, where only R.id.ll is handled.
        binding.setOnClickListener(this);
        loadFlexContent();
    }

    private void setupWindow() {
        if (this.activityRef == null) {
            return;
        }

        final Activity context = this.activityRef.get();
        if (context == null) {
            return;
        }

        if (context.getResources() == null) {
            return;
        }

        Window window = this.getWindow();
        StatusBarUtil.setTranslucent(window);

        //设置内容展示显示在居中位置
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹窗参数
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // A touch outside cancels through dismiss without calling the listener.
        setCanceledOnTouchOutside(true);

    }

    /**
     * 加载外层弹窗的flex内容
     */
    private  void loadFlexContent() {
        // The dialog stays empty when the binding is missing or bizId or templateName is empty.
        if (binding == null || activityRef == null || TextUtils.isEmpty(bizId)|| TextUtils.isEmpty(templateName)) {
            return;
        }
        final GZModuleFlexApiImpl flexApiImpl = new GZModuleFlexApiImpl();
        flexApiImpl.setHybridCallBack(new GZModuleFlexApiImpl.HybridFlexCallBack() {
            @Override
            public void onClickAction(String behaviour) {
                //  点击关闭按钮 / 关闭弹窗
                if (listener != null) {
                    // The close path reports the template's own behaviour string, while login and
                    // confirm report the behavior stored in popupModel.
                    listener.onAction(behaviour, popId);
                }
                dismiss();
            }

            @Override
            public void onLoginAction(String behaviour) {
                // A logged-out user is sent to login from the top activity, with the target url
                // stored under linkUrl in login_extra. The dialog stays open so that
                // onEventMainThread, which needs it showing, can finish the flow.
                if (!Common.getService(UserService.class).getUserData().isLogin()) {
                    //  用户未登录
                    Intent intent = new Intent();
                    intent.putExtra("LOGIN_SOURCE_KEY", UserService.LoginSourceConfig.LOGIN_FROM_H5_POP_DIALOG);

                    HashMap extra = new HashMap<String, String>(1);
                    extra.put("linkUrl", behaviour);
                    intent.putExtra("login_extra", extra);
                    Common.getInstance().getService(UserService.class)
                            .handleLoginResult(GzActivityHelper.getInstance().getTopActivity(), intent);
                } else {
                    //  用户已登录
                    // 1. 打开url
                    Common.getService(OpenAPIService.class).openPage(activityRef.get(), behaviour);
                    // 2. 记录对应日志
                    if (listener != null) {
                        if (popupModel != null && popupModel.popupTemplate != null && popupModel.popupTemplate.loginBtn != null) {
                            listener.onAction(popupModel.popupTemplate.loginBtn.behavior, popId);
                        }
                    }
                    dismiss();
                }
            }

            @Override
            public void onConfirmAction(String behaviour) {
                //  打开对应链接
                Common.getService(OpenAPIService.class).openPage(activityRef.get(), behaviour);
                if (listener != null) {
                    if (popupModel != null && popupModel.popupTemplate != null && popupModel.popupTemplate.confirmBtn != null) {
                        listener.onAction(popupModel.popupTemplate.confirmBtn.behavior, popId);
                    }
                }
                dismiss();
            }

        });
        // The callback reaches the renderer only through this api list.
        List flexApiList = NCFlexApiBridge.getInstance().toApiList(new GZModuleFlexApi(flexApiImpl));
        //获取模版内容
        String content = GzFlexBoxService.DefaultDialogFile.getDialogFile(templateName);
        Common.getService(GzFlexBoxService.class).renderView2(getContext(), bizId, templateName, content, flexApiList,
                new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        // Each result replaces whatever binding.fl held, so repeated renders do
                        // not stack.
                        binding.fl.removeAllViews();
                        binding.fl.addView(view);
                    }
                }, null);
    }

    @Override
    public void dismiss() {
        if (this.activityRef == null) {
            return;
        }

        Activity context = this.activityRef.get();
        if (context == null) {
            return;
        }
        // Dismissing is skipped for a destroyed or finishing activity; unregistering happens only
        // on the path that really dismisses.
        if (context.isDestroyed()) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        // Leaves the event bus before closing.
        EventBusService.getInstance().unregister(this);
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // Only R.id.ll reacts, reporting the fixed action "hide".
        if (id == R.id.ll) {
            if (listener != null) {
                listener.onAction("hide", popId);
            }
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is configured before initView sets the content view.
        setupWindow();
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final IUserService.LoginEvent event) {
        if (!isShowing()) {
            return;
        }

        if (event == null) {
            return;
        }

        // Only logins started from an H5 pop dialog are handled here.
        if (event.mLoginFrom != UserService.LoginSourceConfig.LOGIN_FROM_H5_POP_DIALOG) {
            return;
        }

        Map extra = event.extra;

        String url = "";
        // extra must be non-null here. A missing linkUrl leaves an empty url that is still passed
        // to openPage.
        if (extra.get("linkUrl") != null) {
            url = extra.get("linkUrl").toString();
        }

        Common.getService(OpenAPIService.class).openPage(activityRef.get(), url);
        if (listener != null) {
            if (popupModel != null && popupModel.popupTemplate != null && popupModel.popupTemplate.loginBtn != null) {
                listener.onAction(popupModel.popupTemplate.loginBtn.behavior, popId);
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        // Registration happens before the checks, so it takes effect even when the dialog is not
        // shown.
        EventBusService.getInstance().registerIfAbsent(this);
        if (this.activityRef == null) {
            return;
        }
        Activity context = this.activityRef.get();
        if (context == null) {
            return;
        }
        if (context.isDestroyed()) {
            return;
        }
        if (context.isFinishing()) {
            return;
        }
        // A show call on a visible dialog does nothing.
        if (isShowing()) {
            return;
        }
        super.show();
    }

    /**
     * action is "hide", a template behaviour string, or a button behavior from popupModel; popId
     * comes from the model given to the constructor.
     */
    public interface H5FlexDialogListener {
        void onAction(String action, String popId);
    }
}

/*
 * Asks a list user to grant contact authorization. onCreate registers on EventBus and dismiss
 * unregisters, so login events arrive only between them. Agreeing starts login when the user is
 * logged out, and a later login event from the BUY_LIST_AUTH source finishes the authorization;
 * each button records a show-again interval in BuyListAuthService before the dialog closes.
 */
package com.cylavik.buy.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.list.BuyListAuthModel;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.PrivanceSenseService;
import com.cylavik.buy.BuyListAuthService;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.LayoutBuyListAuthDialogBindingImpl;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyListAuthDialog extends Dialog implements View.OnClickListener {

    private LayoutBuyListAuthDialogBindingImpl binding;

    private BuyListAuthModel authModel;

    private Activity activity;

    public BuyListAuthDialog(Activity activity, BuyListAuthModel model) {
        super(activity);
        this.activity = activity;
        authModel = model;

        // A null model is replaced by an empty one so binding and the later-button handler read a
        // non-null model.
        if (authModel == null) {
            authModel = new BuyListAuthModel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        /*去除标题&点外部不取消*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);

        // Inflated with no parent and then set as content; the window size is adjusted after
        // setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_buy_list_auth_dialog, null, false);
        binding.setModel(authModel);
        binding.setClickListener(this);
        setContentView(binding.getRoot());

        /*设置弹窗大小*/
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and content height, centered on a transparent window background.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        // An already visible dialog is not shown again, so the show track is committed once per
        // display.
        if (isShowing()) {
            return;
        }
        super.show();
        new CommonShowTrack(PageType.LIST, BuyListAuthDialog.class).setEventId("901577074782").asyncCommit();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent event) {
        if (event == null) {
            return;
        }
        // Only logins tagged with BUY_LIST_AUTH, the source this dialog passes to login, complete
        // the authorization; other login sources are ignored.
        if (UserService.LoginSourceConfig.BUY_LIST_AUTH == event.mLoginFrom) {
            authorizeAndHide();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == null) {
            return;
        }

        int id = v.getId();

        if (id == R.id.agree_tv) {
            //同意授权
            if (!Common.getInstance().getService(UserService.class).getUserInfo().isLogin()) {
                Common.getInstance().getService(UserService.class).login(activity, UserService.LoginSourceConfig.BUY_LIST_AUTH);
                return;
            }

            authorizeAndHide();
            new CommonClickTrack(PageType.LIST, BuyListAuthDialog.class).setEventId("901577074783").asyncCommit();

        } else if (id == R.id.next_time_agree_tv) {
            //下次再说
            BuyListAuthService.getInstance().setShowAgainInterval(authModel == null ? 0 : authModel.disturbTimeInterval);
            dismiss();
            new CommonClickTrack(PageType.LIST, BuyListAuthDialog.class).setEventId("901577074785").asyncCommit();

        } else if (id == R.id.btn_close) {
            //点叉叉
            BuyListAuthService.getInstance().setShowAgainInterval(GlobleConfigService.getInstance().getConfigModel().mAuthMaxDuration);
            dismiss();
            new CommonClickTrack(PageType.LIST, BuyListAuthDialog.class).setEventId("901577074784").asyncCommit();
        }
    }

    /**
     * Sets the longest show-again interval, turns the dialog off in BuyListAuthService, posts the
     * contact authorization and dismisses without waiting for its result.
     */
    private void authorizeAndHide() {
        BuyListAuthService.getInstance().setShowAgainInterval(GlobleConfigService.getInstance().getConfigModel().mAuthMaxDuration);
        BuyListAuthService.getInstance().setDialogAllowed(false);
        requestContactAuth();
        dismiss();
    }

    private void requestContactAuth() {
        PrivanceSenseService.getInstance().postContactAuth(new PrivanceSenseService.ContactAuthCallback() {
            @Override
            public void onAuthFailed() {
                // Failure only shows the auth_net_error toast through the application context;
                // success needs no action here.
                ToastUtil.showFail(Common.getInstance().getAppContext().getString(R.string.auth_net_error));
            }

            @Override
            public void onAuthSuccess() {
            }
        }, false);
    }
}

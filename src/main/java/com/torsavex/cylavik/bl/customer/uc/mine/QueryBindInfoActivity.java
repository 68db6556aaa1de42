/*
 * Screen that shows whether the user's WeChat account is bound and lets them bind or unbind it. On
 * creation it asks UserCenter for the bind info and registers on the event bus. Every UserCenter
 * callback arrives in onChanged, which switches on the response status to show or hide the
 * progress dialog, show toasts, update the label and re-query. A click on the WeChat row either
 * runs wxClick for a logged-in user or starts login. The login event then sets handleLogin and
 * re-queries, so that the next bind-info result runs wxClick again with the fresh bind state.
 */
package com.torsavex.cylavik.bl.customer.uc.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.uc.ModeBindInfo;
import com.torsavex.awesome.uc.Request;
import com.torsavex.awesome.uc.Response;
import com.torsavex.awesome.uc.UserCenter;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/login/query_bind_info")
public class QueryBindInfoActivity extends GZBaseActivity implements
        View.OnClickListener,
        Observer<Response> {
    private TextView nickNameWx;
    /**
     * Set only by the status 23501 branch of onChanged; decides whether wxClick unbinds or binds.
     */
    private boolean isBindWx = false;
    /**
     * Set after a bind/unbind login so that the next bind-info result replays the click; cleared
     * once the click has replayed or on status 23502.
     */
    private boolean handleLogin = false;
    /**
     * Starts at creation time, so clicks in the first two seconds after the activity is created
     * are also ignored.
     */
    private long clickTime = System.currentTimeMillis();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_query_bind_info);
        StatusBarUtil.applyStatusBarStyle(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.wx).setOnClickListener(this);
        nickNameWx = findViewById(R.id.nickname_wx);
        // Starts the bind-info query; its result comes back through onChanged, the Observer this
        // activity implements.
        UserCenter.getInstance().requestThirdParty("weixin","wx_query_bind_info",this);
        // Paired with the unregister in onDestroy; registerIfAbsent avoids registering the same
        // subscriber twice.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.wx) {
            // 快速点击处理
            if (System.currentTimeMillis() - clickTime > 2000) {
                clickTime = System.currentTimeMillis();
            } else {
                return;
            }
            if (Common.getService(UserService.class).getUserData().isLoggedIn()) {
                wxClick();
            } else {
                Common.getInstance();
                // The login source tag lets onEventMainThread recognise the login started here and
                // resume the bind flow.
                Common.getService(UserService.class).startLoginActivity(QueryBindInfoActivity.this, UserService.LoginSourceConfig.LOGIN_FROM_BIND_UNBIND, "QueryBindInfo");
            }
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void wxClick(){
        // An unbind happens only after the dialog is confirmed, while the button-click and
        // dialog-exposure events below are reported as soon as the dialog is shown.
        if(isBindWx){
            new SimpleDialog.Builder(QueryBindInfoActivity.this)
                    .setType(2).setTitle("确认解绑").setTitleHidden(false)
                    .setMessage("解绑后将无法继续使用微信账号登录该瓜子账号")
                    .setConfirmButton("确定", v -> {
                        // The unbind result returns through onChanged, where status 23401 shows a
                        // success toast and re-queries the bind info.
                        UserCenter.getInstance().requestThirdParty("weixin","wx_unbind_phone",this);
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo("c2c-ucenter_uc-account", "", UserService.class.getSimpleName())
                                .put("pagekey", "c2c-ucenter_uc-account")
                                .put("mti", "c2c.android.12.c2c-ucenter_uc-account.pop-clk.0")
                                .put("clk_name", "确认")
                                .getParams());
                    })
                    .setCancelButton("取消", v -> {
                        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                                .setPageInfo("c2c-ucenter_uc-account", "", UserService.class.getSimpleName())
                                .put("pagekey", "c2c-ucenter_uc-account")
                                .put("mti", "c2c.android.12.c2c-ucenter_uc-account.pop-clk.1")
                                .put("clk_name", "取消")
                                .getParams());
                    }).create().show();

            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo("c2c-ucenter_uc-account", "", UserService.class.getSimpleName())
                    .put("pagekey", "c2c-ucenter_uc-account")
                    .put("mti", "c2c.android.12.c2c-ucenter_uc-account.remove_button-clk.0")
                    .put("account",nickNameWx.getText().toString())
                    .getParams());

            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo("c2c-ucenter_uc-account", "", UserService.class.getSimpleName())
                    .put("pagekey", "c2c-ucenter_uc-account")
                    .put("mti", "c2c.android.12.c2c-ucenter_uc-account.pop-remove.-")
                    .getParams());
        } else {
            // Starts the WeChat bind flow with this activity as the observer; status 23601 in
            // onChanged then shows a success toast and refreshes the label.
            UserCenter.getInstance().bindThirdParty(QueryBindInfoActivity.this,new Request.Builder()
                    .setThirdParty("weixin")
                            .setNeedBind(true)
                            .build(),this);

            // Reports the same mti as the unbind button, without the account name.
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo("c2c-ucenter_uc-account", "", UserService.class.getSimpleName())
                    .put("pagekey", "c2c-ucenter_uc-account")
                    .put("mti", "c2c.android.12.c2c-ucenter_uc-account.remove_button-clk.0")
                    .getParams());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusService.getInstance().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent loginEvent) {

        // Only logins started from this screen's bind/unbind source are handled; other logins
        // leave the screen unchanged.
        if (loginEvent.mLoginFrom == UserService.LoginSourceConfig.LOGIN_FROM_BIND_UNBIND) {
            // 登录成功后自动触发点击效果
            handleLogin = true;
            // 根据登录态更新UI
            UserCenter.getInstance().requestThirdParty("weixin","wx_query_bind_info",this);
        }

    }

    /**
     * The page type and page key both return the page id used in the tracking parameters in
     * wxClick.
     */
    @NonNull
    @Override
    public String getPageType() {
        return "c2c-ucenter_uc-account";
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @NonNull
    @Override
    public String getPageKey() {
        return "c2c-ucenter_uc-account";
    }

    @NonNull
    @Override
    public String getPageMti() {
        return "c2c.android.12.c2c-ucenter_uc-account.-.";
    }

    @NotNull
    @Override
    @JvmDefault
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }


    @NotNull
    @Override
    @JvmDefault
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    public void onChanged(Response response) {
        // Status codes not listed fall through the switch with no effect.
        switch (response.status) {
            case 23600:
                showProgressDialog();
                break;
            case 23601:
                ToastUtil.showSuccess("绑定成功");
                UserCenter.getInstance().requestThirdParty("weixin","wx_query_bind_info",this);
                dismissDialog();
                break;
            case 23602:
            // Both statuses show the same failure toast and close the dialog.
            case 23402:
                ToastUtil.showFailed("操作失败，请重试");
                dismissDialog();
                break;
            case 23401:
                ToastUtil.showSuccess("解绑成功");
                UserCenter.getInstance().requestThirdParty("weixin","wx_query_bind_info",this);
                dismissDialog();
                break;
            case 23400:
                showProgressDialog();
                break;
            case 23500:
                showProgressDialog();
                break;
            case 23502:
                // Clears handleLogin, so a click waiting after login is not replayed.
                handleLogin = false;
                dismissDialog();
                break;
            case 23501:
                // A non-empty ArrayList counts as bound; a first element that is not ModeBindInfo
                // leaves the label text unchanged but still marks the account bound.
                if (response.obj instanceof ArrayList && !((ArrayList<?>) response.obj).isEmpty()) {
                    if (((ArrayList<?>) response.obj).get(0) instanceof ModeBindInfo) {
                        ModeBindInfo modeBindInfo = (ModeBindInfo) ((ArrayList<?>) response.obj).get(0);
                        // An empty nickname falls back to the "已绑定" label.
                        if (TextUtils.isEmpty(modeBindInfo.getNickname())) {
                            nickNameWx.setText("已绑定");
                        } else {
                            nickNameWx.setText(modeBindInfo.getNickname());
                        }
                    }
                    nickNameWx.setTextColor(Color.parseColor("#FF303741"));
                    isBindWx = true;
                } else {
                    isBindWx = false;
                    nickNameWx.setText("未绑定");
                    nickNameWx.setTextColor(Color.parseColor("#FFBEC5CF"));
                }
                // Runs wxClick after isBindWx has been updated, so a replayed click binds or
                // unbinds according to the fresh state.
                if (handleLogin) {
                    wxClick();
                    handleLogin = false;
                }
                dismissDialog();
                break;
        }
    }
}

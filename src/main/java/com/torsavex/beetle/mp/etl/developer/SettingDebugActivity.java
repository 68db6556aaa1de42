/*
 * Developer debug screen that gathers diagnostics, simulated push messages, routing shortcuts and
 * account actions on one page. initViews binds the layout and registers this activity as the click
 * listener on both the page binding and the title-bar binding, so every tappable view is
 * dispatched through onClick by view id. Some clicks add a fragment to the sub container through
 * addSubFragment. Others show a SimpleDialog filled from services or shared preferences, or hand a
 * route or push payload to the router and push helpers. showPublic chooses between the private and
 * public sections from the "isPublic" intent extra. It runs from both initViews and onNewIntent,
 * and it needs both bindings to be set first.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IDebugService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsal.api.IToolsService;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.base.ui.SimpleDialog;
import com.torsavex.beetle.mp.bsl.router.util.PushUtil;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivitySettingDebugBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

/**
 * The inner-debug branch of onClick falls back to an app-key-prefixed form of this same route
 * path.
 */
@Route(path = "/beetle_debug/page")
public class SettingDebugActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Binding for the whole page, set in initViews; showPublic reads it, so showPublic must not
     * run before initViews.
     */
    private MpActivitySettingDebugBinding mSettingBinding;

    /**
     * Binding for the included title bar, built from the page binding's title root, so taps on the
     * title's back button also reach onClick.
     */
    private MpDebugPageTitleLayoutBinding mTitleLayoutBinding;

    /**
     * Read once from shared preferences in initViews and pushed into the binding as the debug-mode
     * variable; nothing in this class reads it again.
     */
    private boolean mShowPerformDialog;

    /**
     * Each page-tracking getter in this class, down to uploadTimeOnPage, only delegates to
     * PageTrackDefaults with this activity.
     */
    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.getPageExtra(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageTrackDefaults.getPageType(this);
    }

    @Override
    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    /**
     * Container that addSubFragment fills when a menu item opens a fragment.
     */
    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.mp_activity_setting_debug);
        StatusBarUtil.applyStatusBarStyle(this);
        // The binding's own setContentView inflates the layout and installs it, so the views
        // reached through mSettingBinding are the ones on screen.
        mSettingBinding = DataBindingUtil.setContentView(this, R.layout.mp_activity_setting_debug);
        mSettingBinding.setOnClickListener(this);
        mTitleLayoutBinding = DataBindingUtil.bind(mSettingBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        // The title carries the app key from the global config; showPublic may replace it
        // afterwards.
        mTitleLayoutBinding.setTitleText("测试调试(" + Common.getService(IGlobalService.class).getGlobalConfig().getAppKey() + ")");
        mShowPerformDialog = SharePreferenceManager.getInstance(this).getBoolean("settings_debug_show_jzd_perform");
        mSettingBinding.setDebugMode(mShowPerformDialog);
        // Login state is checked only here, so the logout row keeps this visibility until the
        // activity is created again.
        boolean userLogin = Common.getService(IUserService.class).getUserInfo().isLogin();
        if (userLogin) {
            mSettingBinding.exit.setVisibility(View.VISIBLE);
        } else {
            mSettingBinding.exit.setVisibility(View.GONE);
        }
        // Runs last so that, in public mode, its title replaces the app-key title set above.
        showPublic();
    }

    @Override
    public void onClick(View v) {
        // Branches are matched by view id; a clicked view whose id has no branch does nothing.
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.environment_setting) {
            performHostChangedClick();
        } else if (id == R.id.device_info) {
            performDeviceInfoClick();
        }  else if (id == R.id.web_debug) {
            WebDebugActivity.startWebDebugActivity(this);
        } else if (id == R.id.ocr_info) {
            // Each log entry is followed by two br tags, so entries are separated by a blank line
            // in the dialog; for example ["a","b"] becomes "a<br/><br/>b<br/><br/>".
            List<String> ocrMsg = Common.getService(IDebugService.class).getDebugLogs();
            StringBuilder msg = new StringBuilder();
            for (String msgPart : ocrMsg) {
                msg.append(msgPart);
                msg.append("<br/>");
                msg.append("<br/>");
            }
            new SimpleDialog.Builder(this).setType(1).setTitle("Ocr信息").setMessage(msg.toString()).setLeftAligned(true).setConfirmButton("好的", dialog -> {}).create().show();
        } else if (id == R.id.open_tab) {
            // A fixed openTab payload goes through PushUtil as if a push had arrived, with a fixed
            // notification title and content; the next three branches do the same with other
            // actions.
            String message = "{\"action\":\"openTab\",\"params\":{\"url\":\"https://www.main-site.example?hideTitlebar=1&showLoading=1\",\"tabAlias\":\"sale\"}}";
            PushUtil.openPushMessage(this, message, "通知title", "通知content");
        } else if (id == R.id.open_webview) {
            String message = "{\"action\":\"openWebview\",\"params\":{\"url\":\"https://www.main-site.example?hideTitlebar=1&showLoading=1\",\"tabAlias\":\"sale\"}}";
            PushUtil.openPushMessage(this, message, "通知title", "通知content");
        } else if (id == R.id.show_notification) {
            // The url parameter here is a router deep link whose embedded web address is
            // percent-encoded so it survives as one query value.
            String message = "{\"action\":\"showNotification\",\"params\":{\"soundType\":1,\"url\":\"demoapp://router/app/openTab?tabAlias=sale&url=https%3A%2F%2Fwww.main-site.example%3FhideTitlebar%3D1%26showLoading%3D1\"}}";
            PushUtil.openPushMessage(this, message, "通知title", "通知content");
        } else if (id == R.id.show_push_dialog) {
            // This payload also carries a sound type, a confirm-button URL and a text-to-speech
            // flag.
            String message = "{\"action\":\"showPushDialog\",\"params\":{\"soundType\":1,\"message\":\"您的拆解申请已批准 ，请您尽快提报方案。如有问题请与审核人员联系\",\"title\":\"审核结果通知\",\"sureText\":\"查看驳回原因\",\"sureUrl\":\"https://app.main-site.example\",\"enableTTS\":\"1\"}}";
            PushUtil.openPushMessage(this, message, "通知title", "通知content");
        } else if (id == R.id.rn_info) {
            // Any failure during the reload is caught and printed, so it does not crash the debug
            // screen.
            try {
                Common.getService(IRNService.class).reloadReactNative();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_flutter_boost) {
            HashMap<String, String> params = new HashMap<>();
            params.put("data", "value2");
            Common.getService(IRouterService.class).open(this, "/", null);
        } else if (id == R.id.tv_open_inner_debug) {
            // The debug value is looked up by the app key as a string and, when non-empty, used as
            // the route. Otherwise the route is built from the app key, for example key "abc"
            // gives "/abc/beetle_debug/page".
            String debugUrl = Common.getService(IDebugService.class).getDebugValue(String.valueOf(Common.getService(IGlobalService.class).getGlobalConfig().getAppKey()));
            if (debugUrl != null && !debugUrl.isEmpty()) {
                Common.getService(IRouterService.class).getService(debugUrl);
            } else {
                Common.getService(IRouterService.class).getService("/" + Common.getService(IGlobalService.class).getGlobalConfig().getAppKey() + "/beetle_debug/page");
            }
        } else if (id == R.id.cookie_info) {
            String cookie;
            // The audio-debug flag is checked first, so when both flags are on, the cookie domain
            // of the first branch is read.
            if (Common.getService(IDeveloperService.class).isDebugAudioEnabled()) {
                //cookie host
                cookie = CookieManager.getInstance().getCookie(".cloud-site.example");
            } else if (Common.getService(IDeveloperService.class).isLogDebugEnabled()) {
                //cookie host
                cookie = CookieManager.getInstance().getCookie(".apps-site.example");
            } else {
                //cookie host
                cookie = CookieManager.getInstance().getCookie(".main-site.example");
            }
            new SimpleDialog.Builder(this).setType(1).setTitle("Cookie").setMessage(cookie).setConfirmButton("好的", dialog -> {}).create().show();
        } else if (id == R.id.exit) {
            // Logout happens only on confirm. It is followed by opening login for the app key with
            // this activity, and the cancel button has no listener.
            new SimpleDialog.Builder(this).setType(2).setMessage("确定要退出登录吗？").setConfirmButton("确定", (dialog) -> {
                Common.getService(IUserService.class).logout();
                Common.getService(IUserService.class).showLogin(Common.getService(IGlobalService.class).getGlobalConfig().getAppKey(), this);
            }).setCancelButton("取消", null).create().show();
        } else if (id == R.id.push_refresh_web) {
            String urlScheme = Common.getService(IGlobalService.class).getGlobalConfig().getScheme();
            Common.getService(IRouterService.class).openUrl(this, urlScheme + "://router/app/refreshWeb?key1=value1&key2=value2", "");
        } else if (id == R.id.audio_restore) {
            IDeveloperService.DebugAudioRestoreEvent event = new IDeveloperService.DebugAudioRestoreEvent();
            EventBusService.getInstance().register(event);
        } else if (id == R.id.audio_float) {
            IDeveloperService.DebugAudioFloatEvent event = new IDeveloperService.DebugAudioFloatEvent();
            EventBusService.getInstance().register(event);
        } else if (id == R.id.clear_cache) {
            Common.getService(IToolsService.class).cleanWebCache(this);
        } else if (id == R.id.ping_tool) {
            String urlScheme = Common.getService(IGlobalService.class).getGlobalConfig().getScheme();
            Common.getService(IRouterService.class).openUrl(this, urlScheme + "://router/beetle_debug/ping", "");
        }  else if (id == R.id.get_device_info) {
            performGetDeviceInfoClick();
        } else if (id == R.id.saas_sdk) {
            Common.getService(IRouterService.class).getService("/saas/inputTest");
        } else if (id == R.id.wxwork_share) {
            Common.getService(IRouterService.class).getService("/beetle_debug/wxWork");
        } else if (id == R.id.grabe_data) {
            StringBuilder msg = new StringBuilder();
            // Both stored strings are read through the application context and joined with a
            // newline; the grab-request value comes second.
            msg.append(SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("im_grabe_content")).append("\n");
            msg.append(SharePreferenceManager.getInstance(Common.getInstance().getContext()).getString("im_grabe_request"));
            new SimpleDialog.Builder(this).setType(1).setTitle("顺风车抢单数据").setMessage(msg.toString()).setConfirmButton("好的", dialog -> {
            }).create().show();
        } else if (id == R.id.driver_im) {
            DriverImActivity.startActivity(this);
        } else if (id == R.id.driver_router) {
            RouterDebugActivity.startActivity(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance applies the section toggle again before the intent reaches the base
        // class.
        showPublic();
        super.onNewIntent(intent);
    }

    /**
     * Each of these three helpers wraps a fragment class in ExpandFragment and adds it to the sub
     * container with a null first argument.
     */
    private void performHostChangedClick() {
        addSubFragment(null, ExpandFragment.newInstance(this, HostChangeFragment.class));
    }

    private void performDeviceInfoClick() {
        addSubFragment(null, ExpandFragment.newInstance(this, DeviceInfoFragment.class));
    }

    private void performGetDeviceInfoClick() {
        addSubFragment(null, ExpandFragment.newInstance(this, GetDeviceInfoFragment.class));
    }

    /**
     * Public mode applies only when the "isPublic" extra equals "1" exactly. It hides the private
     * section, shows the public one and renames the title. Any other value, or no extra, shows the
     * private section. A null intent leaves visibility as laid out.
     */
    public void showPublic() {
        if (getIntent() != null) {
            if ("1".equals(getIntent().getStringExtra("isPublic"))) {
                mSettingBinding.llPrivate.setVisibility(View.GONE);
                mSettingBinding.llPublic.setVisibility(View.VISIBLE);
                mTitleLayoutBinding.setTitleText("诊断工具");
            } else {
                mSettingBinding.llPrivate.setVisibility(View.VISIBLE);
                mSettingBinding.llPublic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }

}

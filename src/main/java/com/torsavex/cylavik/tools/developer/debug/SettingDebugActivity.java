/*
 * Builds a developer debug screen in which each row acts on one click. Many rows flip a boolean in
 * SharePreferenceManager and relabel themselves, while the rest open debug activities or
 * sub-fragments or call services fetched through Common.getService. initViews must run before
 * anything else, because it creates mSettingBinding, which every label helper and toggle writes
 * to, and it reads the stored flags so the labels start out matching them. onClick routes each
 * click by view id. The LeakCanary, Tinker, preload and location rows end by finishing this screen
 * and handing a FinishSettingEvent and a KillAppEvent to EventBusService.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.cloudconfig.CloudConfigHelper;
import com.torsavex.awesome.common.base.Callback;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing.partner.FloatViewHelper;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeService;
import com.torsavex.awesome.qrcode.scanner.ScanQrParams;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.beetle.mp.bsal.api.IPushService;
import com.torsavex.beetle.mp.bsal.api.IRNService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.torsavex.beetle.mp.bsl.im.debug.ImMessageDebugHelper;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.ImManagerService;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.event.FinishSettingEvent;
import com.torsavex.cylavik.bls.common.event.KillAppEvent;
import com.torsavex.cylavik.bls.common.utils.AppCommentUtil;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivitySettingDebugBinding;
import com.torsavex.cylavik.tools.developer.databinding.DebugPageTitleLayoutBinding;
import com.cylavik.h5.wvcache.WVCacheManager;
import com.cylavik.im.wrapper.service.MarsServiceProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 调试设置
 *
 */
@Route(path = "/debug/gzPage")
public class SettingDebugActivity extends GZBaseActivity implements View.OnClickListener {
    /**
     * Preference key for the close-full-dialog toggle; initViews reads it and
     * performFullDialogClick writes it.
     */
    private static final String KEY_CLOSE_FULL_DIALOG = "settings_debug_close_full_dialog";
    /**
     * Null until initViews runs, so the label helpers and toggles must not be called before then.
     */
    private ActivitySettingDebugBinding mSettingBinding;
    private DebugPageTitleLayoutBinding mTitleLayoutBinding;
    /**
     * 显示绩在点弹框
     */
    private boolean mShowPerformDialog;
    /**
     * In-memory copy of the flag stored under KEY_CLOSE_FULL_DIALOG. It is loaded in initViews and
     * kept equal to the binding and the preference on each toggle.
     */
    private boolean mCloseFullDialog;
    private AlertDialog nativeGroupSelectDialog;

    /**
     * Flips sp_key_live_use_volc, where a missing value counts as false, then relabels the row
     * through showCurrentSupplierType, which reads the new value back. For example, a stored false
     * is written as true, and the row then shows the Volc SDK text.
     */
    private void openCDNSupplierType() {
        boolean useVolcEngine = SharePreferenceManager.getInstance(getApplicationContext()).getBooleanWithDefault("sp_key_live_use_volc",false);
        SharePreferenceManager.getInstance(getApplicationContext()).putBoolean("sp_key_live_use_volc",!useVolcEngine);
        showCurrentSupplierType();
    }

    /**
     * The label comes from the value before the flip. If stored true, the row shows
     * debug_open_web_toast and false is written, so the button now offers to reopen. initViews
     * never sets this label, so it reflects the stored state only after the first click.
     */
    private void openWebDetectionToast() {
        boolean webDetectionToastOpen = SharePreferenceManager.getInstance(this).getBooleanWithDefault("sp_key_web_detection_toast",false);
        if (webDetectionToastOpen) {
            mSettingBinding.tvWebDetection.setText(R.string.debug_open_web_toast);
        } else {
            mSettingBinding.tvWebDetection.setText(R.string.debug_close_web_toast);
        }
        SharePreferenceManager.getInstance(this).putBoolean("sp_key_web_detection_toast",!webDetectionToastOpen);
    }

    private void performFullDialogClick() {
        // Field, binding and preference are updated in that order so all three hold the same
        // value. The field must already have been loaded in initViews.
        mCloseFullDialog = !mCloseFullDialog;
        mSettingBinding.setCloseFullDialog(mCloseFullDialog);
        SharePreferenceManager.getInstance(this).putBoolean(KEY_CLOSE_FULL_DIALOG, mCloseFullDialog);
    }

    /**
     * 环境切换
     */
    private void performHostChangedClick() {
        // Opens HostChangeFragment in the container that getSubContainerId returns.
        ExpandFragment fragment = ExpandFragment.newInstance(this, HostChangeFragment.class);
        addSubFragment(null, fragment);
    }

    /**
     * 切换是否显示绩在点弹框
     */
    private void performOpenPerformClick() {
        // Uses the same three-step toggle as performFullDialogClick, stored under
        // settings_debug_show_jzd_perform.
        mShowPerformDialog = !mShowPerformDialog;
        mSettingBinding.setOpenPerformDialog(mShowPerformDialog);
        SharePreferenceManager.getInstance(this).putBoolean("settings_debug_show_jzd_perform", mShowPerformDialog);
    }

    /**
     * 可视化埋点
     */
    private void performOpenTrackingClick() {
        // Only shows a failure toast; the tracking row's state never changes here.
        ToastUtil.showFailed("可视化埋点暂不可用");
    }

    @Override
    protected int getSubContainerId() {
        // Container that addSubFragment fills with the host, mini program, IM and live-wait
        // fragments.
        return R.id.sub_container;
    }

    private void showDetailPreloadButtonText() {
        // getBoolean is used without a default. A true value shows the "close" text, anything else
        // shows the "open" text. onClick flips the flag itself.
        boolean detailPreload_debug = SharePreferenceManager.getInstance(getApplicationContext()).getBoolean("detail_preload_debug");
        if (detailPreload_debug) {
            mSettingBinding.tvCheckPreload.setText(R.string.debug_close_detail_preload);
        } else {
            mSettingBinding.tvCheckPreload.setText(R.string.debug_open_detail_preload);
        }
    }

    private void showFlutterLiveText() {
        // The label is chosen by LiveWatchService.isAppBackground(), not by the
        // sp_key_flutter_live_debug flag that openFlutterLive flips.
        if (Common.getService(LiveWatchService.class).isAppBackground()) {
            mSettingBinding.tvOpenFlutterLive.setText(R.string.debug_switch_native_live);
        } else {
            mSettingBinding.tvOpenFlutterLive.setText(R.string.debug_switch_flutter_live);
        }
    }

    private void showLeakCanaryText() {
        // Follows the same pattern as the preload label, for leakcanary_debug.
        boolean leakcanary_debug = SharePreferenceManager.getInstance(getApplicationContext()).getBoolean("leakcanary_debug");
        if (leakcanary_debug) {
            mSettingBinding.tvOpenLeakcanary.setText(R.string.debug_close_leakcanary);
        } else {
            mSettingBinding.tvOpenLeakcanary.setText(R.string.debug_open_leakcanary);
        }
    }

    private void showTinkerButtonText() {
        // Follows the same pattern again, for tinker_debug.
        boolean tinker_debug = SharePreferenceManager.getInstance(getApplicationContext()).getBoolean("tinker_debug");
        if (tinker_debug) {
            mSettingBinding.tvCheckTinker.setText(R.string.debug_close_tinker);
        } else {
            mSettingBinding.tvCheckTinker.setText(R.string.debug_open_tinker);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_setting_debug);
        StatusBarUtil.initStatusBar(this);
        // The binding must exist before any set* call or label helper below touches it.
        mSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_debug);
        mSettingBinding.setOnClickListener(this);
        // Binds the included title layout. Its listener is this activity, so the back button
        // reaches onClick as btn_title_back.
        mTitleLayoutBinding = DataBindingUtil.bind(mSettingBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitle("测试调试");
        //展示初始状态
        mSettingBinding.setOpenTracking(FloatViewHelper.getInstance().isShowing());
        mShowPerformDialog = SharePreferenceManager.getInstance(this).getBoolean("settings_debug_show_jzd_perform");
        mSettingBinding.setOpenPerformDialog(mShowPerformDialog);
        mCloseFullDialog = SharePreferenceManager.getInstance(this).getBoolean(KEY_CLOSE_FULL_DIALOG);
        mSettingBinding.setCloseFullDialog(mCloseFullDialog);
        // The manufacturer name shown here is also what the tv_app_store click passes to
        // isAppInstalled.
        mSettingBinding.tvAppStore.setText("打开app应用商店：" + DeviceInfoManager.getInstance().getManufacturer());
        //首页切换
        boolean useNative = SharePreferenceManager.getInstance(this).getBooleanWithDefault("sp_switch_native_home", true);
        // sp_switch_native_home defaults to true when missing, so on a first run the label offers
        // switching to the h5 home page.
        mSettingBinding.tvNativeHome.setText(useNative ? "切换为h5首页" : "切换为native首页");
        // Brings the remaining labels in line with the stored flags. The web detection row is not
        // refreshed here.
        showLeakCanaryText();
        showTinkerButtonText();
        showDetailPreloadButtonText();
        showCurrentSupplierType();
        showFlutterLiveText();
    }

    @Override
    public void onClick(View view) {
        // Each branch matches a single view id. A click on an id not listed falls through and does
        // nothing.
        int id = view.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.tv_check_update) {
            // Runs a manual update check. The callback toasts either the error code and message or
            // a plain success.
            Common.getService(IAppUpdateService.class).checkUpdateWithCallback(this, "manual", new Callback() {
                @Override
                public void onError(Object o, int code, @NonNull String message) {
                    ToastUtil.showFailed("失败," + code + "," + message);
                }

                @Override
                public void onSuccess(Object o, Object data) {
                    ToastUtil.showSuccess("成功");
                }
            });
        } else if (id == R.id.environment_setting) {
            performHostChangedClick();
        } else if (id == R.id.web_debug) {
            WebDebugActivity.startWebDebugActivity(this);
        } else if (id == R.id.rn_debug) {
            Common.getService(IRNService.class).reloadReactNative();
        } else if (id == R.id.rn_half_dialog) {
            startActivity(new Intent(this,RnHalfSheetDebugActivity.class));
        } else if (id == R.id.tv_device_info) {
            DeviceInfoActivity.startDeviceInfoActivity(this);
        } else if (id == R.id.tv_open_tracking) {
            performOpenTrackingClick();
        } else if (id == R.id.tv_show_jzdperform_info) {
            performOpenPerformClick();
        } else if (id == R.id.tv_close_full_dialog) {
            performFullDialogClick();
        } else if (id == R.id.tv_open_leakcanary) {
            // Flips leakcanary_debug, then sends FinishSettingEvent, finishes, and sends
            // KillAppEvent. Here finish comes between the two events, unlike the preload row.
            boolean isLeakcanary_debug = SharePreferenceManager.getInstance(getApplicationContext()).getBoolean("leakcanary_debug");
            SharePreferenceManager.getInstance(getApplicationContext()).putBoolean("leakcanary_debug", !isLeakcanary_debug);
            EventBusService.getInstance().register(new FinishSettingEvent());
            finish();
            EventBusService.getInstance().register(new KillAppEvent());
        } else if (id == R.id.tv_check_tinker) {
            boolean isTinker_debug = SharePreferenceManager.getInstance(getApplicationContext()).getBoolean("tinker_debug");
            SharePreferenceManager.getInstance(getApplicationContext()).putBoolean("tinker_debug", !isTinker_debug);
            // The Tinker row waits 3000 ms on the UI thread before finishing and sending both
            // events, so the click itself returns at once.
            ThreadManager.postOnUiDelayed(() -> {
                finish();
                EventBusService.getInstance().register(new FinishSettingEvent());
                EventBusService.getInstance().register(new KillAppEvent());
            }, 3000);
        } else if (id == R.id.tv_check_preload) {
            // Works like the Tinker row but without the delay: flip, finish, then both events.
            boolean isDetailPreload_debug = SharePreferenceManager.getInstance(getApplicationContext()).getBoolean("detail_preload_debug");
            SharePreferenceManager.getInstance(getApplicationContext()).putBoolean("detail_preload_debug", !isDetailPreload_debug);
            finish();
            EventBusService.getInstance().register(new FinishSettingEvent());
            EventBusService.getInstance().register(new KillAppEvent());
        } else if (id == R.id.tv_load_tech_test) {
            Map<String, String> paramsMap = new ArrayMap<>();
            paramsMap.put("appId", "12");
            paramsMap.put("configType", "12");
            // productId is 657 when either debug audio or debug mode is on, and 51 otherwise. For
            // example, debug mode on with audio off gives 657.
            boolean isInnerServiceInnerIdentity = Common.getService(IDeveloperService.class).isDebugAudioEnabled() || Common.getService(IDeveloperService.class).isDebugMode();
            String productPoolId = isInnerServiceInnerIdentity ? "657" : "51";
            paramsMap.put("productId", productPoolId);
            CloudConfigHelper.getInstance().fetchConfig(paramsMap);
        } else if (id == R.id.tv_test_location) {
            // This lambda is the close listener. When LocationDebugActivity calls it, this screen
            // finishes and sends both events.
            LocationDebugActivity.startLocationDebugActivity(this, () -> {
                //设置页关闭监听
                finish();
                EventBusService.getInstance().register(new FinishSettingEvent());
                EventBusService.getInstance().register(new KillAppEvent());
            });
        } else if (id == R.id.tv_miniptogram) {
            ExpandFragment fragment = ExpandFragment.newInstance(this, MiniprogramFragment.class);
            addSubFragment(null, fragment);
        } else if (id == R.id.tv_qrcode_test) {
            // The scanner accepts both bar codes and QR codes, with autofocus on.
            ScanQrParams params = new ScanQrParams();
            params.resultList.add("barCode");
            params.resultList.add("qrCode");
            params.autoFocus = true;
            params.scanHint = "扫描中...";
            params.scanTitle = "single";
            ScanQrCodeService.getInstance().start(this, params, (success, showFailure, errCode, message, barCodeType) -> {
                // On failure, the scanner's message is shown only if showFailure is set, followed
                // by a second toast: errCode -1 gives CODE_CANCEL and any other code gives
                // CODE_ERROR_INTERNAL. A failure with showFailure therefore produces two toasts.
                // On success, the text and barcode type are shown.
                if (!success) {
                    if (showFailure) {
                        ToastUtil.showFailed(message);
                    }
                    if (errCode != -1) {
                        ToastUtil.showFailed("CODE_ERROR_INTERNAL");
                    } else {
                        ToastUtil.showFailed("CODE_CANCEL");
                    }
                } else {
                    ToastUtil.showSuccess("result is " + message + ",scan type is " + barCodeType);
                }
            });
        } else if (id == R.id.tv_comment) {
            AppCommentUtil.showCommentDialog(this);
        } else if (id == R.id.tv_im_test) {
            ExpandFragment fragment = ExpandFragment.newInstance(this, NativeDebugImFragment.class);
            addSubFragment(null, fragment);
        } else if (id == R.id.tv_nativeapi) {
            Common.getService(HybridService.class).openDetailPage(this,"NativeAPI调试","https://after-sales-h5-sys.example/#/native-api-test",null);
        } else if (id == R.id.tv_webOffCache) {
            WVCacheManager.getInstance().openDebugActivity(this);
        } else if (id == R.id.tv_enter_liveroom_window) {
            Common.getService(LiveWaitService.class).startOpenSmallWait(this, new LiveWaitService.OpenSmallModel(), new LiveWaitService.OpenWaitListener() {
                @Override
                public void onOpenWaitResult(int openType) {

                }
            });
        } else if (id == R.id.tv_enter_liveroom) {
            Bundle bundle = new Bundle();
            String liveUrl = "cylavik://router/main/index";
            bundle.putString("url", liveUrl);
            Common.getService(IRouterService.class).invokeService("/rtc/flutter/room",bundle);
        } else if (id == R.id.tv_faceid) {
            Bundle bundle = new Bundle();
            bundle.putString("bizId","xxxx");
            bundle.putString("checkType","meglive");
            bundle.putSerializable("extra","{}");
            Common.getService(OpenAPIService.class).invokeService("/face/meglive",bundle);
        } else if (id == R.id.tv_web_detection) {
            openWebDetectionToast();
        } else if (id == R.id.tv_im_status) {
            boolean imConnected = Common.getInstance().getService(ImManagerService.class).isCameraOpen();
            boolean marsConnected = MarsServiceProxy.getInstance().isConnected();
            String imConnectToast = imConnected ? "im长链已连接" : "im长链未连接";
            String marsConnectToast = marsConnected ? "mars长链已连接" : "mars长链未连接";
            // Joins both connection states and ImManagerService.getRoomId() into one hint toast.
            ToastUtil.showHint(imConnectToast+"  "+marsConnectToast+",imUid = "+ Common.getService(ImManagerService.class).getRoomId());
        } else if (id == R.id.tv_open_live_wait) {
            ExpandFragment fragment = ExpandFragment.newInstance(this, LiveWaitDebugFragment.class);
            addSubFragment(null, fragment);
        } else if (id == R.id.tv_html) {
            HtmlDebugActivity.startActivity(this);
        } else if (id == R.id.tv_app_store) {
            // Passes the manufacturer name, the same text shown on this row, as the store to
            // check.
            Common.getService(IAppUpdateService.class).isAppInstalled(this, DeviceInfoManager.getInstance().getManufacturer());
        } else if (id == R.id.tv_native_home) {
            // Uses the same default of true as initViews. It writes the opposite value and
            // relabels the row to offer the other home page.
            boolean useNative = SharePreferenceManager.getInstance(this).getBooleanWithDefault("sp_switch_native_home", true);
            if (useNative) {
                SharePreferenceManager.getInstance(this).putBoolean("sp_switch_native_home",false);
                mSettingBinding.tvNativeHome.setText("切换为native首页");
            } else {
                SharePreferenceManager.getInstance(this).putBoolean("sp_switch_native_home",true);
                mSettingBinding.tvNativeHome.setText("切换为h5首页");
            }
        } else if (id == R.id.tv_push_browse) {
            String push_browse = Common.getService(BrowseService.class).getPushBrowse();
            ToastUtil.showHint(push_browse);
        } else if (id == R.id.tv_xiaomi_push_intent) {
            // The "" + turns the boolean result into the toast text.
            ToastUtil.showHint("" + Common.getService(IPushService.class).isPushEnabled());
        } else if (id == R.id.tv_quick_login_set) {
            showQuickLoginConfig();
        } else if (id == R.id.tv_webp_load) {
            WebpTestActivity.startWebpTestActivity(this);
        } else if (id == R.id.tv_ai_voice_input) {
            Common.getService(OpenAPIService.class).getService("/ai/voice_input");
        } else if (id == R.id.ai_debug_page) {
            Common.getService(OpenAPIService.class).getService("/ai/aiTest");
        } else if (id == R.id.tv_flutter_boost) {
            HashMap<String, String> params = new HashMap<>();
            params.put("data", "value2");
            Common.getService(OpenAPIService.class).openScheme(this, "cylavik://router/main/index", null);
        } else if (id == R.id.tv_live_player_test) {
            LivePlayerTestActivity.startActivity(this);
        } else if (id == R.id.im_ctrl_dialog) {
            ImMessageDebugHelper.INSTANCE.showCtrlDebugDialog(this);
        } else if (id == R.id.im_chat_dialog) {
            ImMessageDebugHelper.INSTANCE.showChatDebugDialog(this);
        } else if (id == R.id.half_car_detail_dialog) {
            String dialogUrl = "cylavik://openapi/openWebview?url=https%3A%2F%2Fbuy.example%2Fdetail%3FclueId%3D702203587%26hideTitlebar%3D1%26h5Ready%3D1&show_type=1&over_lay=1&enable_pan=1&percentage_height=0.8";
            Common.getInstance().getService(OpenAPIService.class).openPage(this, dialogUrl);
        } else if (id == R.id.tv_open_flutter_live) {
            openFlutterLive();
        } else if (id == R.id.tv_cdn_supplier_type) {
            openCDNSupplierType();
        }
    }

    /**
     * First records a click flag, then flips sp_key_flutter_live_debug (missing counts as false).
     * The relabel that follows does not read this flag.
     */
    void openFlutterLive() {
        SharePreferenceManager.getInstance(getApplicationContext()).putBoolean("sp_key_flutter_live_click",true);
        boolean isLiveDebug = SharePreferenceManager.getInstance(getApplicationContext()).getBooleanWithDefault("sp_key_flutter_live_debug",false);
        SharePreferenceManager.getInstance(getApplicationContext()).putBoolean("sp_key_flutter_live_debug",!isLiveDebug);
        showFlutterLiveText();
    }

    /**
     * Reads with the same default of false as openCDNSupplierType, so the label and the toggle
     * agree on a first run.
     */
    void showCurrentSupplierType() {
        boolean useVolcEngine = SharePreferenceManager.getInstance(getApplicationContext()).getBooleanWithDefault("sp_key_live_use_volc",false);
        mSettingBinding.tvCdnSupplierType.setText(useVolcEngine ? "直播拉流使用火山SDK" : "直播拉流使用腾讯SDK");
    }

    void showQuickLoginConfig() {
        // Shows the settings as a dialog fragment. The tag passed is the fragment's own tag, which
        // is null before the fragment is added.
        QuickLoginSettingFragment fragment = new QuickLoginSettingFragment();
        fragment.show(getSupportFragmentManager(),fragment.getTag());
    }
}

/*
 * Serves a debug screen that toggles developer tools and persisted debug flags, switches the
 * server host, and opens test pages and tools, all from one click handler. initViews binds the
 * layout, makes this activity the click listener of both the page and title bar bindings, and
 * seeds the bound toggle states from FloatViewHelper, DoraemonKit and shared preferences. onClick
 * dispatches on the view id. Several branches flip a boolean preference, then close the screen and
 * post FinishSettingEvent and KillAppEvent. The labels for those flags are set only in initViews,
 * from the same preference keys the click branches write.
 */
package com.cylavik.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.cloudconfig.CloudConfigHelper;
import com.torsavex.awesome.growing.partner.FloatViewHelper;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeService;
import com.torsavex.awesome.qrcode.scanner.ScanQrParams;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.oblalor.android.data.cache.CacheDataFacade;
import com.oblalor.android.data.cache.CacheDataSingleton;
import com.oblalor.android.data.event.FinishSettingEvent;
import com.oblalor.android.data.event.KillAppEvent;
import com.oblalor.android.data.helper.TagPreferenceHelper;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.oblalor.android.service.GlobleConfigService;
import com.oblalor.android.service.VrService;
import com.oblalor.android.utils.AppCommentUtil;
import com.oblalor.android.utils.ConfigHostUtil;
import com.oblalor.android.utils.WVCacheManager;
import com.cylavik.android.update.UpdateInfo;
import com.cylavik.android.update.UpdateManager;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.databinding.ActivitySettingDebugBinding;
import com.cylavik.mine.databinding.MineTitleLayoutBinding;

import java.util.Map;

import tech.cylavik.component.internetenvsetting.HostChangedManager;

/**
 * Relies on the base class for initViews and addSubFragment; clicks from the page binding and from
 * the title bar binding both arrive in onClick.
 */
public class SettingDebugActivity extends GZBaseActivity implements View.OnClickListener {

    /**
     * Created in initViews; every other method dereferences it, so none of them may run before
     * initViews.
     */
    private ActivitySettingDebugBinding mSettingBinding;
    private MineTitleLayoutBinding mTitleLayoutBinding;
    /**
     * Mirrors the "settings_debug_show_jzd_perform" preference; it is loaded in initViews and
     * written back on each toggle so the two stay in step.
     */
    private boolean mShowPerformDialog;

    @Override
    protected int getSubContainerId() {
        // Layout id handed to the base class as the container for sub-pages, which the fragment
        // branches of onClick add through addSubFragment.
        return R.id.sub_container;
    }

    public static void startSettingDebugActivity(Context context) {
        Intent intent = new Intent(context, SettingDebugActivity.class);
        // A context that is not an Activity has no task to join, so Android needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_setting_debug);
        StatusBarUtil.setStatusBarStyle(this);
        // Inflates the layout and returns the generated binding that all later methods use for
        // text and toggle state.
        mSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_debug);
        mSettingBinding.setOnClickListener(this);
        // The title bar is an included layout; binding its root gives a separate binding whose
        // back button is also routed to onClick.
        mTitleLayoutBinding = DataBindingUtil.bind(mSettingBinding.titleBar.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitle("\u6d4b\u8bd5\u8c03\u8bd5");
        mSettingBinding.setOpenTracking(FloatViewHelper.getInstance().isShowing());
        mSettingBinding.setOpenDidi(DoraemonKit.c());
        // A missing key reads as false, so on a fresh install the perform toggle starts off.
        mShowPerformDialog = SharePreferenceManager.getInstance(this)
                .getBooleanWithFalseDefault("settings_debug_show_jzd_perform");
        mSettingBinding.setShowPerform(mShowPerformDialog);
        // These labels are set only here; the branches that flip the matching flags close the
        // screen, so the labels are never refreshed after a flip.
        showLeakCanaryText();
        showTinkerButtonText();
        showDetailPreloadButtonText();
    }

    @Override
    public PageType getTrackingPageType() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // An id that matches no branch is ignored.
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
        } else if (id == R.id.tv_check_update) {
            // The callback casts source to String and info to UpdateInfo, so a call with other
            // types throws ClassCastException before any toast.
            UpdateManager.getInstance().checkUpdate(SettingDebugActivity.this, new UpdateManager.Callback() {

                @Override
                public void onSuccess(Object source, Object info) {
                    showUpdateSuccess((String) source, (UpdateInfo) info);
                }

                @Override
                public void onFailure(Object source, int resultCode, String message) {
                    showUpdateFailure((String) source, resultCode, message);
                }

                public void showUpdateSuccess(String source, UpdateInfo info) {
                    ToastUtil.showSuccess("\u6210\u529f");
                }

                public void showUpdateFailure(String source, int resultCode, String message) {
                    ToastUtil.showFail("\u5931\u8d25," + resultCode + "," + message);
                }
            });
        } else if (id == R.id.environment_setting) {
            performHostChangedClick();
        } else if (id == R.id.web_debug) {
            WebDebugActivity.startWebDebugActivity(SettingDebugActivity.this);
        } else if (id == R.id.vr_interior) {
            VrInteriorActivity.startVrInteriorActivity(SettingDebugActivity.this);
        } else if (id == R.id.vr_clean) {
            // The clean runs with the application context, and the toast appears only once the
            // listener gets onCleaned.
            Common.getInstance().getService(VrService.class).cleanCache(
                Common.getInstance().getAppContext(), new VrService.VrCleanListener() {
                @Override
                public void onCleaned(String msg) {
                    ToastUtil.showSuccess("vr\u7f13\u5b58\u56fe\u7247\u5df2\u5220\u9664");
                }
            });
        } else if (id == R.id.tv_device_info) {
            DeviceInfoActivity.startDeviceInfoActivity(SettingDebugActivity.this);
        } else if (id == R.id.tv_open_tracking) {
            performOpenTrackingClick();
        } else if (id == R.id.tv_show_jzdperform_info) {
            performOpenPerformClick();
        } else if (id == R.id.tv_open_didi) {
            performOpenDidiClick();
        } else if (id == R.id.tv_open_leakcanary) {
            // Read, flip, write: a missing or false value becomes true and true becomes false.
            // FinishSettingEvent is posted, this screen finishes, and KillAppEvent is posted last.
            boolean result = SharePreferenceManager.getInstance(getApplicationContext())
                .getBooleanWithFalseDefault("leakcanary_debug");
            SharePreferenceManager.getInstance(getApplicationContext())
                .putBoolean2("leakcanary_debug", !result);
            EventBusService.getInstance().post(new FinishSettingEvent());
            this.finish();
            EventBusService.getInstance().post(new KillAppEvent());
        } else if (id == R.id.tv_check_tinker) {
            boolean result = SharePreferenceManager.getInstance(getApplicationContext())
                .getBooleanWithFalseDefault("tinker_debug");
            SharePreferenceManager.getInstance(getApplicationContext())
                .putBoolean2("tinker_debug", !result);

            // Unlike the other flag branches, closing waits 3000 ms on ThreadManager, and only
            // then are finish and the two events run, in that order.
            ThreadManager.postDelayed(() -> {
                finish();
                EventBusService.getInstance().post(new FinishSettingEvent());
                EventBusService.getInstance().post(new KillAppEvent());
            }, 3000);
        } else if (id == R.id.tv_check_preload) {
            boolean result = SharePreferenceManager.getInstance(getApplicationContext()).getBooleanWithFalseDefault(
                "detail_preload_debug");
            SharePreferenceManager.getInstance(getApplicationContext()).putBoolean2("detail_preload_debug", !result);
            this.finish();
            EventBusService.getInstance().post(new FinishSettingEvent());
            EventBusService.getInstance().post(new KillAppEvent());
        } else if (id == R.id.tv_tech_ab) {
            // Shows in a toast the cloud config value stored under key "523".
            ToastUtil.showAction(CloudConfigHelper.getInstance().getConfigValue("523"));
        } else if (id == R.id.tv_test_ab) {
            addSubFragment(null, ExpandFragment.newInstance(this, AbTestFragment.class));
        } else if (id == R.id.tv_load_tech_test) {
            // Builds the query for fetchConfig: productId is "657" when ConfigHostUtil.isTestEnv
            // is true and "51" otherwise, while appId and configType are fixed at "12".
            Map<String, String> queryMap = new ArrayMap<>();
            queryMap.put("appId", "12");
            queryMap.put("productId", ConfigHostUtil.isTestEnv ? "657" : "51");
            queryMap.put("configType", "12");
            CloudConfigHelper.getInstance().fetchConfig(queryMap);
        } else if (id == R.id.tv_test_location) {
            // The lambda is handed to the location screen; when it is called, this screen finishes
            // and the same finish and kill events are posted.
            LocationDebugActivity.startLocationDebugActivity(this, () -> {
                finish();
                EventBusService.getInstance().post(new FinishSettingEvent());
                EventBusService.getInstance().post(new KillAppEvent());
            });
        } else if (id == R.id.tv_miniptogram) {
            addSubFragment(null, ExpandFragment.newInstance(this, MiniprogramFragment.class));
        } else if (id == R.id.tv_qrcode_test) {
            ScanQrParams params = new ScanQrParams();
            // Asks for both bar code and QR code results, with autofocus turned on.
            params.resultList.add("barCode");
            params.resultList.add("qrCode");
            params.autoFocus = true;
            params.scanHint = "\u626b\u63cf\u4e2d...";
            params.scanTitle = "single";
            ScanQrCodeService.getInstance().start(this, params,
                new ScanQrCodeService.ScanQrCodeCallback() {
                    @Override
                    public void onScanFinished(boolean success, boolean supportPermission, int errorCode, String result, String type) {
                        // On failure, result is shown only when supportPermission is true, and a
                        // second toast then names the case, with errorCode -1 mapped to
                        // CODE_CANCEL and any other code to CODE_ERROR_INTERNAL.
                        if (!success) {
                            if (supportPermission) {
                                ToastUtil.showFail(result);
                            }

                            // -1 is reported when the scan was cancelled
                            if (errorCode != -1) {
                                ToastUtil.showFail("CODE_ERROR_INTERNAL");
                            } else {
                                ToastUtil.showFail("CODE_CANCEL");
                            }
                        } else {
                            ToastUtil.showSuccess("result is " + result + ",scan type is " + type);
                        }
                    }
                });
        } else if (id == R.id.tv_comment) {
            AppCommentUtil.showCommentDialog(this);
        } else if (id == R.id.tv_im_test) {
            addSubFragment(null, ExpandFragment.newInstance(this, NativeDebugImFragment.class));
        } else if (id == R.id.tv_nativeapi) {
            Html5Manager.startH5Activity(this, "NativeAPI\u8c03\u8bd5",
                    "https://h5-test.example/#/native-api-test", null);
        } else if (id == R.id.tv_webOffCache) {
            WVCacheManager.getInstance().openDebugPage(this);
        }
    }

    /**
     * The three label methods share one rule: a true flag shows the close string, and a false or
     * missing one shows the open string.
     */
    private void showLeakCanaryText() {
        boolean result = SharePreferenceManager.getInstance(getApplicationContext())
                .getBooleanWithFalseDefault("leakcanary_debug");
        if (result) {
            mSettingBinding.tvOpenLeakcanary.setText(R.string.setting_close_leakcanary);
        } else {
            mSettingBinding.tvOpenLeakcanary.setText(R.string.setting_open_leakcanary);
        }
    }

    private void showTinkerButtonText() {
        boolean result = SharePreferenceManager.getInstance(getApplicationContext())
                .getBooleanWithFalseDefault("tinker_debug");
        if (result) {
            mSettingBinding.tvCheckTinker.setText(R.string.setting_close_tinker);
        } else {
            mSettingBinding.tvCheckTinker.setText(R.string.setting_open_tinker);
        }
    }

    private void showDetailPreloadButtonText() {
        boolean result = SharePreferenceManager.getInstance(getApplicationContext())
                .getBooleanWithFalseDefault("detail_preload_debug");
        if (result) {
            mSettingBinding.tvCheckPreload.setText(R.string.setting_close_detail_preload);
        } else {
            mSettingBinding.tvCheckPreload.setText(R.string.setting_open_detail_preload);
        }
    }

    private void performHostChangedClick() {
        // Runs only once a host is picked: it logs out, clears both caches, the shared preferences
        // and the search cache, and then stores the new host.
        HostChangedManager.getInstance().startSelectHostActivity((host, hostName) -> {
            Common.getInstance().getService(UserService.class).logout();
            CacheDataFacade.clearCache(false);
            CacheDataSingleton.getInstance().clearAllLocalCache();
            SharePreferenceManager.getInstance(SettingDebugActivity.this).clear3();
            TagPreferenceHelper.clearSearchCache(SettingDebugActivity.this);
            ConfigHostUtil.setHost(host);
            // FinishSettingEvent is posted and global config is reset before this screen finishes;
            // KillAppEvent is posted last.
            EventBusService.getInstance().post(new FinishSettingEvent());
            GlobleConfigService.getInstance().resetConfig();
            SettingDebugActivity.this.finish();
            EventBusService.getInstance().post(new KillAppEvent());
        });
    }

    private void performOpenTrackingClick() {
        // After toggling, the binding is set from a fresh isShowing call rather than by negating
        // the old value, so it shows what the helper reports.
        if (FloatViewHelper.getInstance().isShowing()) {
            FloatViewHelper.getInstance().hide();
        } else {
            FloatViewHelper.getInstance().show();
        }
        mSettingBinding.setOpenTracking(FloatViewHelper.getInstance().isShowing());
    }

    private void performOpenPerformClick() {
        // Flipped in memory first, then pushed to the binding, then persisted under the key read
        // in initViews.
        mShowPerformDialog = !mShowPerformDialog;
        mSettingBinding.setShowPerform(mShowPerformDialog);
        SharePreferenceManager.getInstance(this).putBoolean2("settings_debug_show_jzd_perform", mShowPerformDialog);
    }

    private void performOpenDidiClick() {
        if (DoraemonKit.c()) {
            DoraemonKit.b();
        } else {
            DoraemonKit.a();
        }
        // Re-reads DoraemonKit.c() after the branch so the binding holds the value it returns now,
        // not the one tested above.
        mSettingBinding.setOpenDidi(DoraemonKit.c());
    }
}

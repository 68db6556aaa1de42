/*
 * Drives the privacy consent screen shown at startup. PrivacyView reports agree and refuse here.
 * Agreeing runs a pending action held by the base fragment. Refusing shows the basic service layer
 * once it has been loaded; before that, it shows a confirmation dialog whose refuse button loads
 * the fragment routed at /startup/basicServiceHtml into layoutBasic. That child's back button
 * posts ShowPrivacyViewEvent, which brings the consent view back. The fragment registers on the
 * event bus when its view is created and unregisters in releaseResources. While the basic layer is
 * visible, the back key exits only on a second press.
 */
package com.torsavex.cylavik.app.home.startup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.app.home.R;
import com.torsavex.cylavik.app.home.databinding.FragmentPrivacyBinding;
import com.torsavex.cylavik.bls.api.HybridService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.common.GlobalConfig;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.event.AppExitEvent;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SimpleDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/startup/permission_guide")
public class PrivacyFragment extends ExpandFragment implements PrivacyView.OnPermissionCLickListener {
    private Dialog refuseDialog;
    /**
     * Set once the basic service child has been added; it prevents a second add and makes later
     * refusals skip the dialog.
     */
    private boolean basicLoaded;
    private FragmentPrivacyBinding binding;
    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_privacy, container, false);
        binding.perGuideView.setPermissionClickListener(this);
        EventBusService.getInstance().register(this);
        // This event is reported only when consent was already stored before this screen.
        if (Common.getService(PrivacyService.class).isPrivacyAgreed()) {
            TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SPLASH.getName(), "", PrivacyFragment.class.getSimpleName())
                    .setEventId("901577071861")
                    .getParams());
        }
        return binding.getRoot();
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
    }

    /**
     * 同意权限
     */
    @Override
    public void onAgree() {
        checkPrivacyAgreement();
    }
    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }
    /**
     * 检查隐私协议是否同意
     */
    private void checkPrivacyAgreement() {
        // When consent is already stored and an action_privacy_agree action exists, it runs that
        // action and then stores the current privacy version from the global config. Otherwise it
        // stores consent first and runs action_default if present, so a missing agree action falls
        // back to the default path.
        if (Common.getService(PrivacyService.class).isPrivacyAgreed() && getPendingAction("action_privacy_agree") != null) {
            getPendingAction("action_privacy_agree").run();
            Common.getService(PrivacyService.class).setPolicyVersion(GlobleConfigService.getInstance().getPrivacyVersion());
        } else {
            Common.getService(PrivacyService.class).setPrivacyAgreed(true);
            if (getPendingAction("action_default") != null) {
                getPendingAction("action_default").run();
            }
        }
    }

    /**
     * 主动退出app
     */
    public void exitApp() {
        EventBusService.getInstance().post(new AppExitEvent());
        // The global flags are set after the exit event is posted; the activity is finished only
        // while the fragment is attached.
        GlobalConfig.EXITED = true;
        GlobalConfig.SAVE_CAB_START_TIME = 0L;
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 隐私协议-点击拒绝
     */
    @Override
    public void onRefuse() {
        // Once the basic layer exists, refusing again only swaps the two views and does not ask
        // for confirmation.
        if (basicLoaded) {
            binding.layoutBasic.setVisibility(View.VISIBLE);
            binding.perGuideView.setVisibility(View.GONE);

        } else {
            showRefuseDialog();
        }
    }

    /**
     * 展示拒绝弹窗-拒绝二次确认弹窗
     */
    private void showRefuseDialog() {
        // Neither back nor an outside touch closes this dialog, so one of its two buttons must be
        // used.
        refuseDialog = new SimpleDialog.Builder(getHostActivity())
                .setType(2)
                .setMessage(getString(R.string.privacy_refuse_tip))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setConfirmButton("去查看", v -> {
                    trackRefuseDialogConfirm(v);
                })
                .setCancelButton("仍不同意", v -> {
                    onRefuseDialogCancel(v);
                })
                .create();
        refuseDialog.show();

        TrackingHelper.reportEvent(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SPLASH.getName(), "", PrivacyFragment.class.getSimpleName())
                .setEventId("901577071998")
                .getParams());
    }

    /**
     * 拒绝弹窗上-点击仍然拒绝
     */
    private void onRefuseDialogCancel(View view) {
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SPLASH.getName(), "", PrivacyFragment.class.getSimpleName())
                .setEventId("901577071999")
                .getParams());
        showBasicService();

    }

    /**
     * 拒绝弹窗上-点击去查看
     */
    private static void trackRefuseDialogConfirm(View v) {
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SPLASH.getName(), "", PrivacyFragment.class.getSimpleName())
                .setEventId("901577072000")
                .getParams());
    }

    /**
     * 显示基础协议服务
     */
    private void showBasicService() {
        if (basicLoaded) {
            binding.layoutBasic.setVisibility(View.VISIBLE);
            binding.perGuideView.setVisibility(View.GONE);

        } else {
            binding.layoutBasic.setVisibility(View.VISIBLE);
            binding.perGuideView.setVisibility(View.GONE);
            // The child is built through the /startup/basicServiceHtml route with this fragment's
            // own arguments, and is added into layoutBasic by its id.
            Object basicObj = Common.getService(OpenAPIService.class).invokeService("/startup/basicServiceHtml", getArguments());
            ExpandFragment fragment = (ExpandFragment) basicObj;
            addChildFragment(fragment, binding.layoutBasic.getId());
            basicLoaded = true;
        }
    }
    /**
     * 监听服务--
     * @param event 显示隐私首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HybridService.ShowPrivacyViewEvent event) {
        // Delivered on the main thread because it changes view visibility; it reverses the swap
        // done by showBasicService.
        binding.layoutBasic.setVisibility(View.GONE);
        binding.perGuideView.setVisibility(View.VISIBLE);
    }
    /**
     * 点击返回
     */
    @Override
    public boolean onBackPressed() {
        // Example with the basic layer visible: a press at 10000 ms passes 0 + 1500 < 10000,
        // stores 10000 and shows the hint. A press at 11000 fails 11500 < 11000 and exits, while a
        // press at 12000 passes 11500 < 12000 and only shows the hint again.
        if (binding.layoutBasic.getVisibility() == View.VISIBLE) {
            // 1.5秒内再次返回则退出
            if (lastBackPressTime + 1500 < System.currentTimeMillis()) {
                lastBackPressTime = System.currentTimeMillis();
                ToastUtil.showHint("再次点击即可退出.");
                return true;
            } else {
                exitApp();
                return true;
            }
        } else {
            // Returns false only while the refuse dialog is showing; otherwise the press is
            // consumed and the consent view stays.
            if (refuseDialog != null && refuseDialog.isShowing()) {
                return false;
            }
            return true;
        }
    }

}

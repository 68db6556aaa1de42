/*
 * Debug screen for opening an arbitrary URL through the app router. The URL field can be filled
 * three ways: by typing, by scanning a bar or QR code after requesting camera permission, or by
 * picking an entry from UrlCacheDialog. The open button reads the field and passes it to
 * IRouterService.openUrl. Clicks from both the main layout and the title bar go to the single
 * onClick, which dispatches on view id. The page-tracking getters each forward to the
 * PageTrackDefaults method of the same name, passing this activity.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.qrcode.scanner.ScanQrCodeService;
import com.torsavex.awesome.qrcode.scanner.ScanQrParams;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;
import com.torsavex.beetle.mp.cbl.common.ui.ClearEditText;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityWebDebugBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding;
import com.torsavex.beetle.mp.etl.developer.ui.dialog.UrlCacheDialog;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

public class WebDebugActivity extends GZBaseActivity implements View.OnClickListener {

    private MpActivityWebDebugBinding mWebDebugBinding;
    private MpDebugPageTitleLayoutBinding mTitleLayoutBinding;
    private static final String SP_WEB_DEBUG_LIST = "key_web_debug_list";

    /**
     * When the context is not an Activity, for example an application context, Android requires
     * FLAG_ACTIVITY_NEW_TASK to start an activity. When called from an Activity, the screen joins
     * the caller's task.
     */
    public static void startWebDebugActivity(Context context) {
        Intent intent = new Intent(context, WebDebugActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Like the other tracking overrides below, this returns whatever PageTrackDefaults computes
     * for this activity, so tracking values are changed there rather than here.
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

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.mp_activity_web_debug);
        StatusBarUtil.applyStatusBarStyle(this);
        // Both bindings receive this activity as click listener, so buttons in the body and in the
        // title bar all reach onClick.
        mWebDebugBinding = DataBindingUtil.setContentView(this, R.layout.mp_activity_web_debug);
        mWebDebugBinding.setOnClickListener(this);
        // The title bar is an included layout, bound separately from its root view so its title
        // text and back-button visibility can be set.
        mTitleLayoutBinding = DataBindingUtil.bind(mWebDebugBinding.title.getRoot());
        mTitleLayoutBinding.setOnClickListener(this);
        mTitleLayoutBinding.setTitleText("Web调试");
        mTitleLayoutBinding.setBackVisible(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mWebDebugBinding.recyclerView.setLayoutManager(linearLayoutManager);
        //修改了数据后的item闪烁消除
        ((SimpleItemAnimator) mWebDebugBinding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An empty field is ignored without feedback. A non-empty value is passed to the router as
        // typed, with an empty string as the third argument.
        if (id == R.id.open_url) {
            String url = mWebDebugBinding.webUrl.getText().toString();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Common.getService(IRouterService.class).openUrl(this, url, "");
        } else if (id == R.id.btn_title_back) {
            WebDebugActivity.this.finish();
        } else if (id == R.id.qrcode) {
            String[] mPermissionList = new String[]{Manifest.permission.CAMERA};
            Common.getService(IPermissionService.class).requestPermissions(this, mPermissionList, new IPermissionService.RequestPermissionListener() {

                @Override
                public void onRequestResult(@NonNull String[] permissions, List<String> grantedDuringRequest, List<String> deniedDuringRequest) {
                    // Scan settings: accept both bar codes and QR codes, use only the camera as
                    // the source, show a progress message, and run in single mode.
                    ScanQrParams scanQrParams = new ScanQrParams();
                    scanQrParams.scanTypes.add("barCode");
                    scanQrParams.scanTypes.add("qrCode");
                    scanQrParams.onlyFromCamera = true;
                    scanQrParams.message = "扫描中...";
                    scanQrParams.scanMode = "single";
                    ScanQrCodeService service = ScanQrCodeService.getInstance();
                    service.startScan(WebDebugActivity.this, scanQrParams, (success, isShowToast, code, message, result) -> {
                        // On failure, isShowToast decides whether the service's own message is
                        // shown. A second toast then labels the failure by code: -1 shows
                        // CODE_CANCEL and any other code shows CODE_ERROR_INTERNAL. For example,
                        // code -1 with isShowToast true produces two toasts, the message and then
                        // CODE_CANCEL.
                        if (!success) {
                            if (isShowToast) {
                                ToastUtil.showError(message);
                            }
                            if (code != -1) {
                                ToastUtil.showError("CODE_ERROR_INTERNAL");
                            } else {
                                ToastUtil.showError("CODE_CANCEL");
                            }
                        } else {
                            // On success, the callback's message argument is written into the URL
                            // field. Opening it still needs a tap on the open button.
                            ClearEditText url = WebDebugActivity.this.findViewById(R.id.web_url);
                            url.setText(message);
                            ToastUtil.show("扫描成功");
                        }
                    });
                }

                @Override
                public void onPermissionDenied(@NonNull String[] permissions, List<String> deniedList) {

                }
            });
        } else if (id == R.id.iv_switch) {
            showUrlChooseDialog();
        }
    }

    /**
     * Choosing a cached URL only fills the URL field and closes the dialog. It does not open the
     * page.
     */
    void showUrlChooseDialog() {
        UrlCacheDialog dialog = UrlCacheDialog.newInstance();
        dialog.setOnItemClickListener(new UrlCacheDialog.OnItemClickListener() {
            @Override
            public void onItemClick(String url) {
                ClearEditText text = WebDebugActivity.this.findViewById(R.id.web_url);
                text.setText(url);
                dialog.dismiss();

            }
        });
        // Shown through the support fragment manager under the tag DataDialog.
        dialog.show(getSupportFragmentManager(), "DataDialog");
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        // Also forwarded to PageTrackDefaults with this activity.
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}

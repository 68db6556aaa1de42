/*
 * Hosts the confirmation page and chooses which fragment version to show. If newConfirmVersion in
 * the configure model is 1, it shows the "/im/wxConfirmPage/vp2" fragment; otherwise, including
 * when the config or its extend group is missing, it shows "/im/wxConfirmPage/vp". The intent
 * extras are passed unchanged to either fragment.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;

@Route(path = "/im/wxConfirmPage")
public class WxConfirmActivity extends GZBaseActivity {
    /**
     * versionCode starts at 0, so a null config or extend group falls back to
     * "/im/wxConfirmPage/vp". For example, a newConfirmVersion of 2 also selects that older
     * fragment.
     */
    private void showFragment() {
        Common.getService(OpenAPIService.class).inject(this);
        Bundle arguments = getIntent().getExtras();
        int versionCode = 0;
        ConfigureModel configureModel = GlobleConfigService.getInstance().getConfigureModel();
        if (configureModel != null && configureModel.mExtendGroupConfigModel != null) {
            versionCode = configureModel.mExtendGroupConfigModel.newConfirmVersion;
        }

        BaseUiFragment fragment = versionCode == 1 ? (BaseUiFragment) Common.getService(OpenAPIService.class).callMethod("/im/wxConfirmPage/vp2", arguments, "")
                : (BaseUiFragment) Common.getService(OpenAPIService.class).callMethod("/im/wxConfirmPage/vp", arguments, "");
        showMainFragment(fragment);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.layout_im_wx_confirm);
        EventBusService.getInstance().register(this);
        // Slides the activity in from the right and gives the outgoing screen no exit animation.
        overridePendingTransition(R.anim.slide_right_in, 0);
        // These flags let the layout draw behind the status and navigation bars and keep it from
        // resizing when they change.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Runs last, after the layout that holds main_container has been set.
        showFragment();
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before showFragment, or getIntent would still return the old extras
        // and the fragment would be rebuilt with stale arguments.
        setIntent(intent);
        showFragment();
    }

    @Override
    public boolean onBackPressedImpl() {
        return true;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim, int timeout) {
        super.overridePendingTransition(enterAnim, exitAnim, timeout);
    }
}

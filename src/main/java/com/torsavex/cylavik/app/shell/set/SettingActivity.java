/*
 * Settings screen. initViews runs injection, sets the layout and gets the settings fragment by
 * calling the "/shell/setting/fragment" route with the intent extras and mPMti, then shows it as
 * the main fragment. Logout and report dialog requests go to that fragment only when it is a
 * SettingFragment. Every page-tracking method delegates to PageTrackDefaults with this activity.
 */
package com.torsavex.cylavik.app.shell.set;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route(path = "/shell/setting")
public class SettingActivity extends GZBaseActivity {

    /**
     * Set by showFragment; while it is null or not a SettingFragment, both dialog methods do
     * nothing.
     */
    private ExpandFragment settingFragment;

    /**
     * Read by showFragment and passed to the fragment route, so it must be set before showFragment
     * runs.
     */
    @Autowired
    public String mPMti;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Injection is done before showFragment so that mPMti is available when the fragment route
        // is called.
        Common.getService(OpenAPIService.class).inject(this);
        setContentView(R.layout.activity_setting);
        showFragment();
    }

    private void showFragment() {
        Bundle arguments = getIntent().getExtras();
        // The route result is cast to ExpandFragment, so a result of another type throws
        // ClassCastException, while a null result passes the cast.
        settingFragment = (ExpandFragment) Common.getService(OpenAPIService.class).callMethod(
                "/shell/setting/fragment", arguments, mPMti);
        showMainFragment(settingFragment);
    }

    public void showConfirmLogoutDialog(){
        // Any other fragment type, or null, makes this call a no-op.
        if (settingFragment instanceof SettingFragment) {
            ((SettingFragment)settingFragment).showLogoutDialog();
        }
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        // The status bar is set up after the base preHandle has run.
        StatusBarUtil.initStatusBar(this);
    }

    @Override
    protected int getMainContainerId() {
        // Both container ids must exist in the activity_setting layout set in initViews.
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    public void showReportDialog() {
        if (settingFragment instanceof SettingFragment) {
            ((SettingFragment) settingFragment).showReportDialog();
        }
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        // These tracking overrides hold no logic of their own; each one passes this activity to
        // the matching PageTrackDefaults method.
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
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}

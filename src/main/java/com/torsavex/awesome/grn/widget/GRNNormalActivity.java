/*
 * Routed, general-purpose page that shows one React Native fragment: it sets the fragment layout
 * and status bar, hands its intent extras to the base class's fragment setup, and reports page
 * tracking data. Most tracking getters defer to PageTrackDefaults, while the page type is fixed
 * and the page extras come from the base class's bundle details.
 */
package com.torsavex.awesome.grn.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.R;
import com.torsavex.awesome.grn.widget.base.GRNBaseActivity;
import com.torsavex.awesome.utils.android.StatusBarUtil;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 通用Activity页面
 */
@Route(path = "/rn/normalPage")
public class GRNNormalActivity extends GRNBaseActivity {

    @Override
    public void createRnFragment() {
        // Intent extras become extra launch options, merged over the viewName, paramsStr and pmti
        // values that showFragment sets.
        showFragment(getIntent().getExtras());
    }

    @Override
    public String getDefaultBundleName() {
        return GRNSdk.getInstance().getDefaultBundleName();
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        // The fragment transaction in showFragment targets main_container, so this layout must
        // provide that view.
        setContentView(R.layout.grn_activity_react_native_fragment);
        StatusBarUtil.initStatusBar(this);
    }

    @Override
    public void onErrorPageShown() {

    }

    @Override
    public void onErrorViewClicked() {

    }

    @Override
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.getCustomVisibleStatus(this);
    }

    @NonNull
    @Override
    public String getPageType() {
        return "grn_normal";
    }

    @NonNull
    @Override
    public HashMap<String, String> getPageExtra() {
        // Tracking extras carry bundle, component, view, params and loaded bundle version instead
        // of the shared defaults.
        return getPageData();
    }

    @NotNull
    @Override
    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    @NotNull
    @Override
    public String getPageMti() {
        return PageTrackDefaults.getPageMti(this);
    }

    @NotNull
    @Override
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}

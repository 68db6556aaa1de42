/*
 * Hosts the favorites list as a fragment inside this activity. initViews checks the base
 * activity's startup state, sets up the status bar and layout, and reads an optional tracking
 * value from the launching intent. showFavoritesFragment then builds the fragment's arguments: a
 * page URL, login-guide flags and any extras the caller passed. It asks OpenAPIService for the
 * "/h5/collect" fragment and shows it in the main container. Every page-tracking getter delegates
 * to PageTrackDefaults with this activity.
 */
package com.torsavex.cylavik.bl.customer.collect;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.TabInfoService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

/**
 * 收藏列表页
 *
 */
@Route(path = "/collect/favorites")
public class CollectActivity extends GZBaseActivity {

    /**
     * Value of the "tk_p_mti" intent extra, handed to callMethod when the fragment is built. It
     * stays null when the intent has no extras.
     */
    private String trackingMti;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // When the base check fails, the activity finishes before any content is set, so no
        // fragment is ever created.
        if (!checkActivityInitialOK()) {
            finish();
            return;
        }
        StatusBarUtil.setupStatusBar(this);
        setContentView(R.layout.activity_collect);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            // Must be read before showFavoritesFragment runs, because that method passes
            // trackingMti along.
            trackingMti = intent.getStringExtra("tk_p_mti");
        }
        showFavoritesFragment();
    }

    private void showFavoritesFragment() {
        String url = Common.getService(TabInfoService.class).getRealExpUrl(TabInfoService.REAL_EXPID_COLLECTION);
        // Reuses the launching extras so caller-supplied keys reach the fragment together with the
        // ones added below. A fresh Bundle is used when there are none.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // An empty URL from TabInfoService falls back to the fixed collection page.
        if (TextUtils.isEmpty(url)) {
            url = "https://m.carmarket.example/collection?hideTitlebar=1";
        }
        if (!EmptyUtil.isEmpty(url)) {
            // Picks the separator from whether a query exists. The fallback already contains "?",
            // so it becomes "...?hideTitlebar=1&hideBack=1". A URL without a query gets
            // "?hideBack=1".
            url += url.contains("?") ? "&hideBack=1" : "?hideBack=1";
        }
        bundle.putString("url", url);
        bundle.putBoolean("extra_show_login_guide", true);
        bundle.putInt("extra_type_login_guide", 5);
        bundle.putBoolean("extra_need_handle_error", true);
        // The object returned for "/h5/collect" must be an ExpandFragment; any other type makes
        // this cast throw ClassCastException.
        showMainFragment((ExpandFragment) Common
                .getService(OpenAPIService.class)
                .callMethod("/h5/collect", bundle, trackingMti)
        );
    }

    @Override
    protected void preHandle() {
        // Runs the base step first, then applies the same status bar setup that initViews also
        // applies.
        super.preHandle();
        // 沉浸式显示
        StatusBarUtil.setupStatusBar(this);
    }

    @Override
    protected int getMainContainerId() {
        // View id the base activity uses as the main container, where showMainFragment places the
        // favorites fragment.
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        // This and the following page-tracking getters pass this activity to PageTrackDefaults, so
        // the page reports the default tracking values.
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

/*
 * Shows Html5X5Fragment inside the shared html5 layout and passes it every intent extra. initViews
 * sets the layout, injects mUrl and applies the status bar style, and initData then adds the
 * fragment as the main content.
 */
package com.cylavik.h5;

import android.os.Bundle;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.router.ARouterManager;
import com.oblalor.android.haoche_c.R;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

public class Html5X5Activity extends GZBaseActivity {

    public String mUrl;

    @Override
    protected int getMainContainerId() {
        return R.id.main_fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.html5_layout);
        // Fills mUrl from the "url" extra through the matching Autowired class.
        ARouterManager.inject(this);

        // 沉浸式状态栏
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The fragment receives the raw extras, not mUrl, so it reads the url itself.
        showMainFragment(ExpandFragment.newInstance(this, Html5X5Fragment.class, getIntent().getExtras()));
    }

    @Override
    public PageType getTrackingPageType() {
        // Unlike Html5Activity, tracking here comes from this page type.
        return PageType.HTML5;
    }

}

/*
 * Shell activity that hosts a single fragment resolved from a router path passed in the "url"
 * intent extra. preHandle applies the status-bar style and initViews sets the layout that holds
 * the sub container. initData then resolves the path through IRouterService and adds the result as
 * a sub-fragment. A missing or empty path, or any exception while resolving or casting, finishes
 * the activity. The back key finishes the activity directly, and the page-tracking getters
 * delegate to PageTrackDefaults.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;

import java.util.HashMap;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

@Route(path = "/beetle_test_tools/shell")
public class ToolsShellActivity extends GZBaseActivity {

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
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    /**
     * The status-bar style is applied in preHandle here, while the debug settings page applies it
     * inside initViews.
     */
    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.applyStatusBarStyle(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.mp_activity_tools_shell);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadFragment();
    }

    /**
     * The router result is cast to ExpandFragment, so a path that resolves to another type throws
     * and is caught like any lookup failure. In both that case and the empty-path case, the shell
     * closes.
     */
    private void loadFragment() {
        String url = getIntent().getStringExtra("url");
        if(!TextUtils.isEmpty(url)) {
            try {
                addSubFragment((ExpandFragment) Common.getService(IRouterService.class).getService(url));
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event here rather than passing it to the
        // base activity; all other keys go to super.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}

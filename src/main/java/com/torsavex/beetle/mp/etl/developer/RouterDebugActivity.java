/*
 * Debug screen that sets itself as click listener on its layout and on the included title bar. It
 * shows the title 路由调试 with both action views hidden. The open button passes the trimmed text of
 * the url field to IRouterService.openUrl, and the back button finishes the screen.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.cbl.common.base.GZBaseActivity;
import com.torsavex.beetle.mp.etl.developer.databinding.MpActivityDebugRouterBinding;
import com.torsavex.beetle.mp.etl.developer.databinding.MpDebugPageTitleLayoutBinding;

/**
 * Debug screen that opens the router address typed into its text field.
 */
public class RouterDebugActivity extends GZBaseActivity implements View.OnClickListener {

    private MpActivityDebugRouterBinding mBinding;

    /**
     * Starts this screen from any context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RouterDebugActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK for it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.setStatusBarTranslucent(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.mp_activity_debug_router);
        mBinding.setOnClickListener(this);
        // The included title bar gets its own binding from its root view, so its listener, title
        // and action views can be set here.
        MpDebugPageTitleLayoutBinding titleLayoutBinding = DataBindingUtil.bind(mBinding.title.getRoot());
        titleLayoutBinding.setOnClickListener(this);
        titleLayoutBinding.setTitleText("路由调试");
        titleLayoutBinding.tvAction.setVisibility(View.GONE);
        titleLayoutBinding.ivAction.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_back) {
            finish();
        } else if (v.getId() == R.id.btn_open) {
            // A null Editable counts as empty, and blank or whitespace-only input opens nothing.
            String url = mBinding.etUrl.getText() == null ? "" : mBinding.etUrl.getText().toString().trim();
            if (!TextUtils.isEmpty(url)) {
                Common.getService(IRouterService.class).openUrl(this, url, "");
            }
        }
    }
}

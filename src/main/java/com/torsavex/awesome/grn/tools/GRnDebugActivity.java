/*
 * Developer-tool screen reached through the "/rn/debug" route. It sets the layout and gives
 * BaseActivity the ids of its main and sub containers. When data setup runs, it shows
 * RnMultiBundleFragment in the main container.
 */
package com.torsavex.awesome.grn.tools;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.grn.R;
import com.torsavex.awesome.utils.android.ScreenUtil;

/**
 *@file
 * GRn开发工具Activity
 *@brif
 * 开发者可以对GRn做进一步的配置
 */
@Route(
        path = "/rn/debug"
)
public class GRnDebugActivity extends BaseActivity {

    @Override

    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.grn_developer_activity_rn_debug);
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_fragment_content;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Runs after super.initData, so the base class setup is done before the first fragment is
        // shown.
        showMainFragment(new RnMultiBundleFragment());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context,
                             @NonNull AttributeSet attrs) {
        // Activity.onCreateView runs as views are inflated through this activity, so adaptScreen
        // is called before each of those views is created.
        ScreenUtil.adaptScreen(this);
        return super.onCreateView(name, context, attrs);
    }
}

/*
 * Base activity for GRN pages that fills in the page-tracking getters by passing itself to
 * PageTrackDefaults and adds a data hook to start-up. initData runs the parent's work first and
 * only then calls initRnPageData, so a subclass overriding that hook sees the parent's setup
 * already done; initRnPageViews is not invoked by this class.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.os.Bundle;

import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.grn.widget.GRNNormalActivity;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

/**
 * GRN页面基类
 *
 * 统一页面被动数据获取入口
 */
public class GRNBaseActivity extends GRNNormalActivity {

    @Override
    @JvmDefault
    public boolean getCustomVisibleStatus() {
        // Each tracking getter returns whatever PageTrackDefaults computes for this activity, so a
        // subclass changes tracking by overriding the getter itself.
        return PageTrackDefaults.getCustomVisibleStatus(this);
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
    public String getPageTypeForLogin() {
        return PageTrackDefaults.getPageTypeForLogin(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        initRnPageData(bundle);
    }

    /**
     * 初始化页面数据
     * @param bundle bundle
     */
    public void initRnPageData(Bundle bundle) {

    }

    /**
     * 初始化RN页面
     * @param bundle bundle
     */
    public void initRnPageViews(Bundle bundle) {

    }

    @Override
    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTimeOnPage(this);
    }
}

/*
 * Callback run after a page's full layout is inflated and added, with the guide's controller.
 */
package com.torsavex.cylavik.bls.common.ui.guide.listener;

import android.view.View;

import com.torsavex.cylavik.bls.common.ui.guide.core.Controller;

/**
 * 引导页布局(GuidePage.setLayoutRes)加载完成的回调
 */
public interface OnLayoutInflatedListener {

    void onLayoutInflated(View view, Controller controller);
}

/*
 * Adds the entry points MainActivity calls on the bottom-tab home container, mostly passing
 * straight through to the base class's intent, tab and H5 methods. The one state it keeps is
 * floatView, the pop view most recently added by showPopView, which dismissFloatAd or hidePopView
 * clears again.
 */
package com.oblalor.android.haoche_c.ui.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torsavex.cylavik.mp.api.HybridService;

/**
 * 首页底 tab 容器：在 OptimizedMainFragment 之上补充 MainActivity 需要的入口（深链、tab 意图、返回键判断、浮层广告）。
 */
public class MainFragment extends OptimizedMainFragment {

    /**
     * 卖车 tab 的位置
     */
    private static final int TAB_INDEX_SELL = 2;

    /**
     * 第三个 tab 内的页面，返回键先交给它处理
     */
    public interface TabThreeAction {
        boolean canGoBack();
    }

    private View floatView;

    /**
     * 处理深链，已处理返回 true
     */
    public boolean handleDeepLink(Intent intent) {
        return intent != null && handleIntent(intent);
    }

    /**
     * 按 intent 中的目标 tab 切换
     */
    public void handleIntentTab(Intent intent) {
        if (intent != null) {
            onNewIntent(intent);
        }
    }

    /**
     * 底 tab 在屏幕上的顶部位置，未创建时返回 0
     */
    public int getBannerTop() {
        if (bottomNavView == null) {
            return 0;
        }
        int[] location = new int[2];
        // getLocationOnScreen writes x into index 0 and y into index 1. Only the y, the top edge
        // in screen pixels, is returned.
        bottomNavView.getLocationOnScreen(location);
        return location[1];
    }

    /**
     * 当前是否为卖车 tab
     */
    public boolean isSellTabSelected() {
        return getCurrentTab() == TAB_INDEX_SELL;
    }

    /**
     * 选中的底 tab 的下标（消息 tab 为 3），同 getCurrentTab
     */
    public int getCurrentTabIndex() {
        return getCurrentTab();
    }

    public HybridService.IH5FragmentAction findH5Fragment() {
        return getH5FragmentAction();
    }

    /**
     * 第三个 tab 可见且自己处理了返回时返回 true
     */
    public boolean isThreeTabAtTop() {
        // getChildFragmentManager throws while the fragment is not attached, so a detached
        // fragment reports false first.
        if (!isAdded()) {
            return false;
        }
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TabThreeAction && fragment.isVisible()) {
                // The first visible TabThreeAction decides; any later ones are not asked.
                return ((TabThreeAction) fragment).canGoBack();
            }
        }
        return false;
    }

    public View getFloatView() {
        return floatView;
    }

    /**
     * 移除浮层广告
     */
    public void dismissFloatAd(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // floatView is cleared only when the removed view is the one showPopView recorded;
        // removing any other view keeps it.
        if (view == floatView) {
            floatView = null;
        }
    }
    /**
     * 在首页上方展示弹层 view（已有父容器时不重复添加）
     */
    public void showPopView(View view) {
        View root = getView();
        // Adding a view that already has a parent throws IllegalStateException, hence the parent
        // check. getView is null before the view is created, which the instanceof test also
        // rejects.
        if (view == null || view.getParent() != null || !(root instanceof ViewGroup)) {
            return;
        }
        ((ViewGroup) root).addView(view);
        floatView = view;
    }

    /**
     * 移除 showPopView 添加的弹层
     */
    public void hidePopView(View view) {
        dismissFloatAd(view);
    }

    /**
     * 显示或隐藏底 tab，与 MainTabStatusEvent 的处理相同
     */
    public void switchToBuyWithTransfer(boolean visible) {
        if (bottomNavView != null) {
            bottomNavView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

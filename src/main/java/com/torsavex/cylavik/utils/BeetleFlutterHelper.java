/*
 * Shows and hides a login prompt bar inside the sub_container frame, which is found among the
 * children of the activity's android.R.id.primary view. loginGuideView holds the bar last created,
 * so repeated show calls do not stack copies and hide knows what to remove. showLoginGuide checks
 * the user's login state first and hides the bar instead when the user is logged in.
 */
package com.torsavex.cylavik.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.utils.ScreenUtils;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.bls.common.ui.LoginGuideBottomView;

public class BeetleFlutterHelper {

    private LoginGuideBottomView loginGuideView;

    /**
     * Searches only direct children and returns the first FrameLayout whose resource entry name is
     * sub_container, or null. Children with NO_ID are skipped before getResourceEntryName is
     * called, since that method throws for ids it cannot resolve.
     */
    private View findSubContainer(FrameLayout frameLayout) {
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            View childView = frameLayout.getChildAt(i);
            if (childView instanceof FrameLayout && childView.getId() != View.NO_ID && "sub_container".equals(childView.getResources().getResourceEntryName(childView.getId()))) {
                return childView;
            }
        }
        return null;
    }

    /**
     * 隐藏登录引导
     */
    public void hideLoginGuide(Activity activity) {
        if (activity != null && loginGuideView != null) {
            View rootView = activity.findViewById(android.R.id.primary);
            if (rootView instanceof FrameLayout) {
                View containerView = findSubContainer((FrameLayout) rootView);
                // The reference is cleared only after the view is removed; if no container is
                // found it is kept, so a later call can still remove the bar.
                if (containerView != null && containerView instanceof FrameLayout) {
                    ((FrameLayout) containerView).removeView(loginGuideView);
                    loginGuideView = null;
                }
            }
        }
    }

    /**
     * 显示登录引导
     * 未登录时显示引导，已登录时隐藏引导
     */
    public void showLoginGuide(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        UserService mUserService = Common.getService(UserService.class);
        if (mUserService.getUserData().isLogin()) {
            hideLoginGuide(activity);
            return;
        }
        // An attached bar is left as it is; a bar created earlier but never attached, because no
        // container was found, is replaced by a new one.
        if (loginGuideView != null && loginGuideView.getParent() != null) {
            return;
        }
        loginGuideView = new LoginGuideBottomView(activity);
        loginGuideView.setCateGory(4);
        View rootView = activity.findViewById(android.R.id.primary);
        if (rootView instanceof FrameLayout) {
            View containerView = findSubContainer((FrameLayout) rootView);
            if (containerView != null && containerView instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) containerView;
                // The bar spans the full width, is 60dp tall and sits 30dp above the bottom of the
                // container.
                int marginBottom = ScreenUtils.dpToPx(30);
                int height = ScreenUtils.dpToPx(60);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.setMargins(0, 0, 0, marginBottom);
                frameLayout.addView(loginGuideView, layoutParams);

            }
        }
    }

}

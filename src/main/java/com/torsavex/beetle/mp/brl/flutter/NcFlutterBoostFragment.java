/*
 * A FlutterBoost fragment that adds view handling and visibility bookkeeping. onCreateView
 * detaches any other top container from the engine and frees the content view from an old parent.
 * When needsSnapshot is true, it wraps the content view in a frame with a hidden image overlay.
 * onPause copies the engine's current frame into that overlay, and onResume hides it after a short
 * delay. Start, stop and hidden changes go through recordVisibility, which stamps lastShownTime
 * when the page becomes visible.
 */
package com.torsavex.beetle.mp.brl.flutter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsal.api.IPageType;
import com.idlefish.flutterboost.FlutterBoostUtils;
import com.idlefish.flutterboost.containers.FlutterBoostFragment;
import com.idlefish.flutterboost.containers.FlutterContainerManager;
import com.idlefish.flutterboost.containers.FlutterViewContainer;

import io.flutter.embedding.android.FlutterView;

import java.util.HashMap;
import java.util.Map;

/**
 * 封装FlutterBoost的Fragment 添加必要的页面生命周期逻辑
 */
public class NcFlutterBoostFragment extends FlutterBoostFragment {

    protected Map<String, Object> params = new HashMap<>();
    private String routeName = "";
    /**
     * Set only in onCreateView when needsSnapshot is true, and null otherwise; onPause and
     * onResume check for null.
     */
    private ImageView snapshotView;
    private FlutterView flutterView;

    /**
     * Posted from onResume; clearing the bitmap as well as hiding the view stops the overlay from
     * holding the old frame.
     */
    private void hideSnapshot() {
        snapshotView.setVisibility(View.GONE);
        snapshotView.setImageBitmap(null);
    }

    private void checkPageName() {
        TextUtils.isEmpty(getPageName());
    }

    protected long lastShownTime = 0L;


    /**
     * visible stamps lastShownTime with the wall-clock time; both hidden cases make the same
     * checkPageName call.
     */
    protected void recordVisibility(boolean visible, boolean fromHiddenChange) {
        if (visible) {
            lastShownTime = System.currentTimeMillis();
        } else if (fromHiddenChange) {
            checkPageName();
        } else {
            checkPageName();
        }
    }


    protected void checkPageNameOnShow() {
        TextUtils.isEmpty(getPageName());
    }


    public String getPageName() {
        return IPageType.FLUTTER_PAGE.getName();
    }

    /**
     * Subclasses return true to get the snapshot overlay; with false, onPause and onResume skip
     * every snapshot step.
     */
    public boolean needsSnapshot() {
        return false;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // flutter优化 避免显示两个flutterView
        FlutterViewContainer topContainer = FlutterContainerManager.instance().getTopContainer();
        if (topContainer != null && topContainer != this) {
            topContainer.detachFromEngineIfNeeded();
        }

        // A View can have only one parent, so a reused content view must be removed first;
        // otherwise adding it to the frame or returning it would throw IllegalStateException.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // 如果contentView 已经被add过了
        if (contentView != null && contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        if (needsSnapshot()) {
            FlutterView flutterView = FlutterBoostUtils.findFlutterView(contentView);
            this.flutterView = flutterView;
            // 截图方案，使用截图平铺的方式

            FrameLayout frameLayout = new FrameLayout(getActivity());
            ViewGroup.LayoutParams snapLayoutParam =
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(snapLayoutParam);
            // -1 is MATCH_PARENT. The ImageView is added after the content so FrameLayout draws it
            // on top, and it stays GONE until onPause fills it.
            frameLayout.addView(
                    contentView, new FrameLayout.LayoutParams(-1, -1));
            ImageView imageView = new ImageView(getActivity());
            imageView.setVisibility(View.GONE);
            frameLayout.addView(
                    imageView, new FrameLayout.LayoutParams(-1, -1));

            snapshotView = imageView;
            return frameLayout;
        } else {
            return contentView;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkPageNameOnShow();
        }
        recordVisibility(!hidden, true);
    }

    @Override
    public void onPause() {
        // The frame is read before super.onPause. A null engine or any other failure is printed,
        // and the pause still goes ahead.
        if (needsSnapshot()) {
            try {
                if (flutterView != null && snapshotView != null) {
                    Bitmap bitmap = flutterView.getAttachedFlutterEngine().getRenderer().getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        snapshotView.setImageBitmap(bitmap);
                        snapshotView.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (needsSnapshot()) {
            try {
                if (snapshotView != null && snapshotView.getVisibility() == View.VISIBLE) {
                    // The 200 ms delay keeps the still frame up while the Flutter view draws
                    // again; the lambda runs on the UI thread through the view's handler.
                    snapshotView.postDelayed(() -> hideSnapshot(), 200);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onResume();
        // The status bar style is applied one second after each resume.
        ThreadManager.postOnUiDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        StatusBarUtil.setStatusBarStyle(
                                NcFlutterBoostFragment.this.getActivity(), true, true);
                    }
                },
                1000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop report visibility with fromHiddenChange false, so lastShownTime is also
        // updated on every start.
        recordVisibility(true, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        recordVisibility(false, false);
    }

}

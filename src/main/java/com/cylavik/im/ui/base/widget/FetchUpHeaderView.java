/*
 * Header strip for FetchUpRecyclerView's pull-to-fetch gesture. It inflates a layout holding a
 * LoadingImageView, configures the view with a fixed drawable and roll speed, and starts 1dp tall
 * at full width so it is almost invisible until pulled. The recycler view resizes it while the
 * user drags and drives the three loading methods on release.
 */
package com.cylavik.im.ui.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cylavik.im.ui.R;

public class FetchUpHeaderView extends LinearLayout {

    private int imageRes = R.drawable.petal_loading;
    private int rollSpeed = 45;

    private LoadingImageView loadingView;

    public FetchUpHeaderView(Context context) {
        super(context);
        init();
    }

    public FetchUpHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FetchUpHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fetch_up_header, this);
        loadingView = (LoadingImageView) findViewById(R.id.loading_image_view);
        loadingView.setImageRes(imageRes);
        loadingView.setRollSpeed(rollSpeed);
        // Starts at 1dp, the same height that the recycler view's reset animation collapses back
        // to.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dimen_1dp)));
        setGravity(Gravity.CENTER);
    }

    /**
     * 显示刷新
     */
    public void startLoading() {
        // Called on every release, whether or not a fetch was triggered.
        loadingView.startRolling();

    }

    /**
     * 停止刷新
     */
    public void stopLoading() {
        loadingView.stopRolling();
    }

    /**
     * 隐藏提示
     */
    public void hideLoading() {
        // Used after a fetch, before the header is collapsed.
        loadingView.playFadeOut();
    }
}

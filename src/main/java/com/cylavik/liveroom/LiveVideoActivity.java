/*
 * Hosts one live-video fragment, built from the launching intent's extras and shown in the main
 * container, plus a manager for the pay-success notice views. Drag distances from the rebound
 * layout go straight to that fragment. A new intent reloads the room in the same fragment rather
 * than building another. A back press while a share is pending opens the main screen instead of
 * running the normal back handling.
 */
package com.cylavik.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.spicture.PaySuccessViewManager;
import com.cylavik.liveroom.view.OnBounceDistanceChangeListener;
import com.cylavik.liveroom.view.PaySuccessNoticeView;
import com.cylavik.liveroom.view.ReBoundLayout;

public class LiveVideoActivity extends GZBaseActivity implements OnBounceDistanceChangeListener {

    private String TAG = LiveVideoActivity.class.getSimpleName();
    private LiveVideoFragment mLiveVideoFragment;

    public PaySuccessViewManager mPaySuccessViewManager;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        DLog.e(TAG, "initViews");

        // 修改状态栏颜色
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_live_video);
        ReBoundLayout reBoundLayout = findViewById(R.id.live_rebound_layout);
        // The listener is set before the fragment exists, which is why both forwarding callbacks
        // check the fragment for null.
        reBoundLayout.setOnBounceDistanceChangeListener(this);

        LinearLayout mLLPaySuccess = findViewById(R.id.ll_pay_success);
        PaySuccessNoticeView paySuccessNoticeView = findViewById(R.id.pay_success_view);
        // Public, so other code can reach the pay-success notice views through this one manager.
        mPaySuccessViewManager = new PaySuccessViewManager(paySuccessNoticeView, mLLPaySuccess);

        // Runs last, once the layout, drag listener and notice manager are in place.
        showLiveVideo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        DLog.e(TAG, "onNewIntent");
        // Without a fragment or an intent nothing happens; otherwise the extras, which may be
        // null, go to the existing fragment's reloadRoom.
        if (mLiveVideoFragment != null && intent != null) {
            Bundle arguments = intent.getExtras();
            mLiveVideoFragment.reloadRoom(arguments);
        }
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.LIVE;
    }

    private void showLiveVideo() {
        Bundle args = getIntent().getExtras();
        // The field is assigned only here, so drag callbacks that arrive before this point are
        // dropped by their null checks.
        mLiveVideoFragment = ExpandFragment.newInstance(this, LiveVideoFragment.class);
        mLiveVideoFragment.setArguments(args);

        showMainFragment(mLiveVideoFragment);
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public boolean onBackPressedImpl() {
        // With no pending share the base handling decides; otherwise MainActivity is started, this
        // screen finishes, and true reports the press as handled.
        if (!LiveShareManager.getInstance().isPendingShare()) {
            return super.onBackPressedImpl();
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
            finish();
            return true;
        }
    }

    @Override
    public void onDistanceChange(int left, int offsetX) {
        if (mLiveVideoFragment != null) {
            mLiveVideoFragment.onDistanceChange(left, offsetX);
        }
    }

    @Override
    public void onFingerUp(int leftWidth, int leftMax) {
        if (mLiveVideoFragment != null) {
            mLiveVideoFragment.onFingerUp(leftWidth, leftMax);
        }
    }

}

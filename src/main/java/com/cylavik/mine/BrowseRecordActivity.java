/*
 * Hosts the browse-history screen by placing a fragment fetched through ARouter into its container
 * and recording a page-load event with any p_mti extra. Its onStart is routed through the
 * TraceActivity aspect. The static join-point part is built once at class load. onStart either
 * hands a closure to the aspect or runs the body directly, and the body raises the aspect's
 * control-flow counter around the real super.onStart call.
 */
package com.cylavik.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/mine/browsehistory")
public class BrowseRecordActivity extends GZBaseActivity {
    /**
     * Describes the onStart execution join point; ajc$preClinit fills it during class
     * initialization and each onStart call reads it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    @Override
    protected void initViews(Bundle bundle) {
        // When the base check fails the activity finishes at once, so no layout, fragment or
        // tracking event is set up.
        if (!checkActivityInitialOK()) {
            finish();
            return;
        }
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_main);
        // Stays null if there is no intent or no p_mti extra, and recordPMti then receives null.
        String pmti = null;
        if (getIntent() != null) {
            pmti = getIntent().getStringExtra("p_mti");
        }
        showFragment();
        new DefaultPageLoadTrack(getTrackingPageType(), this).recordMti(MtiTrackCarExchangeConfig.buildTrackKey("buy_browse-history", "", "", "")).recordPMti(pmti).commit();
    }

    private void showFragment() {
        // The fragment gets this activity's extras, and the route's result must be an
        // ExpandFragment for the cast to pass.
        showMainFragment((ExpandFragment) ARouter.getInstance().build("/mine/browse/history/detail").with(getIntent().getExtras()).navigation());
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
        return PageType.BUY_BROWSE_HISTORY;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BrowseRecordActivity.java", BrowseRecordActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.cylavik.mine.BrowseRecordActivity", "", "", "", "void"), 32);
    }

    static final void onStart_aroundBody0(BrowseRecordActivity browseRecordActivity, JoinPoint joinPoint) {
        // The counter is incremented before super.onStart and decremented in finally, so it stays
        // balanced even when super.onStart throws.
        TraceActivity.cflowCounter.inc();
        try {
            browseRecordActivity.super$onStart();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // Runs onStart through the TraceActivity advice unless already inside its control flow.
    @Override
    protected void onStart() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            // When isValid is false, the aspect receives a closure whose run calls
            // onStart_aroundBody0. Otherwise the body runs directly without the advice.
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspectOf = TraceActivity.getInstance();
                BrowseRecordActivity$AjcClosure1 closure = new BrowseRecordActivity$AjcClosure1(new Object[]{this, point});
                aspectOf.traceActivity(closure.linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody0(this, point);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The cast to T is unchecked, so any Throwable, checked or not, is thrown unchanged. The
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private void super$onStart() {
        super.onStart();
    }
}

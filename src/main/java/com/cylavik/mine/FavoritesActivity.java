/*
 * Hosts the favorites screen. After the base check passes, it shows a fragment fetched through
 * ARouter with this activity's extras and keeps any tk_p_mti extra in mTkPmti. onStart goes
 * through the TraceActivity aspect: a static join-point part built at class load, then either a
 * closure for the aspect or a direct call. The body calls super.onStart and then commits a
 * NEW_FAVORITES page-load event that carries the stored value.
 */
package com.cylavik.mine;

import android.content.Intent;
import android.os.Bundle;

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

public class FavoritesActivity extends GZBaseActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Stays null when the intent has no extras. The onStart body reads it for each page-load
     * event.
     */
    private String mTkPmti;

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
        if (!checkActivityInitialOK()) {
            finish();
            return;
        }
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        // An intent without an extras bundle leaves mTkPmti null.
        if (!(intent == null || intent.getExtras() == null)) {
            this.mTkPmti = intent.getStringExtra("tk_p_mti");
        }
        showFavoritesFragment();
    }

    private void showFavoritesFragment() {
        // The cast requires the route to resolve to an ExpandFragment, and the fragment gets the
        // same extras as this activity.
        showMainFragment((ExpandFragment) ARouter.getInstance().build("/favorites/second_index").with(getIntent().getExtras()).navigation());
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
        // This returns MY, while the event committed in onStart is recorded under NEW_FAVORITES.
        return PageType.MY;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FavoritesActivity.java", FavoritesActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.cylavik.mine.FavoritesActivity", "", "", "", "void"), 33);
    }

    static final void onStart_aroundBody0(FavoritesActivity favoritesActivity, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            favoritesActivity.super$onStart();
            // Tracking runs after super.onStart on every start, so each return to this screen
            // commits another page-load event.
            new DefaultPageLoadTrack(PageType.NEW_FAVORITES, favoritesActivity).recordPMti(favoritesActivity.mTkPmti).recordMti(MtiTrackCarExchangeConfig.buildTrackKey(PageType.NEW_FAVORITES.getPageType(), "", "", "")).commit();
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
                FavoritesActivity$AjcClosure1 closure = new FavoritesActivity$AjcClosure1(new Object[]{this, point});
                aspectOf.traceActivity(closure.linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody0(this, point);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked, so any Throwable passes through unwrapped, including checked
        // exceptions from the advice.
        throw (T) th;
    }

    private void super$onStart() {
        super.onStart();
    }
}

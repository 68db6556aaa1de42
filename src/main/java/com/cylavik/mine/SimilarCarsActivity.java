/*
 * Hosts the similar-cars screen. initViews checks that the activity may start, sets a layout with
 * main and sub containers, reads the "p_mti" extra, and routes to "/mine/similar/cars" with all
 * intent extras, showing the returned fragment as the main one. onStart is woven with the
 * TraceActivity aspect, so the superclass onStart runs between tracer.begin and tracer.end. The
 * static join-point part, built when the class loads, describes that method to the aspect.
 */
package com.cylavik.mine;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SimilarCarsActivity extends GZBaseActivity {

    /**
     * Static part of the onStart join point; it is null until ajc$preClinit runs from the static
     * initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private String pMti = "";

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("SimilarCarsActivity.java", SimilarCarsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.mine.SimilarCarsActivity", "", "", "", "void"), 31);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    /**
     * Body of the woven onStart; the finally block ends the trace even when super.onStart throws.
     */
    static final void onStart_aroundBody0(SimilarCarsActivity activity, JoinPoint joinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onStart();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    // onStart is timed through the TraceActivity aspect
    @Override
    protected void onStart() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // When no trace is in progress, the aspect gets a closure holding this activity and
            // the join point and runs the body through it; otherwise the body is called directly,
            // without the aspect.
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                aspect.traceActivity(new SimilarCarsActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody0(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // If the initial check fails, the activity finishes before any layout is set, so
        // showFragment never runs.
        if (checkActivityInitialOK()) {
            StatusBarUtil.applyDefaultStatusBar(this);
        } else {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        if (getIntent() != null) {
            pMti = getIntent().getStringExtra("p_mti");
        }
        showFragment();
    }


    private void showFragment() {
        // The whole extras bundle is forwarded to the routed fragment, and the cast requires the
        // route to yield an ExpandFragment.
        Bundle args = getIntent().getExtras();
        ExpandFragment SimilarFragment = (ExpandFragment) ARouter.getInstance().build("/mine/similar/cars").with(args).navigation();
        showMainFragment(SimilarFragment);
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
        return PageType.COLLECT_SIMILAR;
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked Throwable escapes onStart
     * unchanged and unwrapped; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body method reach the superclass onStart, which it cannot call through super
     * itself.
     */
    private void super$onStart() {
        super.onStart();
    }
}

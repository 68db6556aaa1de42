/*
 * Hosts a LivePlaybackFragment for a live replay and forwards later intents' extras and activity
 * results to it. onNewIntent and onActivityResult each pass through TraceActivity's around advice.
 * The outer method builds a join point, then either hands a closure to the aspect, which later
 * calls the matching static body, or calls that body directly, depending on
 * TraceActivity.cflowCounter. Each body counts itself in that counter while it runs. While
 * LiveShareManager reports a pending share, back goes to MainActivity instead.
 */
package com.cylavik.liveroom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.spicture.PaySuccessViewManager;
import com.cylavik.liveroom.view.PaySuccessNoticeView;
import com.cylavik.liveroom.view.ReBoundLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class LivePlaybackActivity extends GZBaseActivity {
    /**
     * Join-point descriptions for the two advised methods; the static initializer fills them once
     * and every call shares them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private LivePlaybackFragment mLivePlaybackFragment;
    /**
     * Public so other code can reach the pay-success notice; initViews builds it from the notice
     * view and its root layout.
     */
    public PaySuccessViewManager mPaySuccessViewManager;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LivePlaybackActivity.java", LivePlaybackActivity.class);
        // Describes onNewIntent, taking one Intent named intent and returning void, as the
        // signature the aspect sees.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.cylavik.liveroom.LivePlaybackActivity",
                        "android.content.Intent", "intent", "", "void"), 42);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onActivityResult", "com.cylavik.liveroom.LivePlaybackActivity",
                        "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 98);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_live_video);
        ReBoundLayout reBoundLayout = findViewById(R.id.live_rebound_layout);
        // Turns on the rebound layout's rebound behaviour before the fragment is shown.
        reBoundLayout.reboundEnabled = true;
        LinearLayout llPaySuccessRoot = findViewById(R.id.ll_pay_success);
        PaySuccessNoticeView paySuccessView = findViewById(R.id.pay_success_view);
        mPaySuccessViewManager = new PaySuccessViewManager(paySuccessView, llPaySuccessRoot);

        showLiveVideo();
    }

    static final void onNewIntentBody(LivePlaybackActivity activity, Intent intent, JoinPoint joinPoint) {
        // The counter is raised for the body's duration and lowered in finally even if the body
        // throws; the outer methods read it through isValid to choose between the aspect and a
        // direct call.
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onNewIntent(intent);
            // Forwarding is skipped for a null intent or a fragment not yet created; otherwise the
            // new extras go to the fragment through updateArguments.
            if (activity.mLivePlaybackFragment != null && intent != null) {
                Bundle bundle = intent.getExtras();
                activity.mLivePlaybackFragment.updateArguments(bundle);
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // 经 TraceActivity 切面包装执行
    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // The join point is built on every call, before the choice is made, because both paths
            // pass it on.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, intent);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                // The array order (activity, intent, join point) is the index order that
                // OnNewIntentClosure.run reads.
                Object[] state = {this, intent, joinPoint};
                aspect.traceActivity(new OnNewIntentClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onNewIntentBody(this, intent, joinPoint);
        } catch (Throwable undeclared$) {
            // Any Throwable, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(undeclared$);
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
        return PageType.LIVE_PLAY_BACK;
    }

    private void showLiveVideo() {
        // The fragment is kept in a field so that later new intents and activity results can reach
        // it.
        Bundle bundle = getIntent().getExtras();
        mLivePlaybackFragment = ExpandFragment.newInstance(this, LivePlaybackFragment.class);
        mLivePlaybackFragment.setArguments(bundle);
        showMainFragment(mLivePlaybackFragment);
    }

    @Override
    public void finish() {
        super.finish();
    }
    @Override
    public boolean onBackPressedImpl() {
        // A pending share means an OpenApiActivity resumed after the last MainActivity resume.
        // Back then opens MainActivity and finishes this page, and returning true skips the base
        // handling.
        if((LiveShareManager.getInstance().isPendingShare())){
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onBackPressedImpl();
    }

    static final void onActivityResultBody(LivePlaybackActivity activity, int requestCode, int resultCode,
            Intent data, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            // The base implementation runs first, then the fragment receives the same result.
            activity.super$onActivityResult(requestCode, resultCode, data);
            if (activity.mLivePlaybackFragment != null) {
                activity.mLivePlaybackFragment.onActivityResult(requestCode, resultCode, data);
            }
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    // 经 TraceActivity 切面包装执行
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this,
                    new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                // The order (activity, requestCode, resultCode, data, join point) matches the
                // indexes read by OnActivityResultClosure.run.
                Object[] state = {this, Conversions.intObject(requestCode), Conversions.intObject(resultCode),
                        data, joinPoint};
                aspect.traceActivity(new OnActivityResultClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onActivityResultBody(this, requestCode, resultCode, data, joinPoint);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * declared return type is never produced because the method always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static bodies cannot use super, so these instance methods give them the superclass
     * implementations.
     */
    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Hosts the video discount list screen. initViews inflates the layout, gets a fragment from an
 * ARouter path with the bundle that start stored under "params", and shows it in main_container.
 * initData registers with the event bus and onDestroy unregisters. onDestroy itself runs through
 * TraceActivity's around advice, which is handed a closure that calls onDestroy_aroundBody0. Back
 * presses go to the fragment first.
 */
package com.oblalor.android.haoche_c.ui.video.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.apm.capture.hook.TraceActivity;

import common.mvvm.view.ExpandFragment;
import common.utils.SystemBarUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VideoDiscountListActivity extends GZBaseActivity {
    /**
     * Static join-point description of onDestroy, built once in the static initializer before any
     * onDestroy call passes it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    public LinearLayout mPlayVideoLl;
    ExpandFragment mVideoDiscountListFragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("VideoDiscountListActivity.java", VideoDiscountListActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.oblalor.android.haoche_c.ui.video.discount.VideoDiscountListActivity",
                "", "", "", "void"), 72);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_video_discount_list);
        mPlayVideoLl = (LinearLayout) findViewById(R.id.playVideoLl);

        // Passes on the bundle that start put into the intent under "params".
        mVideoDiscountListFragment = (ExpandFragment) ARouter.getInstance().build("/home/video/discounts").with(getIntent().getBundleExtra("params")).navigation();

        showMainFragment(mVideoDiscountListFragment, true);
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        EventBusService.getInstance().register(this);
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VideoDiscountListActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("params", bundle);
        context.startActivity(intent);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.VIDEO_DISCOUNT_LIST;
    }

    @Override
    public boolean onBackPressedImpl() {
        // While a fragment exists its answer is returned as is, so the base handling runs only
        // when the fragment is null.
        if (mVideoDiscountListFragment != null) {
            return mVideoDiscountListFragment.onBackPressed();
        }
        return super.onBackPressedImpl();
    }

    // Body of onDestroy, invoked through the TraceActivity around advice.
    static final void onDestroy_aroundBody0(VideoDiscountListActivity activity, JoinPoint point) {
        // Runs the framework onDestroy first, then unregisters, which balances the register call
        // in initData.
        activity.super$onDestroy();
        EventBusService.getInstance().unregister(activity);
    }

    @Override
    protected void onDestroy() {
        try {
            // The join point ties this instance to the static onDestroy description, and the
            // closure holds {this, point} so the advice can run the real body.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            TraceActivity activity = TraceActivity.aspectOf();
            Object[] os = {this, point};
            activity.activityOnXXXAdvice(new VideoDiscountListActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static body call the superclass onDestroy, which it cannot reach with super.
     */
    private void super$onDestroy() {
        super.onDestroy();
    }
}

/*
 * Hosts the full-screen video call. initViews hides the bars, sets the layout, registers this
 * activity with SessionRtcManager, shows SessionRtcFragment with the intent extras as its
 * arguments, and registers the network and phone-state receivers; finish undoes each of these.
 * onResume, onStart and onConfigurationChanged route through the TraceActivity aspect. Each builds
 * a JoinPoint from a static part prepared when the class initializes and, unless a traced call is
 * already running, hands the aspect a closure whose run calls the matching advice method. Back
 * presses are passed to the fragment.
 */
package com.cylavik.session;

import android.app.ActionBar;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.session.receiver.SessionStateReceiver;
import com.cylavik.videocall.NetWorkChangReceiver;
import com.cylavik.videocall.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 视频通话页面
 */
public class SessionCallActivity extends GZBaseActivity {
    private static final String TAG = SessionCallActivity.class.getSimpleName();
    /**
     * Static parts for the three traced lifecycle methods. ajc$preClinit fills them once, and each
     * JoinPoint reuses them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Runs when the class initializes, so the static parts exist before any lifecycle method
        // needs them.
        ajc$preClinit();
    }

    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private ExpandFragment mFragment;
    public static final int VIDEO_FLOAT_VIEW = 0;
    /**
     * Both receivers are created with the activity but registered only in initViews, and finish
     * unregisters them.
     */
    private NetWorkChangReceiver mReceiver = new NetWorkChangReceiver();
    private SessionStateReceiver mSessionStateReceiver = new SessionStateReceiver();

    /**
     * Stays -1 unless the extras carry from_small_window_type. Only -1 lets initViews push the
     * clue id to the manager and lets allowTrafficCall proceed.
     */
    private int mFromSmallWindowType = -1;
    private String mClueId;

    // 生命周期方法的埋点切入点
    private static void ajc$preClinit() {
        Factory factory = new Factory("SessionCallActivity.java", SessionCallActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.session.SessionCallActivity", "", "", "", "void"), 79);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.cylavik.session.SessionCallActivity", "", "", "", "void"), 84);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.session.SessionCallActivity",
                        "android.content.res.Configuration", "newConfig", "", "void"), 93);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // 全屏
        hideStatusBar();
        setContentView(R.layout.activity_video_talk);

        // 设置回调当前Activity
        SessionRtcManager.getInstance().setCallActivity(this);

        // The manager now holds this activity, and finish releases it with clearCallActivity.
        SessionRtcManager.getInstance().initRtcMessaging();

        // 显示主界面Fragment
        Bundle bundle = null;
        if (null != getIntent()) {
            // getExtras returns a copy, so the flag and the reads below affect only the Bundle
            // handed to the fragment, not the intent. With no extras, bundle stays null and no
            // fragment is shown.
            bundle = getIntent().getExtras();
            if (null != bundle) {
                bundle.putBoolean("is_from_change", false);
                mFromSmallWindowType = bundle.getInt("from_small_window_type", -1);
                mClueId = bundle.getString("clue_id", "");
            }
        }
        // Only when the type is -1 is the clue id pushed to the manager, as both its extra info
        // and its scene tag. If the intent had no extras, the clue id is still null here.
        if (mFromSmallWindowType == -1) {
            SessionRtcManager.getInstance().setExtraInfo(mClueId);
            SessionRtcManager.getInstance().setSceneTag(mClueId);
        }
        showSessionFragment(bundle);

        // 网络状态检测广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for connectivity changes, and finish unregisters it inside a try block.
        registerReceiver(mReceiver, filter);

        // 注册电话或者挂断的广播
        registerPhoneStateReceiver();

        // The listener is kept in a field so finish can remove it from the window. On screens
        // without a notch it stays null.
        if (NotchScreenUtil.isNotchScreen()) {
            View view = findViewById(R.id.main_container);
            mGlobalLayoutListener = NotchScreenUtil.getInstance().createLayoutListener((ViewGroup) view, this);
            NotchScreenUtil.getInstance().addLayoutListener(getWindow(), mGlobalLayoutListener, getBaseContext());

        }
    }

    /**
     * 显示主界面Fragment
     *
     * @param arguments 业务参数
     */
    public void showSessionFragment(Bundle arguments) {
        // With null arguments no fragment is created and mFragment keeps its previous value, which
        // is null on first launch.
        if (null == arguments) {
            return;
        }
        mFragment = ExpandFragment.newInstance(this, SessionRtcFragment.class);
        mFragment.setArguments(arguments);
        showMainFragment(mFragment);
    }

    public void allowTrafficCall() {
        // Does nothing unless the type is -1 and the shown fragment is a SessionRtcFragment.
        if (mFromSmallWindowType != -1) {
            return;
        }
        if (mFragment instanceof SessionRtcFragment) {
            SessionRtcFragment rtcFragment = (SessionRtcFragment) mFragment;
            // Starts auth with a session request built from mClueId and the scene name, then
            // refreshes the fragment's playback. The fragment's protected fields can be read here
            // because both classes are in the same package.
            rtcFragment.liveSdkAuth.startAuth3(this, rtcFragment.sessionRequest.requestWithParams(mClueId, null, null), null, "ThreeSessionScene");
            rtcFragment.refreshPlayback();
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

    /**
     * Raises the cflow counter around super.onResume, so any traced call made during it sees a
     * valid counter and skips the aspect. The finally block restores the count even when super
     * throws.
     */
    static final void onResumeAdvice(SessionCallActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onResume();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onResume() {
        try {
            // The aspect path runs only at the outermost level. When the counter is not valid, the
            // aspect receives a closure over this activity and the JoinPoint, and this method
            // returns. When an advised call is already running, the advice runs directly without
            // another trace.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.traceActivity(new OnResumeClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeAdvice(this, point);
        } catch (Throwable throwable) {
            // rethrow$ always throws the original throwable unchanged. This throw never completes;
            // it only lets the method end without a return.
            throw rethrow$(throwable);
        }
    }

    /**
     * Puts the same counter bracket as onResumeAdvice around super.onStart.
     */
    static final void onStartAdvice(SessionCallActivity activity, JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onStart();
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onStart() {
        try {
            // Routes the call the same way as onResume, using the onStart static part and
            // OnStartClosure.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.traceActivity(new OnStartClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onStartAdvice(this, point);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Puts the same counter bracket around super.onConfigurationChanged and passes newConfig
     * through to it.
     */
    static final void onConfigurationChangedAdvice(SessionCallActivity activity, Configuration newConfig,
            JoinPoint point) {
        TraceActivity.cflowCounter.inc();
        try {
            activity.super$onConfigurationChanged(newConfig);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // newConfig is recorded in the JoinPoint and also placed in the closure args between
            // the activity and the JoinPoint, the order that OnConfigurationChangedClosure reads.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, newConfig);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, newConfig, point};
                aspect.traceActivity(new OnConfigurationChangedClosure(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onConfigurationChangedAdvice(this, newConfig, point);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.SESSION_TALK;
    }

    @Override
    public void finish() {
        // Releases what initViews set up before super.finish runs. The fragment is popped only if
        // one was shown.
        dismissDialog();
        if (null != mFragment) {
            mFragment.popSelf();
        }
        try {
            unregisterReceiver(mReceiver);
            unregisterReceiver(mSessionStateReceiver);
        } catch (Exception e) {
            //为了避免"not registered"类似的错误
        }
        if (mGlobalLayoutListener != null) {
            NotchScreenUtil.getInstance().removeLayoutListener(getWindow(), mGlobalLayoutListener);
        }
        // Pairs with setCallActivity in initViews.
        SessionRtcManager.getInstance().clearCallActivity();
        super.finish();
    }

    @Override
    public boolean onBackPressedImpl() {
        DLog.log(TAG, "onBackPressedImpl");
        // The fragment decides whether the back press is consumed. With no fragment shown, the
        // method returns false and does not intercept it.
        if (null != mFragment) {
            //拦截返回操作
            return mFragment.interceptBackPressed();
        }
        return false;
    }

    /**
     * 全屏并隐藏ActionBar
     */
    private void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Each action bar is hidden only if present, since the two getters are independent and
        // either may return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 隐藏ActionBar
            ActionBar actionBar = getActionBar();
            if (null != actionBar) {
                actionBar.hide();
            }
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            if (null != supportActionBar) {
                supportActionBar.hide();
            }
        }
    }

    /**
     * 注册电话或者挂断的广播
     */
    private void registerPhoneStateReceiver() {
        // 注册广播
        if (null != mSessionStateReceiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            // finish unregisters this receiver together with the network receiver.
            registerReceiver(mSessionStateReceiver, intentFilter);
        }
    }

    /**
     * Generic rethrow: the cast to T is unchecked and erased, so any Throwable, checked or not,
     * propagates unchanged and unwrapped. The declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static advice methods a way to reach the superclass implementation, which a static
     * method cannot call through super.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}

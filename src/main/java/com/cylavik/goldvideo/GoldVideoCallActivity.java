/*
 * Hosts the call screen. It goes full screen, registers itself with GoldVideoManager, hands the
 * launch extras to a VideoRtcFragment, and listens for network and phone-state broadcasts until
 * finish. onResume, onStart and onConfigurationChanged pass through TraceActivity by way of a
 * closure when its flow counter is not valid, and otherwise run their body directly; both paths
 * end in the parent implementation. finish undoes the setup by popping the fragment, unregistering
 * both receivers and clearing the manager's reference.
 */
package com.cylavik.goldvideo;

import android.app.ActionBar;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.im.BaseGoldVideoCallActivity;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.goldvideo.receiver.GoldVideoStateReceiver;
import com.cylavik.videocall.NetWorkChangReceiver;
import com.cylavik.videocall.R;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoldVideoCallActivity extends BaseGoldVideoCallActivity {
    private static final String TAG = GoldVideoCallActivity.class.getSimpleName();

    public static final int VIDEO_FLOAT_VIEW = 0;

    private ExpandFragment mFragment;
    private String mClueId;
    private String mSource;
    /**
     * -1 marks a call that was not opened from a small window; the manager setup here and
     * allowTrafficCall only act in that case.
     */
    private int mFromSmallWindowType = -1;
    private NetWorkChangReceiver mReceiver = new NetWorkChangReceiver();
    private GoldVideoStateReceiver mGoldVideoStateReceiver = new GoldVideoStateReceiver();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        hideStatusBar();
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_video_talk);

        // The manager keeps this activity until finish calls clearCallActivity.
        GoldVideoManager.getInstance().setCallActivity(this);
        GoldVideoManager.getInstance().initListeners();

        Bundle fragmentArgs = null;
        if (getIntent() != null) {
            fragmentArgs = getIntent().getExtras();
            if (null != fragmentArgs) {
                // The flag is set on this bundle before it becomes the fragment's arguments, so
                // the fragment reads is_from_change as false.
                fragmentArgs.putBoolean("is_from_change", false);
                mFromSmallWindowType = fragmentArgs.getInt("from_small_window_type", -1);
                // Falls back to an empty string when the key is missing; when there are no extras
                // at all, mClueId stays null.
                mClueId = fragmentArgs.getString("clue_id", "");
                mSource = fragmentArgs.getString("source");
            }
        }

        // The session id and clue id on the manager are set only when the call was not opened from
        // a small window.
        if (mFromSmallWindowType == -1) {
            GoldVideoManager.getInstance().setMediaSessionId(mClueId);
            GoldVideoManager.getInstance().setClueId(mClueId);
        }

        // With no extras, showFragment returns without creating a fragment and mFragment stays
        // null; finish and back handling both check for that.
        showFragment(fragmentArgs);

        // 网络状态变化监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
        // Both receivers registered here are unregistered in finish.
        registerPhoneStateReceiver();
    }

    public void showFragment(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        mFragment = ExpandFragment.newInstance(this, VideoRtcFragment.class);
        mFragment.setArguments(arguments);
        showMainFragment(mFragment);
    }

    /**
     * Builds a one-entry map holding the source from the extras and starts authorization through
     * the fragment's LiveSdkAuth with the fragment's request. Nothing happens when the call was
     * opened from a small window or when the fragment is not a VideoRtcFragment.
     */
    public void allowTrafficCall() {
        if (mFromSmallWindowType == -1) {
            if (mFragment instanceof VideoRtcFragment) {
                Map<String, String> params = new HashMap<>(2);
                params.put("businessSource", mSource);

                VideoRtcFragment videoRtcFragment = (VideoRtcFragment) mFragment;
                videoRtcFragment.liveSdkAuth.startAuth3(this, videoRtcFragment.request.requestWithParams(mClueId, null, params), null, "GoldVideoScene");
            }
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
        return PageType.SESSION_TALK;
    }

    /**
     * When the trace flow counter is not valid, the call goes through TraceActivity with a closure
     * that later runs onResumeAroundBody0; otherwise the body runs here. Any Throwable leaves
     * through rethrow unchanged.
     */
    @Override
    protected void onResume() {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().traceActivity(new GoldVideoCallActivity$OnResumeClosure(new Object[]{ this, joinPoint }).linkClosureAndJoinPoint(69648)); return;
            }
            onResumeAroundBody0(this, joinPoint);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Same routing as onResume, ending in onStartAroundBody2.
     */
    @Override
    protected void onStart() {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onStartJoinPoint, this, this);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().traceActivity(new GoldVideoCallActivity$OnStartClosure(new Object[]{ this, joinPoint }).linkClosureAndJoinPoint(69648)); return;
            }
            onStartAroundBody2(this, joinPoint);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Same routing as onResume; the closure also carries newConfig so that the parent receives it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try
        {
            JoinPoint joinPoint = Factory.makeJP(onConfigurationChangedJoinPoint, this, this, newConfig);
            if (!TraceActivity.cflowCounter.isValid()) {
                TraceActivity.getInstance().traceActivity(new GoldVideoCallActivity$OnConfigurationChangedClosure(new Object[]{ this, newConfig, joinPoint }).linkClosureAndJoinPoint(69648)); return;
            }
            onConfigurationChangedAroundBody4(this, newConfig, joinPoint);
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    @Override
    public void finish() {
        // The dialog is dismissed and the fragment popped before the receivers are removed, and
        // the manager's reference is cleared before the parent finishes.
        dismissDialog();
        if (mFragment != null) {
            mFragment.popSelf();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch lets finish carry on.
        try {
            unregisterReceiver(mReceiver);
            unregisterReceiver(mGoldVideoStateReceiver);
        } catch (Exception e) {
        }
        FloatWindowStatusManager.getInstance();
        GoldVideoManager.getInstance().clearCallActivity();
        super.finish();
    }

    @Override
    public boolean onBackPressedImpl() {
        DLog.debug(TAG, "onBackPressedImpl");
        // Back handling is left to the fragment; with no fragment this returns false.
        if (mFragment != null) {
            return mFragment.interceptBackPressed();
        }
        return false;
    }

    /**
     * 隐藏状态栏
     */
    private void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The full-screen flag is set on every version, while the framework and support action
        // bars are hidden only when present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActionBar actionBar = getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
            androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
        }
    }

    private void registerPhoneStateReceiver() {
        if (mGoldVideoStateReceiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            registerReceiver(mGoldVideoStateReceiver, filter);
        }
    }

    /**
     * Raises the flow counter around the parent's onResume and lowers it in finally, so the
     * counter is restored even when the parent throws.
     */
    static final void onResumeAroundBody0(GoldVideoCallActivity activity, JoinPoint joinPoint)
    {
        TraceActivity.cflowCounter.inc();
        try
        {
            activity.superOnResume();
        }
        finally
        {
            TraceActivity.cflowCounter.dec();
        }
    }

    static final void onStartAroundBody2(GoldVideoCallActivity activity, JoinPoint joinPoint)
    {
        TraceActivity.cflowCounter.inc();
        try
        {
            activity.superOnStart();
        }
        finally
        {
            TraceActivity.cflowCounter.dec();
        }
    }
    static final void onConfigurationChangedAroundBody4(GoldVideoCallActivity activity, Configuration configuration, JoinPoint joinPoint)
    {
        TraceActivity.cflowCounter.inc();
        try
        {
            activity.superOnConfigurationChanged(configuration);
        }
        finally
        {
            TraceActivity.cflowCounter.dec();
        }
    }

    private void superOnResume() {
        super.onResume();
    }

    private void superOnStart() {
        super.onStart();
    }

    private void superOnConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onConfigurationChangedJoinPoint;
    /**
     * The join point descriptors are built once when the class loads, before any lifecycle method
     * uses them.
     */
    static
    {
        initJoinPoints();
    }
    private static void initJoinPoints()
    {
        Factory factory = new Factory("GoldVideoCallActivity.java", GoldVideoCallActivity.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.cylavik.goldvideo.GoldVideoCallActivity", "", "", "", "void"), 81);
        onStartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStart", "com.cylavik.goldvideo.GoldVideoCallActivity", "", "", "", "void"), 86);
        onConfigurationChangedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onConfigurationChanged", "com.cylavik.goldvideo.GoldVideoCallActivity", "android.content.res.Configuration", "newConfig", "", "void"), 95);
    }
    /**
     * Casting to an unchecked type parameter lets a checked Throwable be thrown without a throws
     * clause; the declared RuntimeException return lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}

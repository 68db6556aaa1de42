/*
 * Hosts a call screen. On creation it binds itself to the RtcManager singleton, reads the call
 * type and clue id from the launch extras, and shows either a portrait video fragment (type 1001)
 * or a landscape PPT fragment (type 1002) in the main container. It registers a connectivity
 * receiver and, on notch screens, a global layout listener; finish() releases both and detaches
 * the activity from RtcManager. The call is started through startAuth, reached either after a
 * successful IM registration or from allowTrafficCall. Once authentication succeeds, a call
 * request and a call message carrying the session key are sent on the UI thread.
 */
package com.cylavik.rtc;

import android.app.ActionBar;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.im.ImAccountManager;
import com.oblalor.android.statistic.track.monitor.VideoChatRegistFailMonitorTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.im.imsdk.callback.GZApiCallBack;
import com.cylavik.im.imsdk.callback.GZAuthCallBack;
import com.cylavik.im.imsdk.chat.ImSdkManager;
import com.cylavik.im.model.remote.bean.LoginBean;
import com.cylavik.rtc.util.DialogManager;
import com.cylavik.rtc.util.JsonUtil;
import com.cylavik.videocall.NetWorkChangReceiver;
import com.cylavik.videocall.R;

public class RtcCallActivity extends GZBaseActivity {


    public static final int VIDEO_FLOAT_VIEW = 0;
    public static final int PPT_FLOAT_VIEW = 1;
    private static final String TAG = RtcCallActivity.class.getSimpleName();
    private String mClueId;
    private ExpandFragment mFragment;

    /**
     * -1 means the activity was not opened from a small window. Only in that case are the room
     * name and session key set, and only then does allowTrafficCall start authentication.
     */
    private int mFromSmallWindowType = -1;
    /**
     * 1001 selects the video flow and 1002 the PPT flow. Any other value, including the default 0
     * when there are no extras, shows no fragment, and dismissDialog then dismisses nothing.
     */
    private int mType;
    /**
     * Listens for connectivity changes from initViews until finish unregisters it.
     */
    public NetWorkChangReceiver mReceiver = new NetWorkChangReceiver();

    /**
     * Set only on notch screens; a non-null value tells finish that the listener has to be removed
     * from the window.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Called here and again in onResume, so the full-screen flag and hidden action bars are
        // reapplied each time the activity comes back to the front.
        hideStatusBar();

        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_video_talk);
        // RtcManager keeps this activity until finish calls clearCallActivity.
        RtcManager.getInstance().setCallActivity(this);
        RtcManager.getInstance().listenMessages();

        Bundle bundle = null;
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            // This bundle is later handed to the chosen fragment as its arguments, so the fragment
            // sees is_from_change as false.
            bundle.putBoolean("is_from_change", false);
            mFromSmallWindowType = bundle.getInt("from_small_window_type", -1);
            mClueId = bundle.getString("clue_id", "");
            mType = bundle.getInt("type");
        }
        // A fresh call uses the clue id as both room name and session key. If the intent had no
        // extras, mClueId is still null when it is passed here.
        if(mFromSmallWindowType == -1){
            RtcManager.getInstance().setRoomName(mClueId);
            RtcManager.getInstance().setSessionKey(mClueId);
        }

        if(mType == 1001){
            showVideoFragment(bundle);
        } else if(mType == 1002){
            showPPTFragment(bundle);
        }
        // Registers for CONNECTIVITY_ACTION broadcasts so mReceiver is told about network changes.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);

        // 用以适配刘海屏幕
        if (NotchScreenUtil.hasNotchScreen(this)) {
            // The returned listener is kept so finish can remove the same instance from the
            // window.
            mGlobalLayoutListener = NotchScreenUtil.getInstance().fitNotchScreen(((ViewGroup) findViewById(R.id.main_container)),
                    this);
            NotchScreenUtil.getInstance().addLayoutListener(getWindow(), mGlobalLayoutListener,
                    getBaseContext());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Swaps in a VideoRtcFragment and locks portrait. If the outgoing fragment is a
     * NewPPTRtcFragment, its popups are dismissed first. A null bundle changes nothing.
     */
    public void showVideoFragment(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        if (mFragment != null && mFragment instanceof NewPPTRtcFragment) {
            //清除popupwindow
            ((NewPPTRtcFragment) mFragment).dismissPopups();
        }
        mFragment = ExpandFragment.newInstance(this, VideoRtcFragment.class);
        mFragment.setArguments(arguments);
        switchScreenOrientation(1);
        showMainFragment(mFragment);
    }

    public void showPPTFragment(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        mFragment = ExpandFragment.newInstance(this, NewPPTRtcFragment.class);
        mFragment.setArguments(arguments);
        switchScreenOrientation(0);
        showMainFragment(mFragment);
    }

    /**
     * Only 1 gives portrait; 0 and any other value lock landscape.
     */
    private void switchScreenOrientation(int type) {
        if (type == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Registers under this class's name with an empty second argument. Success starts video
     * authentication. Failure shows a toast, records a monitor track tagged with the business
     * type, stores the failure info and exits the room.
     */
    protected void registerWithUserId() {
        final String tag = getClass().getName();
        ImAccountManager.getInstance().register(tag, "", new GZApiCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                onRegisterSuccess(loginBean);
            }

            public void onRegisterSuccess(LoginBean loginBean) {
                startAuth(true);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                DLog.d("RtcManager.ppt", "注册失败：" + errorCode + errorMsg);
                ToastUtil.showAction("注册失败");
                new VideoChatRegistFailMonitorTrack(RtcCallActivity.this)
                        .recordBusiness(RtcManager.getInstance().getBusinessType())
                        .commit();
                RtcManager.getInstance().setFailInfo("注册失败", "", "注册失败");
                RtcManager.getInstance().exitRoom();
            }
        });
    }

    // 允许流量通话
    public void allowTrafficCall() {
        // A call restored from a small window is not authenticated again here.
        if(mFromSmallWindowType == -1){
            startAuth(true);
        }
    }

    // 送鉴权
    protected void startAuth(boolean isVideo) {
        // The isVideo flag stored here is read by the auth success path and cleared after sending,
        // so a repeated success callback without a new startAuth sends nothing.
        RtcManager.getInstance().startCall();
        RtcManager.getInstance().setVideoOn(isVideo);
        // The auth start time is recorded only for the video type.
        if (mType == 1001) {
            RtcManager.getInstance().getVideoHolder().recordAuthStartTime(System.currentTimeMillis());
        }
        ImSdkManager.getInstance().startAuth(new GZAuthCallBack() {
            @Override
            public void onSuccess(long authServiceCode) {
                // The SDK callback is moved onto the UI thread before RtcManager is touched.
                ThreadManager.runOnUiThread(() -> requestCallIfAuthorized());
            }

            private void requestCallIfAuthorized() {
                if (RtcManager.getInstance().isVideoOn()) {
                    DLog.log(TAG, "startAuth");
                    // With no room, requestCall is skipped, but the talk start time and call
                    // message are still set and sent.
                    if (RtcManager.getInstance().getRoom() != null) {
                        RtcManager.getInstance().getRoom().requestCall();
                    }
                    RtcManager.getInstance().setTalkStartTime(System.currentTimeMillis());
                    String params = "";
                    // The PPT type builds its params with city data; every other type uses the
                    // plain builder. Both take the session key.
                    if(mType == 1002){
                        params = JsonUtil.buildCarCallParamsWithCity(RtcManager.getInstance().getSessionKey());
                    } else {
                        params = JsonUtil.buildCarCallParams(RtcManager.getInstance().getSessionKey());
                    }
                    RtcManager.getInstance().sendCallMsg(0, params);
                    RtcManager.getInstance().setVideoOn(false);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ThreadManager.runOnUiThread(() ->
                        logAuthFailure(errorCode, errorMsg)
                );
            }

            private void logAuthFailure(int errorCode, String errorMsg) {
                DLog.log(TAG, "认证失败errorCode=" + errorCode + " msg=" + errorMsg);
                // A failed auth only logs and increments RtcManager's pending count; the room is
                // not exited here.
                RtcManager.getInstance().incrementPending();
            }

        });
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
        return PageType.VIDEO_CALL;
    }

    @Override
    public void finish() {
        // Teardown runs in order: dialogs, fragment, receiver, notch listener, then the RtcManager
        // reference, all before the base finish.
        dismissDialog();
        if (mFragment != null) {
            mFragment.popSelf();
        }

        try {
            // Any exception from unregistering is caught, so the rest of the teardown still runs.
            unregisterReceiver(mReceiver);
        }catch (Exception e){

        }

        if(mGlobalLayoutListener != null){
            NotchScreenUtil.getInstance().removeLayoutListener(getWindow(), mGlobalLayoutListener);
        }
        RtcManager.getInstance().clearCallActivity();
        super.finish();
    }

    @Override
    public void dismissDialog(){
        // Picks the dialog set by call type: video dialogs for 1001, voice dialogs for 1002.
        if(mType == 1001){
            DialogManager.getInstance().dismissVideoDialogs();
        }else if(mType == 1002){
            DialogManager.getInstance().dismissVoiceDialogs();
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        DLog.log(TAG, "onBackPressedImpl");
        // The current fragment decides whether the back press is consumed; with no fragment it is
        // not.
        if (mFragment != null) {
            return mFragment.interceptBackPressed();
        } else {
            return false;
        }
    }

    /**
     * 全屏显示
     */
    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both the platform action bar and the AppCompat one are hidden, since either may be
        // present.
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


}

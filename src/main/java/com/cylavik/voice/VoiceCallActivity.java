/*
 * Hosts the full-screen voice call screen. initViews hides the status bar and calls
 * VoiceCallManager.q(). It reads the clue id from the intent and shows VoiceCallFragment with the
 * intent extras. It then registers the activity with the manager and listens for connectivity
 * broadcasts. Two non-cancelable-looking "知道了" dialogs end the call through the manager, each
 * tracking its show and click under its own id. finish undoes setup in turn: dialogs, fragment,
 * receiver, manager and notch listener, then the base class finishes.
 */
package com.cylavik.voice;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.NotchScreenUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.videocall.NetWorkChangReceiver;
import com.cylavik.videocall.R;
import com.cylavik.voice.fragment.VoiceCallFragment;
import com.cylavik.voice.util.JsonUtil;

public class VoiceCallActivity extends GZBaseActivity {

    /**
     * Set only when the notch check passes; finish removes it only when it is non-null.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    private ExpandFragment mFragment;

    /**
     * Registered in initViews and unregistered in finish.
     */
    public NetWorkChangReceiver mReceiver = new NetWorkChangReceiver();

    private static final String TAG = VoiceCallActivity.class.getSimpleName();

    private static final String KEY_CLUE_ID = "clue_id";

    private Dialog mSaleStatusDialog;
    private Dialog mOrderDialog;
    /**
     * Stays null when the intent lacks clue_id; becomes "" when the extra exists but is null or
     * not a string, because getString returns the default then.
     */
    private String mClueId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Applied here and again in onResume so the full-screen flags are reapplied each time the
        // activity returns to the front.
        hideStatusBar();
        setContentView(R.layout.activity_voice_talk);
        VoiceCallManager.a().q();
        // mClueId is filled before any dialog can be shown, since showOrderDialog reads it.
        handleIntent();
        showCallVoiceTalk();
        VoiceCallManager.a().a(this);
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册网络变化监听广播
        registerReceiver(mReceiver, mFilter);
        // 适配刘海屏
        if (NotchScreenUtil.c(this)) {
            mGlobalLayoutListener = NotchScreenUtil.a().a((ViewGroup) findViewById(R.id.main_container), this);
            NotchScreenUtil.a().a(getWindow(), mGlobalLayoutListener, getBaseContext());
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
        // Runs on every start, so returning to the screen records another page load.
        new DefaultPageLoadTrack(PageType.VOICE_CALL, this).d();
    }

    @Override
    protected int getMainContainerId() {
        return R.id.main_container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    public void showCallVoiceTalk() {
        // The fragment receives the same extras as the activity, clue_id included; with no extras
        // it gets null arguments.
        Bundle bundle = getIntent().getExtras();
        mFragment = ExpandFragment.a(this, VoiceCallFragment.class);
        mFragment.setArguments(bundle);
        showMainFragment(mFragment);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.VIDEO_CALL;
    }

    @Override
    public void finish() {
        // Dialogs are dismissed before the window goes away so none stays attached to a finishing
        // activity.
        dismissDialog();
        if (mFragment != null) {
            mFragment.aa();
        }
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
        // Manager cleanup runs on every finish, whatever path triggered it.
        VoiceCallManager.a().i();
        if (mGlobalLayoutListener != null) {
            NotchScreenUtil.a().a(getWindow(), mGlobalLayoutListener);
        }
        super.finish();
    }

    @Override
    public void dismissDialog() {
        if (mSaleStatusDialog != null && mSaleStatusDialog.isShowing()) {
            mSaleStatusDialog.dismiss();
        }
        if (mOrderDialog != null && mOrderDialog.isShowing()) {
            mOrderDialog.dismiss();
        }
    }

    @Override
    public boolean onBackPressedImpl() {
        DLog.b(TAG, "onBackPressedImpl");
        // 如果子fragment处理了拦截，则拦截
        return mFragment != null && mFragment.ae();
    }

    private void handleIntent(){
        Intent intent = getIntent();
        // Both checks guard the getExtras() call below against a missing bundle.
        if (intent != null && intent.getExtras()!= null && intent.hasExtra(KEY_CLUE_ID)){
            mClueId = intent.getExtras().getString(KEY_CLUE_ID,"");
        }
    }

    public void showSaleStatusDialog(int type, String msg) {
        // No dialog is built for an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        mSaleStatusDialog = new SimpleDialog.Builder(this)
                .a(1)
                .b(msg)
                .b(false)
                .a("知道了", v -> {
                    // The button reports the reason before r(); the type argument is not read.
                    VoiceCallManager.a().a("销售在忙", "", "销售拒接");
                    new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class)
                        .f("901545646442").d();
                    VoiceCallManager.a().r();
                }).a();
        setDialogWidth(mSaleStatusDialog);
        mSaleStatusDialog.show();
        // Tracked after show(), under the same id the button click uses.
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).f("901545646442").d();
    }

    public void showOrderDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        mOrderDialog = new SimpleDialog.Builder(this)
                .a(1)
                .b(msg)
                .b(false)
                .a("知道了", v -> {
                    new CommonClickTrack(PageType.VOICE_CALL, VoiceCallActivity.class).f("901545646441").d();
                    // Reports code 100 with the clue id passed through JsonUtil.b, then the
                    // reason, then r(), the same order as the sale-status dialog.
                    VoiceCallManager.a().a(100, JsonUtil.b(mClueId));
                    VoiceCallManager.a().a("用户挂断", "", "用户点击非看车时间弹窗知道了");
                    VoiceCallManager.a().r();
                }).a();
        setDialogWidth(mOrderDialog);
        mOrderDialog.show();
        new CommonShowTrack(PageType.VOICE_CALL, VoiceCallActivity.class).f("901545646441").d();
    }

    private void setDialogWidth(Dialog dialog) {
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Width comes from ScreenUtil.a(350.0F) and height wraps the content; both are set before
        // the caller shows the dialog.
        attributes.width = ScreenUtil.a(350.0F);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 隐藏状态栏
     */
    public void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The platform and support action bars are hidden separately, since either may be null
        // depending on the theme.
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

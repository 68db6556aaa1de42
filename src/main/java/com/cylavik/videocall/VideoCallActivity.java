/*
 * Hosts the video call screen: on creation it reads the small-window flag and clue id from the
 * launching intent, sets the call state in VideoCallManager, shows VideoCallFragment in the main
 * container, hands itself to the manager and registers a connectivity receiver. Its public dialog
 * methods show the sales status, order and first-time description dialogs. Each dialog records
 * show and click tracking events, and the first two end the call through exitCall. finish
 * dismisses the dialogs, pops the fragment, unregisters the receiver and clears the manager's
 * activity reference before the base finish runs.
 */
package com.cylavik.videocall;

import android.app.Dialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.base.GZBaseActivity;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.DefaultPageLoadTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.videocall.util.JsonUtil;

public class VideoCallActivity extends GZBaseActivity {
    private static final String TAG = VideoCallActivity.class.getSimpleName();
    /**
     * Fragment wrapper created by showVideoTalk; finish pops it, and back presses are passed to
     * it.
     */
    private ExpandFragment mFragment;

    /**
     * Stays null when the intent has no extras and is empty when the extra is missing; it goes
     * into the device JSON sent by the order dialog's positive button.
     */
    private String mClueId;
    /**
     * Defaults to false and is copied into the fragment arguments by showVideoTalk under the same
     * key.
     */
    private boolean isFromSmallWindow;
    /**
     * Registered for connectivity broadcasts at the end of initViews and unregistered in finish.
     */
    public NetWorkChangReceiver mReceiver = new NetWorkChangReceiver();
    private Dialog mSaleStatusDialog;
    private Dialog mOrderDialog;
    private Dialog mDescriptionDialog;

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        StatusBarUtil.applyDefaultStatusBar(this);
        setContentView(R.layout.activity_video_talk);
        VideoCallManager.getInstance().registerMsgCallback();

        // The extras must be read before showVideoTalk runs, because it copies isFromSmallWindow
        // into the fragment arguments.
        if (getIntent() != null) {
            isFromSmallWindow = getIntent().getBooleanExtra("is_from_small_window", false);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                mClueId = extras.getString("clue_id", "");
            }
        }

        VideoCallManager.getInstance().setCallState(1001);
        showVideoTalk();
        // The manager gets the activity only after the fragment is shown, and finish clears the
        // reference again.
        VideoCallManager.getInstance().setActivity(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 页面加载
        new DefaultPageLoadTrack(PageType.VIDEO_CALL, this).commit();
    }

    /**
     * reason selects the tracking: 3 and 6 each get a show event here, plus a matching click event
     * and error info when the button is pressed. Any other reason only exits the call on click.
     * The dialog is not cancelable, so the button is the only way to close it.
     */
    public void showSaleStatusDialog(final int reason, String message) {
        mSaleStatusDialog = new SimpleDialog.Builder(this)
                .setType(1)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(" 知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reason == 3) {
                            // 销售主动拒绝了通话
                            VideoCallManager.getInstance().setErrorInfo("销售在忙", "", "销售拒接");
                            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545644644").commit();
                        } else if (reason == 6) {
                            // "销售在忙，暂无销售可以分配"
                            VideoCallManager.getInstance().setErrorInfo("销售在忙", "", "销售在忙，暂无销售可以分配");
                            new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545644643").commit();
                        }
                        VideoCallManager.getInstance().exitCall();
                    }
                })
                .create();
        mSaleStatusDialog.show();
        if (reason == 3) {
            // 销售主动拒绝了通话
            new CommonShowTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545644644").commit();
        } else if (reason == 6) {
            // "销售在忙，暂无销售可以分配"
            new CommonShowTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545644643").commit();
        }
    }

    /**
     * Both buttons record their own click event and error info and then exit the call. Only the
     * positive button first sends a call message of type 100 carrying the device JSON built from
     * mClueId.
     */
    public void showOrderDialog(String message) {
        mOrderDialog = new SimpleDialog.Builder(this)
                .setType(2)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("好的", view -> {
                    new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545645009").commit();
                    VideoCallManager.getInstance().sendCallMessage(100, JsonUtil.buildDeviceJson(mClueId));

                    VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "用户点击非看车时间弹窗好的");
                    VideoCallManager.getInstance().exitCall();
                })
                .setNegativeButton("不看了", view -> {
                    new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545645010").commit();
                    VideoCallManager.getInstance().setErrorInfo("用户挂断", "", "用户点击非看车时间弹窗不看了");
                    VideoCallManager.getInstance().exitCall();
                })
                .create();
        mOrderDialog.show();
        new CommonShowTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545644642").commit();
    }

    /**
     * The first-time flag defaults to true and is set to false before the dialog is built. The
     * dialog therefore appears at most once for this preference store, even if this call is
     * interrupted after the write.
     */
    public void showDescriptionDialogIfNecessary(){
        if(SharePreferenceManager.getInstance(this).getBoolean("key_call_video_dialog_first", true)){
            SharePreferenceManager.getInstance(this).putBoolean2("key_call_video_dialog_first", false);
            View view = LayoutInflater.from(this).inflate(R.layout.video_des_dialog, null);
            ImageButton cancelBtn = view.findViewById(R.id.iv_close);
            TextView tView = view.findViewById(R.id.tv_close);

            // The dialog is not cancelable, so only the close icon or the close text dismisses it,
            // and both record the same click event.
            mDescriptionDialog = new Dialog(this, R.style.AlertDialogStyle);
            mDescriptionDialog.setContentView(view);
            mDescriptionDialog.setCancelable(false);
            mDescriptionDialog.show();
            cancelBtn.setOnClickListener((view1)->{
                new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545646033").commit();
                mDescriptionDialog.dismiss();
            });

            tView.setOnClickListener((view1)->{
                new CommonClickTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545646033").commit();
                mDescriptionDialog.dismiss();
            });

            mDescriptionDialog.show();

            new CommonShowTrack(PageType.VIDEO_CALL, VideoCallActivity.class).setEventId("901545646032").commit();
        }
    }

    /**
     * Does nothing when the description dialog was never created or is already dismissed; finish
     * calls it as part of teardown.
     */
    public void closeDescriptionDialog(){
        if(mDescriptionDialog != null && mDescriptionDialog.isShowing()){
            mDescriptionDialog.dismiss();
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
     * Uses the intent extras as the fragment arguments, or a new bundle when there are none, and
     * adds the small-window flag, so the fragment finds that key in both cases.
     */
    public void showVideoTalk() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("is_from_small_window", isFromSmallWindow);
        mFragment = ExpandFragment.newInstance(this, VideoCallFragment.class);
        mFragment.setArguments(bundle);
        showMainFragment(mFragment);
    }

    @Override
    public PageType getTrackingPageType() {
        return PageType.VIDEO_CALL;
    }

    @Override
    public void finish() {
        // The status and order dialogs are dismissed before the window finishes, so neither stays
        // attached to the finishing activity.
        if (mSaleStatusDialog != null && mSaleStatusDialog.isShowing()) {
            mSaleStatusDialog.dismiss();
        }
        if (mOrderDialog != null && mOrderDialog.isShowing()) {
            mOrderDialog.dismiss();
        }
        if (mFragment != null) {
            mFragment.popSelf();
        }
        // unregisterReceiver throws when the receiver is not registered, for example if finish
        // runs twice. The exception is swallowed so the rest of the teardown still runs.
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception ignore) {

        }
        VideoCallManager.getInstance().clearActivity();
        closeDescriptionDialog();
        super.finish();
    }

    /**
     * Returns false when no fragment was created; otherwise the fragment decides whether the back
     * press is consumed.
     */
    @Override
    public boolean onBackPressedImpl() {
        DLog.log(TAG, "onBackPressedImpl");
        if (mFragment != null) {
            return mFragment.interceptBackPressed();
        }
        return false;
    }
}

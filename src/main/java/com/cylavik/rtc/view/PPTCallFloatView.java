/*
 * Shows a small floating window, tagged "ppt_talk_view", during a call and reacts to RtcManager
 * state callbacks while this object is the registered callback. The constructor builds the window
 * only once for its tag and leaves it hidden. show() then refreshes roomId and videoRoom from
 * RtcManager, registers this object through setStateCallback, and picks the phone icon or the
 * waiting text from the connected flag. A tap on the window, or a "request" message with
 * switch_type 2, hides the window and opens full screen through the PPT call helper. switchPending
 * is set by onReconnect, handed to each openFullScreen call, and cleared after a tap or by
 * onChatMsgAdded.
 */
package com.cylavik.rtc.view;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.growing.partner.util.FloatViewUtil;
import com.torsavex.awesome.growing.partner.view.FloatWindow;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.FloatWindowStatusManager;
import com.cylavik.im.livevideo.rtc.rtcroom.RtcVideoRoom;
import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.rtc.RtcManager;
import com.cylavik.rtc.RtcStateCallback;
import com.cylavik.videocall.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PPTCallFloatView implements RtcStateCallback {
    private static final String TAG = PPTCallFloatView.class.getSimpleName();
    //小窗口 的 右间距位置 和 上间距位置
    private int xOffset = 0;
    private int yOffset = 0;
    private TextView callText;
    private SimpleDraweeView phoneIcon;
    private ImageView bigImage;
    private ViewGroup rootView;
    private Context context;
    private RtcVideoRoom videoRoom;
    private String roomId;
    /**
     * Set true by onReconnect and cleared by a tap on the window or by onChatMsgAdded; its current
     * value is passed to every openFullScreen call.
     */
    private boolean switchPending;  // 是否切换中

    public PPTCallFloatView(Context context) {
        this.context = context;
        videoRoom = RtcManager.getInstance().getVideoRoom();
        initWindowOffsets();
        // FloatWindow keeps windows by tag, so a later instance reuses the window that already
        // exists and only rebinds its views; a newly built window stays hidden until show() is
        // called.
        if (FloatWindow.get("ppt_talk_view") == null) {
            View floatView = FloatViewUtil.inflate(this.context.getApplicationContext(), R.layout.float_ppt_talk);
            FloatWindow.with(context).setView(floatView)
                    .setWidth(1, 0.245f)
                    .setHeight(0, 0.245f)
                    .setX(xOffset).setY(yOffset)
                    .setMoveType(3, ScreenUtil.dip2px(10f), ScreenUtil.dip2px(10f)).setDesktopShow(true)
                    .setTag("ppt_talk_view")
                    .build();
            FloatWindow.get("ppt_talk_view").hide();
        }
        // bindViews needs the window that exists at this point. For a reused window it replaces
        // the click listener, so taps then use this instance's roomId and switchPending.
        bindViews();
    }

    /**
     * 计算悬浮窗的初始位置
     */
    private void initWindowOffsets() {
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        // getRealSize, available from API 19, gives the full display size; older devices fall back
        // to getSize.
        if (Build.VERSION.SDK_INT >= 19) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        // Both offsets use 0.245 of the screen height. On a 1080x1920 screen with a 10dp margin of
        // 30px, x = 1080 - 470.4 - 30 = 579 and y = 1920 - 470.4 = 1449 after truncation, which
        // places the window toward the bottom right.
        xOffset = (int) (point.x - 0.245 * point.y - ScreenUtil.dip2px(10f));
        yOffset = (int) (point.y - 0.245 * point.y);
    }

    private void bindViews() {
        rootView = (ViewGroup) FloatWindow.get("ppt_talk_view").getView();
        callText = (TextView) rootView.findViewById(R.id.tv_call);
        phoneIcon = (SimpleDraweeView) rootView.findViewById(R.id.iv_phone);
        bigImage = (ImageView) rootView.findViewById(R.id.iv_big);
        // The listener hides the window and then opens full screen with the current switchPending.
        // It clears the flag only afterwards, so the value handed over is the one from before the
        // tap.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到全屏模式，隐藏小窗口
                hide();
                RtcManager.getInstance().getPptCallHelper().openFullScreen(roomId, switchPending, false);
                // 重置状态
                switchPending = false;
            }
        });
    }

    /**
     * Relies on the window for the tag existing, which the constructor ensures.
     */
    public boolean isFloatShowing() {
        return FloatWindow.get("ppt_talk_view").isShowing();
    }


    public void show() {
        if (FloatWindow.get("ppt_talk_view") != null) {
            // roomId comes from getCarId and is kept for later openFullScreen calls. videoRoom is
            // read again because the constructor's copy may be stale by now.
            roomId = RtcManager.getInstance().getCarId();
            videoRoom = RtcManager.getInstance().getVideoRoom();
            // From here on RtcManager delivers its state callbacks to this object.
            RtcManager.getInstance().setStateCallback(this);
            // Views are set before show() so the window appears with content that matches the
            // current connection state.
            updateViewByStatus();
            FloatWindow.get("ppt_talk_view").show();
            FloatWindowStatusManager.floatWindowShown = true;
        }
    }

    private void updateViewByStatus() {
        // When connected, the phone icon shows and the waiting text is hidden; otherwise the
        // reverse. The background is the same in both cases.
        if (RtcManager.getInstance().isConnected()) {
            phoneIcon.setVisibility(View.VISIBLE);
            callText.setVisibility(View.GONE);
            loadPhoneIcon();
        } else {
            phoneIcon.setVisibility(View.GONE);
            callText.setVisibility(View.VISIBLE);
        }
        bigImage.setBackgroundResource(R.drawable.video_talk_big);
    }

    public void loadPhoneIcon() {
        Uri iconUriFrame = new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.phone)).build();
        // The "res" URI refers to the bundled drawable by its resource id, so the Drawee view
        // loads it the same way as any other URI.
        DraweeViewBindingAdapter.setImageUri(phoneIcon, iconUriFrame);
    }

    public void hide() {
        if (FloatWindow.get("ppt_talk_view") != null) {
            // An already hidden window is skipped, so the shared shown flag is cleared only by an
            // actual hide.
            if (isFloatShowing()) {
                FloatWindow.get("ppt_talk_view").hide();
                FloatWindowStatusManager.floatWindowShown = false;
            }
        }
    }

    @Override
    public void onTimeUpdated(long time) {
        // Nothing happens until a video room has been read in the constructor or in show(). Once
        // it has, the enter-room time is stamped and both the icon and the waiting text are
        // hidden.
        if (videoRoom != null) {
            RtcManager.getInstance().getVideoCallHelper().setEnterRoomTime(System.currentTimeMillis());
            callText.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCountChanged(int duration) {
        DLog.debug(TAG, "-onExitRoom,reason=" + duration);
    }

    @Override
    public void onNotify(int warningCode, String errorCode, Bundle param) {
        DLog.debug(TAG, "-onWarning warningCode==" + warningCode + ";msg==" + errorCode);
        // Only these three warning codes count as a weak network; every other warning is only
        // logged.
        if (warningCode == 1101 || warningCode == 5103 || warningCode == 2105) {
            ToastUtil.show("网络不佳");
            RtcManager.getInstance().handleWeakNetwork();
        }
    }

    @Override
    public void onHangUp() {
        ToastUtil.show("网络不佳，通话中断");
        // The hang-up code depends on hasAnswered. The hang-up and the tracking both happen before
        // exitCall.
        if (RtcManager.getInstance().hasAnswered()) {
            RtcManager.getInstance().hangUp(5, "");//接通后 ，主动挂断
        } else {
            RtcManager.getInstance().hangUp(1, "");//未接通，主动挂断
        }
        RtcManager.getInstance().trackCallEnd("丢失连接", "", "网络不佳，通话中断");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onDurationChanged(long duration) {
    }

    @Override
    public void onTextChanged(String s) {
        //用户加入当前视频房间
        DLog.debug(TAG, "-onUserEnter" + s + "加入当前视频房间");
    }

    @Override
    public void onStatusChanged(String s, int reason) {
        // Any user leaving the room is treated as the remote side ending the call, whatever the
        // reason value: toast, track, then exit.
        ToastUtil.show("对方已挂断，通话结束");
        //用户离开当前视频房间
        DLog.debug(TAG, "-onUserExit" + s + "离开当前视频房间,reason==" + reason);
        RtcManager.getInstance().trackCallEnd("销售挂断", "", "销售挂断");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onFlagChanged(String userId, boolean b) {
        DLog.debug("RtcManager.ppt", "-onUserVideoAvailable userId==" + userId + ";available==" + b);
        // A connect time of 0 means none has been recorded yet, so only the first call stores it.
        // Connected is set true even when b is false.
        if (RtcManager.getInstance().getConnectTime() == 0) {
            RtcManager.getInstance().setConnectTime(System.currentTimeMillis());
        }
        RtcManager.getInstance().setConnected(true);
        updateViewByStatus();
    }

    @Override
    public void onProgressUpdated(String userId, int width, int height) {
        //首帧数据回调，width=宽，height==高度
        if (RtcManager.getInstance().getVideoCallHelper().isWaitingFirstFrame()) {
            RtcManager.getInstance().getVideoCallHelper().setFirstFrameTime(System.currentTimeMillis());
            RtcManager.getInstance().getVideoCallHelper().setWaitingFirstFrame(false);
        }
        DLog.debug(TAG, "onFirstVideoFrame userId==" + userId + "；width=" + width + "；height==" + height);
    }

    @Override
    public void onError(int errCode, String msg, Bundle extraInfo) {
        DLog.debug(TAG, "onError -errCode=" + errCode + ",errMsg=" + msg);
        // Same hang-up, track and exit sequence as onHangUp, but with no toast, and the error code
        // is tracked as a string.
        if (RtcManager.getInstance().hasAnswered()) {
            RtcManager.getInstance().hangUp(5, "");//接通后 ，主动挂断
        } else {
            RtcManager.getInstance().hangUp(1, "");//未接通，主动挂断
        }
        RtcManager.getInstance().trackCallEnd("SDK错误", errCode + "", "其它");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgAdded(ChatMsgEntity entity) {
        // Clears the reconnect flag before re-entering the room through RtcManager.
        switchPending = false;
        RtcManager.getInstance().enterRoom();
    }

    @Override
    public void onChatMsgRemoved(ChatMsgEntity entity) {
        ToastUtil.show("对方已挂断，通话结束");
        RtcManager.getInstance().trackCallEnd("销售挂断", "", "销售挂断");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgSent(ChatMsgEntity entity) {
        // Ends the call without a toast and tracks it as a timeout cancel.
        RtcManager.getInstance().trackCallEnd("销售在忙", "", "超时取消");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgRead(ChatMsgEntity entity) {
        ToastUtil.show("对方已挂断，通话结束");
        RtcManager.getInstance().trackCallEnd("销售挂断", "", "销售拒接");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgRecalled(ChatMsgEntity entity) {
        ToastUtil.show("销售在忙");
        RtcManager.getInstance().trackCallEnd("销售在忙", "", "销售在忙");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgFailed(ChatMsgEntity entity) {
        ToastUtil.show("销售正在通话中，请稍后再拨");
        RtcManager.getInstance().trackCallEnd("销售在忙", "", "销售通话中");
        RtcManager.getInstance().exitCall();
    }

    @Override
    public void onChatMsgUpdated(ChatMsgEntity entity) {
        // Empty content is ignored. Content that is not JSON is swallowed by the catch. If
        // "extras" is missing, optJSONObject returns null, so the next line treats it as no
        // action.
        if (!TextUtils.isEmpty(entity.getContent())) {
            try {
                JSONObject contentObj = new JSONObject(entity.getContent());
                JSONObject extrasObj = contentObj.optJSONObject("extras");
                String action = extrasObj == null ? "" : extrasObj.optString("action");
                // Only a request with switch_type 2 opens full screen; other actions and switch
                // types are ignored. Unlike a tap, this path leaves switchPending unchanged and
                // passes true as the last argument.
                if ("request".equals(action)) {
                    if (extrasObj.optInt("switch_type") == 2) {
                        hide();
                        RtcManager.getInstance().getPptCallHelper().openFullScreen(roomId, switchPending, true);
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onModeChanged(int newMode) {
    }

    @Override
    public void onReconnect() {
        // The flag stays set until a tap on the window or onChatMsgAdded clears it.
        switchPending = true;
    }
}

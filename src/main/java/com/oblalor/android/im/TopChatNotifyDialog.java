/*
 * Shows a banner at the top of the screen previewing an incoming chat message for the activity
 * that created it. show starts an 8-second timer that hides the banner; the back key, a swipe up,
 * or a tap on the content also close it, and a tap first opens the chat page with parameters built
 * from the message. Every show, dismiss and key path checks that the weakly held activity still
 * exists and is not finishing before it acts. The dismiss callback fires at most once and is
 * cleared beforehand on auto-dismissal, so timed hiding happens without notifying the caller. The
 * dialog registers on the event bus in onCreate and unregisters when its window detaches.
 */
package com.oblalor.android.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.DialogImChatNotifyerBinding;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.CommonShowTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class TopChatNotifyDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private String tag = TopChatNotifyDialog.class.getSimpleName();
    /**
     * Held weakly so a banner that is still pending does not keep a closed activity alive.
     */
    private WeakReference<Activity> activityRef;
    public DialogImChatNotifyerBinding binding;
    private TopImChatClickListener clickListener;
    private ChatMsgEntity chatMsg;

    private final int notifyCode = 113;

    /**
     * Set only by the timer task, so dismiss knows there is no pending callback left to remove.
     */
    private boolean autoDismissed = false;
    private Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            autoDismissed = true;
            autoDismiss();
        }
    };


    /**
     * Created on the constructing thread's looper, so the dialog must be built on a thread that
     * has one, as the UI thread does.
     */
    private Handler handler = new Handler();
    /**
     * lastTouchY is the previous event's y; deltaY is the last single move step, not the total
     * distance of the drag.
     */
    float lastTouchY;
    float deltaY = 0;
    private int windowHeight;
    private int dismissType;


    // 弹窗关闭时回调
    public interface TopImChatClickListener {
        void onDismiss(Dialog dialog);
    }

    /**
     * Uses the app theme style; the window is styled further in initWindow.
     */
    public TopChatNotifyDialog(Activity activity, ChatMsgEntity chatMsgEntity, TopImChatClickListener clickListener) {
        super(activity, R.style.GZAppTheme);
        activityRef = new WeakReference<>(activity);
        this.clickListener = clickListener;
        this.chatMsg = chatMsgEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //注册eventbus
        EventBusService.getInstance().register(this);
        // Registration happens before this check, so even a dialog whose activity is gone is
        // registered, and onDetachedFromWindow unregisters it.
        if (activityRef == null) {
            return;
        }
        Activity context = activityRef.get();
        if (context == null || context.isFinishing()) {
            return;
        }
        binding = DialogImChatNotifyerBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initWindow();
        setCanceledOnTouchOutside(false);
        // keyListener is a field set when the object is built, so it is ready by onCreate.
        setOnKeyListener(keyListener);
        bindData();
    }

    /**
     * Looks up the conversation in local data; it returns an empty string when no conversation is
     * found.
     */
    private String getConvName(long convId) {
        ConversationEntity convEntity = DataManager.getInstance().getConversation(convId);
        if (convEntity == null) {
            return "";
        }
        return convEntity.getConvName();
    }

    private void bindData() {
        windowHeight = getWindow().getAttributes().height;
        binding.setChatMsg(chatMsg);
        String msgContent = getPreviewText();
        binding.setMsgContent(msgContent);
        String chatName = getConvName(chatMsg.getConvId());
        // Falls back to the sender's name when the conversation has no usable name.
        if (TextUtils.isEmpty(chatName)) {
            chatName = chatMsg.getFromName();
        }
        binding.setChatName(chatName);
        binding.setOnClickListener(this);
        binding.contentLayout.setOnTouchListener(this);
    }

    /**
     * Types not listed keep their raw content; listed types get either fixed replacement text or
     * an empty preview.
     */
    private String getPreviewText() {
        int msgType = chatMsg.getMsgType();
        String msgContent = chatMsg.getContent();
        if (msgType == 101) {
            //图片消息
            msgContent = "发来一张图片";
        } else if (msgType == 102 || msgType == 103) {
            //不展示预览内容
            return "";
        } else if (msgType == 106 || msgType == 130) {
            //卡片消息
            msgContent = "发来一张卡片";
        } else if (msgType == 111 || msgType == 122 || msgType == 131 || msgType == 132) {
            //不展示预览内容
            return "";
        }
        return msgContent;
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        // Width -1 and height -2 mean MATCH_PARENT and WRAP_CONTENT, giving a full-width banner as
        // tall as its content.
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.AnimTop);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setLayout(-1, -2);
        StatusBarUtil.applyDefaultStatusBar(window);
        // NOT_TOUCH_MODAL lets touches outside the banner reach the activity behind it, and
        // NOT_FOCUSABLE leaves input focus with that activity.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        final Activity context = activityRef.get();
        if (context == null) {
            return;
        }
        // Activity.isDestroyed exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context.isDestroyed()) {
                return;
            }
        }
        if (context.isFinishing()) {
            return;
        }
        if (isShowing()) {
            return;
        }
        //8s自动消失
        handler.postDelayed(autoDismissTask, 8000);
        new CommonShowTrack(PageType.PUSH, TopChatNotifyDialog.class).setEventId("").asyncCommit();
        super.show();
    }

    @Override
    public void dismiss() {
        if (!autoDismissed) {
            handler.removeCallbacks(autoDismissTask);
        }

        // If the activity is gone, destroyed or finishing, the method returns before
        // super.dismiss, so the dialog is not dismissed at all.
        if (activityRef == null) {
            return;
        }
        final Activity context = activityRef.get();
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (context.isDestroyed()) {
                return;
            }
        }
        if (context.isFinishing()) {
            return;
        }
        if (!isShowing()) {
            return;
        }
        // The listener is nulled after one call, so a second dismiss does not notify again.
        if (clickListener != null) {
            clickListener.onDismiss(this);
            clickListener = null;
        }
        super.dismiss();
    }

    /**
     * Clearing the listener first makes this a silent close, with no onDismiss callback.
     */
    public void autoDismiss() {
        clickListener = null;
        dismiss();
    }

    private String getBusinessType() {
        if (chatMsg == null) {
            return "";
        }
        String type = "";
        if (TextUtils.equals(chatMsg.getFromDomain(), "13")) {
            type = "";
        } else {
            if (TextUtils.equals(chatMsg.getFromDomain(), "4") || TextUtils.equals(chatMsg.getFromDomain(), "6") || TextUtils.equals(chatMsg.getFromDomain(), "8")) {
                type = "";
            }
        }
        return type;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        DLog.d(tag, "onclick,intent type is " + dismissType);
        // Only the content group reacts; it opens the page when both the activity and the message
        // exist, and the banner closes either way.
        if (id == R.id.view_content_group) {
            Activity activity = activityRef.get();
            if (activity != null && chatMsg != null) {
                String arg = "";
                // Each dynamic value is URL-encoded before it is added to the parameter string.
                arg += encodeUrl(chatMsg.getFromName());
                arg += "&contentType=" + encodeUrl(chatMsg.getConvType() + "");
                arg += encodeUrl(chatMsg.getConvId() + "");
                arg += "&cmdId=" + encodeUrl(chatMsg.getCmdId() + "");
                arg += "&businessType=" + getBusinessType();
                arg += "&msgId=" + encodeUrl(chatMsg.getMsgLocalId() + "");
                String url = arg;
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, url, null, null);
                new CommonClickTrack(PageType.PUSH, TopChatNotifyDialog.class).setEventId("").asyncCommit();
                dismiss();
            } else {
                dismiss();
            }
            return;
        }
    }

    /**
     * If encoding throws, for example on a null value, the value comes back unchanged.
     */
    private String encodeUrl(String value) {
        try {
            value = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
        }
        return value;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Paired with the registration in onCreate, so the dialog is not left on the event bus
        // after it leaves the screen.
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DLog.d(tag, "");
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                DLog.d(tag, "");
                // The threshold is a quarter of the view height: with a height of 100, a last move
                // step of y 230 to 200 gives deltaY -30, and |-30| > 25 closes the banner.
                // Downward moves never close it.
                if (Math.abs(deltaY) > v.getHeight() / 4.0f) {
                    if (deltaY < 0) {
                        DLog.d(tag, "");
                        dismissType = 2;
                        dismiss();
                        // Consumes the up event so the swipe does not also count as a click.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                DLog.d(tag, "");
                deltaY = event.getY() - lastTouchY;
                lastTouchY = event.getY();
                break;
            default:
                v.onTouchEvent(event);
                break;
        }
        // Passing events on to the view keeps ordinary clicks on the content working.
        return v.onTouchEvent(event);
    }


    /**
     * With no activity left, it returns false and leaves the key to default handling; otherwise
     * back closes the banner and is consumed.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (activityRef == null) {
            return false;
        }
        final Activity context = activityRef.get();
        if (context == null) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    private DialogInterface.OnKeyListener keyListener = (dialogInterface, keyCode, keyEvent) -> onDialogKey(dialogInterface, keyCode, keyEvent);


}

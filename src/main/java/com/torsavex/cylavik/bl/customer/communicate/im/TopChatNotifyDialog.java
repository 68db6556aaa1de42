/*
 * Top-of-screen banner dialog that announces a new IM message from a TopChatEntity, tied to its
 * host activity by a weak reference. The constructor reads the scene from the entity's extra JSON.
 * onCreate inflates the binding, styles the window and binds the title, unread count and relative
 * time looked up in DataManager. show() checks that the activity is alive, schedules an 8-second
 * auto-dismiss and reports an exposure event. A tap on the content opens the chat and tracks a
 * click, while an upward swipe or the back key closes the banner. dismiss() repeats the activity
 * checks and notifies the listener at most once.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.date.DateUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.ImBusinessTypeUtils;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bl.customer.communicate.R;
import com.torsavex.cylavik.bl.customer.communicate.databinding.DialogImChatNotifyerBinding;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.TopChatEntity;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.DLog;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.cylavik.im.imsdk.helper.DataManager;
import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopChatNotifyDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {

    /**
     * Null until onCreate inflates it; bindContent and updateTime run only after that.
     */
    public DialogImChatNotifyerBinding mBinding;
    /**
     * show and dismiss bail out when this activity is gone, destroyed or finishing. The back key
     * only checks that it is still reachable.
     */
    private WeakReference<Activity> activityRef;
    private TopChatEntity chatEntity;
    private String tag = TopChatNotifyDialog.class.getSimpleName();
    /**
     * Cleared after one onDismiss call. It is also cleared before dismissing on the auto-dismiss
     * path, so a timed-out banner does not report onDismiss.
     */
    private TopImChatClickListener clickListener;

    public interface TopImChatClickListener {
        void onDismiss(Dialog dialog);
    }

    private final int requestCode = 113;
    /**
     * Set by the timer task so that dismiss skips removing a callback that has already run.
     */
    private boolean autoDismissed = false;

    /**
     * Routes key presses to onBackKey; installed in onCreate.
     */
    private DialogInterface.OnKeyListener keyListener =
            (DialogInterface dialog, int keyCode, KeyEvent event) -> TopChatNotifyDialog.this.onBackKey(dialog, keyCode, event);

    /**
     * show posts this with an 8000 ms delay. Any other dismiss before then cancels it.
     */
    private Runnable autoDismissTask = new Runnable() {
        @Override
        public void run() {
            autoDismissed = true;
            clearListenerAndDismiss();
        }
    };

    /**
     * The no-argument constructor binds the handler to the looper of the thread that builds the
     * dialog.
     */
    private Handler handler = new Handler();

    /**
     * Read from the entity's extra JSON and sent with both exposure and click tracking. Stays null
     * when extra is empty or cannot be parsed.
     */
    private String scene;

    private int windowHeight;

    public static final int sTypeUp = 2;

    /**
     * Set to sTypeUp by an upward swipe; only onClick's log line reads it.
     */
    private int dismissType;

    /**
     * Y of the previous touch event, updated on DOWN and on each MOVE.
     */
    float touchY;

    float deltaY = 0f;


    public TopChatNotifyDialog(Activity activity, TopChatEntity entity, TopImChatClickListener clickListener) {
        super(activity, R.style.CityActivityDialogStyle);
        activityRef = new WeakReference<>(activity);
        this.clickListener = clickListener;
        this.chatEntity = entity;
        parseScene();
    }

    /**
     * Builds a relative label from now minus last, using integer-divided seconds, minutes and
     * hours. 3 s gives 刚刚, 45 s gives 45秒前, 130 s gives 2分钟前, 2 h earlier on the same calendar day
     * gives 2小时前, and an earlier day gives MM-dd. A future timestamp makes the difference
     * negative, which also shows 刚刚.
     */
    private String formatTime(long last) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        long timeStampSec = (timeInMillis - last) / 1000;//时间秒
        //从服务器返回到当前时间的分
        long timeStampMin = timeStampSec / 60;
        //从服务器返回到当前时间的时
        long timeStampHour = timeStampMin / 60;
        String timeStr;
        if (timeStampSec <= 5) {
            timeStr = "刚刚";
        } else if (timeStampSec < 60) {
            timeStr = timeStampSec + "秒前";
        } else if (timeStampMin < 60) {
            timeStr = timeStampMin + "分钟前";
        } else {
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTimeInMillis(timeInMillis);
            Calendar lastCal = Calendar.getInstance();
            lastCal.setTimeInMillis(last);
            boolean sameDay = currentCal.get(Calendar.YEAR) == lastCal.get(Calendar.YEAR) && currentCal.get(Calendar.DAY_OF_YEAR) == lastCal.get(Calendar.DAY_OF_YEAR);
            if (!sameDay) {
                timeStr = DateUtil.formatTimestamp(last, "MM-dd");
            } else {
                timeStr = timeStampHour + "小时前";
            }
        }
        return timeStr;
    }

    private String getUnreadText() {
        if (chatEntity == null) {
            return String.format("你收到%s条新消息", 1);
        }
        ConversationEntity conversation = DataManager.getInstance().getConversation(chatEntity.convId);
        int num = 1;
        // Falls back to 1 when there is no entity, no stored conversation or a zero count, so the
        // text reports at least one message.
        if (conversation != null && conversation.getUnreadCount() > 0) {
            num = conversation.getUnreadCount();
        }
        return String.format("你收到%s条新消息", num);
    }

    private String getBusinessType() {
        if (chatEntity == null) {
            return "";
        }
        long convId = chatEntity.convId;
        String businessType = "";
        try {
            GroupEntity convEntity = null;
            // Business type comes from the group record for this conversation id. A missing group
            // or a lookup error leaves it empty.
            convEntity = DataManager.getInstance().getGroup(convId);
            if (convEntity != null) {
                businessType = convEntity.getBusinessType();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return businessType;
    }

    private String getConversationName(long convId) {
        ConversationEntity conversation = DataManager.getInstance().getConversation(convId);
        String convName = "";
        if (conversation == null) {
            return convName;
        }
        convName = conversation.getConvName();
        return convName;
    }

    private String getTitle() {
        if (chatEntity == null) {
            return "";
        }
        long convId = chatEntity.convId;
        String convName = getConversationName(convId);

        // Prefers the stored conversation name and falls back to the sender's fromName when that
        // name is empty.
        if (TextUtils.isEmpty(convName)) {
            convName = chatEntity.fromName;
        }
        return convName;
    }

    private void bindContent() {
        // This reads the layout attribute, which is WRAP_CONTENT (a negative constant) after
        // applyWindowStyle, not a pixel height. The swipe threshold in onTouch uses the view height.
        windowHeight = getWindow().getAttributes().height;
        mBinding.setModel(chatEntity);
        String unreadText = getUnreadText();
        mBinding.setContent(unreadText);
        mBinding.setTitle(getTitle());
        mBinding.setOnClickListener(this);
        updateTime();
        mBinding.viewContentGroup.setOnTouchListener(this);
    }

    /**
     * Returns true only when it consumed the back key by dismissing. Any other key, or a lost
     * activity, is left to default handling.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (activityRef == null) {
            return false;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }


    private void applyWindowStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Pins the banner to the top at full width and content height, with a transparent
        // background and a transparent status bar.
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.AnimTop);
        window.setBackgroundDrawable(new ColorDrawable());
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        StatusBarUtil.setStatusBarTransparent(window);
        // NOT_TOUCH_MODAL lets touches outside the banner reach the activity underneath.
        // NOT_FOCUSABLE, set below, keeps key and input focus with that activity.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    private void updateTime() {
        if (chatEntity == null) {
            mBinding.tvTime.setText("刚刚");
            return;
        }
        // Shows 刚刚 when the conversation record is missing or formatting throws.
        ConversationEntity conversation = DataManager.getInstance().getConversation(chatEntity.convId);
        if (conversation == null) {
            mBinding.tvTime.setText("刚刚");
        } else {
            try {
                mBinding.tvTime.setText(formatTime(conversation.getTimeStamp()));
            } catch (Exception e) {
                mBinding.tvTime.setText("刚刚");
            }
        }
    }

    /**
     * Drops the listener before dismissing, so this path closes the banner without an onDismiss
     * callback.
     */
    public void clearListenerAndDismiss() {
        clickListener = null;
        dismiss();
    }

    @Override
    public void dismiss() {
        // After the timer has fired there is nothing left to cancel. Every other dismiss cancels
        // the pending auto-dismiss before the guards below, so even an early return stops the
        // timer.
        if (!autoDismissed) {
            handler.removeCallbacks(autoDismissTask);
        }

        // Past this point, the dialog is dismissed only while the activity is alive and not
        // finishing and the dialog is showing.
        if (activityRef == null) {
            return;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (!isShowing()) {
            return;
        }

        if (clickListener != null) {
            clickListener.onDismiss(this);
            clickListener = null;
        }

        super.dismiss();
    }

    /**
     * Conversation fields for tracking; the map is empty when there is no entity. Numeric ids are
     * turned into strings, while from, fromName, fromDomain and to go in as they are.
     */
    public Map<String, String> getTrackParams() {
        Map<String, String> params = new HashMap<>();
        if (chatEntity != null) {
            params.put("business_type", getBusinessType());
            params.put("chat_id", String.valueOf(chatEntity.convId));
            params.put("from", chatEntity.from);
            params.put("from_name", chatEntity.fromName);
            params.put("from_domain", chatEntity.fromDomain);
            params.put("to", chatEntity.to);
            params.put("title", getTitle());
            params.put("to_domain", String.valueOf(chatEntity.toDomain));
        }
        return params;
    }

    public void parseScene() {
        if (chatEntity == null) {
            return;
        }
        String extra = chatEntity.extra;
        if (!TextUtils.isEmpty(extra)) {
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // optString yields an empty string when the key is absent. A parse error is logged
                // and leaves scene unchanged.
                scene = jsonObject.optString("scene");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        DLog.e(tag, "onclick,intent type is " + dismissType);
        // Only taps on the content group act; other clicks routed here are ignored.
        if (viewId == R.id.view_content_group) {
            Activity activity = activityRef.get();

            if (activity == null || chatEntity == null) {
                this.dismiss();
                return;
            }

            String mti = MtiTrackCarExchangeConfig.buildPageMti("app_overall", "Top_IM_card", "", "1");
            String businessType = getBusinessType();
            if (ImBusinessTypeUtils.isRouterBusinessType(businessType)) {
                String schema = String.format("cylavik://router/im/openNativeIM?chatId=%s&fromDomain=%s&businessType=%s&tk_p_mti=%s",
                        chatEntity.convId, chatEntity.fromDomain, businessType, mti);
                Common.getService(OpenAPIService.class).openPage(activity, schema);
            } else {
                Map<String, String> extraParams = new HashMap<>();
                extraParams.put("chatId", String.valueOf(chatEntity.convId));
                Common.getService(ImService.class).openImSessionWithParams(activity, "", String.valueOf(449),
                        "top_chat_notify", "", businessType,
                        MtiTrackCarExchangeConfig.buildPageMti("app_overall", "Top_IM_card", "", "1"), "", extraParams);
            }

            // Click tracking uses the same mti and scene as the exposure report in show, plus
            // getTrackParams.
            ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
            PageType appHome = PageType.APP_OVERALL;
            Map<String, String> params = paramsBuilder.setPageInfo(appHome.getName(), appHome.getName(), TopChatNotifyDialog.class.getSimpleName())
                    .setMti(mti)
                    .put("scene", scene)
                    .putAll(getTrackParams())
                    .getParams();
            TrackingHelper.track(params);

            // Dismissed after tracking. clickListener is still set at this point, so onDismiss
            // fires.
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration happens before the activity guards; the matching unregister is in
        // onDetachedFromWindow.
        EventBusService.getInstance().registerIfAbsent(this);
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        // Without a live activity, the dialog gets no content, styling or key listener.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        mBinding = DialogImChatNotifyerBinding.inflate(LayoutInflater.from(activity));

        setContentView(mBinding.getRoot());

        applyWindowStyle();

        setCanceledOnTouchOutside(false);

        setOnKeyListener(keyListener);

        bindContent();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusService.getInstance().unregister(this);
    }

    /**
     * deltaY holds only the last MOVE step, not the whole drag, and is reset on DOWN. On UP an
     * upward step larger than a quarter of the touched view's height closes the banner and
     * consumes the event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                DLog.e(tag, "o1");
                touchY = event.getY();
                deltaY = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                DLog.e(tag, "o2");
                deltaY = event.getY() - touchY;
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                DLog.e(tag, "o3");
                if (Math.abs(deltaY) > v.getHeight() / 4f && deltaY < 0f) {
                    //向上滑动,消失
                    DLog.e(tag, "上滑关闭");
                    dismissType = sTypeUp;
                    this.dismiss();
                    return true;
                }
                break;
            default:
                v.onTouchEvent(event);
                break;
        }
        // Events not consumed above go to the view's own handler, whose result becomes the return
        // value.
        return v.onTouchEvent(event);
    }

    @Override
    public void show() {
        if (activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        if (activity.isDestroyed()) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (isShowing()) {
            return;
        }

        // The timer is posted only after all guards pass, so calling show again while the banner
        // is visible does not queue a second dismiss.
        handler.postDelayed(autoDismissTask, 8000);

        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder();
        PageType appHome = PageType.APP_OVERALL;
        Map<String, String> params = paramsBuilder.setPageInfo(appHome.getName(), appHome.getName(), TopChatNotifyDialog.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("app_overall", "Top_IM_card", "", "1"))
                .put("scene", scene)
                .putAll(getTrackParams())
                .getParams();
        // Exposure is reported before super.show() actually displays the window.
        TrackingHelper.reportStats(params);

        super.show();
    }

}

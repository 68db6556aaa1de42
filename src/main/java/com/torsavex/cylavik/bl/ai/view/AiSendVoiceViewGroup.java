/*
 * Renders a hold-to-talk button and turns a long press into voice input inside the top
 * ReactNativeAIActivity. A press starts a 500 ms timer. If the timer fires, the view checks
 * microphone permission and asks the activity to show its voice view; after that, move and release
 * events are shifted by the activity's screen location and forwarded to it. Releasing before the
 * timer fires cancels the press. The activity is looked up afresh on every call, and showing,
 * forwarding and visibility checks are skipped for other activity types.
 */
package com.torsavex.cylavik.bl.ai.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.cylavik.bl.ai.R;
import com.torsavex.cylavik.bl.ai.ReactNativeAIActivity;
import com.torsavex.cylavik.bl.ai.databinding.AiSendVoiceViewButtonBinding;

import java.util.List;

public class AiSendVoiceViewGroup extends LinearLayout {

    private String buttonText, pageKey, pageType;
    private AiSendVoiceViewButtonBinding buttonBinding;

    private String tag = "AiSendVoiceView";
    /**
     * Bound to the main looper, so the long-press runnable runs on the UI thread, the same thread
     * as the touch listener that reads touchActive.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean touchActive = false;

    public AiSendVoiceViewGroup(Context context) {
        super(context);
        // Java runs field initializers such as handler and longPressRunnable right after super()
        // returns, so they already exist when initView runs.
        initView(context);
    }

    public AiSendVoiceViewGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AiSendVoiceViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Posted on ACTION_DOWN with a 500 ms delay and removed on up or cancel, so it runs only for a
     * press held at least that long.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            touchActive = true;
            startVoiceInput();
        }
    };

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Attaching (true) makes the inflated button a child of this view. buttonBinding must be
        // assigned before setButtonText, which writes through it.
        buttonBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ai_send_voice_view_button, this, true);
        setButtonText("");

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                MotionEvent newEvent = null;
                switch (event.getAction()) {
                    // Returning true claims the gesture so later events reach this listener. The
                    // flag is reset here because a release while the voice view was hidden leaves
                    // it true.
                    case MotionEvent.ACTION_DOWN:
                        touchActive = false;
                        handler.postDelayed(longPressRunnable, 500);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Cancelling the pending runnable first means a tap shorter than 500 ms
                        // never opens voice input.
                        handler.removeCallbacks(longPressRunnable);
                        if (touchActive && isVoiceViewVisible2()) {
                            int[] location = new int[2];
                            getLocationOnScreen(location);
                            // Copies the event relative to the location array. For example, raw
                            // (300, 900) with location (20, 100) becomes (280, 800). The action is
                            // kept, so a cancel is forwarded as a cancel.
                            newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                                    event.getAction(), event.getRawX() - location[0],
                                    event.getRawY() - location[1], event.getMetaState());
                            // 长按后执行的操作
                            forwardTouchEvent(newEvent);
                            // The copy is recycled immediately after forwarding, so the receiver
                            // must not keep a reference to it.
                            newEvent.recycle();
                            touchActive = false;
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        // Moves made before the timer fires, or while the voice view is hidden,
                        // are consumed without being forwarded.
                        if (touchActive && isVoiceViewVisible2()) {
                            int[] location = new int[2];
                            getLocationOnScreen(location);
                            int ox = location[0]; //view在屏幕中的x
                            int oy = location[1]; //view在屏幕中的y
                            float newX = event.getRawX() - ox;
                            float newY = event.getRawY() - oy;
                            newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                                    event.getAction(), newX, newY, event.getMetaState());
                            // 长按后执行的操作
                            forwardTouchEvent(newEvent);
                            newEvent.recycle();
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Package-private so AiSendVoiceMsgManager can trigger it. With RECORD_AUDIO granted, it opens
     * the voice view with the current page type and key. Otherwise it requests the permission with
     * empty callbacks, so the user must press again after granting. That request path casts the
     * top activity to FragmentActivity and throws ClassCastException if it is not one.
     */
    void startVoiceInput() {
        IPermissionService service = Common.getService(IPermissionService.class);
        Activity topActivity = ActivityHelper.getInstance().getTopActivity();
        boolean hasPermission = service.hasPermissions(topActivity, Manifest.permission.RECORD_AUDIO);
        if (hasPermission) {
            Activity activity = ActivityHelper.getInstance().getTopActivity();
            if (activity instanceof ReactNativeAIActivity) {
                ((ReactNativeAIActivity) activity).showVoiceView(pageType, pageKey);
            }
        } else {
            Common.getService(IPermissionService.class).requestPermissionsSimple(
                    (FragmentActivity) ActivityHelper.getInstance().getTopActivity(),
                    new String[]{Manifest.permission.RECORD_AUDIO},
                    new IPermissionService.RequestPermissionListener() {
                        @Override
                        public void onRequestResult(@NonNull String[] strings, List<String> list, List<String> list1) {
                        }

                        @Override
                        public void onPermissionDenied(@NonNull String[] permissions, List<String> list) {
                        }
                    });
        }
    }

    /**
     * Events are dropped when the top activity is not a ReactNativeAIActivity.
     */
    public void forwardTouchEvent(MotionEvent event) {
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity instanceof ReactNativeAIActivity) {
            ((ReactNativeAIActivity) activity).dispatchVoiceTouchEvent(event);
        }
    }

    /**
     * Overrides View's own lookup, so every caller gets whatever the top ReactNativeAIActivity
     * writes rather than this view's position. For other activities the array is left as passed,
     * which is zeros for a new array.
     */
    @Override
    public void getLocationOnScreen(int[] location) {
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity instanceof ReactNativeAIActivity) {
            ((ReactNativeAIActivity) activity).getLocationOnScreen(location);
        }
    }

    public String getPageKey() {
        return pageKey;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Returns false for any other top activity, which blocks forwarding in the touch listener.
     */
    public boolean isVoiceViewVisible2() {
        Activity activity = ActivityHelper.getInstance().getTopActivity();
        if (activity instanceof ReactNativeAIActivity) {
            return ((ReactNativeAIActivity) activity).isVoiceViewVisible();
        }
        return false;
    }

    /**
     * Null or empty text becomes the default label. The value then goes into buttonBinding, which
     * schedules a rebind of the TextView.
     */
    public void setButtonText(String buttonText) {
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = "按住 说话";
        }
        this.buttonText = buttonText;
        buttonBinding.setButtonText(buttonText);
    }

    public void setPageKey(String pageKey) {
        this.pageKey = pageKey;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }
}

/*
 * Hosts the voice-sending panel in a full-screen, bottom-anchored, transparent dialog whose
 * activity is held only weakly. On creation the window is styled first and the layout inflated
 * second; inflation hands the panel to the VoiceAsrHelper and attaches whatever send listener has
 * been stored by then. The other public methods forward to the panel and do nothing, or return an
 * empty string, until that inflation has run. Showing and dismissing are skipped once the activity
 * is gone, destroyed or finishing.
 */
package com.torsavex.beetle.mp.bsl.ai.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.bsl.ai.R;
import com.torsavex.beetle.mp.bsl.ai.VoiceAsrHelper;
import com.torsavex.beetle.mp.bsl.ai.databinding.DialogAiSendVoiceBinding;

import java.lang.ref.WeakReference;

public class AiSendVoiceDialog extends Dialog implements View.OnClickListener {
    /**
     * Held weakly so the dialog does not keep the activity reachable; every guard below treats a
     * cleared reference as a reason to do nothing.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Null until inflateContent succeeds, so each forwarding method checks it first.
     */
    private DialogAiSendVoiceBinding binding;
    private VoiceAsrHelper asrHelper;

    //语音发送的结果状态
    private AiSendVoiceView.OnVoiceSendListener voiceSendListener;

    @Override
    public void onClick(View v) {

    }

    public AiSendVoiceDialog(@NonNull Activity context, VoiceAsrHelper asrHelper) {
        super(context, R.style.NormalDialogStyle);
        activityRef = new WeakReference<>(context);
        this.asrHelper = asrHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling runs before inflation. Both steps return silently when the activity is cleared
        // or has no resources, which leaves binding null and turns the forwarding methods into
        // no-ops.
        applyWindowStyle();
        inflateContent();
    }

    private void inflateContent() {
        if (activityRef == null) return;
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity.getResources() == null) return;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_ai_send_voice, null, false);
        setContentView(binding.getRoot());
        // The listener field is read only here, so setOnVoiceSendListener must be called before
        // the dialog is first shown for the listener to reach the panel; later calls only change
        // the field.
        asrHelper.setAiSendView(binding.aiSendVoiceView);
        binding.aiSendVoiceView.setOnVoiceSendListener(voiceSendListener);

    }

    private void applyWindowStyle() {
        if (activityRef == null) return;
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (activity.getResources() == null) return;
        Window window = getWindow();
        StatusBarUtil.setupStatusBar(window);
        // Full-screen layout with a transparent background and no dimming, so only the panel drawn
        // at the bottom shows over the activity; outside touches do not cancel it.
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        setCanceledOnTouchOutside(false);
    }


    public void dispatchTouch(MotionEvent event) {
        // Lets a caller feed an ongoing gesture straight to the panel's record button.
        if (binding != null) binding.aiSendVoiceView.dispatchTouch(event);
    }

    public String getAsrResult() {
        // Empty string before inflation; afterwards the panel's value is passed through, which is
        // null if no result was ever set.
        return binding != null ? binding.aiSendVoiceView.getAsrResult() : "";
    }

    public void getViewLocation(int[] location) {
        // Reports the screen position of the panel's record button, because the panel overrides
        // getLocationOnScreen.
        if (binding != null) binding.aiSendVoiceView.getLocationOnScreen(location);
    }

    @Override
    public void dismiss() {
        if (activityRef == null) return;
        Activity activity = activityRef.get();
        // Skipped when the activity is cleared, destroyed or finishing, so dismiss does nothing in
        // those cases.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        super.dismiss();
    }

    public void resetVoice() {
        if (binding != null) binding.aiSendVoiceView.reset();
    }

    @Override
    public void show() {
        if (activityRef == null) return;
        Activity activity = activityRef.get();
        // Besides the activity checks, the isShowing test makes repeated show calls no-ops.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || isShowing()) {
            return;
        }
        super.show();
    }

    public void setAsrResult(String asrResult) {
        if (binding != null) binding.aiSendVoiceView.setAsrResult(asrResult);
    }

    public void setOnVoiceSendListener(AiSendVoiceView.OnVoiceSendListener voiceSendListener) {
        this.voiceSendListener = voiceSendListener;
    }

    public void setContentVisibility(int visibility) {
        if (binding == null) return;
        binding.aiSendVoiceView.setVisibility(visibility);
    }

    public void releaseRecording(boolean isCancel) {
        if (binding == null) return;
        binding.aiSendVoiceView.releaseRecording(isCancel);
    }

    public void setTrackingInfo(String pageName, String bizCode, String clientParams, String chatId) {
        if (binding != null)
            binding.aiSendVoiceView.setTrackingInfo(pageName, bizCode, clientParams, chatId);

    }
}

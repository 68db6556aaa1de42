/*
 * Press-and-hold recording panel: the record button's touch listener switches between a send and a
 * cancel state as the finger moves above or below the prompt text, and reports the state on
 * release through OnVoiceSendListener.onVoiceEnd. A main-looper handler counts seconds once
 * releaseRecording(true) starts it, shows a countdown for the last ten seconds and ends the
 * recording itself at sixty. The state at release is kept in lastSendType, which sendVoice later
 * reports along with the converted AMR data. updateVolume drives the wave view and a throttled
 * scale pulse of the background, and state changes send tracking events built from the
 * setTrackingInfo values.
 */
package com.torsavex.beetle.mp.bsl.ai.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService.ParamsBuilder;
import com.torsavex.beetle.mp.bsl.ai.R;
import com.torsavex.beetle.mp.bsl.ai.databinding.ViewAiSendVoiceBinding;
import com.torsavex.beetle.mp.bsl.ai.utils.RecordFormatUtils;

public class AiSendVoiceView extends FrameLayout implements View.OnTouchListener {
    public static final int TYPE_SEND = 1;
    public static final int TYPE_CANCEL = 2;
    public static final String TEXT_SEND_TEXT = "松手发送，上移取消";
    public static final String TEXT_CANCEL_TEXT = "松手取消";
    public static final String TEXT_LAST_TEXT = "%s后将停止录音";
    /**
     * Recording limit in timer ticks; the handler ticks once per second, so sixty seconds.
     */
    public static final int MAX = 60;
    /**
     * Seconds counted since releaseRecording(true) last reset it; reset() does not clear it.
     */
    public int current = 0;
    private ViewAiSendVoiceBinding binding;
    private String bizCode, pageName;
    //语音发送的结果状态
    private OnVoiceSendListener voiceSendListener;
    private String clientParams, chatId;
    private Context context;
    private Vibrator vibrator;

    private String asrResult;
    /**
     * Live state that the finger position updates; reset() puts it back to send without changing
     * the prompt.
     */
    private int sendType = 1;//语音发送的一个状态 1 是发送 2 是取消


    /**
     * Snapshot of sendType taken when onVoiceEnd fires, so sendVoice reports the state at release
     * even if reset() has changed sendType since.
     */
    private int lastSendType;

    public AiSendVoiceView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AiSendVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AiSendVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ai_send_voice, this, true);

        adjustBackgroundSize();
        showSendState();
        binding.flContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                // Tapping the container hides the panel and drops pending timer ticks, so no
                // countdown or automatic end fires afterwards.
                timerHandler.removeCallbacksAndMessages(null);
            }
        });
        binding.rlVoiceStart.setOnTouchListener(new OnTouchListener() {
            private float startY;
            private boolean isMoving = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        isMoving = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float newY = event.getY();
                        int top = binding.tvShowText.getTop();
                        int bottom = binding.tvShowText.getBottom();
                        // Positions inside the prompt text's vertical band change nothing; only
                        // leaving it above or below switches state.
                        if (newY < top || newY > bottom) {
                            if (newY < top) {
                                //拉到上方就取消了
                                showCancelState();
                            } else if (newY > bottom) {
                                // Moving below the text restores the send state; with false this
                                // only acts, vibrates and tracks when the state was cancel.
                                releaseRecording(false);

                            }
                        }
                        isMoving = true;
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Without a listener the release is only logged and lastSendType is not
                        // updated.
                        if (voiceSendListener != null) {
                            lastSendType = sendType;
                            voiceSendListener.onVoiceEnd(sendType);
                        }
                        LogHelper.d("手势抬起来后， type=" + sendType);
                        isMoving = false;
                        break;
                }
                // Returning true consumes every event, so the button keeps receiving the move and
                // up events of the gesture.
                return true;
            }
        });
    }

    private void vibrate() {
        //震动一下
        //需要在全局变量中记录服务和状态运作，避免调用多的开销
        if (vibrator == null) vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // API 26 and later use a 100 ms one-shot effect at amplitude 50; older versions fall
            // back to the plain 100 ms vibrate call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createOneShot(100, 50);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(100);
            }
        }
    }

    public String getAsrResult() {
        if (!TextUtils.isEmpty(asrResult)) {
            // Strips CRLF pairs from the stored result and keeps the stripped value; a null or
            // empty result is returned unchanged.
            asrResult = asrResult.replaceAll("\r\n", "");
        }
        return asrResult;
    }

    @Override
    public void getLocationOnScreen(int[] location) {
        // Reports the record button's position instead of this view's, which is what the dialog's
        // getViewLocation hands out.
        binding.rlVoiceStart.getLocationOnScreen(location);
    }

    public void dispatchTouch(MotionEvent event) {
        binding.rlVoiceStart.dispatchTouchEvent(event);
    }

    public void sendVoice(String pcmPath, String amrPath) {
        // The conversion writes the AMR file at amrPath and returns its data as a Base64 string;
        // the listener receives both together with lastSendType.
        String base64String = RecordFormatUtils.convertPcmFileToAmr(pcmPath, amrPath);

        if (voiceSendListener != null) {
            voiceSendListener.onVoiceSend(lastSendType, amrPath, base64String);
        }
    }

    public void reset() {
        // Only the state value is reset; the prompt text and background keep whatever they last
        // showed.
        sendType = 1;
        timerHandler.removeCallbacksAndMessages(null);
    }

    public void adjustBackgroundSize() {

        try {

            // 获取当前布局的 LayoutParams
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivBg.getLayoutParams();
            // 修改宽度和高度为屏幕宽度的特定比例
            params.width = ScreenUtil.getScreenWidth();
            // Keeps the background at a fixed 1242:900 width-to-height ratio of the screen width,
            // e.g. width 1080 gives 1080 * 900 / 1242 = 782 after integer division.
            params.height = ScreenUtil.getScreenWidth() * 900 / 1242;

            // 应用新的参数到 View 上
            binding.ivBg.setLayoutParams(params);

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    private Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ticks run on the main looper, and each one reposts itself one second later until the
            // limit is reached.
            if (msg.what == 110) {
                current = current + 1;
                // Ticks 1 to 49 only count; from 50 to 59 the prompt shows the remaining seconds,
                // e.g. at 50 it shows 10s.
                if (current >= 50 && current < 60) {
                    //10秒显示一个 倒计时
                    showCountdown();
                } else if (current >= MAX) {
                    //说明结束了
                    if (voiceSendListener != null) {
                        lastSendType = sendType;
                        voiceSendListener.onVoiceEnd(sendType);
                    }
                    String mti = ITrackingService.MtiConfig.buildMti(bizCode, "voice_module", "10_second", "");

                    Common.getService(ITrackingService.class).trackActivate(new ParamsBuilder()
                            .setPageInfo(pageName, bizCode, getClass().getSimpleName())
                            .put("chat_id", chatId)
                            .put("clientParams", clientParams)
                            .setMti(mti)
                            .getParams());
                    // Returning here skips the repost at the end, so the timer stops after
                    // reaching MAX.
                    return;
                }
                timerHandler.sendEmptyMessageDelayed(110, 1000);
            }
        }
    };

    int currentVolume = 0;
    ValueAnimator volumeAnimator;

    public void updateVolume(float volume, final float maxVolume, final float minVolume) {
        // A maxVolume of 20 or less sets the wave values directly, with no animation and no
        // background scaling.
        if (maxVolume <= 20) {
            binding.voiceWaveView.setMaxVolume((int) maxVolume);
            binding.voiceWaveView.setMinVolume((int) minVolume);
            binding.voiceWaveView.setCurrentVolume((int) volume);
            return;
        }
        // 创建动画
        volumeAnimator = ValueAnimator.ofFloat(currentVolume, volume);
        volumeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                binding.voiceWaveView.setMaxVolume((int) maxVolume);
                binding.voiceWaveView.setMinVolume((int) minVolume);
                float animatedValue = (float) animation.getAnimatedValue();
                binding.voiceWaveView.setCurrentVolume((int) animatedValue);
            }
        });
        volumeAnimator.setDuration(500); // 动画时长为 500 ms
        volumeAnimator.start();
        // 更新当前音量
        currentVolume = (int) volume;
        animateScale(volume, maxVolume, minVolume);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void showCancelState() {
        // The early return means vibration and the cancelling tracking event happen only once per
        // switch into cancel.
        if (sendType == TYPE_CANCEL) return;
        vibrate();//由发送变成取消
        sendType = TYPE_CANCEL;
        binding.tvShowText.setText(TEXT_CANCEL_TEXT);
        // 设置字体大小为12dp
        binding.tvShowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // 设置字体颜色
        binding.tvShowText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.ivBg.setImageResource(R.drawable.voice_send_grey_bg);
        String mti = ITrackingService.MtiConfig.buildMti(bizCode, "voice_module", "cancelling", "");

        Common.getService(ITrackingService.class).trackActivate(new ParamsBuilder()
                .setPageInfo(pageName, bizCode, getClass().getSimpleName())
                .put("chat_id", chatId)
                .put("clientParams", clientParams)
                .setMti(mti)
                .getParams());
    }

    public void showSendState() {
        // Unlike releaseRecording, this sets the send look without vibrating or tracking; initView
        // uses it for the starting state.
        sendType = TYPE_SEND;
        binding.tvShowText.setText(TEXT_SEND_TEXT);
        // 设置字体大小为12dp
        binding.tvShowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // 设置字体颜色
        binding.tvShowText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.ivBg.setImageResource(R.drawable.voice_send_blue_bg);

    }

    public void showCountdown() {
        // The remaining seconds fill the template's placeholder with an "s" suffix, e.g. current
        // 55 gives 5s.
        binding.tvShowText.setText(String.format(TEXT_LAST_TEXT, (MAX - current) + "s"));
        // 设置字体大小为14dp
        binding.tvShowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        binding.tvShowText.setTextColor(Color.parseColor("#FFF872"));
    }

    /***
     *  切换为发送状态；isCancel 为 true 时重新开始计时
     * @param isCancel 为 true 时强制切换并重新计时
     */
    public void releaseRecording(boolean isCancel) {
        // With false, only a switch from cancel back to send proceeds; with true it runs even when
        // already sending.
        if (sendType == TYPE_SEND && !isCancel) {
            //已经是发送状态了，不需要在处理了。
            return;
        }
        vibrate();//由取消变成发送
        sendType = TYPE_SEND;
        binding.tvShowText.setText(TEXT_SEND_TEXT);
        binding.tvShowText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // 设置字体颜色
        binding.tvShowText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.ivBg.setImageResource(R.drawable.voice_send_blue_bg);
        // True restarts the count at zero and starts the one-second ticks; false instead records a
        // revoke_cancel tracking event.
        if (isCancel) {
            current = 0;
            timerHandler.sendEmptyMessageDelayed(110, 1000);
        } else {
            String mti = ITrackingService.MtiConfig.buildMti(bizCode, "voice_module", "revoke_cancel", "");
            Common.getService(ITrackingService.class).trackActivate(new ParamsBuilder()
                    .setPageInfo(pageName, bizCode, getClass().getSimpleName())
                    .put("chat_id", chatId)
                    .put("clientParams", clientParams)
                    .setMti(mti)
                    .getParams());

        }

    }

    public void setAsrResult(String asrResult) {
        this.asrResult = asrResult;
        // Final recognition result; setMiddleMessage below writes the same field, so whichever
        // runs last is what getAsrResult returns.
        LogHelper.tag("ReactNativeAIActivity").log("录音识别参数：setAsrResult=" + asrResult);
    }

    public void setMiddleMessage(String middleMessage) {
        this.asrResult = middleMessage;
        LogHelper.tag("ReactNativeAIActivity").log("录音识别参数：setMiddleMessage=" + middleMessage);
    }

    public void setOnVoiceSendListener(OnVoiceSendListener voiceSendListener) {
        this.voiceSendListener = voiceSendListener;
    }

    /**
     * onVoiceEnd fires on release or at the time limit with the current state; onVoiceSend fires
     * from sendVoice with the state saved at that end.
     */
    public interface OnVoiceSendListener {
        void onVoiceSend(int type, String path, String audioData);

        void onVoiceEnd(int type);

    }

    private ObjectAnimator scaleXAnimator;
    private ObjectAnimator scaleYAnimator;
    private AnimatorSet scaleAnimatorSet;
    private float scaleFactor = 1.0f; // 当前放大倍率
    private float lastRatio = 0f;     // 上一次音频大小倍率
    private long lastAnimateTime = 0L; // 上一次动画触发时间

    public void animateScale(float volume, float maxVolume, float minVolume) {
        long now = System.currentTimeMillis();
        // Calls within 200 ms of the last started animation are dropped.
        if (now - lastAnimateTime < 200) { // 限制动画触发频率
            return;
        }

        // Normalises the volume into 0..1 between min and max; for example volume 50, min 20, max
        // 80 gives 0.5 and a target scale of 1.15.
        float ratio = (maxVolume > minVolume) ? (volume - minVolume) / (maxVolume - minVolume) : 0;
        ratio = Math.max(0, Math.min(1, ratio)); // 限制在 0~1 范围内

        // 检查倍率变化是否显著
        if (Math.abs(ratio - lastRatio) < 0.005f) { // 设置一个阈值来过滤无效变化
            return;
        }
        lastRatio = ratio;

        // 调整最大倍率为 0.3 (1 + 0.3 = 最大放大到 1.3 倍)
        float targetScale = 1.0f + ratio * 0.3f;

        // 检查目标倍率与当前倍率差异是否足够大
        if (Math.abs(targetScale - scaleFactor) < 0.02f) { // 如果差异极小，则忽略动画
            return;
        }

        // The two animators are created once and reused, with only their start and end values
        // replaced on later calls.
        if (scaleXAnimator == null) {
            scaleXAnimator = ObjectAnimator.ofFloat(binding.ivBg, "scaleX", scaleFactor, targetScale);
            scaleXAnimator.setDuration(200);
            scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
            scaleXAnimator.setFloatValues(scaleFactor, targetScale);
        }

        if (scaleYAnimator == null) {
            scaleYAnimator = ObjectAnimator.ofFloat(binding.ivBg, "scaleY", scaleFactor, targetScale);
            scaleYAnimator.setDuration(200);
            scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
            scaleYAnimator.setFloatValues(scaleFactor, targetScale);
        }

        // The new scale is stored before the set starts, so the next call animates from this
        // target.
        scaleFactor = targetScale; // 更新当前放大倍率

        // The set is built once from the two shared animators, and each start replays both
        // together.
        if (scaleAnimatorSet == null) {
            scaleAnimatorSet = new AnimatorSet();
            scaleAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        }

        scaleAnimatorSet.start();
        lastAnimateTime = now; // 记录上一次动画触发时间
    }


    /**
     * These values go into every tracking event this view sends, so they need to be set before the
     * user starts dragging or the timer runs out.
     */
    public void setTrackingInfo(String pageName, String bizCode, String clientParams, String chatId) {
        this.bizCode = bizCode;
        this.pageName = pageName;
        this.clientParams = clientParams;
        this.chatId = chatId;
    }
}

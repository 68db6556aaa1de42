/*
 * Connects the AsrManager speech recognizer to a voice input view and an AI send view. initAsr
 * must run first: every later call that reaches AsrManager returns silently while the stored
 * context is unset or has been collected. startListening registers fresh recognition and
 * audio-state listeners. It also rewires the input view's long press, so pressing starts recording
 * and lifting the finger stops it. bindListeners pushes the current views and callback into those
 * listeners, and recognizer callbacks are posted to the UI thread before they touch any view. Text
 * typed into the input view is passed to VoiceAsrListener.onResult2.
 */
package com.torsavex.beetle.mp.bsl.ai;

import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.asr.api.AudioStateListener;
import com.torsavex.awesome.asr.api.RecognizeResultListener;
import com.torsavex.awesome.asr.manager.AsrManager;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.beetle.mp.bsl.ai.view.AiSendVoiceView;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceInputView;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;

import java.lang.ref.WeakReference;

public class VoiceAsrHelper {
    public static final String TAG = VoiceAsrHelper.class.getName();
    private VoiceInputView inputView;
    private AiSendVoiceView aiSendView;
    /**
     * Held weakly so the helper does not keep the Context alive, which means get() can return null
     * later.
     */
    private WeakReference<Context> contextRef;

    private CustomLongPressListener longPressListener;
    private CustomRecognizeListener recognizeListener;
    private CustomAudioStateListener audioStateListener;
    private VoiceAsrListener asrListener;

    /**
     * Called from both view setters and from startListening, so whichever runs last wires the
     * current views into the listeners that exist at that point. Without inputView nothing is
     * wired, so an aiSendView set alone stays unbound until inputView arrives.
     */
    private void bindListeners() {
        if (inputView == null) {
            return;
        }
        if (recognizeListener != null) {
            recognizeListener.setInputView(inputView);
            recognizeListener.setAiSendView(aiSendView);
        }
        if (audioStateListener != null) {
            audioStateListener.setInputView(inputView);
            audioStateListener.setAiSendView(aiSendView);
        }
        // The typed-text callback reaches longPressListener only once both objects exist.
        if (longPressListener != null && asrListener != null) {
            longPressListener.setListener(asrListener);
        }
    }

    public void setAiSendView(AiSendVoiceView aiSendView) {
        this.aiSendView = aiSendView;
        bindListeners();
    }



    public void setInputView(VoiceInputView inputView) {
        this.inputView = inputView;
        // Calling setInputView after startListening replaces the recording long-press handler with
        // this one, which only forwards typed text. For that reason inputView should be set first.
        longPressListener = new CustomLongPressListener();
        this.inputView.setOnLongPressListener(longPressListener);
        bindListeners();
    }

    /**
     * Forwards only typed text; touch-up and long-press events do nothing here.
     */
    static class CustomLongPressListener implements VoiceInputView.OnLongPressListener {

        private VoiceAsrListener listener;

        @Override
        public void onTouchUp() {

        }

        @Override
        public void onLongPress() {

        }

        @Override
        public void onTextInput(String text) {
            if (listener != null) {
                listener.onResult2(text);
            }
        }

        public void setListener(VoiceAsrListener listener) {
            this.listener = listener;
        }
    }

    public interface VoiceAsrListener {
        void onResult2(String text);
    }

    static class CustomRecognizeListener implements RecognizeResultListener {

        private VoiceInputView inputView;
        private AiSendVoiceView aiSendView;

        @Override
        public void onProgress(String text) {
            // Partial recognition text is shown on the UI thread in both views.
            ThreadManager.runOnUi(() -> showMiddleMessage(text));
        }

        @Override
        public void onCancel() {

        }

        private void showMiddleMessage(String message) {
            if (inputView != null) {
                inputView.setMiddleMessage(message);
            }
            if (aiSendView != null) {
                aiSendView.setMiddleMessage(message);
            }
        }

        @Override
        public void onResult(String result) {
            // The final result replaces the partial text in both views.
            ThreadManager.runOnUi(() -> showAsrResult(result));
        }

        private void showAsrResult(String result) {
            if (inputView != null) {
                inputView.setArsResult(result);
            }
            if (aiSendView != null) {
                aiSendView.setAsrResult(result);
            }
        }

        @Override
        public void onSuccess(String result) {

        }

        /**
         * On failure the error is logged, a toast is shown, and only inputView is told through
         * onRecognizeFailed. aiSendView is left unchanged.
         */
        @Override
        public void onFailure(String error) {
            Log.e(TAG, "onFailure: " + error);
            ThreadManager.runOnUi(this::showRecognizeError);
        }

        private void showRecognizeError() {
            ToastUtil.showHint("语音识别失败，请重试！");
            if (inputView != null) {
                inputView.onRecognizeFailed();
            }
        }

        public void setAiSendView(AiSendVoiceView aiSendView) {
            this.aiSendView = aiSendView;
        }

        public void setInputView(VoiceInputView inputView) {
            this.inputView = inputView;
        }
    }

    static class CustomAudioStateListener implements AudioStateListener {

        private VoiceInputView inputView;
        private AiSendVoiceView aiSendView;

        @Override
        public void onVolumeChanged(float minValue, float maxValue, float progress) {
            // onVoiceChange takes (min, progress, max) while updateVolume takes (min, max,
            // progress). The lambda and the calls reorder the values consistently, so each view
            // receives min, max, progress in that order.
            ThreadManager.runOnUi(() -> onVoiceChange(minValue, progress, maxValue));
        }

        private void onVoiceChange(float minValue, float progress, float maxValue) {
            Log.i(TAG, "onVoiceChange: " + minValue + "(" + progress + " ~ " + maxValue + ")");
            if (inputView != null) {
                inputView.updateVolume(minValue, maxValue, progress);
            }
            if (aiSendView != null) {
                aiSendView.updateVolume(minValue, maxValue, progress);
            }
        }

        /**
         * Passes the file path and name to aiSendView.sendVoice on the calling thread, without
         * runOnUi. inputView takes no part in this.
         */
        @Override
        public void onAudioError(String filePath, String fileName) {
            Log.i(TAG, "onFileSaved pcm: filePath=" + filePath + ", fileName=" + fileName);
            if (aiSendView != null) {
                aiSendView.sendVoice(filePath, fileName);
            }
        }

        @Override
        public void onNextAudioData(short[] audioDatas, int readBufferSize) {

        }

        @Override
        public void onRecordStart() {

        }

        @Override
        public void onRecordStop() {

        }

        public void setAiSendView(AiSendVoiceView aiSendView) {
            this.aiSendView = aiSendView;
        }

        public void setInputView(VoiceInputView inputView) {
            this.inputView = inputView;
        }
    }

    /**
     * Does the same as stopRecord.
     */
    public void stopRecognition() {
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        AsrManager.getInstance(context).stop();
    }

    public void initAsr(Context context) {
        contextRef = new WeakReference<>(context);
        // Only initializes the recognizer. Listeners are registered later, by startListening.
        AsrManager.getInstance(contextRef.get()).initialize();
    }

    public void startListening(VoiceAsrListener listener) {
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // Each call creates new listener instances, so the views must be rebound to them; the
        // bindListeners call below does that.
        recognizeListener = new CustomRecognizeListener();
        AsrManager.getInstance(context).setRecognizeResultListener(recognizeListener);

        audioStateListener = new CustomAudioStateListener();
        AsrManager.getInstance(context).setAudioStateListener(audioStateListener);

        asrListener = listener;
        bindListeners();
        // Uses inputView directly, so setInputView must have been called before this. This handler
        // replaces the one installed in setInputView.
        inputView.setOnLongPressListener(new VoiceInputView.OnLongPressListener() {
            @Override
            public void onTouchUp() {
                Log.d(TAG, "onTouchUp: ");
                // Stopping the recognizer on finger up also ends the session; startRecord must be
                // usable again on the next long press.
                stopRecord();
            }

            @Override
            public void onLongPress() {
                Log.d(TAG, "onLongPress: ");
                startRecord();
            }

            @Override
            public void onTextInput(String text) {
                if (asrListener != null) {
                    asrListener.onResult2(text);
                }
            }
        });

    }

    /**
     * The flag is passed to AsrManager as its debug mode.
     */
    public void setVoiceEnabled(boolean enabled) {
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        AsrManager.getInstance(context).setDebugMode(enabled);
    }

    public void startRecord() {
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        AsrManager.getInstance(context).start();
    }

    public void stopRecord() {
        if (contextRef == null) {
            return;
        }
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        AsrManager.getInstance(context).stop();
    }


}

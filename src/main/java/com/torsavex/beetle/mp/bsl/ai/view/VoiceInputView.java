package com.torsavex.beetle.mp.bsl.ai.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.beetle.mp.bsl.ai.R;
import com.torsavex.beetle.mp.bsl.ai.databinding.ViewVoiceInputBinding;

/**
 * Voice input panel: the start panel (hold to speak), the listening state with the level meter,
 * and the edit state where the recognized text can be changed and sent. Recording itself is done
 * by the owner through OnLongPressListener (see VoiceAsrHelper).
 */
public class VoiceInputView extends FrameLayout {

    /**
     * onLongPress: the user holds the speak button; onTouchUp: the user let go;
     * onTextInput: the text to send.
     */
    public interface OnLongPressListener {
        void onTouchUp();

        void onLongPress();

        void onTextInput(String text);
    }

    /**
     * Told when the panel is shown or hidden (GzRNNormalReactFragment unlocks its pager on hide).
     */
    public interface VisibilityListener {
        void onVisibleChanged(boolean visible);
    }

    private ViewVoiceInputBinding binding;
    private OnLongPressListener listener;
    private VisibilityListener visibilityListener;
    private String viewStyle;
    private String sourceFrom;
    private String pageType;
    private String pageKey;

    public VoiceInputView(@NonNull Context context) {
        this(context, null);
    }

    public VoiceInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceInputView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_voice_input, this, true);
        binding.setOnClickListener(this::onClicked);
        binding.inputStateStart.setOnVoiceStartListener(new VoiceStartView.OnVoiceStartListener() {
            @Override
            public void onSpeakStart() {
                showListening();
                if (listener != null) {
                    listener.onLongPress();
                }
            }

            @Override
            public void onSpeakEnd() {
                binding.voiceWaveView.reset();
                if (listener != null) {
                    listener.onTouchUp();
                }
            }

            @Override
            public void onClickClose() {
                hide();
            }
        });
        showStart();
    }

    public void setOnLongPressListener(OnLongPressListener listener) {
        this.listener = listener;
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    /**
     * The kind of page the panel sits on, as its host names it ("subpage": a page inside a pager).
     */
    public void setViewStyle(String viewStyle) {
        this.viewStyle = viewStyle;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean changed = getVisibility() != visibility;
        super.setVisibility(visibility);
        if (changed && visibilityListener != null) {
            visibilityListener.onVisibleChanged(visibility == VISIBLE);
        }
    }

    private void onClicked(View view) {
        if (view == binding.tvSend || view == binding.tvState2Send) {
            String text = binding.etVoiceInput.getText() == null ? "" : binding.etVoiceInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onTextInput(text);
            }
            binding.etVoiceInput.setText("");
            hide();
        } else if (view == binding.tvClear) {
            binding.etVoiceInput.setText("");
        } else if (view == binding.ibKeyboard) {
            showEdit();
        } else if (view == binding.ibVoiceInput) {
            showStart();
        } else if (view == binding.tvCollapse) {
            hide();
        }
    }

    private void showStart() {
        binding.inputStateStart.setVisibility(VISIBLE);
        binding.llInputState1.setVisibility(GONE);
        binding.flInputState2.setVisibility(GONE);
        binding.llInputState0.setVisibility(GONE);
    }

    private void showListening() {
        binding.llInputState1.setVisibility(VISIBLE);
        binding.voiceWaveView.reset();
    }

    /**
     * A long press elsewhere on the page started speaking: shows the listening state.
     */
    public void startVoiceInput() {
        showListening();
    }

    /**
     * The press ended: resets the wave view.
     */
    public void stopVoiceInput() {
        binding.voiceWaveView.reset();
    }

    private void showEdit() {
        binding.inputStateStart.setVisibility(GONE);
        binding.llInputState1.setVisibility(GONE);
        binding.llInputState0.setVisibility(VISIBLE);
        binding.flInputState2.setVisibility(VISIBLE);
    }

    /**
     * Text recognized so far while the user still speaks.
     */
    public void setMiddleMessage(String message) {
        binding.etVoiceInput.setText(message);
    }

    /**
     * The final recognized text; the panel switches to the edit state so it can be sent.
     */
    public void setArsResult(String result) {
        binding.etVoiceInput.setText(result);
        if (!TextUtils.isEmpty(result)) {
            binding.etVoiceInput.setSelection(binding.etVoiceInput.length());
            showEdit();
        } else {
            showStart();
        }
    }

    public void onRecognizeFailed() {
        binding.voiceWaveView.reset();
        showStart();
    }

    public void updateVolume(float minValue, float maxValue, float progress) {
        binding.voiceWaveView.updateVolume(minValue, maxValue, progress);
    }

    public void setSourceFrom(String sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }

    public void setMaxInputLimit(int maxLength) {
        binding.etVoiceInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setPageInfo(String pageType, String pageKey) {
        this.pageType = pageType;
        this.pageKey = pageKey;
        binding.inputStateStart.setTrackInfo(pageType, pageKey);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        binding.voiceWaveView.reset();
        showStart();
        setVisibility(GONE);
    }
}

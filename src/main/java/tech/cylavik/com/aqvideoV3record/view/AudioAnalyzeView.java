/*
 * Compound view that inflates a layout holding a waveform VoiceView and a result panel with an
 * icon and text, and switches between them by status. Every constructor inflates and binds the
 * children, then calls updateStatus with DEFAULT, so the view starts out gone. Callers drive it
 * only through updateStatus. AUDIO_INPUT shows the animated waveform. The three analyze states
 * hide the waveform and show the panel with a hint or ok icon, using fixed Chinese text when none
 * is given.
 */
package tech.cylavik.com.aqvideoV3record.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import tech.cylavik.com.aqvideoV3record.R;

public class AudioAnalyzeView extends FrameLayout {

    /**
     * Status values taken by updateStatus; DEFAULT hides the whole view.
     */
    public enum AudioAnalyzeResult {
        // 录音输入
        AUDIO_INPUT,
        // 正在识别中
        ANALYZING,
        // 识别出错
        ANALYZE_ERROR,
        // 识别成功
        ANALYZE_SUCCESS,
        // 默认（不显示任何内容）
        DEFAULT
    }

    private VoiceView voiceView;
    private View analyzeResultView;
    private ImageView analyzeResultImageView;
    private TextView analyzeResultTextView;

    public AudioAnalyzeView(Context context) {
        super(context);
        initViews();
    }

    public AudioAnalyzeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AudioAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot is true, so the inflated children become children of this FrameLayout and
        // the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_analyze_audio, this, true);
        voiceView = findViewById(R.id.voice_view);
        analyzeResultView = findViewById(R.id.analyze_result_view);
        analyzeResultImageView = findViewById(R.id.analyze_result_image);
        analyzeResultTextView = findViewById(R.id.analyze_result_text);
        updateStatus(AudioAnalyzeResult.DEFAULT, "");
    }

    /**
     * A null or empty resultText makes the analyze states use their default message, and
     * AUDIO_INPUT ignores the text. For example, ANALYZE_SUCCESS with "" shows 识别成功 with the ok
     * icon.
     */
    public void updateStatus(AudioAnalyzeResult result, String resultText) {
        boolean isEmptyText = TextUtils.isEmpty(resultText);
        if (result == AudioAnalyzeResult.DEFAULT) {
            // GONE rather than INVISIBLE, so the hidden view takes no layout space.
            setVisibility(View.GONE);
        } else {
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            if (result == AudioAnalyzeResult.AUDIO_INPUT) {
                voiceView.showView(true);
                // INVISIBLE keeps the panel's layout space while only the waveform is shown.
                analyzeResultView.setVisibility(View.INVISIBLE);
            } else if (result == AudioAnalyzeResult.ANALYZING) {
                // showView(false) also stops the waveform animation and resets its colour to the
                // default.
                voiceView.showView(false);
                analyzeResultView.setVisibility(View.VISIBLE);
                analyzeResultTextView.setText(isEmptyText ? "正在识别中..." : resultText);
                analyzeResultImageView.setImageResource(R.drawable.ic_aqv2_hint);
            } else if (result == AudioAnalyzeResult.ANALYZE_ERROR) {
                voiceView.showView(false);
                analyzeResultView.setVisibility(View.VISIBLE);
                analyzeResultTextView.setText(isEmptyText ? "识别错误" : resultText);
                analyzeResultImageView.setImageResource(R.drawable.ic_aqv2_hint);
            } else if (result == AudioAnalyzeResult.ANALYZE_SUCCESS) {
                voiceView.showView(false);
                analyzeResultView.setVisibility(View.VISIBLE);
                analyzeResultTextView.setText(isEmptyText ? "识别成功" : resultText);
                analyzeResultImageView.setImageResource(R.drawable.ic_aqv2_ok);
            }
        }
    }

}

/*
 * Compound view that switches between a live audio animation and a result row (icon plus text)
 * according to the stage of a recording and recognition flow. initView inflates the layout, caches
 * the child views and starts hidden by passing DEFAULT. showResult then drives the visibility of
 * the whole view, the VoiceView animation and the result row, and picks the text and icon for each
 * stage.
 */
package com.torsavex.awesome.finance.aqvideo2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torsavex.awesome.finance.aqvideo2.R;

/**
 * 录音分析动效以及结果展示View
 */
public class AudioAnalyzeView extends FrameLayout {

    private VoiceView voiceView;
    private View resultView;
    private ImageView resultImage;
    private TextView resultText;

    public AudioAnalyzeView(Context context) {
        super(context);
        initView();
    }

    public AudioAnalyzeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioAnalyzeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with attachToRoot true, so the children looked up below belong to this
        // FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_analyze_audio, this, true);
        voiceView = findViewById(R.id.voice_view);
        resultView = findViewById(R.id.analyze_result_view);
        resultImage = findViewById(R.id.analyze_result_image);
        resultText = findViewById(R.id.analyze_result_text);
        //初始不去展示
        showResult(AudioAnalyzeResult.DEFAULT, "");
    }


    /**
     * For each result stage an empty info falls back to that stage's fixed text; otherwise info is
     * shown as given. For example, showResult(ANALYZE_ERROR, "") shows the error text with the
     * hint icon, while showResult(ANALYZE_SUCCESS, "ok") shows "ok" with the ok icon.
     */
    public void showResult(AudioAnalyzeResult result, String info) {
        boolean isEmpty = TextUtils.isEmpty(info);
        //1.隐藏所有
        if (result == AudioAnalyzeResult.DEFAULT) {
            // DEFAULT only hides this view; the VoiceView animation and the result row keep
            // whatever state they had.
            setVisibility(GONE);
        } else {
            if (getVisibility() != VISIBLE) setVisibility(VISIBLE);
            //2.当录音的时候 显示音频动效
            if (result == AudioAnalyzeResult.AUDIO_INPUT) {
                // Starts the bars and hides the result row with INVISIBLE, so the row keeps its
                // layout space.
                voiceView.setActive(true);
                resultView.setVisibility(INVISIBLE);
                //3.识别中 结果显示 正在识别中
            } else if (result == AudioAnalyzeResult.ANALYZING) {
                // Each non-input stage stops the animation before showing the result row.
                voiceView.setActive(false);
                resultView.setVisibility(VISIBLE);
                resultText.setText(isEmpty ? "正在识别中..." : info);
                resultImage.setImageResource(R.drawable.ic_aqv2_hint);
                //4.识别有错误的情况  结果显示  "识别错误"
            } else if (result == AudioAnalyzeResult.ANALYZE_ERROR) {
                voiceView.setActive(false);
                resultView.setVisibility(VISIBLE);
                resultText.setText(isEmpty ? "识别错误" : info);
                resultImage.setImageResource(R.drawable.ic_aqv2_hint);
                //5.识别成功的情况 结果显示 "识别成功"
            } else if (result == AudioAnalyzeResult.ANALYZE_SUCCESS) {
                voiceView.setActive(false);
                resultView.setVisibility(VISIBLE);
                resultText.setText(isEmpty ? "识别成功" : info);
                resultImage.setImageResource(R.drawable.ic_aqv2_ok);
            }
        }
    }

    /**
     * 录音过程中一共有五个状态
     * 1.AUDIO_INPUT :正在输入
     * 2.ANALYZING :识别中 "正在识别中..."
     * 3.ANALYZE_ERROR :识别错误 ”识别错误“
     * 4.ANALYZE_SUCCESS :识别成功 “识别成功”
     * 5.DEFAULT 初始默认值 什么都不展示 所有View都隐藏不展示
     */
    public enum AudioAnalyzeResult {
        AUDIO_INPUT,
        ANALYZING,
        ANALYZE_ERROR,
        ANALYZE_SUCCESS,
        DEFAULT
    }
}

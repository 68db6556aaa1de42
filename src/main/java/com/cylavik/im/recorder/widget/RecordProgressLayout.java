/*
 * Shows a horizontal progress bar next to a seconds label, inflated from a layout into this
 * LinearLayout by each of its three constructors. Callers set the bar's maximum once and then push
 * the elapsed seconds and the progress value together.
 */
package com.cylavik.im.recorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylavik.im.ijkplayer.R;

public class RecordProgressLayout extends LinearLayout {

    private ProgressBar progressBar;
    private TextView timeText;

    public RecordProgressLayout(Context context) {
        super(context);
        initView(context);
    }

    public RecordProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Passing this as the root attaches the layout's children directly to this view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.record_progress_layout, this);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        timeText = (TextView) rootView.findViewById(R.id.record_time_tv);
    }

    public void setMax(int max){
        progressBar.setMax(max);
    }

    /**
     * The progress is in the same units as setMax; the label shows the seconds with an "s" suffix,
     * so 7 becomes "7s".
     */
    public void updateProgress(int time, int progress){
        progressBar.setProgress(progress);
        timeText.setText(time + "s");
    }
}

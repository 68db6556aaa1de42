/*
 * Lets the user pick how often subscription notifications arrive and hands the choice back to the
 * activity that started it. The caller passes the current rate as the "notify_rate" extra.
 * updateDisplay reads that extra to put a right-side drawable on one of two rows. Tapping a row
 * sets RESULT_OK with "notify_rate" set to "1" or "2" and finishes. The back button finishes
 * without calling setResult, so the caller sees a cancelled result.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.base.GZBaseActivity;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.statistic.track.PageType;

import common.utils.SystemBarUtils;

public class SubscribeNotifyRateActivity extends GZBaseActivity implements View.OnClickListener {
    private TextView tvNewNotify;
    private TextView tvDayOnce;
    private TextView btnLeft;
    private TextView titleText;
    private TextView btnRight;

    @Override
    public PageType getTrackingPageType() {
        return PageType.SUBSCRIPTION;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        SystemBarUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_subscribe_notify_rate);
        initTopbar();
        initView();
    }

    @Override
    public void onClick(View v) {
        // Each row returns a fixed code: tv_new_notify gives "1" and tv_day_once gives "2".
        // SubscribeSetActivity stores it as mPushFrequencyType.
        switch (v.getId()) {
            case R.id.btn_title_back:
                this.finish();
                break;
            case R.id.tv_new_notify:
                updateDisplay();
                Intent intent = new Intent();
                intent.putExtra("notify_rate", "1");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_day_once:
                updateDisplay();
                intent = new Intent();
                intent.putExtra("notify_rate", "2");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Each top-bar view is null-checked before use, so a layout without one of these ids still
     * opens.
     */
    private void initTopbar() {
        btnLeft = ((TextView) findViewById(R.id.btn_title_back));
        if (btnLeft != null) {
            btnLeft.setOnClickListener(this);
        }
        titleText = (TextView) findViewById(R.id.tv_title_name);
        if (titleText != null) {
            // The title comes from the activity's own title.
            titleText.setText(getTitle().toString());
        }
        btnRight = (TextView) findViewById(R.id.tv_action);
        if (btnRight != null) {
            btnRight.setOnClickListener(this);
        }
    }

    private void initView() {
        // This screen hides the top bar's right action button.
        btnRight.setVisibility(View.GONE);
        tvNewNotify = (TextView) findViewById(R.id.tv_new_notify);
        tvDayOnce = (TextView) findViewById(R.id.tv_day_once);
        // Marks the row that matches the launch extra before any click listener is attached.
        updateDisplay();
        tvNewNotify.setOnClickListener(this);
        tvDayOnce.setOnClickListener(this);
    }

    /**
     * Reads the launch Intent's extra, not the tapped row. "1" marks the first row, and any other
     * value, including a missing extra (null), marks the second.
     */
    private void updateDisplay() {
        String notifyRate = getIntent().getStringExtra("notify_rate");
        if ("1".equals(notifyRate)) {
            tvNewNotify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_button_pressed, 0);
            tvDayOnce.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.color.transparent, 0);
        } else {
            tvNewNotify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.color.transparent, 0);
            tvDayOnce.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bg_button_pressed, 0);
        }
    }
}

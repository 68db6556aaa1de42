/*
 * Confirm button bar bound to an RtcConfirmBtnModel. setConfirmData hides the bar when the model
 * or its text is empty; otherwise it binds the model and logs its tracking info. A tap on
 * confirm_ll passes the current model to the registered listener.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcCheckConfirmBtnLayoutBinding;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmBtnModel;
import com.torsavex.cylavik.bl.content.rtc.utils.LiveTrackUtils;

import java.lang.ref.WeakReference;

public class ConfirmCarView extends LinearLayout implements View.OnClickListener {
    private RtcCheckConfirmBtnLayoutBinding binding;
    private ConfirmCarClickListener clickListener;
    private RtcConfirmBtnModel model;
    private WeakReference<Context> contextRef;

    public ConfirmCarView(Context context) {
        super(context);
        initView(context);
    }

    public ConfirmCarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfirmCarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With a null context nothing is inflated, and binding stays null.
     */
    private void initView(Context context) {
        if (context == null) {
            return;
        }
        contextRef = new WeakReference<>(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_check_confirm_btn_layout, this, true);
        // The layout's click handler is this view, so taps reach onClick below.
        binding.setOnClickListener(this);
    }

    public void setClickListener(ConfirmCarClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Reads the flag straight from confirm_ll, so binding must already be inflated.
     */
    public boolean isConfirmClickable() {
        return binding.confirmLl.isClickable();
    }

    public RtcConfirmBtnModel getModel() {
        return model;
    }

    @Override
    public void onClick(View v) {
        // Only confirm_ll is handled; with no listener set, the tap does nothing.
        if (v.getId() == R.id.confirm_ll) {
            if (clickListener != null) {
                clickListener.onConfirmClick(this.model);
            }
        }
    }

    public void setConfirmData(RtcConfirmBtnModel model) {
        // The model is stored before the check, so getModel and onClick see it even when the bar
        // is hidden.
        this.model = model;
        if (model == null || TextUtils.isEmpty(model.text)) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            binding.setModel(model);
            if (model.trackingInfo != null) {
                // Tracking fires on every call with a shown model, not just the first time the bar
                // appears.
                LiveTrackUtils.trackObjectRecord(model.trackingInfo);
            }
        }

    }

    /**
     * Receives the model last passed to setConfirmData.
     */
    public interface ConfirmCarClickListener {
        public void onConfirmClick(RtcConfirmBtnModel model);
    }

}

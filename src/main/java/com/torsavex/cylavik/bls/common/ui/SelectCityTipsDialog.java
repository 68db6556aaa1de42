/*
 * Shows a centred city-selection tips dialog at most once from the home source and at most once a
 * day from the list source, recording what was shown in a Bra store. The constructor inflates the
 * layout, builds the dialog and binds the button listeners in that order, so the binding and
 * tracker exist before showTips runs. setListener must be called before the select button is
 * clicked, because that click calls the listener.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.databinding.LayoutBuyCarTipsBinding;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class SelectCityTipsDialog {

    private DialogPlus dialog;

    private LayoutBuyCarTipsBinding binding;

    private Activity activity;

    private OnSelectCityListener listener;

    private Bra tracker;

    private int source;

    /**
     * Source codes passed to showTips; any other value shows nothing and records nothing.
     */
    public static final int HOME_SHOW = 100;

    public static final int LIST_SHOW = 101;

    public interface OnSelectCityListener {
        void onSelected();
    }

    public SelectCityTipsDialog(Activity activity) {
        this.activity = activity;
        binding = (LayoutBuyCarTipsBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                com.torsavex.cylavik.bls.common.R.layout.layout_buy_car_tips, null, false);
        createDialog();
        bindListeners();
    }

    private void createDialog() {
        dialog = DialogPlus.newDialog(activity)
                .setContentHolder(new ViewHolder(binding.getRoot()))
                .setGravity(Gravity.CENTER)
                .setContentBackgroundResource(com.torsavex.cylavik.bls.common.R.color.transparent)
                .setExpanded(false)
                .setCancelable(false)
                .create();
    }

    private void bindListeners() {
        tracker = Bra.getInstance("select_city_tips_name");
        binding.selectTv.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onSelected();
                dismiss();
                // Rewrites the shown state after a click; for the list source this resets the
                // stored time to the click time, restarting the one-day wait.
                saveShownState();
            }
        });
        binding.tipsClose.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                dismiss();
                saveShownState();
            }
        });
    }

    private void saveShownState() {
        if (source == HOME_SHOW) {
            tracker.putBoolean("select_city_tips_home_key", true);
        }
        if (source == LIST_SHOW) {
            tracker.putLong("select_city_tips_list_key", System.currentTimeMillis());
        }
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void setListener(OnSelectCityListener listener) {
        this.listener = listener;
    }

    public void showTips(int source) {
        this.source = source;
        if (source == HOME_SHOW) {
            if (!tracker.getBoolean("select_city_tips_home_key", false)) {
                dialog.show();
                tracker.putBoolean("select_city_tips_home_key", true);
            }
        } else if (source == LIST_SHOW) {
            long current = System.currentTimeMillis();
            long last = tracker.getLong("select_city_tips_list_key", 0);
            // A stored 0 means never shown. Otherwise, if the dialog was last shown at time T, it
            // returns once current reaches T + 86,400,000 ms, a full day later.
            if (last == 0 || (last + DateUtils.DAY_IN_MILLIS <= current)) {
                dialog.show();
                tracker.putLong("select_city_tips_list_key", current);
            }
        }
    }
}

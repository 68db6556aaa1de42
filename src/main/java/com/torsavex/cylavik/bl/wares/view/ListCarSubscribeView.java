/*
 * Shows a subscribe button for a car's SubscribeModel and reports the model's status to a
 * registered BtnClickListener when the button is tapped. initView hands this view to the binding
 * as its click handler, and onClick forwards only clicks from the view with id button. setData
 * stores and binds the model, then resizes the button's width to keep the status icon's aspect
 * ratio at a 20dp height.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.LayoutListCarSubscribeBinding;
import com.torsavex.cylavik.bls.common.model.CarModel;

public class ListCarSubscribeView extends LinearLayout implements View.OnClickListener {

    private Context context;

    private LayoutListCarSubscribeBinding binding;

    private CarModel.SubscribeModel subscribeModel;

    public interface BtnClickListener {

        /**
         * Receives the model's status at click time, so the caller decides what the tap means.
         */
        void onSubscribeClick(int status);
    }

    private ListCarSubscribeView.BtnClickListener btnClickListener;

    public ListCarSubscribeView(Context context) {
        super(context);
        initView(context);
    }

    public ListCarSubscribeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListCarSubscribeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_list_car_subscribe, this, true);
        // The layout receives this view as its click-handler variable, so clicks from any wired
        // view arrive in onClick and are filtered there by id.
        binding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            // Clicks that come before setData, or with no listener registered, are dropped.
            if (btnClickListener != null && subscribeModel != null) {
                btnClickListener.onSubscribeClick(subscribeModel.status);
            }
        }
    }

    public void setBtnClickListener(ListCarSubscribeView.BtnClickListener listener) {
        this.btnClickListener = listener;
    }

    public void setData(CarModel.SubscribeModel subscribeModel) {
        // A null model hides the view but leaves the previously stored model in place.
        if(subscribeModel == null){
            setVisibility(GONE);
            return;
        }
        this.subscribeModel = subscribeModel;
        setVisibility(VISIBLE);
        binding.setModel(subscribeModel);

        try {
            CarModel.SubscribeStatus status = this.subscribeModel.getSubscribeStatus();
            if (status == null) {
                // Returning here also skips executePendingBindings below, so the newly set model
                // is applied on the binding's next scheduled pass.
                return;
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.button.getLayoutParams();
            // The width is iconWidth times the pixel value of 20dp, divided by iconHeight; at 20dp
            // = 60px, an icon of 120 by 40 gives 120*60/40 = 180px. An iconHeight of zero throws
            // ArithmeticException, which the catch absorbs, leaving the width unchanged.
            int width= status.iconWidth * ScreenUtil.dpToPx(20.0F)/status.iconHeight;
            // Layout params are reassigned only when the width actually changes.
            if(layoutParams.width != width){
                layoutParams.width = width;
                binding.button.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
        }
        // Applies the bound model immediately instead of waiting for the next frame.
        binding.executePendingBindings();
    }
}

/*
 * Shows an order bar whose content comes from an OrderObservableModel and the fragment through
 * data binding. The fragment also acts as the layout's click listener. updateSubscribeState
 * switches the action view between a clickable subscribe look and a grey, non-clickable "already
 * added" look.
 */
package com.cylavik.buy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.cylavik.buy.OnlineNativeBuyFragment;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.OnlineOrderLayoutBinding;

public class OnlineCarListOrderView extends LinearLayout {
    private Context context;
    private OnlineOrderLayoutBinding binding;

    public OnlineCarListOrderView(Context context) {
        super(context);
        initView(context);
    }

    public OnlineCarListOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnlineCarListOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.online_order_layout, this, true);
    }

    public void bind(OrderObservableModel model, OnlineNativeBuyFragment fragment) {
        binding.setOrderModel(model);
        binding.setBuyFragment(fragment);
        // The fragment itself is handed to the binding as the click listener, so it must be of the
        // listener type the layout declares.
        binding.setClickListener(fragment);
    }

    public void updateSubscribeState(boolean isSubscribe) {
        // The icon is loaded on every call but used only in the subscribe branch.
        Drawable draw = getResources().getDrawable(R.drawable.ic_big_sub);
        if (isSubscribe) {
            binding.actionView.setText(context.getString(R.string.find_car_card));
            // setCompoundDrawablesWithIntrinsicBounds sizes the icon from its intrinsic bounds, so
            // no setBounds call is needed.
            binding.actionView.setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
            binding.actionView.setBackground(context.getResources().getDrawable(R.drawable.default_corner_button_green_stroke));
            binding.actionView.setTextColor(getResources().getColor(R.color.new_filter_text_selected));
            binding.actionView.setClickable(true);
        } else {
            // The width is read before the text changes so the button can keep its current size.
            // Before the first layout it is 0, and the layout width is then left unchanged.
            int tvWidth = binding.actionView.getWidth();
            final String text = context.getString(R.string.already_add);
            binding.actionView.setText(text);
            // Passing all nulls removes the icon that the subscribe branch may have set.
            binding.actionView.setCompoundDrawables(null, null, null, null);
            binding.actionView.setBackground(context.getResources().getDrawable(R.drawable.default_corner_button_gray_stroke));
            binding.actionView.setTextColor(getResources().getColor(R.color.common_black_light3));
            binding.actionView.setClickable(false);
            if (tvWidth > 0) {
                binding.actionView.getLayoutParams().width = tvWidth;
            }
        }
    }

    /**
     * isShown is true only when this container and all its ancestors are visible and attached to a
     * window.
     */
    public boolean isContentShown() {
        return binding.contentContainer.isShown();
    }

    public TextView getSubscribeTv() {
        return binding.actionView;
    }
}

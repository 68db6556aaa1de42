/*
 * Binds parameter rows via data binding and picks the value text colour from each model's extend
 * node. Row taps go, with the model, position and view, to an optional OnCarInfoClickListener.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.detail.ParameterModel;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemCarDetailsParametersEBinding;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

public class ECarInfoAdapter extends SingleTypeAdapter<ParameterModel> {
    /**
     * Used for colour resources while binding, so it must be non-null when rows bind.
     */
    private Context context;
    public ECarInfoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    private OnCarInfoClickListener carInfoClickListener;
    @Override
    protected void onBindItem(ViewHolder holder, final ParameterModel model, final int position) {
        if (holder == null || model == null) {
            return;
        }
        holder.setTag(model);
        ItemCarDetailsParametersEBinding binding = (ItemCarDetailsParametersEBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setParameterModel(model);

        /** start: extend节点，处理value颜色设置**/
        if (model.extend != null) {
            int color;
            // A non-empty colour string is trimmed and then parsed, so " #FF0000 " gives red. An
            // empty string falls back to main_color. So does any string Color.parseColor rejects,
            // and that failure is logged.
            try {
                if (!TextUtils.isEmpty(model.extend.color)) {
                    color = Color.parseColor(model.extend.color.trim());
                } else {
                    color = context.getResources().getColor(R.color.main_color);
                }
            } catch (Exception ex) {
                color = context.getResources().getColor(R.color.main_color);
                DLog.e("NewDetailCarInfoFragment", ex.getMessage());
            }
            binding.valueView.setTextColor(color);
        } else {
            binding.valueView.setTextColor(context.getResources().getColor(R.color.common_black));
        }
        /** end: extend节点，处理value颜色设置**/
        binding.rootLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (carInfoClickListener != null) {
                    // The position is the one captured when the row was bound.
                    carInfoClickListener.onCarInfoClick(model, position, v);
                }
            }
        });
        binding.executePendingBindings();
    }


    public interface OnCarInfoClickListener {
        void onCarInfoClick(ParameterModel parameterModel, int position, View v);
    }

    public void setOnCarInfoClickListener(OnCarInfoClickListener listener) {
        carInfoClickListener = listener;
    }

}

/*
 * Renders the filter action buttons. styleType 1 gives black text on a white background, and any
 * other value gives white text on green. The constructor's fixedWidth flag makes every button
 * 160dp wide or stretches it to the parent's width.
 */
package com.cylavik.collect.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectFilterBtnLayoutBinding;
import com.cylavik.collect.model.FavFilterBtnModel;

import java.lang.ref.WeakReference;

public class CollectIntentBtnAdapter extends SingleTypeAdapter<FavFilterBtnModel> {
    private WeakReference<Context> contextRef;
    /**
     * Set once at construction and applied to every row.
     */
    private boolean fixedWidth = false;

    public CollectIntentBtnAdapter(Context context, boolean fixedWidth) {
        super(context, R.layout.collect_filter_btn_layout);
        contextRef = new WeakReference<>(context);
        this.fixedWidth = fixedWidth;
    }

    @Override
    protected void bindItem(ViewHolder holder, FavFilterBtnModel model, int position) {
        if (holder == null || model == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        holder.setModel(model);
        CollectFilterBtnLayoutBinding binding = (CollectFilterBtnLayoutBinding)holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setFilterBtnModel(model);

        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // Every value other than 1, including 0, falls through to the green style.
        if (model.styleType == 1) {
            binding.btnText.setTextColor(resources.getColor(R.color.common_black));
            binding.btnText.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.collect_filter_btn_white_bg, null));
        } else {
            binding.btnText.setTextColor(resources.getColor(R.color.white));
            binding.btnText.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.collect_filter_btn_green_bg, null));
        }

        // When the button has no layout params yet, its width is left as declared in the layout.
        ViewGroup.LayoutParams params = binding.btnText.getLayoutParams();
        if (params != null) {
            if (fixedWidth) {
                params.width = ScreenUtil.dip2px(160.0F);
            } else {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        binding.executePendingBindings();
    }
}

/*
 * List adapter that binds each CouponItemModel into its row and shows or hides the rule detail
 * according to the model's unFold flag. The arrow button and the icon both report a toggle to the
 * listener with position and model, and tapping the whole row reports an item click. The adapter
 * itself never changes unFold, so the arrow and detail only flip when the listener updates the
 * model and the row is bound again. The context is held weakly, and each bind step stops quietly
 * when it or the binding is gone.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.oblalor.android.network.model.favorite.CouponItemModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.CouponItemLayoutBinding;

import java.lang.ref.WeakReference;

public class CouponAdapter extends SingleTypeAdapter<CouponItemModel> {

    /**
     * A weak reference, so the adapter does not keep the context alive; a cleared reference makes
     * binding a no-op.
     */
    private WeakReference<Context> contextRef;

    private CouponItemListener listener;

    public CouponAdapter(Context context) {
        super(context, R.layout.coupon_item_layout);
        contextRef = new WeakReference<>(context);
    }

    public void setListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder viewHolder, final CouponItemModel itemModel, final int position) {
        if (viewHolder == null || itemModel == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        viewHolder.setItem(itemModel);
        CouponItemLayoutBinding binding = (CouponItemLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setItemModel(itemModel);

        // Runs after setItemModel so the arrow and detail visibility reflect the model being bound
        // now.
        bindUnfoldIcon(binding, itemModel);

        //箭头点击，展开 或者 合并
        binding.ruleBtnView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // The handlers capture the position from bind time, so they report the index the
                // row had when it was last bound.
                if (listener != null) {
                    listener.onToggleClick(position, itemModel);
                }
            }
        });
        binding.iconImage.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (listener != null) {
                    listener.onToggleClick(position, itemModel);
                }
            }
        });
        //点击整个item
        binding.getRoot().setOnClickListener(view -> notifyItemClick(position, itemModel, view));

        // Applies the bindings immediately, so a recycled row shows the new coupon right away.
        binding.executePendingBindings();
    }

    private void notifyItemClick(int position, CouponItemModel itemModel, View view) {
        if (listener != null) {
            listener.onItemClick(position, itemModel);
        }
    }

    private void bindUnfoldIcon(CouponItemLayoutBinding binding, CouponItemModel itemModel) {
        if (binding == null || itemModel == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // unFold true picks the up arrow and shows the rule detail; false picks the down arrow and
        // hides it.
        Drawable unfoldIcon = ResourcesCompat.getDrawable(resources, itemModel.unFold ?
                R.drawable.coupon_up_gray : R.drawable.coupon_down_gray, null);
        // If the drawable cannot be loaded, the detail visibility is left as it was as well.
        if (unfoldIcon == null) {
            return;
        }

        binding.iconImage.setImageDrawable(unfoldIcon);
        binding.ruleDetailView.setVisibility(itemModel.unFold ? View.VISIBLE : View.GONE);
    }


    /**
     * Both callbacks receive the bind-time position and the row's model.
     */
    public interface CouponItemListener {
        void onToggleClick(int position, CouponItemModel itemModel);
        void onItemClick(int position, CouponItemModel itemModel);
    }
}

/*
 * Renders coupon rows whose rule details can be folded. Fold state lives in each model's unFold
 * flag, and the adapter only reads it to pick the arrow icon and the detail visibility. Taps on
 * the rule button or the icon are forwarded as toggle events; the listener must flip unFold and
 * trigger a rebind for the row to change. A tap on the whole row goes to onItemClick instead.
 */
package com.cylavik.collect.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectCouponItemLayoutBinding;
import com.cylavik.collect.model.CouponItemModel;

import java.lang.ref.WeakReference;

public class CollectCouponAdapter extends SingleTypeAdapter<CouponItemModel> {
    private WeakReference<Context> contextRef;
    /**
     * Optional; while null, every tap is ignored.
     */
    private CouponItemListener listener;

    public interface CouponItemListener {
        void onToggleClick(int position, CouponItemModel model);
        void onItemClick(int position, CouponItemModel model);
    }

    public CollectCouponAdapter(Context context) {
        super(context, R.layout.collect_coupon_item_layout);
        contextRef = new WeakReference<>(context);
    }

    public void setListener(CouponItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(ViewHolder holder, CouponItemModel model, int position) {
        if (holder == null || model == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        holder.setModel(model);
        CollectCouponItemLayoutBinding binding = (CollectCouponItemLayoutBinding)holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setItem(model);
        // Applied on every bind so a recycled row does not keep another coupon's expanded state.
        updateFoldState(binding, model);

        // The rule button and the arrow icon both raise the same onToggleClick callback with the
        // bind-time position.
        binding.ruleBtnView.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onToggleClick(position, model);
                }
            }
        });

        binding.itemIcon.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (listener != null) {
                    listener.onToggleClick(position, model);
                }
            }
        });

        // A row tap is reported separately from the toggle, through onItemClick.
        binding.getRoot().setOnClickListener(view -> onItemClicked(position, model, view));

        binding.executePendingBindings();
    }

    private void onItemClicked(int position, CouponItemModel model, View view) {
        if (listener != null) {
            listener.onItemClick(position, model);
        }
    }

    private void updateFoldState(CollectCouponItemLayoutBinding binding, CouponItemModel model) {
        if (binding == null || model == null || contextRef == null) {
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

        // unFold true gives the up arrow and a visible detail view; false gives the down arrow and
        // hides the detail view with GONE.
        Drawable drawable = ResourcesCompat.getDrawable(resources, model.unFold ? R.drawable.collect_coupon_up_gray : R.drawable.collect_coupon_down_gray, null);
        // If the drawable cannot be loaded, the method returns before the visibility update, so
        // the detail view keeps its previous visibility.
        if (drawable == null) {
            return;
        }
        binding.itemIcon.setImageDrawable(drawable);
        binding.ruleDetailView.setVisibility(model.unFold ? View.VISIBLE : View.GONE);
    }
}

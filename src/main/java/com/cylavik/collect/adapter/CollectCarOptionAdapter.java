/*
 * Binds the option buttons of one collected car item. Each button's text and frame colors come
 * from its option model, with fixed defaults when they are empty. A tap either hands the option
 * URL to an IM interceptor (type 2) or opens it through OpenAPIService, and then records a click
 * event. The activity and fragment are held weakly. The car item model is shared by every row and
 * supplies the status and clue id used for tracking and IM.
 */
package com.cylavik.collect.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bl.customer.communicate.im.network.NativeImInterceptor;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.collect.R;
import com.cylavik.collect.databinding.CollectOptionBtnItemBinding;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.CollectCarOptionModel;
import com.cylavik.collect.utils.CollectTrackingUtils;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;

import java.lang.ref.WeakReference;

public class CollectCarOptionAdapter extends SingleTypeAdapter<CollectCarOptionModel> {
    private WeakReference<Activity> activityRef;
    private WeakReference<ExpandFragment> fragmentRef;
    /**
     * Parent car shared by all rows; status 0 puts tracking under "car_list", any other status
     * under "invalid".
     */
    private CollectCarItemModel itemModel;

    public CollectCarOptionAdapter(Activity activity, ExpandFragment expandFragment, CollectCarItemModel model) {
        super(activity, R.layout.collect_option_btn_item);
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(expandFragment);
        itemModel = model;
    }

    @Override
    protected void bindItem(ViewHolder holder, CollectCarOptionModel model, int position) {
        // Any missing reference skips the whole bind, so a recycled view keeps whatever it showed
        // before.
        if (holder == null || model == null || activityRef == null || fragmentRef == null || null == itemModel) {
            return;
        }
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        holder.setModel(model);
        CollectOptionBtnItemBinding binding = (CollectOptionBtnItemBinding)holder.getBinding();
        binding.setModel(model);
        // The lambda captures the position passed to this bind, and that position becomes the
        // tracking index.
        binding.getRoot().setOnClickListener(view -> onOptionClick(position, model, activity, view));

        binding.optionView.setRoundRadius(8);
        if (!TextUtils.isEmpty(model.textColor)) {
            // Only a null or empty string falls back to the default; a malformed value makes
            // Color.parseColor throw.
            int color = Color.parseColor(model.textColor);
            binding.optionView.setTextColor(color);
        } else {
            binding.optionView.setTextColor(Color.parseColor("#303741"));
        }
        if (!TextUtils.isEmpty(model.frameColor)) {
            binding.optionView.setPaintColor(model.frameColor);
        } else {
            binding.optionView.setPaintColor("#BEC5CF");
        }

        binding.executePendingBindings();
    }

    private void onOptionClick(int position, CollectCarOptionModel model, Activity activity, View view) {
        // Built before branching, but only the URL-opening branch passes these params on.
        String trackParams = MtiTrackCarExchangeConfig.build("new_collect_1",
                itemModel.status == 0 ? "car_list" : "invalid",
                "button",
                String.valueOf(position));

        // Type 2 goes through the IM interceptor keyed by the car's clue id; every other type
        // opens the URL, and only when it is non-empty.
        if (model.type == 2) {
            NativeImInterceptor interceptor = new NativeImInterceptor(fragmentRef.get(), itemModel.clueId, model.url, "");
            interceptor.intercept(model.url, "", itemModel.clueId);
        } else {
            if (!TextUtils.isEmpty(model.url)) {
                Common.getInstance();
                Common.getService(OpenAPIService.class).openUrl(activity, model.url, "", "", trackParams);
            }
        }

        // Click tracking runs after either branch, even when no URL was opened.
        if (model != null) {
            CollectTrackingUtils.trackCarButtonClick(model.trackPos, itemModel, model.text);
        }
    }
}

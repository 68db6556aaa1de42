/*
 * Binds one favorited car row; any model with a non-empty clueId picks this type. bind fills the
 * item binding, draws a mask that depends on status, rebuilds the marketing tags and the
 * two-column option-button grid, and wires the row click. When the shared selectMode flag is set,
 * a row click toggles selection and notifies CollectItemListener. Otherwise it opens the car
 * detail url and sends a click event through CollectTrackingUtils. The adapter position is reduced
 * by the listener's header count before it reaches tracking and the option models.
 */
package com.cylavik.collect.viewtype;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;
import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.torsavex.cylavik.bls.common.utils.SpannableStringUtils;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.collect.R;
import com.cylavik.collect.adapter.CollectCarOptionAdapter;
import com.cylavik.collect.databinding.CollectMarketActiveItemBinding;
import com.cylavik.collect.databinding.CollectMarketCouponItemBinding;
import com.cylavik.collect.databinding.ItemCollectCarLayoutBinding;
import com.cylavik.collect.model.CollectCarItemModel;
import com.cylavik.collect.model.CollectCarOptionModel;
import com.cylavik.collect.model.CollectMarketModel;
import com.cylavik.collect.utils.CollectTrackingUtils;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;

import java.lang.ref.WeakReference;
import java.util.List;

public class CollectCarViewType implements ItemViewType<CollectCarItemModel> {
    /**
     * The same instance is bound into every row as its selected state, so one flag switches all
     * rows between browse and select mode.
     */
    ObservableBoolean selectMode;
    CollectItemListener listener;
    ExpandFragment fragment;

    /**
     * The activity is held weakly so this view type does not keep it reachable. bind and
     * bindButtons return early once the reference has been cleared.
     */
    private WeakReference<Activity> activityRef;

    public CollectCarViewType(Activity activity, ExpandFragment fragment, ObservableBoolean selectMode, CollectItemListener listener) {
        activityRef = new WeakReference<>(activity);
        this.selectMode = selectMode;
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_collect_car_layout;
    }

    @Override
    public boolean isForItem(CollectCarItemModel bean, int position) {
        // Any row model with a non-empty clueId is claimed here, whatever its viewType field says.
        return bean != null
                && (!TextUtils.isEmpty(bean.clueId));
    }

    @Override
    public void bind(ViewHolder holder, CollectCarItemModel bean, int position) {
        if (holder == null || bean == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        final int headerCount = listener != null ? listener.getHeaderCount() : 0;
        // pos is the index among the car rows. With two header rows, adapter position 7 gives pos
        // 5, which then goes to tracking and to the option buttons.
        final int pos = position - headerCount;

        Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }
        final ItemCollectCarLayoutBinding binding = (ItemCollectCarLayoutBinding) holder.getBinding();
        binding.setItem(bean);
        binding.setSelectedState(selectMode);

        // The badge shows the model's isSelect, and onItemClick writes each toggle back into the
        // model, so the selection survives row recycling.
        binding.badgeImage.setSelected(bean.isSelect);

        // 左侧标签集合
        binding.functionTags.setTagList(bean.leftTagList);

        // 标题
        SpannableStringUtils.setSpannableWithImageTags(bean.title, bean.titleTagList,
                spannable -> setTitleText(binding, spannable));
        binding.titleText.setTag(R.id.tag_brand_item, bean.clueId);

        // 失效车源显示不同的蒙层
        binding.divider.setBackground(
                ResourcesCompat.getDrawable(
                        resources,
                        bean.status == 0
                                ? R.drawable.collect_mask_lock
                                : R.drawable.collect_mask_invalide,
                        null));

        // 营销集合布局
        bindMarketList(binding, bean);

        // 按钮区域：集合布局
        bindButtons(binding.carList, bean, pos);

        // Both positions are captured at bind time. The raw position goes into the detail url's
        // position suffix, and the header-adjusted one goes to tracking.
        binding.contentLayout.setOnClickListener(v -> onItemClick(binding, bean, activity, position, pos, v));
        binding.executePendingBindings();
    }

    private static void setTitleText(ItemCollectCarLayoutBinding binding, SpannableStringBuilder spannable) {
        binding.titleText.setText(spannable);
    }

    private void onItemClick(ItemCollectCarLayoutBinding binding, CollectCarItemModel item, Activity activity, int position, int pos, View v) {
        // In select mode a tap only flips the badge and isSelect, then asks the listener to
        // recount. No page is opened and nothing is tracked.
        if (selectMode != null && selectMode.get()) {
            binding.badgeImage.setSelected(!binding.badgeImage.isSelected());
            item.isSelect = !item.isSelect;
            if (this.listener != null) {
                this.listener.onSelectionChanged();
            }
        } else {
            Common.getInstance();
            Common.getService(OpenAPIService.class).openUrl(activity, item.detailUrl, "", "", MtiTrackCarExchangeConfig.POSITION_PREFIX + position);
            CollectTrackingUtils.trackCarClick(pos, item);
        }
    }

    private void bindButtons(RecyclerView container, CollectCarItemModel item, int pos) {
        if (item == null || activityRef == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        List<CollectCarOptionModel> list = item.btnList;
        if (EmptyUtil.isEmpty(list)) {
            return;
        }

        // Each option model is stamped with the row's pos before the adapter receives the list.
        for (CollectCarOptionModel model : list) {
            if (model != null) {
                model.trackPos = pos;
            }
        }

        container.setLayoutManager(
                new GridLayoutManager(activity,
                        2,
                        GridLayoutManager.VERTICAL,
                        false));
        // The row's RecyclerView is reused across binds, so the spacing decoration is added only
        // on the first bind to keep the gaps from stacking up.
        if (container.getItemDecorationCount() == 0) {
            container.addItemDecoration(
                    new RecyclerViewDecoration(
                            0,
                            0,
                            ScreenUtil.dpToPx(10.0F),
                            ScreenUtil.dpToPx(10.0F)));
        }
        container.setNestedScrollingEnabled(false);

        // A new adapter is built on every bind, with the whole item passed in alongside the button
        // list.
        CollectCarOptionAdapter adapter = new CollectCarOptionAdapter(activity, fragment, item);
        container.setAdapter(adapter);
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    /*
     * 营销标签
     */
    private void bindMarketList(ItemCollectCarLayoutBinding binding, CollectCarItemModel item) {
        if (item == null) {
            binding.tagsTopLayout.setVisibility(View.GONE);
            return;
        }
        List<CollectMarketModel> list = item.marketList;
        if (EmptyUtil.isEmpty(list)) {
            binding.tagsTopLayout.setVisibility(View.GONE);
            return;
        }

        // The container comes from a recycled row, so old tag views are cleared first or the
        // previous car's tags would remain.
        binding.tagsTopLayout.removeAllViews();
        Context context = binding.tagsTopLayout.getContext();
        for (int i = 0; i < list.size(); i++) {
            CollectMarketModel model = list.get(i);
            if (model == null) {
                continue;
            }
            // Types 1 and 2 get the countdown layout; any other type, including unknown ones,
            // falls through to the coupon layout.
            if (model.type == 1 || model.type == 2) {
                View itemView = LayoutInflater.from(context)
                        .inflate(R.layout.collect_market_active_item, null);
                CollectMarketActiveItemBinding itemBinding = DataBindingUtil.bind(itemView);
                itemBinding.setModel(model);
                // Each tick writes the remaining time back into the model. A later rebind then
                // restarts the countdown from the last tick instead of from the original value.
                itemBinding.countdownView.setOnCountdownTickListener((countdownView, downTime) -> updateCountdown(model, countdownView, downTime));
                // A zero or negative downTime stops and resets the countdown instead of starting
                // it.
                if (model.downTime > 0) {
                    itemBinding.countdownView.start(model.downTime);
                } else {
                    itemBinding.countdownView.stop();
                    itemBinding.countdownView.reset();
                }
                binding.tagsTopLayout.addView(itemBinding.getRoot());
            } else {
                View itemView = LayoutInflater.from(context)
                        .inflate(R.layout.collect_market_coupon_item, null);
                CollectMarketCouponItemBinding couponBinding = DataBindingUtil.bind(itemView);
                couponBinding.setModel(model);
                binding.tagsTopLayout.addView(couponBinding.getRoot());
            }
        }
        binding.tagsTopLayout.setVisibility(View.VISIBLE);
    }

    private static void updateCountdown(CollectMarketModel model, CountdownView countdownView, long downTime) {
        model.downTime = downTime;
    }

    /**
     * The owner implements this. getHeaderCount supplies the offset subtracted in bind, and
     * onSelectionChanged is called after each select-mode toggle.
     */
    public interface CollectItemListener {
        int getHeaderCount();

        void onSelectionChanged();
    }

    /**
     * Rows of this type handle their own clicks, so the adapter attaches no item click listener.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }

    /**
     * The row is inflated from getLayoutRes, so no ready-made view is supplied.
     */
    @Override
    public View createView() {
        return null;
    }
}

/*
 * Binds list items whose carType is 3 into a card showing the car's title, optionally with inline
 * icons, and opens the item's page on tap. When titleIcons is non-empty the title is built through
 * SpannableStringUtils.loadTagsWithImages and applied in a callback; the tvCarBrand view is tagged
 * with the item's clueId so that the callback writes only while the view still shows the same
 * item. Clicks open model.mUrl and report a tracking event with card_type "0" and the filter
 * selection for listScopeKey.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListUnauthWithCarNewBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.SpannableStringUtils;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class NewBuyCarListUnAuthWithCarViewType implements ItemViewType<CarModel> {
    /**
     * Held weakly; the click handler does nothing once the context has been collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Read at click time to build select_info.
     */
    private String listScopeKey;

    public NewBuyCarListUnAuthWithCarViewType(Context context) {
        this.contextRef =  new WeakReference<>(context);
    }

    public boolean hasCustomView() {
        return ItemViewTypeHelper.hasCustomView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_unauth_with_car_new;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getCustomView(this);
    }

    @Override
    public boolean isForViewType(CarModel model, int position) {
        // Matches only carType 3.
        return model != null && 3 == model.carType;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final CarModel model, final int position) {
        if (null == holder || null == model) {
            return;
        }
        holder.setItem(model);
        final ItemBuyCarListUnauthWithCarNewBinding binding = (ItemBuyCarListUnauthWithCarNewBinding) holder.getBinding();
        binding.setCarModel(model);
        // Tags the title view with this item's clueId before the icon load starts, so the callback
        // can tell whether the view has since been rebound.
        binding.tvCarBrand.setTag(R.id.tag_brand_item, model.clueId);
        if (!EmptyUtil.isEmpty(model.titleIcons)) {
            // The styled title arrives through a callback; until it runs, the view keeps whatever
            // text it had.
            SpannableStringUtils.loadTagsWithImages(model.mTitle, model.titleIcons, spannableStringBuilder -> {
                // Objects.equals also matches two null clueIds, so items without a clueId are not
                // told apart by this check.
                if (Objects.equals(binding.tvCarBrand.getTag(R.id.tag_brand_item), model.clueId)) {
                    setBrandTitle(binding, spannableStringBuilder);
                }
            });
        } else {
            // Without icons the plain title is set at once and no callback is involved.
            binding.tvCarBrand.setText(model.mTitle);
        }
        // Redraw and remeasure so that a change in title length is reflected in the row's layout.
        binding.tvCarBrand.invalidate();
        binding.tvCarBrand.requestLayout();
        // The tag is written again after the text is set, leaving the view marked with the current
        // item.
        binding.tvCarBrand.setTag(R.id.tag_brand_item, model.clueId);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up on click; a collected context skips both navigation and tracking.
                Context context = contextRef.get();
                if (context == null) {
                    return;
                }
                // Navigation happens first, then the tracking event with this item's position as
                // the mti index.
                Common.getService(OpenAPIService.class).openPage(context, model.mUrl);
                // UT打点
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.LIST.getName(), "", OnlineNativeBuyFragment.class.getSimpleName())
                        .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_buy_list"))
                        .setMti(MtiTrackCarExchangeConfig.buildPageMti("list", "feed", "pre_credit", position + ""))
                        .put("select_info",//筛选结果
                                Options.getInstance(listScopeKey).toMapString())
                        .put("card_type", "0") // 卡片类型
                        .put("service_tracking_info", !TextUtils.isEmpty(model.serviceTrackingInfo) ? model.serviceTrackingInfo : "")
                        .getParams());
            }
        });
        // Applies pending binding expressions now so the row has its final content before layout.
        binding.executePendingBindings();
    }

    /**
     * 修改品牌文案
     */
    private static void setBrandTitle(ItemBuyCarListUnauthWithCarNewBinding binding, SpannableStringBuilder spannableString) {
        // Only called from the icon-load callback, after the tag check has passed.
        binding.tvCarBrand.setText(spannableString);
    }

    /**
     * Sets the scope used for select_info in later click events.
     */
    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}

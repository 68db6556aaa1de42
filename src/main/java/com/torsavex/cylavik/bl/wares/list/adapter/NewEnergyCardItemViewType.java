/*
 * Binds the new-energy card (carType 207), which shows either one brand-zone view or a pair of
 * side-by-side car cards, and reports its display event. bindViewHolder picks the layout from
 * model.newEnergyInfo: a non-null brandZone wins; otherwise two or more entries in
 * newEnergyInfoList fill the left and right cards with the first two; with neither, the whole
 * container is hidden. The branch taken is stored in dualCard and traceTitle, which trackCardShow
 * reads later, so trackCardShow reports the state of the most recently bound item. listScopeKey is
 * pushed into all three child views on every bind.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemNewEnergyCardBinding;
import com.torsavex.cylavik.bl.wares.view.NewEnergyCardView;
import com.torsavex.cylavik.bls.common.Options;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.NewEnergyCardInfo;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class NewEnergyCardItemViewType implements ItemViewType<CarModel> {
    /**
     * True after a bind that showed the two-card layout, false after a brand-zone bind; a bind
     * that hides the card leaves it unchanged.
     */
    private boolean dualCard;
    /**
     * Brand-zone title kept from the last brand-zone bind, sent only when dualCard is false.
     */
    private String traceTitle;
    private String listScopeKey;

    public boolean hasCustomView() {
        return ItemViewTypeHelper.hasCustomView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_energy_card;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getCustomView(this);
    }


    /**
     * Reports the display event for whichever layout the last bind chose, so it must run after
     * bindViewHolder to report the right variant.
     */
    public void trackCardShow() {
        // The third mti part is "new_energy" for the two-card layout and "newenergy_banner" for
        // the brand zone; the index part is left empty.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(PageType.LIST.getName(), "feed", dualCard ? "new_energy" : "newenergy_banner", "");
        // Two-card events carry no title, while brand-zone events add traceTitle.
        if (dualCard) {
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", NewEnergyCardView.class.getName())
                    .put("select_info", Options.getInstance(listScopeKey).toMapString())
                    .setMti(mti).getParams());
        } else {
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.LIST.getName(), "", NewEnergyCardView.class.getName())
                    .put("select_info", Options.getInstance(listScopeKey).toMapString())
                    .setMti(mti).put("title", traceTitle).getParams());
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel model, int position) {
        if (null == holder || null == model) {
            return;
        }
        holder.setItem(model);
        ItemNewEnergyCardBinding binding = (ItemNewEnergyCardBinding) holder.getBinding();
        binding.setPosition(position);
        // Given to the child views on every bind, before the early returns, so they always hold
        // the current scope.
        binding.leftCard.setListScopeKey(listScopeKey);
        binding.rightCard.setListScopeKey(listScopeKey);
        binding.brandZoneCardView.setListScopeKey(listScopeKey);
        NewEnergyCardInfo info = model.newEnergyInfo;
        // With no new-energy data the container is hidden and executePendingBindings is skipped.
        if (info == null) {
            binding.ll.setVisibility(View.GONE);
            return;
        }
        // Needs at least two entries; a list of one counts as no car data, because the layout
        // always fills both side cards.
        boolean showTwoCar = !EmptyUtil.isEmpty(info.newEnergyInfoList) && model.newEnergyInfo.newEnergyInfoList.size() >= 2;
        boolean showBrandZone = info.brandZone != null;
        // Neither layout is possible, so the container is hidden and the tracking fields keep
        // their earlier values.
        if (!showTwoCar && !showBrandZone) {
            binding.ll.setVisibility(View.GONE);
            return;
        } else if (showBrandZone) {
            dualCard = false;
            traceTitle = info.brandZone.traceTitle;
            binding.brandZoneCardView.setData(info.brandZone);
            binding.brandZoneCardView.setVisibility(View.VISIBLE);
            binding.leftCard.setVisibility(View.GONE);
            binding.rightCard.setVisibility(View.GONE);
        } else {
            // Only the first two entries are shown; any further ones are ignored.
            binding.leftCard.setData(info.newEnergyInfoList.get(0));
            binding.rightCard.setData(model.newEnergyInfo.newEnergyInfoList.get(1));
            binding.leftCard.setVisibility(View.VISIBLE);
            binding.rightCard.setVisibility(View.VISIBLE);
            binding.brandZoneCardView.setVisibility(View.GONE);
            dualCard = true;
        }
        // Shown again here because a recycled view may have been hidden by an earlier bind.
        binding.ll.setVisibility(View.VISIBLE);
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(CarModel model, int position) {
        // Matches only carType 207.
        return model != null && 207 == model.carType;
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}

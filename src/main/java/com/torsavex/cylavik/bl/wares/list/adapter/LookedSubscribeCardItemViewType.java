/*
 * Renders a car entry whose subscribe card has the list show type "try_search_car_type" by handing
 * that card to a dedicated card view. The scope key and the click listener are kept on this item
 * type and pushed into the card view on every bind. setListScopeKey must therefore run before rows
 * bind, or the view receives null.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.view.View;
import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarListLookedSubscribeCardBinding;
import com.torsavex.cylavik.bl.wares.list.listener.SeenCardClickListener;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.ListCarCardModel;

public class LookedSubscribeCardItemViewType implements ItemViewType<CarModel> {

    private String listScopeKey;
    private SeenCardClickListener clickListener;

    public LookedSubscribeCardItemViewType(SeenCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_buy_car_list_looked_subscribe_card;
    }

    @Override
    public boolean isForViewType(CarModel item, int position) {
        if (item != null) {
            ListCarCardModel.SubscribeCard subscribeCard = item.subscribeCard;
            return subscribeCard != null && "try_search_car_type".equals(subscribeCard.listShowType);
        }
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, CarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        holder.setItem(item);
        ItemBuyCarListLookedSubscribeCardBinding binding = (ItemBuyCarListLookedSubscribeCardBinding) holder.getBinding();
        // All three setters run on each bind, with the row position passed along to bindCard, so a
        // recycled view always gets the current key and listener.
        binding.lookedSubscribeCardView.setListScopeKey(listScopeKey);
        binding.lookedSubscribeCardView.bindCard(item.subscribeCard, position);
        binding.lookedSubscribeCardView.setClickListener(clickListener);
        binding.executePendingBindings();
    }

    public void setListScopeKey(String listScopeKey) {
        this.listScopeKey = listScopeKey;
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        return null;
    }
}

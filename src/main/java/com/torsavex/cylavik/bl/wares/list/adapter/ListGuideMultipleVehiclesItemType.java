/*
 * Binds list-guide content items whose itemType is the multiple-vehicles constant into a user
 * grade info card. Each bind copies the item's display fields into a new UserGradeInfo and binds
 * the card at a width fixed at construction. It then sets the item as the data-binding model and
 * notifies the listener through onCardBind. Taps on the card reach the listener through
 * onCardClick with the UserGradeInfo the card passes back.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.ListGuideItemMultiPleVehiclesLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bls.common.model.UserGradeInfo;

public class ListGuideMultipleVehiclesItemType implements ItemViewType<ListGuideModel.ContentModel> {

    private Context context;
    private ListGuideMultipleVehiclesItemListener listener;

    private final int cardWidth;

    public ListGuideMultipleVehiclesItemType(Context context, ListGuideMultipleVehiclesItemListener listener) {
        this.context = context;
        this.listener = listener;
        // Screen width minus 40dp, computed once; for example, a 1080px screen at 3x density gives
        // 1080 - 120 = 960px.
        cardWidth = ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(40);
    }

    @Override
    public boolean isClickEnabled() {
        return ItemViewTypeHelper.isClickEnabled(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_guide_item_multi_ple_vehicles_layout;
    }

    @Override
    public View getItemView() {
        return ItemViewTypeHelper.getItemView(this);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, ListGuideModel.ContentModel item, int position) {

        if (viewHolder == null || item == null) {
            return;
        }

        viewHolder.setItem(item);

        ListGuideItemMultiPleVehiclesLayoutBinding binding = (ListGuideItemMultiPleVehiclesLayoutBinding) viewHolder.getBinding();
        if (binding == null) {
            return;
        }

        // The card is made visible and its listener replaced on every bind, so a reused row
        // forwards taps through dispatchCardClick.
        binding.userGradeInfoCard.setVisibility(View.VISIBLE);
        binding.userGradeInfoCard.setListener(userGradeInfo -> dispatchCardClick(userGradeInfo));

        // A fresh UserGradeInfo is built on each bind, so the card and onCardBind receive an
        // object that no other row shares.
        UserGradeInfo userGradeInfo = new UserGradeInfo();
        userGradeInfo.backgroundWidth = item.backgroundWidth;
        userGradeInfo.rightTextColor = item.rightTextColor;
        userGradeInfo.backgroundHeight = item.backgroundHeight;
        userGradeInfo.background = item.background;
        userGradeInfo.link = item.link;
        userGradeInfo.rightText = item.rightText;
        userGradeInfo.state = item.state;
        userGradeInfo.rightIcon = item.rightIcon;
        userGradeInfo.leftImage = item.leftImage;
        userGradeInfo.title = item.title;
        userGradeInfo.bottomImage = item.bottomImage;
        userGradeInfo.bottomText = item.bottomText;
        binding.userGradeInfoCard.bind(cardWidth, userGradeInfo);

        binding.setModel(item);
        if (listener != null) {
            // onCardBind fires after the card is bound but before pending bindings execute.
            listener.onCardBind(userGradeInfo);
        }
        binding.executePendingBindings();
    }

    @Override
    public boolean isForViewType(ListGuideModel.ContentModel item, int position) {
        // A null itemType gives false, because equals is called on the constant.
        return ListGuideAdapter.ITEM_TYPE_MULTI_PLE_VEHICLES.equals(item.itemType);
    }

    /**
     * Clicks are dropped when no listener was given.
     */
    private void dispatchCardClick(UserGradeInfo userGradeInfo) {
        if (listener != null) {
            listener.onCardClick(userGradeInfo);
        }
    }

    public interface ListGuideMultipleVehiclesItemListener {

        void onCardClick(UserGradeInfo userGradeInfo);

        void onCardBind(UserGradeInfo userGradeInfo);

    }
}

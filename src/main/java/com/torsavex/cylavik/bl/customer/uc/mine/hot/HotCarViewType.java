/*
 * Binds list items whose type is "channel_rank" into the hot-rank card layout, and opens the
 * item's head.moreUrl when the card is tapped. isForViewType picks the items, getLayoutId supplies
 * the layout, and convert sets the model and click listener on the data-binding object. A click
 * first sends a tracking event whose mti encodes the card's position, then opens the page with
 * that same mti. The activity is held weakly, so if it has been collected a row is left unbound.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.hot;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankItemBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.lang.ref.WeakReference;

/**
 * hot-车型的Item
 */
public class HotCarViewType implements ItemViewType<MineHotModel.ChannelItem> {

    /**
     * Weak so the adapter does not keep the activity reachable; convert stops early once get()
     * returns null.
     */
    private WeakReference<Activity> activityRef;

    ExpandFragment fragment;

    public HotCarViewType(Activity activity, ExpandFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder viewHolder, MineHotModel.ChannelItem channelItem, int position) {

        // A null holder or item, or a cleared activity, leaves the row untouched instead of
        // throwing.
        if (viewHolder == null || channelItem == null || activityRef == null) {
            return;
        }

        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        final Resources resources = activity.getResources();
        if (resources == null) {
            return;
        }

        // The cast relies on the holder being inflated from mine_hot_rank_item, the layout
        // getLayoutId returns.
        MineHotRankItemBinding binding = (MineHotRankItemBinding) viewHolder.getBinding();

        // The lambda captures this item and position at bind time, so a recycled row gets a fresh
        // listener on each bind.
        binding.llContent.setOnClickListener(v -> openMoreUrl(channelItem, position, activity, v));

        binding.setModel(channelItem);
        // Applies the bound model now instead of on the next frame, so a recycled row shows the
        // new item immediately.
        binding.executePendingBindings();
    }

    /**
     * Returns silently when the item has no head or moreUrl is empty, so such cards neither track
     * nor navigate.
     */
    private static void openMoreUrl(MineHotModel.ChannelItem channelItem, int position, Activity activity, View v) {
        if (channelItem == null || channelItem.head == null || TextUtils.isEmpty(channelItem.head.moreUrl)) {
            return;
        }

        // The adapter position is the last mti segment; for example, the third card gives "2".
        String mti = MtiTrackCarExchangeConfig.buildPageMti("my", "hot_channel", "button", String.valueOf(position));
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MY.getName(), "", HotCarViewType.class.getSimpleName())
                .setMti(mti)
                .put("title", channelItem.head.title)
                .getParams());
        // The mti built above is passed on so the opened page can be tied to this click.
        Common.getService(OpenAPIService.class).openNativePage(activity, channelItem.head.moreUrl, "", "", mti);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_hot_rank_item;
    }

    /**
     * Exact match only; an item with a null or different type is not handled by this view type.
     */
    @Override
    public boolean isForViewType(MineHotModel.ChannelItem channelItem, int position) {
        // 我的-热门频道Item  type为channel_rank
        return channelItem != null && TextUtils.equals(channelItem.type, "channel_rank");
    }
}

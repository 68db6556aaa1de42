/*
 * Binds one ranked anchor row in a list: the row's position picks the rank icon and whether a
 * numeric rank label shows, and the anchor bean fills the data-bound fields. The constructor works
 * out a pixel width limit once, and each bind reuses it for the name. Clicks on the tag area open
 * the anchor's link, or show a toast when there is none, and then notify the registered listener.
 * Clicks on the fans text notify the listener directly. The listener is read when a click happens,
 * so it can be set after rows are bound.
 */
package com.cylavik.liveroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torsavex.crm.tech.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.oblalor.android.network.model.liveroom.LiveAnchorInfoBean;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemLiveAnchorListBinding;

/**
 * Row type that the list adapter selects for any LiveAnchorInfoBean item; it keeps the context and
 * the precomputed name width for every bind.
 */
public class LiveAnchorListItemViewType implements ItemViewType {

    private OnAnchorItemClickListener itemClickListener;
    private Context context;
    /**
     * Pixel max width for the name while the anchor is live; for example a 1080 px screen at
     * density 3 gives 1080 - 420 = 660.
     */
    private int itemMaxWidth;

    public LiveAnchorListItemViewType(Context mContext) {
        context = mContext;
        itemMaxWidth = ScreenUtil.getScreenWidth(context);
        // Subtracts 140dp, converted to pixels, from the screen width in pixels; the result is
        // used directly as the name's max width in pixels.
        itemMaxWidth = itemMaxWidth - DisplayUtil.dip2px(20 * 7);
    }

    public void setOnAnchorItemClickListener(OnAnchorItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_live_anchor_list;
    }

    @Override
    public boolean isForViewType(Object dataObj, int position) {
        return dataObj instanceof LiveAnchorInfoBean;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, Object dataObj, final int position) {
        // The type check repeats isForViewType so a wrong object passed directly is ignored rather
        // than causing a cast failure.
        if (viewHolder == null || dataObj == null || !(dataObj instanceof LiveAnchorInfoBean)) {
            return;
        }
        final LiveAnchorInfoBean anchor = (LiveAnchorInfoBean) dataObj;
        viewHolder.setItem(anchor);

        ItemLiveAnchorListBinding binding = (ItemLiveAnchorListBinding) viewHolder.getBinding();
        // Only the top row (position 0) shows the header rank badge.
        binding.includedHeader.rankBadge.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Positions 0 to 2 use dedicated rank icons and hide the number; later rows show a
        // one-based number, for example position 3 shows "4".
        if (position == 0) {
            binding.countText.setVisibility(View.GONE);
            binding.liveIcon.setBackgroundResource(R.drawable.icon_anchor_rank_first);
        } else if (position == 1) {
            binding.countText.setVisibility(View.GONE);
            binding.liveIcon.setBackgroundResource(R.drawable.icon_anchor_rank_second);
        } else if (position == 2) {
            binding.countText.setVisibility(View.GONE);
            binding.liveIcon.setBackgroundResource(R.drawable.icon_anchor_rank_third);
        } else {
            binding.countText.setVisibility(View.VISIBLE);
            binding.setTitle(position + 1 + "");
            binding.liveIcon.setBackgroundResource(R.drawable.icon_anchor_rank);
        }

        binding.setAnchorInfo(anchor);

        // The link is opened or the toast is shown first, and onItemLinkClick then fires in both
        // cases, so the listener hears of empty-link clicks too.
        binding.tagLayout.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                if (TextUtils.isEmpty(anchor.mLink)) {
                    ToastUtil.showToast("此主播暂无推荐直播，敬请期待");
                } else {
                    Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, anchor.mLink, "", "");
                }
                itemClickListener.onItemLinkClick(anchor, position);
            }
        });

        binding.fansText.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                itemClickListener.onItemClick(anchor, position);
            }
        });


        // A non-empty play-state description means the anchor is live, so the name is capped at
        // itemMaxWidth to leave room for the other row content.
        if (!TextUtils.isEmpty(anchor.mPlayStateDes)) {//直播中，限制宽度
            binding.nameText.setMaxWidth(itemMaxWidth);
        } else {//未直播，设置nameView宽度为wrap_content
            // The new LinearLayout params have zero margins and no weight, so they replace
            // whatever the inflated layout set on the name view.
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.nameText.setLayoutParams(layoutParams);
        }

        // Flushes the data-binding changes now, so the row is drawn with this item's values before
        // it is measured.
        binding.executePendingBindings();
    }

    public interface OnAnchorItemClickListener {
        void onItemClick(LiveAnchorInfoBean anchor, int position);

        void onItemLinkClick(LiveAnchorInfoBean anchor, int position);
    }

}

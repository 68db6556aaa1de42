/*
 * Binds the anchor-ranking strip in the live list. The item is a List whose first element is a
 * LiveAnchorModel, and each bind rebuilds the container's children from scratch: it inflates one
 * card per anchor, sizes each card from the screen width, and sets its rank badge. When the
 * hosting fragment is a LiveListLivingFragment, the strip's root view is also registered with an
 * exposure tracker created in the constructor.
 */
package com.cylavik.liveroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.torsavex.galaxy.exposure.auto.ExposureTrack$LiveListAnchor;
import com.oblalor.android.network.model.liveroom.LiveAnchorModel;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.databinding.ItemLiveListAnchorBinding;
import com.cylavik.liveroom.databinding.LayoutLiveListAnchorEntryBinding;
import com.cylavik.liveroom.fragment.LiveListLivingFragment;

import java.util.List;

public class LiveListAnchorViewType implements ItemViewType {

    private Context context;
    private LayoutInflater inflater;
    private ExposureTrack$LiveListAnchor anchorExposureTrack;

    public LiveListAnchorViewType(Context context, LayoutInflater inflater, ExpandFragment fragment) {
        this.context = context;
        this.inflater = inflater;
        anchorExposureTrack = new ExposureTrack$LiveListAnchor(fragment, PageType.LIVE_LIST);
    }

    /**
     * Exposure is tracked only when the tracker's fragment is the living tab, so the same view
     * type can be used on other fragments without reporting.
     */
    private boolean isLivingFragment() {
        return anchorExposureTrack != null
                && anchorExposureTrack.fragment instanceof LiveListLivingFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_live_list_anchor_entry;
    }

    @Override
    public boolean isForViewType(Object dataObj, int position) {
        return dataObj instanceof List
                && !EmptyUtil.isEmpty((List<?>) dataObj)
                && ((List<?>) dataObj).get(0) instanceof LiveAnchorModel;
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, Object dataObj, int position) {
        if (viewHolder == null || dataObj == null || !(dataObj instanceof List) || EmptyUtil.isEmpty((List<?>) dataObj)
                || !(((List<?>) dataObj).get(0) instanceof LiveAnchorModel)) {
            return;
        }

        viewHolder.setItem(dataObj);

        LayoutLiveListAnchorEntryBinding binding = (LayoutLiveListAnchorEntryBinding) viewHolder.getBinding();

        bindAnchorList(binding, (List) dataObj);

        if (isLivingFragment()) {
            // Binding after bindAnchorList means the tracker gets the root with its children
            // already rebuilt.
            anchorExposureTrack.bind(binding.getRoot(), position);
        }
    }

    private void bindAnchorList(LayoutLiveListAnchorEntryBinding binding, List anchorList) {
        if (context == null || binding == null || EmptyUtil.isEmpty(anchorList)) {
            return;
        }

        // Clears children left by an earlier bind of a recycled holder; without this, cards would
        // pile up on each rebind.
        binding.anchorContainer.removeAllViews();

        for (int i = 0; i < anchorList.size(); i++) {
            Object value = anchorList.get(i);
            // Entries that are not anchors are skipped, but i still advances, so rank numbers
            // follow list indices and not the count of cards shown.
            if (!(value instanceof LiveAnchorModel)) {
                continue;
            }
            final LiveAnchorModel anchor = (LiveAnchorModel) value;
            ItemLiveListAnchorBinding anchorBinding = ItemLiveListAnchorBinding.inflate(inflater);

            // Width is 152/750 of the screen, multiplied before dividing to keep integer
            // precision; a 1080 px screen gives 164160 / 750 = 218 px.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((ScreenUtil.getScreenWidth() * 152) / 750, ViewGroup.LayoutParams.WRAP_CONTENT);
            anchorBinding.rootLayout.setLayoutParams(lp);

            bindRankBadge(anchorBinding, i);

            anchorBinding.setAnchor(anchor);

            // at most four anchors are added
            if (i >= 4) {
                break;
            }

            binding.anchorContainer.addView(anchorBinding.getRoot());
        }

        // Flushes the outer binding once, after all cards are added.
        binding.executePendingBindings();
    }


    /**
     * anchor item 排名头
     */
    private void bindRankBadge(ItemLiveListAnchorBinding itemBinding, int position) {
        if (itemBinding == null) {
            return;
        }

        // Indices 0 to 2 hide the subtitle and show medal icons; index 3 and later show the
        // generic icon with a one-based label, for example index 3 gives "4".
        itemBinding.subtitleView.setVisibility(position < 3 ? View.GONE : View.VISIBLE);

        switch (position) {
            case 0:
                itemBinding.sortIcon.setImageResource(R.drawable.live_list_anchor_sort1);
                break;
            case 1:
                itemBinding.sortIcon.setImageResource(R.drawable.live_list_anchor_sort2);
                break;
            case 2:
                itemBinding.sortIcon.setImageResource(R.drawable.live_list_anchor_sort3);
                break;
            default:
                itemBinding.sortIcon.setImageResource(R.drawable.live_list_anchor_sort4);
                itemBinding.setLabel(String.valueOf(position + 1));
        }
    }
}

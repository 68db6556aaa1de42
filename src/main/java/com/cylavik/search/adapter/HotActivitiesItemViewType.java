/*
 * Renders a search-page section of image banners and sends a banner tap to the listener's link
 * handler along with a click statistic. isForItem claims modules whose mType is 2; bind sets the
 * title, clears the container and adds one image view per tag that has an image URL, with a bottom
 * gap after each banner except the last. Null tags and tags without an image are skipped.
 */
package com.cylavik.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.search.R;
import com.cylavik.search.databinding.SearchHotActItemBinding;
import com.cylavik.search.databinding.SearchHotActivityLayoutBinding;

public class HotActivitiesItemViewType implements ItemViewType<SearchSuggestionModel.HotTagModule> {

    private Context mContext;
    private NewSearchAdapter.SearchClickListener mListener;

    public HotActivitiesItemViewType(Context context, NewSearchAdapter.SearchClickListener clickListener) {
        mContext = context;
        mListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_hot_activity_layout;
    }

    @Override
    public boolean isForItem(SearchSuggestionModel.HotTagModule item, int position) {
        // Only type 2 modules render here; GuessLikeItemViewType matches mType 1 for the same
        // module class.
        return item != null && item.mType == 2;
    }

    @Override
    public void bind(ViewHolder holder, SearchSuggestionModel.HotTagModule item, int position) {
        // A null holder or item leaves the row unchanged.
        if (holder == null || item == null) {
            return;
        }
        // The cast holds because the row is inflated from the layout getLayoutRes returns.
        SearchHotActivityLayoutBinding binding = (SearchHotActivityLayoutBinding)holder.getBinding();
        binding.title.setText(item.mName);
        // The container is cleared first, so a reused holder shows only this item's banners.
        binding.container.removeAllViews();
        if (!EmptyUtil.isEmpty(item.mList)) {
            int size = item.mList.size();
            for (int i =0 ; i <size; i++) {
                final SearchSuggestionModel.HotKeyWordTag tag = item.mList.get(i);
                // Skipped tags add no banner, but the loop index still advances, so later banners
                // keep their list index in the statistic.
                if (tag != null && !TextUtils.isEmpty(tag.mImageUrl)) {
                    SearchHotActItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.search_hot_act_item,
                            null, false);
                    itemBinding.setImageUrl(tag.mImageUrl);
                    // Casting to LinearLayout params requires the image to sit inside a
                    // LinearLayout in the item layout, or a ClassCastException is thrown.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.image.getLayoutParams();
                    // lastPosition is the full list size, counting skipped tags: with three tags,
                    // indices 0 and 1 get a 10 dp bottom margin and index 2 gets none.
                    int lastPosition = item.mList.size();
                    if (lastPosition == 1 || i == (lastPosition - 1)) {
                        layoutParams.bottomMargin = 0;
                    } else {
                        layoutParams.bottomMargin = ScreenUtil.dp2px(10);
                    }
                    // Setting the params back applies the changed margin.
                    itemBinding.image.setLayoutParams(layoutParams);
                    final int index = i;
                    // tag and index are final locals captured per banner, so each banner reports
                    // its own link and list index.
                    itemBinding.image.setOnClickListener(new OnInterceptMultiClickListener() {
                        @Override
                        public void onSafeClick(View v) {
                            if (mListener != null) {
                                mListener.onOpenAPiItemClick(tag.mLinkUrl);
                            }
                            // Sends "banner" and "market" with the list index, and the tag's title
                            // as market_type, even when no listener is set.
                            new CommonClickTrack(PageType.SEARCH, HotActivitiesItemViewType.class)
                                    .setMti(MtiTrackCarExchangeConfig.buildMti("search", "banner", "market", index + ""))
                                    .putParams("market_type", tag.mTitle)
                                    .asyncCommit();
                        }
                    });
                    binding.container.addView(itemBinding.getRoot());
                }

            }
        }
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

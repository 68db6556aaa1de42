/*
 * Renders a search-page section of tappable tags in a flow layout and turns a tap into navigation
 * plus a click statistic. isForItem claims modules whose mType is 1; bind casts the holder's
 * binding and bindSection inflates one item view per tag, wiring each click to onTagClick with the
 * tag's list index. onTagClick branches on mFilterType: 1 opens the tag's link, 2 opens a link if
 * present or else hands a CarEntity to the listener; both branches send index-based mti data.
 */
package com.cylavik.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.bls.wares.model.SearchSuggestionModel;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.search.R;
import com.cylavik.search.databinding.SearchGuessLikeItemBinding;
import com.cylavik.search.databinding.SearchGuessLikeSectionLayoutBinding;

public class GuessLikeItemViewType implements ItemViewType<SearchSuggestionModel.HotTagModule> {

    private Context mContext;
    /**
     * May be null; every call through it is guarded, while the statistics are sent either way.
     */
    private NewSearchAdapter.SearchClickListener mListener;

    public GuessLikeItemViewType(Context context, NewSearchAdapter.SearchClickListener clickListener) {
        mContext = context;
        mListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.search_guess_like_section_layout;
    }

    @Override
    public boolean isForItem(SearchSuggestionModel.HotTagModule item, int position) {
        // Only type 1 modules render here; HotActivitiesItemViewType matches mType 2 for the same
        // module class.
        return item != null && item.mType == 1;
    }

    @Override
    public void bind(ViewHolder holder, SearchSuggestionModel.HotTagModule item, int position) {
        // A null holder or item leaves the row unchanged.
        if (holder == null || item == null) {
            return;
        }
        // The cast holds because the row is inflated from the layout getLayoutRes returns.
        SearchGuessLikeSectionLayoutBinding binding = (SearchGuessLikeSectionLayoutBinding)holder.getBinding();
        bindSection(binding, item);
    }

    private void bindSection(SearchGuessLikeSectionLayoutBinding binding, SearchSuggestionModel.HotTagModule section) {
        // An empty tag list returns before the title or flow layout are changed.
        if (EmptyUtil.isEmpty(section.mList)) {
            return;
        }
        binding.flowLayout.setMaxLine(3);
        binding.title.setText(section.mName);
        // Clearing old children first keeps a recycled holder from stacking tags from an earlier
        // bind.
        binding.flowLayout.removeAllViews();
        binding.flowLayout.setVerticalSpacing(10.f);
        binding.flowLayout.setHorizontalSpacing(8.f);
        if (!EmptyUtil.isEmpty(section.mList)) {
            int size = section.mList.size();
            for (int i =0 ; i <size; i++) {
                final SearchSuggestionModel.HotKeyWordTag tag = section.mList.get(i);
                // Inflated without a parent, so the flow layout's addView supplies the layout
                // parameters.
                SearchGuessLikeItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.search_guess_like_item,
                        null, false);
                // A null tag still gets an item view, keeping positions aligned with the list; its
                // tap returns early in onTagClick.
                if (tag != null) {
                    itemBinding.setIconUrl(tag.mIconUrl);
                    itemBinding.setDisplayName(tag.mDisplayName);
                }
                // A final copy lets the lambda capture this iteration's index rather than the loop
                // variable.
                final int index = i;
                binding.flowLayout.addView(itemBinding.getRoot());
                itemBinding.itemLayout.setOnClickListener(v -> onTagClick(tag, index, v));
            }
        }
    }

    private void onTagClick(SearchSuggestionModel.HotKeyWordTag tag, int index, View v) {
        if (tag == null) {
            return;
        }
        // Filter type 1 always goes through the link handler; types other than 1 and 2 do nothing
        // and send no statistic.
        if (tag.mFilterType == 1) {
            if (mListener != null) {
                mListener.onOpenAPiItemClick(tag.mLinkUrl);
            }
            // The mti ends with the zero-based index as a string, so the third tag reports "2";
            // key_word carries the displayed name.
            new CommonClickTrack(PageType.SEARCH, GuessLikeItemViewType.class)
                    .setMti(MtiTrackCarExchangeConfig.buildMti("search", "search", "market", index + ""))
                    .putParams("key_word", tag.mDisplayName)
                    .asyncCommit();
        } else if (tag.mFilterType == 2) {
            // A type 2 tag becomes a search card: display name as text, field name as type, plus
            // filter value, select type and intention options.
            CarEntity searchResultCard = new CarEntity();
            searchResultCard.mText = tag.mDisplayName;
            searchResultCard.mType = tag.mFieldName;
            searchResultCard.mValue = tag.mFilterValue;
            searchResultCard.mSelectType = tag.mSelectType;
            searchResultCard.mIntentionOptions = tag.mIntentionOptions;
            if (mListener != null) {
                // A non-empty link takes precedence over the card; otherwise the card goes to
                // onGuessLikeItemClick with a null url and precise search set to true.
                if (!TextUtils.isEmpty(tag.mLinkUrl)) {
                    mListener.onOpenAPiItemClick(tag.mLinkUrl);
                } else {
                    mListener.onGuessLikeItemClick(null, searchResultCard, true);
                }
            }
            // Same statistic as type 1 but with "guess" in place of "market".
            new CommonClickTrack(PageType.SEARCH, GuessLikeItemViewType.class)
                    .setMti(MtiTrackCarExchangeConfig.buildMti("search", "search", "guess", index + ""))
                    .putParams("key_word", tag.mDisplayName)
                    .asyncCommit();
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

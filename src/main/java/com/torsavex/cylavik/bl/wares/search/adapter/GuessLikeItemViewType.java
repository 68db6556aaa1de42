/*
 * Renders the "guess like" section of the search suggestion list for HotTagModule items whose
 * mType is 1, turning each tag into a label in a flow container limited to three lines. A label
 * click is routed by the tag's mFilterType. Type 1 opens the tag's link through the listener. Type
 * 2 builds a CarEntity from the tag's filter fields and either opens the link or passes the entity
 * on. Both types send a tracking event carrying the tag's zero-based position, and tags of any
 * other filter type do nothing when clicked.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchGuessLikeItemBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchGuessLikeSectionLayoutBinding;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class GuessLikeItemViewType implements ItemViewType<SearchService.SearchSuggestionModel.HotTagModule> {
  /**
   * isForViewType compares this with HotTagModule.mType; HotActivitiesItemViewType claims 2, so
   * the two types split the modules between them.
   */
  public static final int GUESS_LIKE_TYPE = 1;
  private Context context;
  /**
   * May be null; every call on it is guarded, so clicks still send tracking events without a
   * listener.
   */
  private NewSearchAdapter.SearchClickListener listener;

  public GuessLikeItemViewType(Context context,
                               NewSearchAdapter.SearchClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.search_guess_like_section_layout;
  }

  @Override
  public void bindViewHolder(ViewHolder viewHolder, SearchService.SearchSuggestionModel.HotTagModule module, int position) {
    if (viewHolder == null || module == null) {
      return;
    }
    // The cast relies on the holder having been inflated from the layout returned by getLayoutId.
    bindSection((SearchGuessLikeSectionLayoutBinding) viewHolder.getBinding(), module);
  }

  @Override
  public boolean isForViewType(SearchService.SearchSuggestionModel.HotTagModule module, int position) {
    return module != null && module.mType == GUESS_LIKE_TYPE;
  }

  private void bindSection(SearchGuessLikeSectionLayoutBinding binding, SearchService.SearchSuggestionModel.HotTagModule data) {
    // With no tags the method returns before touching any view, so the title is not set either.
    if (EmptyUtil.isEmpty(data.mList)) {
      return;
    }
    binding.lableContainer.setMaxLine(3);
    binding.sectionTitle.setText(data.mName);
    //避免重复item被重复添加
    binding.lableContainer.removeAllViews();
    binding.lableContainer.setVerticalSpacing(10f);
    binding.lableContainer.setHorizontalSpacing(8f);
    if (!EmptyUtil.isEmpty(data.mList)) {
      for (int i = 0; i < data.mList.size(); i++) {
        SearchService.SearchSuggestionModel.HotKeyWordTag tag = data.mList.get(i);
        SearchGuessLikeItemBinding guessLikeItemBinding =
            (SearchGuessLikeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_guess_like_item, null, false);
        // A null tag still adds an empty label to the container, but clicking it does nothing
        // because onTagClick returns on null.
        if (tag != null) {
          guessLikeItemBinding.setIconUrl(tag.mIconUrl);
          guessLikeItemBinding.setName(tag.mDisplayName);
        }
        binding.lableContainer.addView(guessLikeItemBinding.getRoot());
        // The anonymous listener can only capture effectively final locals, so the loop index is
        // copied here and later reported as the tracking position.
        int finalI = i;
        guessLikeItemBinding.guessLikeLl.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            onTagClick(tag, finalI, view);
          }
        });
      }
    }
  }

  public boolean hasItemView() {
    return ItemViewTypeHelper.hasItemView(this);
  }

  @Override
  public View getItemView() {
    return ItemViewTypeHelper.getItemView(this);
  }

  /**
   * Dispatches a label click by filter type, calls the listener when one is set, then tracks the
   * click.
   */
  private void onTagClick(SearchService.SearchSuggestionModel.HotKeyWordTag tag, int pos, View view) {
    if (tag == null) {
      return;
    }

    if (tag.mFilterType == 1) {
      if (listener != null) {
        listener.onOpenAPiItemClick(tag.mLinkUrl);
      }
      // The mti ends in the zero-based position as text, so the third label reports "2" under the
      // "market" slot.
      TrackingHelper.track(new ITrackingService.ParamsBuilder()
          .setPageInfo(PageType.SEARCH.getName(), "", GuessLikeItemViewType.class.getSimpleName())
          .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "search", "market", pos + ""))
          .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
          .put("key_word", tag.mDisplayName)
          .getParams());
    } else if (tag.mFilterType == 2) {
      // Copies the tag's filter fields into a CarEntity so the listener can apply them as a search
      // condition.
      SearchService.CarEntity item = new SearchService.CarEntity();
      item.mText = tag.mDisplayName;
      item.mType = tag.mFieldName;
      item.mValue = tag.mFilterValue;
      item.mSelectType = tag.mSelectType;
      item.mIntentionOptions = tag.mIntentionOptions;
      String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "search", "guess", pos + "");
      if (listener != null) {
        // A non-empty mLinkUrl takes precedence, and the built entity is passed on only when there
        // is no link, with a null id and true as the flag.
        if (!TextUtils.isEmpty(tag.mLinkUrl)) {
          listener.onOpenAPiItemClick(tag.mLinkUrl);
        } else {
          listener.onGuessLikeItemClick(null, item, true);
        }
      }
      TrackingHelper.track(new ITrackingService.ParamsBuilder()
          .setPageInfo(PageType.SEARCH.getName(), "", GuessLikeItemViewType.class.getSimpleName())
          .setMti(mti)
          .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
          .put("key_word", tag.mDisplayName).getParams());
    }
  }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}

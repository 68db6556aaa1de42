/*
 * Renders the hot activities section for HotTagModule items whose mType is 2, as a title above a
 * vertical list of banner images. Each tag with an image URL gets one banner. A click on a banner
 * arrives through onSingleClick of OnInterceptMultiClickListener. It then opens the tag's link
 * through the listener, if one is set, and sends a tracking event with the tag's index and title.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHotActItemBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchHotActivityLayoutBinding;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class HotActivitiesItemViewType implements ItemViewType<SearchService.SearchSuggestionModel.HotTagModule> {
  /**
   * Matched against HotTagModule.mType in isForViewType; GuessLikeItemViewType uses 1 for the
   * other section.
   */
  public static final int HOT_ACTIVITY_TYPE = 2;
  private Context context;
  private NewSearchAdapter.SearchClickListener listener;

  public HotActivitiesItemViewType(Context context,
                                   NewSearchAdapter.SearchClickListener listener) {
    this.context = context;
    this.listener = listener;
  }

  @Override
  public int getLayoutId() {
    return R.layout.search_hot_activity_layout;
  }

  @Override
  public void bindViewHolder(final ViewHolder viewHolder,
                       final SearchService.SearchSuggestionModel.HotTagModule module,
                       int position) {
    if (viewHolder == null || module == null) {
      return;
    }
    SearchHotActivityLayoutBinding layoutBinding = (SearchHotActivityLayoutBinding) viewHolder.getBinding();
    layoutBinding.sectionTitle.setText(module.mName);
    // Old banners are cleared before the empty-list check, so a rebound holder never keeps banners
    // from the module it showed before.
    layoutBinding.bannerListLl.removeAllViews();
    if (EmptyUtil.isEmpty(module.mList)) {
      return;
    }
    for (int i = 0; i < module.mList.size(); i++) {
      final int finalI = i;
      final SearchService.SearchSuggestionModel.HotKeyWordTag tag = module.mList.get(i);
      // Skipped tags add no banner, but i still counts them, so the tracked index is the tag's
      // place in mList and not its place on screen.
      if (tag == null || TextUtils.isEmpty(tag.mImageUrl)) {
        continue;
      }
      SearchHotActItemBinding itemBinding =
          (SearchHotActItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_hot_act_item, null, false);
      itemBinding.setImageUrl(tag.mImageUrl);
      // The cast relies on imageAd sitting directly inside a LinearLayout in the item layout.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemBinding.imageAd.getLayoutParams();
      // Only the last tag in the list gets no bottom margin; with three tags, the first two get
      // 10dp below them and the third gets 0.
      if (module.mList.size() == 1 || i == module.mList.size() -1) {
        layoutParams.bottomMargin = 0;
      } else {
        layoutParams.bottomMargin = ScreenUtil.dpToPx(10.0F);
      }
      itemBinding.imageAd.setLayoutParams(layoutParams);
      itemBinding.imageAd.setOnClickListener(new OnInterceptMultiClickListener() {
        @Override
        public void onSingleClick(View v) {
          if (listener != null) {
            listener.onOpenAPiItemClick(tag.mLinkUrl);
          }
          // The mti uses the "banner" and "market" slots plus the tag index, and market_type
          // carries the tag's title.
          TrackingHelper.track(new ITrackingService.ParamsBuilder()
              .setPageInfo(PageType.SEARCH.getName(), "", HotActivitiesItemViewType.class.getSimpleName())
              .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "banner", "market", finalI + ""))
              .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
              .put("market_type", tag.mTitle)
              .getParams());
        }
      });
      // The banner is added only after its image, margin and click handler are set.
      layoutBinding.bannerListLl.addView(itemBinding.getRoot());
    }
  }

  @Override
  public boolean isForViewType(SearchService.SearchSuggestionModel.HotTagModule module, int position) {
    return module != null && module.mType == HOT_ACTIVITY_TYPE;
  }

  public boolean hasItemView() {
    return ItemViewTypeHelper.hasItemView(this);
  }

  @Override
  public View getItemView() {
    return ItemViewTypeHelper.getItemView(this);
  }

    @Override
    public boolean isClickEnabled() {
        return true;
    }
}

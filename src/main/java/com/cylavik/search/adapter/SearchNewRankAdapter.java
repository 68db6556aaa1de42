/*
 * Binds the ranking cards of the search screen. Each RankInfo becomes a fixed-width card whose two
 * inner layouts are rebuilt on every bind: first with its top entries, then with car rows, sharing
 * a cap of ten rows. Exposure tracks fire once per distinct rank title or top-entry desc, through
 * the shared trackedNames set. A click on the title, a top entry or a car row first notifies the
 * optional rank listener. It then either opens a link through OpenAPIService after a 100 ms delay
 * or, for type 2 car rows, hands off to the search click listener, and it commits a click track.
 */
package com.cylavik.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.cylavik.bls.common.track.CommonBeseenTrack;
import com.torsavex.cylavik.bls.common.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.wares.model.CarEntity;
import com.torsavex.cylavik.bls.wares.model.SearchRankModel;
import com.torsavex.cylavik.mp.api.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.search.R;
import com.cylavik.search.SearchActivity;
import com.cylavik.search.databinding.RankListNewItemBinding;
import com.cylavik.search.databinding.RankTopItemBinding;
import com.cylavik.search.databinding.SearchNewRankListItemBinding;

import java.util.HashMap;
import java.util.HashSet;

public class SearchNewRankAdapter extends SingleTypeAdapter<SearchRankModel.RankInfo> {

    /**
     * Rank titles and top-entry descs share this one set, so a top entry whose desc equals an
     * already seen rank title is not reported again. Nothing here clears it, so each name is
     * tracked at most once per adapter instance.
     */
    private final HashSet<String> trackedNames = new HashSet<>();
    /**
     * Optional: every click handler checks it for null before calling it.
     */
    private OnSearchRankClickListener rankClickListener;
    /**
     * Receives clicks on type 2 car rows; when null, such clicks only commit the click track.
     */
    private final NewSearchAdapter.SearchClickListener searchClickListener;
    private Context context;

    public SearchNewRankAdapter(Context context, int mLayoutId, NewSearchAdapter.SearchClickListener searchClickListener) {
        super(context, mLayoutId);
        this.context = context;
        this.searchClickListener = searchClickListener;
    }

    public void setRankClickListener(OnSearchRankClickListener rankClickListener) {
        this.rankClickListener = rankClickListener;
    }

    /**
     * Binds one card. Rows are inflated fresh on every call, so both inner layouts must be emptied
     * first, or a recycled card would keep the previous item's rows.
     */
    @Override
    protected void convert(ViewHolder viewHolder, SearchRankModel.RankInfo item, final int position) {
        if (viewHolder == null || item == null) {
            return;
        }
        viewHolder.setItem(item);
        SearchNewRankListItemBinding binding = (SearchNewRankListItemBinding) viewHolder.getBinding();
        binding.setRankInfo(item);
        LogHelper.debug("SearchNewRankAdapter convert %s", item.rankTitle);
        // The exposure track is sent the first time a title is bound, not on every rebind caused
        // by scrolling.
        if (!trackedNames.contains(item.rankTitle)) {
            trackedNames.add(item.rankTitle);
            HashMap<String, String> anlsInfo = new HashMap<>();
            anlsInfo.put("ranking_name", item.rankTitle);
            new CommonBeseenTrack(PageType.SEARCH, SearchActivity.class)
                    .setMti(MtiTrackCarExchangeConfig.getMti("search", "ranking_list", "", ""))
                    .putParams("anls_info", anlsInfo.toString())
                    .putParams("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .putParams("ranking_name", item.rankTitle)
                    .asyncCommit();
        }
        // Cards are 241 dp wide and wrap their height. Only the outer cards get a 16 dp edge
        // margin. With a single card, position 0 matches the first branch, so it gets only the
        // left margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ScreenUtil.dip2px(241.0F), -2);
        if (position == 0) {
            params.leftMargin = ScreenUtil.dip2px(16.0F);
            params.rightMargin = ScreenUtil.dip2px(0.0F);
        } else if (position == getItemCount() - 1) {
            params.leftMargin = ScreenUtil.dip2px(0.0F);
            params.rightMargin = ScreenUtil.dip2px(16.0F);
        } else {
            params.leftMargin = ScreenUtil.dip2px(0.0F);
            params.rightMargin = ScreenUtil.dip2px(0.0F);
        }
        binding.getRoot().setLayoutParams(params);
        binding.titleView.setOnClickListener(v -> onMoreClick(item, v));
        // Without this, rows from earlier binds of this recycled view would stay above the new
        // ones.
        binding.secondLayout.removeAllViews();
        if (!EmptyUtil.isEmpty(item.topList)) {
            for (int i = 0; i < item.topList.size(); i++) {
                // A new row view is inflated and appended on every bind. Earlier rows are removed
                // from secondLayout and firstLayout before new ones are appended.
                RankTopItemBinding itemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.rank_top_item, null, false);
                SearchRankModel.TopListModel topModel = item.topList.get(i);
                if (!TextUtils.isEmpty(topModel.icon)) {
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) itemBinding.iconView.getLayoutParams();
                    // The icon is shown at a third of the model's size: an iconWidth of 90 gives a
                    // 30 dp wide icon.
                    iconParams.width = ScreenUtil.dip2px(topModel.iconWidth / 3);
                    iconParams.height = ScreenUtil.dip2px(topModel.iconHeight / 3);
                    // The desc is narrowed by the icon width so that icon and text together stay
                    // within 175 dp.
                    itemBinding.descView.setMaxWidth(ScreenUtil.dip2px(175.0F) - iconParams.width);
                } else {
                    // The row was just inflated, so hiding the icon here never needs undoing on a
                    // later bind.
                    itemBinding.iconView.setVisibility(View.GONE);
                }
                itemBinding.setTopListModel(topModel);
                // Built once per entry and reused by both the exposure track and the click
                // handler.
                final String trackParam = MtiTrackCarExchangeConfig.getMti(
                        "search", "ranking_list", topModel.trackAction, "");
                final String pageTrackName = topModel.desc;
                // Exposure for top entries is keyed by desc, not by rank title.
                if (!trackedNames.contains(pageTrackName)) {
                    LogHelper.debug("SearchNewRankAdapter top name %s", pageTrackName);
                    trackedNames.add(pageTrackName);
                    new CommonBeseenTrack(PageType.SEARCH, SearchNewRankAdapter.class)
                            .setMti(trackParam)
                            .putParams("market_type", pageTrackName)
                            .asyncCommit();
                }
                itemBinding.getRoot().setOnClickListener(v -> onTopItemClick(topModel, trackParam, v));
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
                params1.topMargin = ScreenUtil.dip2px(12.0F);
                binding.secondLayout.addView(itemBinding.getRoot(), params1);
            }
        }
        // Top entries and car entries together show at most ten rows
        int maxShowNum = 10 - (item.topList == null ? 0 : item.topList.size());
        // Example: 3 top entries and 12 cars give 10 - 3 = 7, then min(12, 7) = 7 car rows. With
        // more than ten top entries the value goes negative, and the loop below adds no car rows.
        maxShowNum = Math.min(item.carRankModels == null ? 0 : item.carRankModels.size(), maxShowNum);
        binding.firstLayout.removeAllViews();
        if (!EmptyUtil.isEmpty(item.carRankModels)) {
            for (int i = 0; i < maxShowNum; i++) {
                RankListNewItemBinding listItemBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.rank_list_new_item, null, false);
                SearchRankModel.CarRankModel carRankModel = item.carRankModels.get(i);
                // The first three ranks show icons 1 to 3; from the fourth on, the text shows i +
                // 1, so index 3 reads "4".
                if (i == 0) {
                    listItemBinding.posIconView.setImageResource(R.drawable.search_new_rank_icon_1);
                } else if (i == 1) {
                    listItemBinding.posIconView.setImageResource(R.drawable.search_new_rank_icon_2);
                } else if (i == 2) {
                    listItemBinding.posIconView.setImageResource(R.drawable.search_new_rank_icon_3);
                }
                if (i < 3) {
                    listItemBinding.posIconView.setVisibility(View.VISIBLE);
                    listItemBinding.posTextView.setVisibility(View.GONE);
                } else {
                    listItemBinding.posIconView.setVisibility(View.GONE);
                    listItemBinding.posTextView.setVisibility(View.VISIBLE);
                    listItemBinding.posTextView.setText(String.valueOf(i + 1));
                }
                if (!TextUtils.isEmpty(carRankModel.icon)) {
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) listItemBinding.iconView.getLayoutParams();
                    iconParams.width = ScreenUtil.dip2px(carRankModel.iconWidth / 3);
                    iconParams.height = ScreenUtil.dip2px(carRankModel.iconHeight / 3);
                    listItemBinding.descView.setMaxWidth(ScreenUtil.dip2px(175.0F) - iconParams.width);
                } else {
                    listItemBinding.iconView.setVisibility(View.GONE);
                    // With no icon, rows whose isShowType() is true let the desc use the full 175
                    // dp.
                    if (carRankModel.isShowType()) {
                        listItemBinding.descView.setMaxWidth(ScreenUtil.dip2px(175.0F));
                    }
                }
                listItemBinding.setCarRankModel(carRankModel);
                // The lambda needs an effectively final copy of the loop index.
                final int pos = i;
                listItemBinding.getRoot().setOnClickListener(v -> onCarRankClick(pos, carRankModel, item, v));
                // The divider is hidden under the last shown row, which is maxShowNum - 1, not the
                // last car in the list.
                if (i == maxShowNum - 1) {
                    listItemBinding.lineView.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(-1, -2);
                params1.topMargin = ScreenUtil.dip2px(12.0F);
                binding.firstLayout.addView(listItemBinding.getRoot(), params1);
            }
        }
        // Applies the binding values now rather than on the next frame, so the card is complete
        // before it is laid out.
        binding.executePendingBindings();
    }

    /**
     * Notifies the listener, schedules the rank link to open 100 ms later, and commits the "more"
     * click track right away, before the link opens.
     */
    private void onMoreClick(final SearchRankModel.RankInfo item, View view) {
        if (rankClickListener != null) {
            rankClickListener.onSearchRankClick();
        }
        ThreadManager.postDelayed(() -> openRankLink(item), 100);
        String pageTrackName = item.rankTitle;
        new CommonClickTrack(PageType.SEARCH, SearchNewRankAdapter.class)
                .setMti(MtiTrackCarExchangeConfig.getMti("search", "ranking_list", "more", ""))
                .putParams("ranking_name", pageTrackName)
                .asyncCommit();
    }

    /**
     * Runs on the ThreadManager delay and opens the rank link with the same "more" tracking value
     * that the click track uses.
     */
    private void openRankLink(final SearchRankModel.RankInfo item) {
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(context, item.rankLink, "", "",
                        MtiTrackCarExchangeConfig.getMti("search", "ranking_list", "more", ""));
    }

    /**
     * Follows the same order as the title click: notify, open the link after 100 ms, then track.
     * It reuses the trackParam built at bind time.
     */
    private void onTopItemClick(final SearchRankModel.TopListModel topModel, final String trackParam, View view) {
        if (rankClickListener != null) {
            rankClickListener.onSearchRankClick();
        }
        ThreadManager.postDelayed(() -> openTopLink(topModel, trackParam), 100);
        final String pageTrackName = topModel.desc;
        new CommonClickTrack(PageType.SEARCH, SearchNewRankAdapter.class)
                .setMti(trackParam)
                .putParams("market_type", pageTrackName)
                .asyncCommit();
    }

    /**
     * Opens the top entry's link, passing the tracking value that was built for this entry during
     * bind.
     */
    private void openTopLink(final SearchRankModel.TopListModel topModel, final String trackParam) {
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(context, topModel.link, "", "", trackParam);
    }

    /**
     * The tracking value carries the row index as text, so the first row sends "0". Type 1 opens
     * the link after 100 ms. Type 2 goes to the search listener. Any other type only notifies and
     * tracks.
     */
    private void onCarRankClick(final int pos, final SearchRankModel.CarRankModel carRankModel, final SearchRankModel.RankInfo item,
                                View view) {
        if (rankClickListener != null) {
            rankClickListener.onSearchRankClick();
        }
        String trackParam = MtiTrackCarExchangeConfig.getMti("search", "ranking_list", "detail", pos + "");
        if (carRankModel.type == 1) {
            ThreadManager.postDelayed(() -> openCarRankLink(carRankModel, trackParam), 100);
        } else if (carRankModel.type == 2) {
            // Copies the car row's filter fields into a CarEntity, which is used only when the row
            // has no link.
            CarEntity entity = new CarEntity();
            entity.mText = carRankModel.displayName;
            entity.mType = carRankModel.fieldName;
            entity.mValue = carRankModel.filterValue;
            entity.mSelectType = carRankModel.selectType;
            entity.mIntentionOptions = carRankModel.intentionOptions;
            if (searchClickListener != null) {
                // A non-empty link takes priority over applying the row as a search condition.
                if (!TextUtils.isEmpty(carRankModel.link)) {
                    searchClickListener.onOpenAPiItemClick(carRankModel.link);
                } else {
                    searchClickListener.onGuessLikeItemClick(null, entity, true);
                }
            }
        }
        // The click track names both the rank and the clicked car's desc.
        String pageTrackName = item.rankTitle;
        new CommonClickTrack(PageType.SEARCH, SearchNewRankAdapter.class)
                .setMti(trackParam)
                .putParams("ranking_name", pageTrackName)
                .putParams("market_type", carRankModel.desc)
                .asyncCommit();
    }

    private void openCarRankLink(final SearchRankModel.CarRankModel carRankModel, final String trackParam) {
        Common.getInstance().getService(OpenAPIService.class)
                .openUrl(context, carRankModel.link, "", "", trackParam);
    }
}

/*
 * Renders each search ranking card in a horizontal list and handles its clicks. convert binds one
 * RankInfo, fixes the card's width and edge margins, then rebuilds two child containers: one of
 * top-list rows and one of ranked car rows, with at most ten rows between them. Each click handler
 * notifies the optional rank listener first. It then either opens a link through OpenAPIService
 * after a 100 ms UI delay or passes a filter entity to the search click listener, and sends a
 * tracking event. shownTitles is shared across all bindings, so each card title and each top-list
 * desc reports exposure once per adapter instance, even when a view is rebound.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.SearchActivity;
import com.torsavex.cylavik.bl.wares.search.databinding.RankListNewItemBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.RankTopItemBinding;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchNewRankListItemBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.track.MtiIncidentIdInstance;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.HashMap;
import java.util.HashSet;

public class SearchNewRankAdapter extends SingleTypeAdapter<SearchService.SearchRankModel.RankInfo> {

    /**
     * Used both to inflate the child rows built in convert and as the launch context for every
     * page this adapter opens.
     */
    private Context context;

    /**
     * Receives link and filter-search clicks from car rows of type 2; it may be null and is
     * checked before each use.
     */
    private final NewSearchAdapter.SearchClickListener searchClickListener;

    // mti埋点统计
    private final HashSet<String> shownTitles = new HashSet<>();

    /**
     * Optional; stays null until setRankClickListener is called, and is notified before any
     * navigation is scheduled.
     */
    private OnSearchRankClickListener rankClickListener;

    public SearchNewRankAdapter(Context context, int layoutId, NewSearchAdapter.SearchClickListener clickListener) {
        super(context, layoutId);
        this.context = context;
        this.searchClickListener = clickListener;
    }

    /**
     * Opens the card's rankLink with the same "more" mti that onMoreClick tracks, so the opened
     * page and the click event carry one identifier.
     */
    private void openRankList(SearchService.SearchRankModel.RankInfo data) {
        Common.getService(OpenAPIService.class)
                .openNativePage(context,
                        data.rankLink,
                        "",
                        "",
                        MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", "more", ""));
    }

    /**
     * The listener call and the tracking event run at once, while the page opens 100 ms later on
     * the UI thread.
     */
    private void onMoreClick(SearchService.SearchRankModel.RankInfo data, View v) {
        if (rankClickListener != null) {
            rankClickListener.onRankClick();
        }
        // Opening is deferred, so the listener call and the tracking below complete before
        // navigation starts.
        ThreadManager.postOnUiDelayed(() -> openRankList(data), 100);
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SEARCH.getName(), "", SearchNewRankAdapter.class.getSimpleName())
                .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", "more", ""))
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                .put("ranking_name", data.rankTitle)
                .getParams());
    }

    /**
     * The mti passed in is the one built at bind time from the row's trackAction.
     */
    private void openTopListLink(SearchService.SearchRankModel.TopListModel topListModel, String mti) {
        Common.getService(OpenAPIService.class)
                .openNativePage(context,
                        topListModel.link,
                        "",
                        "",
                        mti);
    }

    /**
     * Reuses the mti that convert built for this row's exposure event, so exposure and click share
     * one value.
     */
    private void onTopItemClick(SearchService.SearchRankModel.TopListModel topListModel, String mti, View v) {
        if (rankClickListener != null) {
            rankClickListener.onRankClick();
        }
        ThreadManager.postOnUiDelayed(() -> openTopListLink(topListModel, mti), 100);
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SEARCH.getName(), "", SearchNewRankAdapter.class.getSimpleName())
                .setMti(mti)
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                .put("market_type", topListModel.desc)
                .getParams());
    }

    private void openCarRankLink(SearchService.SearchRankModel.CarRankModel carRankModel, String mti) {
        Common.getService(OpenAPIService.class)
                .openNativePage(context,
                        carRankModel.link,
                        "",
                        "",
                        mti);
    }

    /**
     * pos is the zero-based row index and becomes the last mti segment; for example, the third row
     * gives "2".
     */
    private void onCarRankItemClick(int pos, SearchService.SearchRankModel.CarRankModel carRankModel, SearchService.SearchRankModel.RankInfo data, View v) {
        if (rankClickListener != null) {
            rankClickListener.onRankClick();
        }
        String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", "detail", "" + pos);
        // carRankModel.type = 1 打开链接
        // carRankModel.type = 2 按筛选条件搜索
        if (carRankModel.type == 1) {
            // Type 1 only opens carRankModel.link. Types other than 1 and 2 do nothing here, but
            // the tracking below still runs.
            ThreadManager.postOnUiDelayed(() -> openCarRankLink(carRankModel, mti), 100);
        } else if (carRankModel.type == 2) {
            // Copies the row's filter fields into a CarEntity, the same shape the subscribe tags
            // build for filter searches.
            SearchService.CarEntity carEntity = new SearchService.CarEntity();
            carEntity.mText = carRankModel.displayName;
            carEntity.mType = carRankModel.fieldName;
            carEntity.mValue = carRankModel.filterValue;
            carEntity.mSelectType = carRankModel.selectType;
            carEntity.mIntentionOptions = carRankModel.intentionOptions;
            if (searchClickListener != null) {
                // A non-empty link takes precedence over the filter search, even for type 2 rows.
                if (!TextUtils.isEmpty(carRankModel.link)) {
                    searchClickListener.onOpenAPiItemClick(carRankModel.link);
                } else {
                    searchClickListener.onGuessLikeItemClick(null, carEntity, true);
                }
            }
        }
        // The click is tracked for every type, with both the card title and the row desc.
        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SEARCH.getName(), "", SearchNewRankAdapter.class.getSimpleName())
                .setMti(mti)
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                .put("ranking_name", data.rankTitle)
                .put("market_type", carRankModel.desc)
                .getParams());
    }

    @Override
    protected void convert(ViewHolder holder, SearchService.SearchRankModel.RankInfo data, int position) {
        // Null holder or data leaves the view as it was.
        if (holder == null || data == null) return;
        holder.setItem(data);
        SearchNewRankListItemBinding binding = (SearchNewRankListItemBinding) holder.getBinding();
        binding.setRankInfo(data);
        LogHelper.info("SearchNewRankAdapter convert %s", data.rankTitle);
        // Exposure is keyed by title text, not position, so a card scrolled back into view is not
        // reported again. Top-list descs share this set, so a desc equal to a card title is
        // reported only once.
        if (!shownTitles.contains(data.rankTitle)) {
            // 榜单曝光
            shownTitles.add(data.rankTitle);
            // The map's toString supplies anls_info; for a title Hot, it gives
            // "{ranking_name=Hot}".
            HashMap<String, String> params = new HashMap<>();
            params.put("ranking_name", data.rankTitle);
            TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.SEARCH.getName(), "", SearchActivity.class.getName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", "", ""))
                    .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                    .put("anls_info", params.toString())
                    .put("incident_id", MtiIncidentIdInstance.getInstance().getIncidentId())
                    .put("ranking_name", data.rankTitle)
                    .getParams());

        }

        // Every card is 241dp wide. The first gets a 16dp left margin and the last a 16dp right
        // margin. A single card matches position 0 first, so it gets only the left margin.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ScreenUtil.dp2px(241.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == 0) {
            params.leftMargin = ScreenUtil.dp2px(16.0F);
            params.rightMargin = ScreenUtil.dp2px(0.0F);
        } else if (position == getItemCount() - 1) {
            params.leftMargin = ScreenUtil.dp2px(0.0F);
            params.rightMargin = ScreenUtil.dp2px(16.0F);
        } else {
            params.leftMargin = ScreenUtil.dp2px(0.0F);
            params.rightMargin = ScreenUtil.dp2px(0.0F);
        }
        binding.getRoot().setLayoutParams(params);

        // The lambda captures this binding's data, so a recycled holder's old click target is
        // replaced on each bind.
        binding.more.setOnClickListener((v) -> onMoreClick(data, v));

        // Holders are recycled, so both containers are cleared before rows are added; otherwise
        // rows from the previous card would remain.
        binding.top.removeAllViews();
        binding.rank.removeAllViews();
        if (!EmptyUtil.isEmpty(data.topList)) {
            for (int i = 0; i < data.topList.size(); i++) {
                // Inflated without a parent; its layout params come from the addView call below.
                RankTopItemBinding topItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rank_top_item, null, false);
                SearchService.SearchRankModel.TopListModel topListModel = data.topList.get(i);
                if (!TextUtils.isEmpty(topListModel.icon)) {
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) topItemBinding.icon.getLayoutParams();
                    // The icon is sized at a third of the model's iconWidth and iconHeight in dp;
                    // for example, 60 by 45 gives 20 by 15 dp. The desc is limited to 175dp minus
                    // that width.
                    iconParams.width = ScreenUtil.dp2px(topListModel.iconWidth / 3);
                    iconParams.height = ScreenUtil.dp2px(topListModel.iconHeight / 3);
                    topItemBinding.desc.setMaxWidth(ScreenUtil.dp2px(175.0F) - iconParams.width);
                } else {
                    // Without an icon, the icon view is hidden and the desc keeps its
                    // layout-defined max width.
                    topItemBinding.icon.setVisibility(View.GONE);
                }
                topItemBinding.setInfo(topListModel);
                // Built once per row and shared by the exposure event and the click lambda.
                String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "ranking_list", topListModel.trackAction, "");
                if (!shownTitles.contains(topListModel.desc)) {
                    LogHelper.info("SearchNewRankAdapter top name %s", topListModel.desc);
                    // 市场榜单曝光
                    shownTitles.add(topListModel.desc);
                    TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.SEARCH.getName(), "", SearchNewRankAdapter.class.getName())
                            .setMti(mti)
                            .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                            .put("market_type", topListModel.desc)
                            .getParams());
                }
                // Each top row opens its own link with the mti built above.
                topItemBinding.getRoot().setOnClickListener((v) -> onTopItemClick(topListModel, mti, v));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                // Every row, including the first, gets a 12dp gap above it.
                layoutParams.topMargin = ScreenUtil.dp2px(12.0F);
                binding.top.addView(topItemBinding.getRoot(), layoutParams);
            }
        }

        // 榜单条目与头部条目合计最多 10 条
        int count = ((null == data.topList ? 0 : data.topList.size()));
        // Car rows fill what top rows leave of ten; for example, 3 top rows allow 7 car rows. With
        // 10 or more top rows, max is zero or negative, so posCount is too and no car rows are
        // added.
        int max = 10 - count;
        int posCount = Math.min(data.carRankModels == null ? 0 : data.carRankModels.size(), max);
        if (!EmptyUtil.isEmpty(data.carRankModels)) {
            for (int i = 0; i < posCount; i++) {
                RankListNewItemBinding listItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rank_list_new_item, null, false);
                SearchService.SearchRankModel.CarRankModel carRankModel = data.carRankModels.get(i);
                // The first three rows show medal images and hide the number. Later rows show
                // their one-based rank as text; for example, index 3 shows "4".
                if (i == 0) {
                    listItemBinding.posIcon.setImageResource(R.drawable.search_new_rank_icon_1);
                } else if (i == 1) {
                    listItemBinding.posIcon.setImageResource(R.drawable.search_new_rank_icon_2);
                } else if (i == 2) {
                    listItemBinding.posIcon.setImageResource(R.drawable.search_new_rank_icon_3);
                }
                if (i < 3) {
                    listItemBinding.posIcon.setVisibility(View.VISIBLE);
                    listItemBinding.posTv.setVisibility(View.GONE);
                } else {
                    listItemBinding.posIcon.setVisibility(View.GONE);
                    listItemBinding.posTv.setVisibility(View.VISIBLE);
                    listItemBinding.posTv.setText(String.valueOf(i + 1));
                }

                if (!TextUtils.isEmpty(carRankModel.icon)) {
                    LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) listItemBinding.icon.getLayoutParams();
                    iconParams.width = ScreenUtil.dp2px(carRankModel.iconWidth / 3);
                    iconParams.height = ScreenUtil.dp2px(carRankModel.iconHeight / 3);
                    listItemBinding.desc.setMaxWidth(ScreenUtil.dp2px(175.0F) - iconParams.width);
                } else {
                    listItemBinding.icon.setVisibility(View.GONE);
                    // Without an icon, rows whose isShowType() is true get the full 175dp for the
                    // desc.
                    if (carRankModel.isShowType()) {
                        // 最大长度加长
                        listItemBinding.desc.setMaxWidth(ScreenUtil.dp2px(175.0F));
                    }
                }
                listItemBinding.setInfo(carRankModel);
                // The loop index is copied into an effectively final local for the click lambda.
                int finalI = i;
                listItemBinding.getRoot().setOnClickListener((v) -> onCarRankItemClick(finalI, carRankModel, data, v));
                // The divider is hidden on the last row actually shown, posCount - 1, so a list
                // cut short by the ten-row cap still ends without a line.
                if (i == posCount - 1) {
                    listItemBinding.line.setVisibility(View.GONE);
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                layoutParams.topMargin = ScreenUtil.dp2px(12.0F);
                binding.rank.addView(listItemBinding.getRoot(), layoutParams);
            }
        }

        // Applies the pending data-binding values now, so the bound card matches the rows just
        // built in this pass.
        binding.executePendingBindings();
    }

    /**
     * Can be called at any time; clicks read the field when they happen.
     */
    public void setRankClickListener(OnSearchRankClickListener listener) {
        rankClickListener = listener;
    }

}

/*
 * Binds one search ranking card per RankInfo in a single-view-type list and fills the card with
 * one inflated row per car in that ranking. convert sets the RankInfo on the card binding, wires a
 * title click and then rebuilds the car rows. Every click opens a link through OpenAPIService,
 * commits click tracks and then calls the optional OnSearchRankClickListener. The Context passed
 * to the constructor is kept for inflating rows and opening pages, and setClickListener can be
 * called at any time before a click.
 */
package com.cylavik.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.SearchRankModel;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.search.R;
import com.cylavik.search.databinding.RankListItemBinding;
import com.cylavik.search.databinding.SearchRankListItemBinding;

import java.util.HashMap;
import java.util.Map;

public class SearchRankAdapter extends SingleTypeAdapter<SearchRankModel.RankInfo> {

    @Override
    protected void convert(ViewHolder viewHolder, final SearchRankModel.RankInfo rankInfo, final int position) {

        // A null holder or item leaves the method before anything is bound or any listener is
        // attached.
        if (viewHolder == null || rankInfo == null) {
            return;
        }

        viewHolder.setItem(rankInfo);

        // The cast requires the adapter's layout to be the one backing SearchRankListItemBinding;
        // any other layout throws ClassCastException here.
        final SearchRankListItemBinding itemBinding = (SearchRankListItemBinding) viewHolder.getBinding();

        itemBinding.setRankInfo(rankInfo);

        itemBinding.rankTitle.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // The title click sends two tracks, one by event id with the position and title
                // and one with an mti built from "search", "ranking_list" and "more", and then it
                // opens rankInfo.rankLink.
                new CommonClickTrack(PageType.SEARCH, SearchRankAdapter.class)
                        .putParams("pos", "" + position)
                        .putParams("title", rankInfo != null ? rankInfo.rankTitle : "")
                        .setEventId("901577076203")
                        .asyncCommit();

                // anls_info is sent as the map's toString form, for example {ranking_name=Top}.
                Map<String, String> analsInfoMap = new HashMap<>();
                analsInfoMap.put("ranking_name", rankInfo != null ? rankInfo.rankTitle : "");
                new CommonClickTrack(PageType.SEARCH, SearchRankAdapter.class)
                        .setMti(MtiTrackCarExchangeConfig.build(
                                "search",
                                "ranking_list",
                                "more",
                                ""))
                        .putParams("anls_info", analsInfoMap.toString())
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class)
                        .openPageWithParams(context, rankInfo.rankLink, "", "");
                if (clickListener != null) {
                    clickListener.onRankClick();
                }
            }
        });

        // Car rows are appended to itemLl on every convert call after the rows from the previous
        // bind are removed.
        itemBinding.itemLl.removeAllViews();
        // An empty or missing carRankModels leaves itemLl with no rows.
        if (rankInfo != null && !EmptyUtil.isEmpty(rankInfo.carRankModels)) {
            for (int i = 0; i < rankInfo.carRankModels.size(); i++) {
                RankListItemBinding rankListItemBinding =
                        DataBindingUtil.bind(LayoutInflater.from(context)
                                .inflate(R.layout.rank_list_item, null, false));

                // Positions are one-based strings because RankListItemBindingImpl compares them
                // with "1", "2" and "3" to choose the number colour.
                rankListItemBinding.setPosition("" + (i + 1));
                rankListItemBinding.setCarRankModel(rankInfo.carRankModels.get(i));

                // With three cars the dividers of rows 0 and 1 are shown and row 2's is hidden, so
                // no divider follows the last row.
                if (i == rankInfo.carRankModels.size() - 1) {
                    rankListItemBinding.divider.setVisibility(View.GONE);
                } else {
                    rankListItemBinding.divider.setVisibility(View.VISIBLE);
                }
                // Copy of i for the listener. rank_pos below is zero-based while the mti's last
                // argument is one-based, so the third car sends rank_pos "2" and mti index "3".
                final int rankIndex = i;
                rankListItemBinding.container.setOnClickListener(new OnInterceptMultiClickListener() {
                    @Override
                    public void onInterceptClick(View v) {
                        Common.getInstance().
                                getService(OpenAPIService.class)
                                .openPageWithParams(context,
                                        rankInfo.carRankModels.get(rankIndex).link, "", "");
                        new CommonClickTrack(PageType.SEARCH, SearchRankAdapter.class)
                                .putParams("pos", "" + position)
                                .putParams("title", rankInfo.rankTitle)
                                .putParams("car_id", rankInfo.carRankModels.get(rankIndex).clueId)
                                .putParams("rank_pos", "" + rankIndex)
                                .putParams("tag_id", rankInfo.carRankModels.get(rankIndex).tagId)
                                .setEventId("901577076204")
                                .asyncCommit();

                        Map<String, String> analsInfoMap = new HashMap<>();
                        analsInfoMap.put("ranking_name", rankInfo.rankTitle);
                        new CommonClickTrack(PageType.SEARCH, SearchRankAdapter.class)
                                .setMti(MtiTrackCarExchangeConfig.build(
                                        "search",
                                        "ranking_list",
                                        "detail",
                                        "" + (rankIndex + 1)))
                                .putParams("anls_info", analsInfoMap.toString())
                                .putParams("carid", rankInfo.carRankModels.get(rankIndex).clueId)
                                .putParams("tagId", rankInfo.carRankModels.get(rankIndex).tagId)
                                .putParams("tag_name", rankInfo.carRankModels.get(rankIndex).desc)
                                .asyncCommit();
                        if (clickListener != null) {
                            clickListener.onRankClick();
                        }
                    }
                });

                // Rows are added in list order, so itemLl's child order matches carRankModels.
                itemBinding.itemLl.addView(rankListItemBinding.getRoot());
            }
        }

        // Applies the card's bindings now rather than on the next frame, so a recycled view shows
        // the new RankInfo as soon as convert returns.
        itemBinding.executePendingBindings();
    }

    /**
     * Optional; when null, clicks still open pages and send tracks but notify no one.
     */
    private OnSearchRankClickListener clickListener;
    /**
     * Kept in this class so that convert and the listeners can inflate rows and open pages.
     */
    private Context context;
    public SearchRankAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
    }

    public void setClickListener(OnSearchRankClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Called after a title or car-row click has opened its page and committed its tracks.
     */
    public interface OnSearchRankClickListener {
        void onRankClick();
    }
}

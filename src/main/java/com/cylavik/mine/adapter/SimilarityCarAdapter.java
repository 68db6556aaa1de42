/*
 * Binds similar-car items from the favorites data into rows, reports item clicks before opening
 * the car detail page, and reports which items were seen. trackBeseenRange fills the shared
 * clueIds list and schedules a delayed runnable that sends it; cancelBeseenTrack drops a pending
 * send. The context is cast to Activity for tracking, so it must be an Activity.
 */
package com.cylavik.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.FavoritesModel;
import com.oblalor.android.statistic.track.collection.SimilarityItemBeseenTrack;
import com.oblalor.android.statistic.track.collection.SimilarityItemClickTrack;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.databinding.ItemSimilarVehicleLayoutBinding;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SimilarityCarAdapter extends SingleTypeAdapter<FavoritesModel.DataBean.Similarity.Item> {

    /**
     * Reused between calls: each new range clears it, and the pending runnable reads whatever it
     * holds when it runs.
     */
    private final List<String> clueIds = new ArrayList<>();
    /**
     * Created with no looper argument, so it posts to the thread that built the adapter.
     */
    private final Handler handler = new Handler();
    private final Runnable beseenTrackRunnable = () -> {
        if (!Utils.isListEmpty(clueIds)) {
            SimilarityItemBeseenTrack track = new SimilarityItemBeseenTrack((Activity) mContext);
            track.setCarIds(clueIds);
            track.asyncCommit();
        }
    };

    public SimilarityCarAdapter(Context context, List<FavoritesModel.DataBean.Similarity.Item> items, int layoutId) {
        super(context, items, layoutId);
        setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The item comes from the tag set in onBindItem, not from position; a holder never
                // bound gives null and the click is ignored.
                FavoritesModel.DataBean.Similarity.Item item = (FavoritesModel.DataBean.Similarity.Item) holder.getTag();
                if (item != null) {
                    SimilarityItemClickTrack track = new SimilarityItemClickTrack((Activity) mContext);
                    track.setClueId(item.clueId);
                    track.asyncCommit();
                    DetailUtil.openCarDetail(mContext, item.url, item.puid);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }
        });
    }

    public void cancelBeseenTrack() {
        handler.removeCallbacks(beseenTrackRunnable);
    }

    @Override
    protected void onBindItem(ViewHolder holder, FavoritesModel.DataBean.Similarity.Item item, int position) {
        if (holder == null || item == null) {
            return;
        }
        // Set before the binding check so clicks still find the item when the row has no binding.
        holder.setTag(item);
        ItemSimilarVehicleLayoutBinding binding = (ItemSimilarVehicleLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }
        binding.setItem(item);
        FavoritesModel.showFavoriteStatus(item.status, binding.statusText, binding.statusImage);
        // Applies the new values now rather than on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    /**
     * Collects the clue ids of the visible range and reports them after a short delay.
     */
    public void trackBeseenRange(int startVisible, int endVisible) {
        // A range that runs past the items is dropped whole: with 10 items, 2..4 is accepted but
        // 3..10 is rejected.
        if (startVisible < 0 || endVisible < 0 || startVisible > endVisible
                || startVisible >= getItemCount() || endVisible >= getItemCount()) {
            return;
        }
        clueIds.clear();
        for (int i = startVisible; i <= endVisible; i++) {
            FavoritesModel.DataBean.Similarity.Item item = getItem(i);
            if (item != null) {
                clueIds.add(item.clueId);
            }
        }
        // Waits 200 ms; a later call in that window clears and refills clueIds, so the pending run
        // sends the newer range.
        handler.postDelayed(beseenTrackRunnable, 200);
    }
}

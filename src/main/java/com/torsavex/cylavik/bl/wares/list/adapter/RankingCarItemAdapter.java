/*
 * Shows ranking car items by turning each item's bizData into JSON and rendering it through
 * GzFlexBoxService with the listRankingsItem template. The rendered view is placed into the row's
 * flContent container. The context is held weakly, so binding stops rendering once it has been
 * collected. setModels keeps the list it is given and hands it to the base adapter, and getModels
 * returns that same list.
 */
package com.torsavex.cylavik.bl.wares.list.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.wares.databinding.MoreCarItemBinding;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.model.CarModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class RankingCarItemAdapter extends SingleTypeAdapter<CarModel.MoreCarItemModel> {

    /**
     * Read on each bind. Once the context is cleared, convert returns early without rendering.
     */
    private WeakReference<Context> contextRef;
    private List<CarModel.MoreCarItemModel> models;

    public RankingCarItemAdapter(Context context, int layoutId) {
        super(context, layoutId);
        contextRef = new WeakReference<>(context);
    }

    @Override
    protected void convert(ViewHolder holder, CarModel.MoreCarItemModel item, int position) {
        if (holder == null || item == null) {
            return;
        }

        final MoreCarItemBinding binding = (MoreCarItemBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        // The item is attached to the holder before the context check, so the holder carries its
        // item even when rendering is skipped.
        holder.setItem(item);

        final Context context = contextRef.get();
        if (context == null) {
            return;
        }

        Common.getService(GzFlexBoxService.class).renderViewWithCallback(context, JsonUtil.toJson(item.bizData), "list_rankings_item", "listRankingsItem.xml", new GzFlexBoxService.RenderViewResultListener() {
            @Override
            public void renderResult(View view) {
                if (binding == null) {
                    return;
                }
                // Clearing flContent before adding the rendered view keeps a reused row from
                // stacking the views of earlier renders.
                binding.flContent.removeAllViews();
                binding.flContent.addView(view);
            }
        }, null);
        binding.executePendingBindings();
    }

    public List<CarModel.MoreCarItemModel> getModels() {
        return models;
    }


    /**
     * The stored field and the base adapter's data are the same list instance.
     */
    public void setModels(List<CarModel.MoreCarItemModel> models) {
        this.models = models;
        setData(this.models);
    }

}

/*
 * Renders ad rows in the browse history list. isForViewType claims items whose viewType is
 * TYPE_AD. convert binds the item's browseAdModel and a caller-owned edit-mode flag, then wires
 * the action text to open the ad URL and commit a click track. The context is held weakly; once it
 * has been cleared, convert leaves the row unbound.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.torsavex.galaxy.common.adapter.ItemViewType;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.BrowseRecordAdLayoutBinding;
import com.cylavik.mine.fragment.BrowseRecordFragment;

import java.lang.ref.WeakReference;

public class BrowseAdViewType implements ItemViewType<BrowseService.BrowseCarModel> {
    /**
     * Held weakly so this row type does not keep the hosting context alive; convert checks it on
     * every bind.
     */
    private WeakReference<Context> contextRef;
    /**
     * Owned by the caller and bound as the ad visibility variable, so flipping it updates every
     * bound ad row without a rebind.
     */
    ObservableBoolean editMode;

    public BrowseAdViewType(Context context, ObservableBoolean editMode) {
        contextRef = new WeakReference(context);
        this.editMode = editMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.browse_record_ad_layout;
    }

    @Override
    public boolean isForViewType(BrowseService.BrowseCarModel item, int position) {
        return item != null && item.viewType == BrowseService.BrowseCarModel.TYPE_AD;
    }

    @Override
    public void convert(ViewHolder holder, BrowseService.BrowseCarModel item, int position) {
        if (holder == null || item == null) {
            return;
        }
        if (contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        // The model is set on the holder before the binding and ad checks, so it is recorded even
        // when the rest of the bind is skipped.
        holder.setModel(item);
        BrowseRecordAdLayoutBinding binding = (BrowseRecordAdLayoutBinding) holder.getBinding();
        if (binding == null) {
            return;
        }

        BrowseService.BrowseAdModel adModel = item.browseAdModel;
        if (adModel == null) {
            return;
        }

        binding.setAdModel(adModel);
        binding.setAdVisible(editMode);
        // The lambda captures this bind's context and adModel; each rebind replaces the listener,
        // so a recycled row always opens its current ad.
        binding.actionText.setOnClickListener(v -> openAdPage(context, adModel, v));

        binding.executePendingBindings();
    }

    /**
     * Opens the ad url with empty extra parameters, then commits a click on the BUY_BROWSE_HISTORY
     * page with a mti key built from four segments.
     */
    private static void openAdPage(Context context, BrowseService.BrowseAdModel model, View view) {
        Common.getInstance().getService(OpenAPIService.class).openPageWithParams(context, model.url, "", "");

        new CommonClickTrack(PageType.BUY_BROWSE_HISTORY, BrowseRecordFragment.class)
                .setMti(MtiTrackCarExchangeConfig.buildTrackKey("buy_browse-history", "look", "recommend", ""))
                .commit();
    }
}

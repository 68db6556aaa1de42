/*
 * Serves as the item view type for the hot-subscribe module in a multi-type list. isForViewType
 * claims modules whose mType is 3. bindViewHolder binds the module and fills the embedded flow
 * layout with a SearchSubscribeAdapter, creating it on the first bind and reusing it on later
 * ones. The "more" button tracks a click and opens the module's mSubLink.
 */
package com.torsavex.cylavik.bl.wares.search.adapter;

import android.content.Context;
import android.view.View;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bl.wares.search.databinding.SearchSubscribeLayoutBinding;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.track.TkPMtiRecordInstance;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.flow.FlowAdapter;

import java.lang.ref.WeakReference;

/**
 * 热门订阅
 */
public class SubscribeItemViewType implements ItemViewType<SearchService.SearchSuggestionModel.HotTagModule> {
    /**
     * Handed to each SearchSubscribeAdapter this type creates; that adapter checks it for null.
     */
    private NewSearchAdapter.SearchClickListener clickListener;
    /**
     * Weak, so binding returns early once the context is gone.
     */
    private WeakReference<Context> contextRef;

    /**
     * 标签type
     */
    public static final int TYPE_SEARCHER_SUBSCRIBE = 3;

    public SubscribeItemViewType(Context context, NewSearchAdapter.SearchClickListener clickListener) {
        contextRef = new WeakReference<>(context);
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(SearchService.SearchSuggestionModel.HotTagModule hotTagModule, int i) {
        // Null modules never match, so they are not bound by this type.
        return (hotTagModule != null && hotTagModule.mType == TYPE_SEARCHER_SUBSCRIBE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_subscribe_layout;
    }

    /**
     * Tracks first, then opens mSubLink with the same mti, so the event and the opened page share
     * one identifier.
     */
    private static void openSubscribeList(Context context, SearchService.SearchSuggestionModel.HotTagModule moduleModel, View v) {
        String mti = MtiTrackCarExchangeConfig.buildPageMti("search", "subscribe", "list", "");

        TrackingHelper.track(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.SEARCH.getName(), "", SubscribeItemViewType.class.getSimpleName())
                .setMti(mti)
                .setPMti(TkPMtiRecordInstance.getInstance().getRecord("native_search"))
                .getParams());
        Common.getService(OpenAPIService.class).openNativePage(context, moduleModel.mSubLink, "", "", mti);
    }


    @Override
    public void bindViewHolder(ViewHolder holder, SearchService.SearchSuggestionModel.HotTagModule moduleModel, int pos) {
        // The holder is left unbound when the module, holder or context is missing.
        if (holder == null || moduleModel == null || contextRef == null) return;
        final Context context = contextRef.get();
        if (context == null) return;
        holder.setItem(moduleModel);
        SearchSubscribeLayoutBinding binding = (SearchSubscribeLayoutBinding) holder.getBinding();
        // A holder whose binding is not of this layout is skipped.
        if (null == binding) {
            return;
        }
        binding.setHotTagModule(moduleModel);
        // 设置流式布局适配器
        FlowAdapter iAdapter = binding.searchFoldLayout.getFlowAdapter();
        // The adapter is created once per flow layout and kept by it, so it keeps the
        // clickListener from that first bind.
        if (null == iAdapter) {
            iAdapter = new SearchSubscribeAdapter(clickListener);
            iAdapter.setItems(moduleModel.mList);

            // 关联适配器
            binding.searchFoldLayout.setAdapter(iAdapter);
        } else {
            // A reused layout calls setFold(true) before its items are replaced; the first bind
            // leaves the fold state as the layout has it.
            binding.searchFoldLayout.setFold(true);
            // 刷新数据
            iAdapter.setItems(moduleModel.mList);
        }

        // The lambda captures this bind's module, so a recycled holder opens the current module's
        // link.
        binding.tvMore.setOnClickListener((v) -> {
            openSubscribeList(context, moduleModel, v);
        });

        binding.executePendingBindings();
    }

    @Override
    public boolean isClickEnabled() {
        return true;
    }

    @Override
    public View getItemView() {
        // No prebuilt view is supplied; the layout comes from getLayoutId.
        return null;
    }
}

/*
 * Inflates the self-brand selection card into this FrameLayout and keeps the layout binding, a
 * three-column grid of sub-description tags and the current model. Every constructor runs
 * initView, which inflates the layout, makes this view the binding's click listener and sets up
 * the grid. setData stores the model, pushes it into the binding, refills the grid when
 * sub-descriptions exist, then repaints the store-info row from the model's gradient. A click on
 * the store-info row sends a tracking event and opens the model's jumpUrl through OpenAPIService.
 */
package com.torsavex.cylavik.bl.wares.view.selfbrand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.SelfBrandMindViewLayoutBinding;
import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 自营品牌详情-为你甄选
 */
public class SelfBrandMindView extends FrameLayout implements View.OnClickListener {
    /**
     * Weak reference to the construction Context; each helper reads it through get() and returns
     * early once it has been cleared.
     */
    private WeakReference<Context> contextRef;
    private SelfBrandMindViewLayoutBinding binding;
    private SelfBrandMindDescAdapter descAdapter;
    /**
     * Null until setData runs; hasData, the store-info click and the background update all return
     * early or report absence while it is null.
     */
    private SelfBrandMindModel model;

    public SelfBrandMindView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SelfBrandMindView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfBrandMindView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void updateStoreInfoBackground() {
        if (binding == null || contextRef == null || model == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // The background is rebuilt from model.descBgGradient each time, with two 12dp radii and
        // two zero radii; the boolean flags are passed as they stand.
        SelfBrandGradientRoundedRect roundedRect = new SelfBrandGradientRoundedRect(
                context,
                true,
                ScreenUtil.dp2px(12f), ScreenUtil.dp2px(12f),
                0, 0,
                model.descBgGradient,
                true,
                false, true, true
        );
        // Replaces the row's background on every setData, so a new model's gradient shows on
        // rebind.
        binding.layoutStoreInfo.llStoreInfo.setBackground(roundedRect);
    }

    private void initRecyclerView() {
        if (binding == null || contextRef == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // Three columns, so the tags wrap to a new row after every third item.
        binding.recyclerViewDesc.setLayoutManager(new GridLayoutManager(context, 3));
        // Adds the spacing decoration only when none is attached, so running this setup again
        // would not stack the spacing.
        if (binding.recyclerViewDesc.getItemDecorationCount() == 0) {
            binding.recyclerViewDesc.addItemDecoration(new RecyclerViewDecoration(
                    0,
                    0,
                    ScreenUtil.dp2px(16f), ScreenUtil.dp2px(8f)));
        }
        descAdapter = new SelfBrandMindDescAdapter(context);
        binding.recyclerViewDesc.setAdapter(descAdapter);
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.self_brand_mind_view_layout,
                this, true);
        // The layout routes its clicks to onClick through this binding variable; onClick acts only
        // on ll_store_info.
        binding.setOnClickListener(this);
        initRecyclerView();
    }

    private void onStoreInfoClick() {
        if (binding == null || contextRef == null || model == null) {
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        // The same mti string goes to both the tracking event and openNativePage, which links the
        // event to the page that opens.
        String mti = MtiTrackCarExchangeConfig.buildPageMti("list", "top", "store", "");
        TrackingHelper.track(new ITrackingService.ParamsBuilder().setPageInfo(
                PageType.LIST.getName(),
                "",
                OnlineNativeBuyFragment.class.getSimpleName())
                .setMti(mti).getParams());
        OpenAPIService openApiService = Common.getService(OpenAPIService.class);
        openApiService.openNativePage(context, model.jumpUrl, "", "", mti);
    }

    public boolean hasData() {
        return model != null;
    }

    /**
     * Null when no model has been set; otherwise the model's own list, which may itself be null.
     */
    public List<String> getDescBgGradient() {
        return model != null ? model.descBgGradient : null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_store_info) {
            onStoreInfoClick();
        }
    }

    public void setData(SelfBrandMindModel model) {
        this.model = model;
        // The binding gets the new model even when it is null. The adapter keeps its previous list
        // when the new model is null or has no sub-descriptions.
        binding.setModel(model);
        if (this.model != null && descAdapter != null && !EmptyUtil.isEmpty(this.model.subDescList)) {
            descAdapter.setData(this.model.subDescList);
            descAdapter.notifyDataSetChanged();
        }
        // Runs last so it reads the new model; with a null model it leaves the background as it
        // was.
        updateStoreInfoBackground();
    }

}

/*
 * Lists the cars recommended alongside an article. Entries are read once from the arguments under
 * ArticleDetailFragment.ABOUT_CAR and handed to the base list fragment through showNetworkData.
 * They are drawn by a single-layout adapter that gives each row's image rounded corners and a
 * placeholder. Tapping a row records a click and opens the car detail for that entry's puid
 * through DetailUtil. The binding must be created in generateRootLayout before onViewCreatedImpl
 * uses it.
 */
package com.cylavik.discovery.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.haoche_c.databinding.ItemRelevantCarBinding;
import com.oblalor.android.haoche_c.ui.detail.DetailUtil;
import com.oblalor.android.network.model.ArticleAboutRecommendModel;
import com.oblalor.android.statistic.track.discovery.RelevantCarClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.PlaceholderDrawable;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.FragmentRelevantCarBinding;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关推荐车型
 */
public class RelevantCarFragment extends BaseListFragment<ArticleAboutRecommendModel.Commends.AboutBrand> {

    /**
     * Built only on the first generateAdapter call. Later calls reuse it and only set the click
     * listener again.
     */
    private SingleTypeAdapter<ArticleAboutRecommendModel.Commends.AboutBrand> mAdapter;

    private FragmentRelevantCarBinding mFragmentRelevantCarBinding;

    /**
     * The final list that showNetworkData receives; it is filled only in onCreateImpl.
     */
    private final List<ArticleAboutRecommendModel.Commends.AboutBrand> mAboutBrands = new ArrayList<>();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // A missing or empty list under ABOUT_CAR leaves mAboutBrands empty, and showNetworkData
        // then gets an empty list.
        if (getArguments() != null && !Utils.isListEmpty(getArguments().getParcelableArrayList(ArticleDetailFragment.ABOUT_CAR))) {
            mAboutBrands.addAll(getArguments().getParcelableArrayList(ArticleDetailFragment.ABOUT_CAR));
        }
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Turns nested scrolling off on the recycler view, so it does not take part in nested
        // scrolling with its parents.
        mFragmentRelevantCarBinding.recyclerView.setNestedScrollingEnabled(false);
        // No request is made here; the list from the arguments is shown once the view exists.
        showNetworkData(mAboutBrands);
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // This is the only place the binding is set; onViewCreatedImpl dereferences its
        // recyclerView.
        mFragmentRelevantCarBinding = FragmentRelevantCarBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentRelevantCarBinding.getRoot();
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        return false;
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        // The divider uses thickness 1, the shared divider color, and two 20dp values converted to
        // pixels by DisplayUtil.
        return new RecyclerViewDivider(getContext(),
                LinearLayoutManager.HORIZONTAL,
                1,
                ContextCompat.getColor(getContext(), R.color.color_divider),
                DisplayUtil.dp2px(20.0F),
                DisplayUtil.dp2px(20.0F));
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter<ArticleAboutRecommendModel.Commends.AboutBrand> generateAdapter() {
        if (mAdapter == null) {
            // Every row is inflated from item_relevant_car, and onBindItem fills one row per
            // position.
            mAdapter = new SingleTypeAdapter<ArticleAboutRecommendModel.Commends.AboutBrand>(getContext(), R.layout.item_relevant_car) {
                @Override
                protected void onBindItem(ViewHolder holder, ArticleAboutRecommendModel.Commends.AboutBrand model, int position) {
                    // A null holder or model skips binding entirely, including the tag, so
                    // clicking such a row does nothing.
                    if (holder != null && model != null) {
                        // Fresco corner radii are in pixels, so the corners are 6 pixels whatever
                        // the screen density.
                        RoundingParams roundingParams = RoundingParams.fromCornersRadius(6f);
                        // A new hierarchy is built on each bind, using the application context
                        // from Common for resources and the placeholder. FIT_XY stretches the
                        // image to fill the view without keeping its aspect ratio.
                        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getContext().getResources())
                                .setPlaceholderImage(new PlaceholderDrawable(Common.getInstance().getContext()))
                                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                                .setRoundingParams(roundingParams)
                                .build();
                        // The model is stored as the holder's tag, because the click listener
                        // reads the clicked entry back from there.
                        holder.setTag(model);
                        ((ItemRelevantCarBinding) holder.getBinding()).image.setHierarchy(hierarchy);
                        ((ItemRelevantCarBinding) holder.getBinding()).setBrand(model);
                    }
                }
            };
        }
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // A missing tag, for example from a row whose bind was skipped, makes the click do
                // nothing.
                ArticleAboutRecommendModel.Commends.AboutBrand aboutBrand = (ArticleAboutRecommendModel.Commends.AboutBrand)holder.getTag();
                if(aboutBrand != null){
                    RelevantCarClickTrack track = new RelevantCarClickTrack(RelevantCarFragment.this);
                    track.asyncCommit();
                    // The click is tracked first, then the car detail is opened with this
                    // fragment's activity and the entry's puid.
                    DetailUtil.openCarDetail(getActivity(), aboutBrand.puid);
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
        return mAdapter;
    }


    @Override
    protected Animation generateAnimationIn() {
        return null;
    }
}

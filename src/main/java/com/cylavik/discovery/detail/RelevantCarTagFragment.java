/*
 * Shows a horizontal strip of related tags that arrive in the fragment arguments. Each card shows
 * an image with a placeholder; a tap records a click track and opens the tag's app URL.
 * onCreateImpl copies the "about_car_tag" list into mAboutTags, and onViewCreatedImpl hands that
 * list to showNetworkData. The base list fragment builds the screen from the generate hooks: the
 * adapter, the horizontal layout manager, the root layout and the empty view. The same mAboutTags
 * list also decides which row counts as the last one when padding is applied.
 */
package com.cylavik.discovery.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.haoche_c.databinding.ItemRelevantCarTagBinding;
import com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutTag;
import com.oblalor.android.statistic.track.discovery.RelevantCarTagClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.PlaceholderDrawable;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.FragmentRelevantCarTagBinding;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarTagFragment extends BaseListFragment<AboutTag> {
    /**
     * Filled once in onCreateImpl, then read by showNetworkData and by onBindItem, which uses its
     * size to find the last position.
     */
    private final List<AboutTag> mAboutTags = new ArrayList<>();
    private SingleTypeAdapter<AboutTag> mAdapter;
    private FragmentRelevantCarTagBinding mFragmentRelevantCarTagBinding;

    @Override
    protected MultiTypeAdapter<AboutTag> generateAdapter() {
        // The adapter is built only on the first call and reused after that, but the click
        // listener below is set again on every call, replacing the previous one.
        if (mAdapter == null) {
            mAdapter = new SingleTypeAdapter<AboutTag>(getContext(), R.layout.item_relevant_car_tag) {
                @Override
                protected void onBindItem(ViewHolder holder, AboutTag model, int index) {
                    if (holder != null && model != null) {
                        // Only the first and last rows get a 15dp outer padding, so the strip has
                        // edge margins but no gaps between cards. The else branch resets padding
                        // because a recycled holder may still carry padding from another position.
                        // With three tags, index 0 gets left padding, index 2 right padding and
                        // index 1 none. With a single tag, only the first branch runs, so it gets
                        // left padding only.
                        if (index == 0) {
                            ((ItemRelevantCarTagBinding) holder.getBinding()).getRoot().setPadding(DisplayUtil.dip2px(15), 0, 0, 0);
                        } else if (index == mAboutTags.size() - 1) {
                            ((ItemRelevantCarTagBinding) holder.getBinding()).getRoot().setPadding(0, 0, DisplayUtil.dip2px(15), 0);
                        } else {
                            ((ItemRelevantCarTagBinding) holder.getBinding()).getRoot().setPadding(0, 0, 0, 0);
                        }

                        // A new hierarchy is built on every bind, giving the image the placeholder
                        // and FIT_XY scaling, which stretches it to the view bounds without
                        // keeping the aspect ratio.
                        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(Common.getInstance().getContext().getResources()).setPlaceholderImage(
                                new PlaceholderDrawable(Common.getInstance().getContext())).setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY).build();
                        // The click listener reads this tag back, so a tap opens the model most
                        // recently bound to this holder.
                        holder.setTag(model);

                        ((ItemRelevantCarTagBinding) holder.getBinding()).image.setHierarchy(hierarchy);
                        ((ItemRelevantCarTagBinding) holder.getBinding()).setAboutTag(model);
                    }
                }
            };
        }

        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Sub fragments are removed before the tag is checked, so this happens even when
                // the holder carries no tag.
                removeAllSubFragment();
                AboutTag aboutTag = (AboutTag) holder.getTag();
                if (aboutTag != null) {
                    new RelevantCarTagClickTrack(RelevantCarTagFragment.this).asyncCommit();
                    // The app URL is opened in the current activity, with empty strings passed for
                    // the two remaining arguments.
                    Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), aboutTag.appUrl, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        // The horizontal orientation lays all tag cards out in a single row.
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//是否是横向
        return layoutManager;
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // This is the only place the binding is assigned, so onViewCreatedImpl depends on this
        // having run first to reach the recyclerView.
        mFragmentRelevantCarTagBinding = FragmentRelevantCarTagBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentRelevantCarTagBinding.getRoot();
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        // The whole list comes from the arguments, so there is never a further page to announce.
        return false;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // The list is fetched from the arguments twice. A missing or empty list leaves mAboutTags
        // empty, and showNetworkData then receives an empty list.
        if (getArguments() != null && !Utils.isListEmpty(getArguments().getParcelableArrayList("about_car_tag"))) {
            mAboutTags.addAll(getArguments().getParcelableArrayList("about_car_tag"));
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Stops the RecyclerView from dispatching nested scroll events to an enclosing scrolling
        // parent.
        mFragmentRelevantCarTagBinding.recyclerView.setNestedScrollingEnabled(false);
        // The argument data goes through the same path as loaded data; this class makes no request
        // of its own.
        showNetworkData(mAboutTags);
    }
}

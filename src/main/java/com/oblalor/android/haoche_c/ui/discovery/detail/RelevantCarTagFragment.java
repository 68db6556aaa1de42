/*
 * Shows related car tags, taken from the arguments under "about_car_tag", as a single horizontal
 * row. onCreateImpl copies the list into mAboutTags, generateRootLayout inflates the binding, and
 * onViewCreatedImpl disables nested scrolling and passes mAboutTags to showNetworkData. The binder
 * uses each row's position to add padding at the two ends of the strip. It builds an unrounded
 * image hierarchy and sets the item on the holder and the binding. A click first removes all
 * sub-fragments and then hands the tag's appUrl to s.a.
 */
package com.oblalor.android.haoche_c.ui.discovery.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.oblalor.android.c.a.h.h;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.ai;
import com.oblalor.android.haoche_c.a.bm;
import com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutTag;
import com.oblalor.android.utils.ac;
import com.oblalor.android.utils.l;
import com.oblalor.android.utils.s;
import com.oblalor.android.view.FullyLinearLayoutManager;

import common.a.a.f;
import common.a.a.j;
import common.a.a.k;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarTagFragment extends BaseListFragment<AboutTag> {
    private ai mFragmentRelevantCarTagBinding;
    /**
     * The binder also reads this list's size to find the last row, so it must match what the
     * adapter shows.
     */
    private final List<AboutTag> mAboutTags = new ArrayList<>();
    private j<AboutTag> mAdapter;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // The list is copied only when arguments exist and ac.a returns false for the fetched
        // list.
        if (getArguments() != null && !ac.a(getArguments().<AboutTag>getParcelableArrayList("about_car_tag"))) {
            mAboutTags.addAll(getArguments().<AboutTag>getParcelableArrayList("about_car_tag"));
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Requires the binding that generateRootLayout assigned; if it is null, this line throws.
        mFragmentRelevantCarTagBinding.c.setNestedScrollingEnabled(false);
        showNetworkData(mAboutTags);
    }

    @Override
    protected ViewGroup generateRootLayout() {
        mFragmentRelevantCarTagBinding = ai.a(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentRelevantCarTagBinding.g();
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        // Horizontal, so the tags form one row; the position-based padding in the binder gives
        // that row its start and end margins.
        layoutManager.b(RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        return false;
    }


    @Override
    protected f<AboutTag> generateAdapter() {
        // Created once; the click listener below is still added again on every call.
        if (mAdapter == null) {
            mAdapter = new j<AboutTag>(getContext(), R.layout.item_relevant_car_tag) {
                @Override
                protected void a(k holderView, AboutTag item, int position) {
                    if (holderView == null || item == null) {
                        return;
                    }

                    // Only the outer rows get padding of l.a(15.0F): left padding on position 0
                    // and right padding on the last position. Every other row is reset to zero, so
                    // a reused view does not keep old padding. With one tag, position 0 matches
                    // first, so it gets only left padding.
                    if (position == 0) {
                        ((bm) holderView.z()).g().setPadding(l.a(15.0F), 0, 0, 0);
                    } else if (position == mAboutTags.size() - 1){
                        ((bm) holderView.z()).g().setPadding(0, 0, l.a(15.0F), 0);
                    } else {
                        ((bm) holderView.z()).g().setPadding(0, 0, 0, 0);
                    }

                    // Same placeholder and FIT_XY scaling as the car rows, but without rounding
                    // parameters.
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(common.base.f.a().b().getResources())
                            .setPlaceholderImage(new com.oblalor.android.view.f(common.base.f.a().b(), 0xFFF6FAFD, R.drawable.article_about_tag))
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .build();
                    // The item set here through holderView.b is what onItemClick reads back
                    // through holderView.A().
                    holderView.b(item);
                    ((bm) holderView.z()).c.setHierarchy(hierarchy);
                    ((bm) holderView.z()).a(item);
                }
            };
        }
        mAdapter.a(new f.a_2() {
            @Override
            public void onItemClick(View view, k holderView, int i) {
                // This runs before the null check, so sub-fragments are removed on every click,
                // even when the row has no item.
                removeAllSubFragment();
                AboutTag item = (AboutTag) holderView.A();
                if (item != null) {
                    new h(RelevantCarTagFragment.this).a();
                    // h's a() runs first, then appUrl goes to s.a with two empty strings.
                    s.a(getContext(), item.appUrl, "", "");
                }
            }

            @Override
            public boolean onItemLongClick(View view, k holderView, int i) {
                return false;
            }
        });
        return mAdapter;
    }
}

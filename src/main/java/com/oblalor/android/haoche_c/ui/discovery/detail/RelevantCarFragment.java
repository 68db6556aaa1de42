/*
 * Lists related cars that arrive in the arguments under "about_car" and opens CarDetailsActivity
 * with a row's puid when that row is clicked. onCreateImpl copies the argument list into
 * mAboutBrands, generateRootLayout inflates the binding, and onViewCreatedImpl disables nested
 * scrolling and passes mAboutBrands to showNetworkData. The adapter uses the item_relevant_car
 * layout for each row. Each time a row is bound, a fresh image hierarchy with rounded corners is
 * built, and the item is set on both the holder and the row binding.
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
import com.facebook.drawee.generic.RoundingParams;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.ah;
import com.oblalor.android.haoche_c.a.bl;
import com.oblalor.android.haoche_c.ui.detail.CarDetailsActivity;
import com.oblalor.android.network.model.ArticleAboutRecommendModel.Commends.AboutBrand;
import com.oblalor.android.utils.ac;
import com.oblalor.android.utils.l;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.g;

import common.a.a.f;
import common.a.a.j;
import common.a.a.k;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class RelevantCarFragment extends BaseListFragment<AboutBrand> {
    private ah mFragmentRelevantCarBinding;
    /**
     * Filled once in onCreateImpl; it stays empty unless the arguments carry a list for which ac.a
     * returns false.
     */
    private final List<AboutBrand> mAboutBrands = new ArrayList<>();
    /**
     * Built on the first generateAdapter call; the row binding logic lives in its anonymous
     * subclass.
     */
    private j<AboutBrand> mAdapter;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // The same argument list is fetched twice, once for the check and once for the copy.
        if (getArguments() != null && !ac.a(getArguments().<AboutBrand>getParcelableArrayList("about_car"))) {
            mAboutBrands.addAll(getArguments().<AboutBrand>getParcelableArrayList("about_car"));
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // This depends on generateRootLayout having set mFragmentRelevantCarBinding; a null
        // binding would throw here.
        mFragmentRelevantCarBinding.c.setNestedScrollingEnabled(false);
        showNetworkData(mAboutBrands);
    }

    @Override
    protected ViewGroup generateRootLayout() {
        mFragmentRelevantCarBinding = ah.a(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentRelevantCarBinding.g();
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
    protected RecyclerView.ItemDecoration generateItemDecoration() {
        // Same divider as the article list, but the two trailing arguments come from l.a(20.0F).
        return new g(getContext(), 0, 1,
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_divider), l.a(20.0F),
                l.a(20.0F));
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        // Vertical list of cars.
        layoutManager.b(RecyclerView.VERTICAL);
        return layoutManager;
    }


    @Override
    protected f<AboutBrand> generateAdapter() {
        // The adapter and its binder are created once, but a new click listener is registered on
        // every generateAdapter call.
        if (mAdapter == null) {
            mAdapter = new j<AboutBrand>(getContext(), R.layout.item_relevant_car) {
                @Override
                protected void a(k holderView, AboutBrand item, int position) {
                    // A row with no holder or no item is left unbound.
                    if (holderView == null || item == null) {
                        return;
                    }
                    // The corner radius of 6 is applied to the row image through the hierarchy
                    // built below.
                    RoundingParams roundingParams = RoundingParams.fromCornersRadius(6);
                    // A new hierarchy is built on every bind. Its placeholder is made by
                    // com.oblalor.android.view.f from the app context, the 0xFFF6FAFD constant and
                    // article_about_tag, and the image is stretched with FIT_XY.
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(common.base.f.a().b().getResources())
                            .setPlaceholderImage(new com.oblalor.android.view.f(common.base.f.a().b(), 0xFFF6FAFD, R.drawable.article_about_tag))
                            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                            .setRoundingParams(roundingParams)
                            .build();
                    // The same item goes into holderView.b and into the row binding's a; the click
                    // handler later reads the row's item back through holderView.A().
                    holderView.b(item);
                    ((bl) holderView.z()).c.setHierarchy(hierarchy);
                    ((bl) holderView.z()).a(item);
                }
            };
        }
        mAdapter.a(new f.a_2() {
            @Override
            public void onItemClick(View view, k holderView, int i) {
                // A null item ignores the click. Otherwise com.oblalor.android.c.a.h.g's a() runs
                // first, and then car details open for item.puid.
                AboutBrand item = (AboutBrand) holderView.A();
                if (item != null) {
                    new com.oblalor.android.c.a.h.g(RelevantCarFragment.this).a();
                    CarDetailsActivity.start(getActivity(), item.puid);
                }
            }

            @Override
            public boolean onItemLongClick(View view, k holderView, int i) {
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        // The full list comes from the arguments, so no end-of-list tip is shown.
        return false;
    }
}

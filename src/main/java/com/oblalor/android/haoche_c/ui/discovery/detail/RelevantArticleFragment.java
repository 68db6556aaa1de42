/*
 * Shows a vertical list of related articles that arrive in the fragment arguments under
 * "about_article". onCreateImpl copies that list into mArticles, generateRootLayout inflates the
 * binding, and onViewCreatedImpl turns off nested scrolling on it and passes mArticles to
 * showNetworkData. generateAdapter registers four item types, each built with IMAGE_TYPE, and a
 * click listener. On a click, the listener closes this fragment with no transition and passes the
 * article url to s.a.
 */
package com.oblalor.android.haoche_c.ui.discovery.detail;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.a.ag;
import com.oblalor.android.haoche_c.ui.discovery.a.d;
import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.utils.ac;
import com.oblalor.android.utils.s;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.g;

import common.a.a.f;
import common.a.a.k;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

public class RelevantArticleFragment extends BaseListFragment<ArticleModel.ArticleItemModel> {
    private ag mFragmentRelevantArticleBinding;
    /**
     * Filled only in onCreateImpl and never replaced, so showNetworkData receives this same
     * instance.
     */
    private final List<ArticleModel.ArticleItemModel> mArticles = new ArrayList<>();
    /**
     * Created on the first generateAdapter call and reused on later calls.
     */
    private f<ArticleModel.ArticleItemModel> mAdapter;
    /**
     * Passed to the constructor of each of the four item types registered in generateAdapter.
     */
    public static final int IMAGE_TYPE = 1;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // The argument list is read twice. It is copied only when arguments exist and ac.a returns
        // false for it; otherwise mArticles stays empty and an empty list is shown.
        if (getArguments() != null && !ac.a(getArguments().getParcelableArrayList("about_article"))) {
            mArticles.addAll(getArguments().<ArticleModel.ArticleItemModel>getParcelableArrayList("about_article"));
        }
    }

    @Override
    protected f<ArticleModel.ArticleItemModel> generateAdapter() {
        // Only the adapter object is reused; the four item types and the click listener below are
        // registered again on every call.
        if (mAdapter == null) {
            mAdapter = new f<>(getContext());
        }
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.a.c_2(IMAGE_TYPE));
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.a.b_2(IMAGE_TYPE));
        mAdapter.a(new com.oblalor.android.haoche_c.ui.discovery.a.a_2(IMAGE_TYPE));
        mAdapter.a(new d(IMAGE_TYPE));
        mAdapter.a(new f.a_2() {
            @Override
            public void onItemClick(View view, k holderView, int i) {
                // The click reads the row's object back from holderView.A(). A null item makes the
                // click do nothing.
                ArticleModel.ArticleItemModel item = (ArticleModel.ArticleItemModel) holderView.A();
                if (item != null) {
                    new com.oblalor.android.c.a.h.f(RelevantArticleFragment.this).a();
                    // Both transition resources are set to 0 before finish, so the fragment closes
                    // without an animation. After that, the url goes to s.a with two empty
                    // strings.
                    overrideFragmentPendingTransition(0, 0);
                    RelevantArticleFragment.this.finish();
                    s.a(getContext(), item.url, "", "");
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
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // This relies on generateRootLayout having assigned the binding before this runs; if the
        // binding were null, this line would throw a NullPointerException.
        mFragmentRelevantArticleBinding.c.setNestedScrollingEnabled(false);
        showNetworkData(mArticles);
    }

    @Override
    protected ViewGroup generateRootLayout() {
        mFragmentRelevantArticleBinding = ag.a(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentRelevantArticleBinding.g();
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
        // Divider drawn in color_divider; both trailing arguments are common.b.k.a(20.0F).
        return new g(getContext(), 0, 1,
                android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_divider), common.b.k.a(20.0F),
                common.b.k.a(20.0F));
    }

    @Override
    protected RecyclerView.LayoutManager generateLayoutManager() {
        // Rows are stacked vertically.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }


    @Override
    protected boolean needShowNoMoreDataTips() {
        // No end-of-list tip, because the whole list comes from the arguments at once.
        return false;
    }
}

/*
 * Lists the articles related to the current one. The list is read once from the arguments under
 * ArticleDetailFragment.ABOUT_ARTICLE and handed to the base list fragment through
 * showNetworkData, so no request is made here. Rows are drawn by a multi-type adapter. Tapping a
 * row records a click, calls finish(), and routes to the detail path with that row's id, the same
 * "id" argument ArticleDetailFragment reads in onCreateImpl.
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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblalor.android.network.model.ArticleModel;
import com.oblalor.android.statistic.track.discovery.RelevantArticleClickTrack;
import com.oblalor.android.view.FullyLinearLayoutManager;
import com.oblalor.android.view.RecyclerViewDivider;
import com.cylavik.discovery.R;
import com.cylavik.discovery.databinding.FragmentRelevantArticleBinding;
import com.cylavik.discovery.itemtype.MultiImgItemViewType;
import com.cylavik.discovery.itemtype.SingleImgBigItemViewType;
import com.cylavik.discovery.itemtype.SingleImgSmallItemViewType;
import com.cylavik.discovery.itemtype.TextItemViewType;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.BaseListFragment;
import common.mvvm.view.ExpandFragment;
import common.mvvm.view.widget.EmptyView;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关文章
 */
public class RelevantArticleFragment extends BaseListFragment<ArticleModel.ArticleItemModel> {

    /**
     * Created on the first generateAdapter call and reused afterwards. View types and the click
     * listener are added to it on every call.
     */
    private MultiTypeAdapter<ArticleModel.ArticleItemModel> mAdapter;

    //图片类型
    public static final int IMAGE_TYPE = 1;

    private FragmentRelevantArticleBinding mFragmentRelevantArticleBinding;

    /**
     * Filled only in onCreateImpl. The reference is final, so showNetworkData always receives this
     * same list.
     */
    private final List<ArticleModel.ArticleItemModel>
            mArticles = new ArrayList<>();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        clearFlags(2048);
        // A missing or empty list under ABOUT_ARTICLE leaves mArticles empty. Whatever builds this
        // fragment must use ArticleDetailFragment's key for the list to be found.
        if (getArguments() != null && !Utils.isListEmpty(getArguments().getParcelableArrayList(ArticleDetailFragment.ABOUT_ARTICLE))) {
            mArticles.addAll(getArguments().getParcelableArrayList(ArticleDetailFragment.ABOUT_ARTICLE));
        }
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Turns nested scrolling off on the recycler view, so it does not take part in nested
        // scrolling with its parents.
        mFragmentRelevantArticleBinding.recyclerView.setNestedScrollingEnabled(false);
        // The list from the arguments is shown as if it had just been loaded. It needs the view to
        // exist, which is why this happens here and not in onCreateImpl.
        showNetworkData(mArticles);
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // This is the only place the binding is set, and onViewCreatedImpl dereferences it.
        mFragmentRelevantArticleBinding = FragmentRelevantArticleBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentRelevantArticleBinding.getRoot();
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
        // pixels.
        return new RecyclerViewDivider(getContext(),
                LinearLayoutManager.HORIZONTAL,
                1,
                ContextCompat.getColor(getContext(), R.color.color_divider),
                UiUtils.dp2px(20.0F),
                UiUtils.dp2px(20.0F));
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new EmptyView(getContext());
    }

    @Override
    protected MultiTypeAdapter<ArticleModel.ArticleItemModel> generateAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter<>(getContext());
        }
        // All four item view types are built with the same IMAGE_TYPE value.
        mAdapter.addItemViewType(new SingleImgSmallItemViewType(IMAGE_TYPE));
        mAdapter.addItemViewType(new SingleImgBigItemViewType(IMAGE_TYPE));
        mAdapter.addItemViewType(new MultiImgItemViewType(IMAGE_TYPE));
        mAdapter.addItemViewType(new TextItemViewType(IMAGE_TYPE));
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The clicked item is taken from the holder's tag. A null tag makes the click do
                // nothing, with no tracking or navigation.
                ArticleModel.ArticleItemModel itemModel = (ArticleModel.ArticleItemModel) holder.getTag();
                if(itemModel != null){
                    RelevantArticleClickTrack track = new RelevantArticleClickTrack(RelevantArticleFragment.this);
                    track.asyncCommit();
                    // Both transition values are zero when this fragment finishes.
                    overrideFragmentPendingTransition(0, 0);
                    //相关文章关闭，文章详情刷新
                    finish();
                    // The new detail fragment gets the tapped article's id under "id", which is
                    // the key ArticleDetailFragment reads. The object returned by navigation() is
                    // cast to ExpandFragment before it is shown.
                    Postcard postcard = ARouter.getInstance().build("/discovery/detail");
                    postcard.withString("id", itemModel.id);
                    ExpandFragment fragment = (ExpandFragment)postcard.navigation();
                    showFragment(fragment);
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

/*
 * Shows articles with a left sidebar of categories, in which each parent category is followed by
 * its child categories. The parcelled result from the arguments is flattened into mCategoryModels
 * for a two-view-type adapter, and the first child of the first category becomes the initial
 * mCategoryId. Tapping a child that is not already selected reports the tap, scrolls the sidebar,
 * marks that child as the only selected one, and reloads the article list from page 1 for that
 * child's id. The last tapped item also supplies the category ids added to item click statistics.
 */
package com.cylavik.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.model.CategoryItemModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.discovery.ArticleEncyclopediaBarClick;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.common.CustomEmptyView;
import com.oblalor.android.view.common.CustomLoadingView;
import com.cylavik.discovery.itemtype.categoryitemtype.CategoryChildItemViewType;
import com.cylavik.discovery.itemtype.categoryitemtype.CategoryHeaderItemViewType;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.widget.EmptyView;
import common.mvvm.view.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Functions: 文章列表带tabbar的ui
 */
public class ArticleListWithTabBarFragment extends BaseTabFragment {
    /**
     * Holds the most recently tapped sidebar item. It is set before the type check, so it can be a
     * parent header as well as a child.
     */
    private CategoryItemModel mCategoryItemModel;
    /**
     * Flattened sidebar data: each parent entry is followed directly by its children.
     */
    private final List<CategoryItemModel> mCategoryModels = new ArrayList<>();
    private MultiTypeAdapter<CategoryItemModel> mLeftTabBarAdapter;
    private LinearLayoutManager mLeftBarLayoutManager;

    /**
     * 解析category数据并添加到{@link #mCategoryModels}
     */
    private void analyzeCategoryModel(List<ArticleCategoryModel.Result.Category> categories) {
        // Cleared first, so that calling the method again does not duplicate entries.
        mCategoryModels.clear();
        for (ArticleCategoryModel.Result.Category category : categories) {
            CategoryItemModel parentCategoryModel = new CategoryItemModel();
            // A parent entry gets type 1 and uses its own id as both id and categoryId, while a
            // child gets type 2, its parent's categoryId and its own id. For example, category 10
            // with children 11 and 12 becomes (1,10,10), (2,10,11), (2,10,12).
            parentCategoryModel.type = 1;
            parentCategoryModel.id = parentCategoryModel.categoryId = category.id;
            parentCategoryModel.name = category.name;
            mCategoryModels.add(parentCategoryModel);
            for (ArticleCategoryModel.Result.Category.Child child : category.childs) {
                CategoryItemModel childCategoryModel = new CategoryItemModel();
                childCategoryModel.type = 2;
                childCategoryModel.categoryId = category.id;
                childCategoryModel.id = child.id;
                childCategoryModel.name = child.name;
                mCategoryModels.add(childCategoryModel);
            }
        }
    }

    /**
     * 计算左侧bar滚动距离，让选中项位于中间
     */
    private int calculateScrollDistance(int position) {
        int firstVisibleItemPosition = mLeftBarLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = mLeftBarLayoutManager.findLastVisibleItemPosition();
        // Only a position inside the visible range gets a non-zero distance; for an off-screen
        // position it returns 0, and smoothScrollBy then does not move.
        if (position >= firstVisibleItemPosition &&
                position <= lastVisibleItemPosition) {
            int top = mFragmentBaseArticleListBinding.leftTabBar.getChildAt(position - firstVisibleItemPosition).getTop();
            return (top - mFragmentBaseArticleListBinding.leftTabBar.getChildAt(lastVisibleItemPosition - position).getTop()) / 2;
        } else {
            return 0;
        }
    }

    @Override
    public String getPageName() {
        return PageType.ARTICLE.getPageType();
    }

    /**
     * 初始化左侧tabbar数据
     */
    private void initLeftTabBar() {
        if (mResult != null) {
            // The default selection is the first child of the first category, used only when both
            // lists are non-empty; otherwise mCategoryId keeps its earlier value.
            if (!Utils.isListEmpty(mResult.category) && !Utils.isListEmpty(mResult.category.get(0).childs)) {
                mCategoryId = mResult.category.get(0).childs.get(0).id;
            }
            mLeftTabBarAdapter = new MultiTypeAdapter<>(getContext());
            mLeftTabBarAdapter.addItemViewType(new CategoryHeaderItemViewType());
            // The child view type receives mCategoryId after the default above is chosen, so the
            // first child starts out highlighted.
            mLeftTabBarAdapter.addItemViewType(new CategoryChildItemViewType(mCategoryId));

            mFragmentBaseArticleListBinding.leftTabBar.setAdapter(mLeftTabBarAdapter);
            mLeftBarLayoutManager = new LinearLayoutManager(getContext());
            mFragmentBaseArticleListBinding.leftTabBar.setLayoutManager(mLeftBarLayoutManager);
            // 左侧数据适配器赋值
            analyzeCategoryModel(mResult.category);
            // The adapter shares mCategoryModels, so the isSelected changes made later by
            // updateItemStatus appear after notifyDataSetChanged.
            mLeftTabBarAdapter.setData(mCategoryModels);
            mLeftTabBarAdapter.notifyDataSetChanged();
            mLeftTabBarAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, ViewHolder holder, int position) {
                    performLeftTabBarItemClick(holder, position);
                }

                @Override
                public boolean onItemLongClick(View itemView, ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    /**
     * 点击左侧选项
     */
    private void performLeftTabBarItemClick(ViewHolder holder, int position) {
        // The model comes from the holder's tag, and a tap on an item with no tag is ignored.
        mCategoryItemModel = (CategoryItemModel) holder.getTag();
        if (mCategoryItemModel == null) {
            return;
        }
        // 如果点击的是二级目录则开始请求数据
        if (mCategoryItemModel.type == 2) {
            // 已经点击了这个item，则直接返回
            if (mCategoryItemModel.isSelected) {
                // Tapping the child that is already selected does nothing, so no duplicate request
                // is sent.
                return;
            }
            // 头部信息已经加载出来后之后点击才往后台上报
            if (mResult != null) {
                ArticleEncyclopediaBarClick articleEncyclopediaBarClick = new ArticleEncyclopediaBarClick(this);
                articleEncyclopediaBarClick.setId(mResult.id);
                articleEncyclopediaBarClick.setCategoryId(mCategoryItemModel.categoryId);
                articleEncyclopediaBarClick.setChildCategoryId(mCategoryItemModel.id);
                articleEncyclopediaBarClick.asyncCommit();
            }
            // 点击之后让左边联动并且更新列表数据
            int distance = calculateScrollDistance(position);
            // 滚动到指定位置，让点击的Item尽量位于屏幕中间
            mFragmentBaseArticleListBinding.leftTabBar.smoothScrollBy(0, distance);
            // mCategoryId must change before getArticleList so that the new request uses the
            // tapped child.
            mCategoryId = mCategoryItemModel.id;
            // 更新Item状态
            updateItemStatus(mCategoryItemModel);
            mLeftTabBarAdapter.notifyDataSetChanged();
            // 重新加载列表信息
            getLoadingView().show();
            // Paging restarts at 1 and the old items are cleared, so the new category's list
            // starts empty; page 1 is also the only page isCacheList caches.
            mCurPage = 1;
            clearItems();
            getArticleList();
        }
    }

    /**
     * 点击哪个更新选中item的状态
     */
    private void updateItemStatus(CategoryItemModel model) {
        for (CategoryItemModel itemModel : mCategoryModels) {
            if (itemModel != null) {
                // Items are compared by reference, so only the exact tapped instance is marked as
                // selected.
                if (itemModel == model) {
                    itemModel.isSelected = true;
                } else {
                    itemModel.isSelected = false;
                }
            }
        }
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new CustomEmptyView(getContext()).setMarginTop(DisplayUtil.dip2px(90.0F));
    }

    @Override
    protected LoadingView generateLoadingView() {
        return new CustomLoadingView(getContext()).setMarginTop(DisplayUtil.dip2px(40.0F));
    }

    /**
     * 文章列表item的点击统计单独处理
     */
    @Override
    protected Map<String, String> generateItemClickParams() {
        if (mCategoryItemModel != null) {
            // Adds the tapped item's parent and own ids to the shared click parameters before the
            // base class builds them. Nothing is added until some item has been tapped.
            mParams.put("category_id", mCategoryItemModel.categoryId);
            mParams.put("child_category_id", mCategoryItemModel.id);
        }
        return super.generateItemClickParams();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            mResult = getArguments().getParcelable("result");
            initArticleCategoryData();
        }
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {
        super.onViewCreatedImpl(rootView, savedInstanceState);
        // The sidebar needs the view binding, so it is set up only after the view exists.
        initLeftTabBar();
    }

    @Override
    protected boolean isCacheList() {
        // Only the first page of a category is cached; later pages are not.
        return mCurPage == 1;
    }
}

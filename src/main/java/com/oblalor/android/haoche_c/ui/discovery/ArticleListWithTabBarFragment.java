/*
 * Article list with a left column of categories: the parcelled result is flattened into header
 * rows (type 1) and child rows (type 2), drawn by two item delegates. The first child of the first
 * category starts as the current category id. Tapping a child row that is not selected tracks the
 * click, scrolls the column, makes that child current, marks it selected, resets to page 1 and
 * reloads articles through the base class. The last tapped row also adds its ids to item-click
 * params, and only page 1 is cached.
 */
package com.oblalor.android.haoche_c.ui.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.oblalor.android.haoche_c.ui.discovery.adapter.tabbar.TabBarChildItemView;
import com.oblalor.android.haoche_c.ui.discovery.adapter.tabbar.TabBarTitleItemView;
import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.network.model.CategoryItemModel;
import com.oblalor.android.statistic.track.article.ArticleCategoryClickTrack;
import com.oblalor.android.utils.CollectionUtil;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.common.ChildLoadingView;
import com.oblalor.android.view.common.CustomEmptyView;

import common.adapter.recycler.MultiTypeAdapter;
import common.adapter.recycler.ViewHolder;
import common.mvvm.view.widget.EmptyView;
import common.mvvm.view.widget.LoadingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 带左侧tab 的文章列表页面
 *
 */

public class ArticleListWithTabBarFragment extends BaseTabFragment {
    private MultiTypeAdapter<CategoryItemModel> mLeftTabBarAdapter;
    private LinearLayoutManager mLeftBarLayoutManager;
    private CategoryItemModel mCategoryItemModel;
    private final List<CategoryItemModel> mCategoryModels = new ArrayList<>();

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            mResult = (ArticleCategoryModel.Result) getArguments().getParcelable("result");
            initArticleCategoryData();
        }
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        initLeftTabBar();
    }

    private void initLeftTabBar() {
        // Without a result no adapter or layout manager is created, so the column stays empty.
        if (null != mResult) {
            // If the category list or the first category's children are empty, mCategoryId keeps
            // whatever value it already had.
            if (!CollectionUtil.isEmpty(mResult.category) && !CollectionUtil.isEmpty(mResult.category.get(0).childs)) {
                mCategoryId = mResult.category.get(0).childs.get(0).id;
            }
            mLeftTabBarAdapter = new MultiTypeAdapter<>(getContext());
            mLeftTabBarAdapter.addItemViewDelegate(new TabBarTitleItemView());
            mLeftTabBarAdapter.addItemViewDelegate(new TabBarChildItemView(mCategoryId));
            mFragmentBaseArticleListBinding.leftTabRecyclerView.setAdapter(mLeftTabBarAdapter);

            mLeftBarLayoutManager = new LinearLayoutManager(getContext());
            mFragmentBaseArticleListBinding.leftTabRecyclerView.setLayoutManager(mLeftBarLayoutManager);
            // The flat list must be built before setData so the adapter gets the filled rows.
            analyzeCategoryModel(mResult.category);
            mLeftTabBarAdapter.setData(mCategoryModels);
            mLeftTabBarAdapter.notifyDataSetChanged();
            mLeftTabBarAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, ViewHolder item, int position) {
                    // The tapped row is stored before the type check, so a tapped header row still
                    // becomes the source of generateItemClickParams.
                    mCategoryItemModel = (CategoryItemModel) item.getItemData();
                    if (mCategoryItemModel == null) {
                        return;
                    }
                    if (mCategoryItemModel.type != 2) {
                        // 不是二级导航
                        return;
                    } else {
                        // Tapping the already selected child does nothing, so no reload happens.
                        if (mCategoryItemModel.isSelected) {
                            return;
                        }
                        if (mResult != null) {
                            new ArticleCategoryClickTrack(ArticleListWithTabBarFragment.this).setResultId(mResult.id)
                                    .setCategoryId(mCategoryItemModel.categoryId)
                                    .setChildCategoryId(mCategoryItemModel.id)
                                    .send();
                        }
                        // 滚动
                        mFragmentBaseArticleListBinding.leftTabRecyclerView.a(0, calculateScrollDistance(position));
                        // 处理中间文章区
                        mCategoryId = mCategoryItemModel.id;
                        // Flags are updated before notifyDataSetChanged so the redraw shows the
                        // new selection.
                        updateItemStatus(mCategoryItemModel);
                        mLeftTabBarAdapter.notifyDataSetChanged();
                        getLoadingView().show();
                        // Page 1 and an empty list make the reload start a fresh list for the new
                        // category, and page 1 also makes isCacheList return true.
                        mCurPage = 1;
                        clearItems();
                        getArticleList();
                    }
                }

                @Override
                public boolean onItemLongClick(View v, ViewHolder item, int position) {
                    return false;
                }
            });
        }
    }

    private void updateItemStatus(CategoryItemModel model) {
        // Rows are compared by reference, so only the tapped instance is selected; null entries
        // are skipped.
        for (CategoryItemModel itemModel : mCategoryModels) {
            if (itemModel != null) {
                if (itemModel == model) {
                    itemModel.isSelected = true;
                } else {
                    itemModel.isSelected = false;
                }
            }
        }
    }

    @Override
    protected LoadingView generateLoadingView() {
        return new ChildLoadingView(getContext());
    }

    @Override
    protected EmptyView generateEmptyView() {
        return new CustomEmptyView(getContext()).setMarginTop(DisplayUtil.dip2px(90));
    }


    /**
     * Example: category A with children x and y, then B with child z, gives [A(1), x(2), y(2),
     * B(1), z(2)], and each child's categoryId is its parent's id. The category list and every
     * childs list must be non-null, or the loops throw.
     */
    private void analyzeCategoryModel(List<ArticleCategoryModel.Result.Category> models) {
        mCategoryModels.clear();
        for (ArticleCategoryModel.Result.Category itemModel : models) {
            CategoryItemModel categoryItemModel = new CategoryItemModel();
            categoryItemModel.type = 1;
            categoryItemModel.categoryId = itemModel.id;
            categoryItemModel.id = itemModel.id;
            categoryItemModel.name = itemModel.name;
            mCategoryModels.add(categoryItemModel);

            for (ArticleCategoryModel.Result.Category.Child child : itemModel.childs) {
                categoryItemModel = new CategoryItemModel();
                categoryItemModel.type = 2;
                categoryItemModel.categoryId = itemModel.id;
                categoryItemModel.id = child.id;
                categoryItemModel.name = child.name;
                mCategoryModels.add(categoryItemModel);
            }
        }
    }

    /**
     * Returns 0 when the row is off screen. Example: first 2, last 10, tapped 4: left is the top
     * of child 2 (position 4), right is the top of child 6 (position 8), and the result is half
     * their difference, negative here.
     */
    private int calculateScrollDistance(int index) {
        int first = mLeftBarLayoutManager.findFirstVisibleItemPosition(), last = mLeftBarLayoutManager.findLastVisibleItemPosition();

        if (index < first || index > last) {
            return 0;
        }

        int left = mFragmentBaseArticleListBinding.leftTabRecyclerView.getChildAt(index - first).getTop();
        int right = mFragmentBaseArticleListBinding.leftTabRecyclerView.getChildAt(last - index).getTop();

        return (left - right) / 2;
    }

    @Override
    protected Map<String, String> generateItemClickParams() {
        // A header row sets both params to its own id, since its categoryId and id are equal.
        if (mCategoryItemModel != null) {
            mParams.put("category_id", mCategoryItemModel.categoryId);
            mParams.put("child_category_id", mCategoryItemModel.id);
        }
        return super.generateItemClickParams();
    }

    @Override
    protected boolean isCacheList() {
        // Only the first page of a list is cached; later pages are loaded without caching.
        return mCurPage == 1;
    }

}

/*
 * Configures an article list page from its arguments. With "showTitle" true or absent, it sets
 * flag 256 and reads the category, tag, order and title strings for the list request. With
 * "showTitle" false, it clears that flag and instead reads a parcelled category result, passing it
 * to initArticleCategoryData. Once the view exists, the title bar shows mTitle, or a fixed label
 * when mTitle is empty, and the back button finishes the page.
 */
package com.cylavik.discovery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.view.SuperTitleBar;

/**
 * Functions: 文章列表
 * 根据参数'showTitle'有两种用法：
 * 1. 通过category_id、tag_ids、order、title等参数加载列表
 * 2. 通过{@link ArticleCategoryModel.Result}传入分类数据
 */
public class ArticleListFragment extends BaseTabFragment {

    /**
     * Starts as true, so a fragment created without arguments stays in the titled mode and keeps
     * the values the base class set.
     */
    private boolean mIsShowTitle = true;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        if (getArguments() != null) {
            mIsShowTitle = getArguments().getBoolean("showTitle", true);
            // The same argument key that picks the mode also defaults to true, so a bundle without
            // "showTitle" takes this branch.
            if (mIsShowTitle) {
                addFlags(256);
                mCategoryId = getArguments().getString("category_id");
                mTagIds = getArguments().getString("tag_ids");
                mOrder = getArguments().getString("order");
                mTitle = getArguments().getString("title");
            } else {
                clearFlags(256);
                // Only this branch reads the parcelled result; the titled branch leaves mResult as
                // the base class holds it.
                mResult = getArguments().getParcelable("result");
                initArticleCategoryData();
            }
        }
    }

    @Override
    public void onViewCreatedImpl(View rootView, Bundle savedInstanceState) {
        super.onViewCreatedImpl(rootView, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).setTitle(TextUtils.isEmpty(mTitle) ? "文章列表" : mTitle);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> finish());
    }
}

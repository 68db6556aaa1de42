/*
 * Article list screen that configures itself from its arguments: with showTitle (default true) it
 * sets flag 256 and reads category, tag, order and title strings for the base class. Otherwise it
 * clears that flag and uses a parcelled category result instead. The title bar shows the title and
 * a back button that closes the screen.
 */
package com.oblalor.android.haoche_c.ui.discovery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.network.model.ArticleCategoryModel;
import com.oblalor.android.view.SuperTitleBar;

/**
 * 文章列表页面
 *
 */

public class ArticleListFragment extends BaseTabFragment {
    private boolean mIsShowTitle = true;

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Without arguments the defaults stay: showTitle true, and no query fields or title set
        // here.
        if (getArguments() != null) {
            mIsShowTitle = getArguments().getBoolean("showTitle", true);
            if (mIsShowTitle) {
                addFlags(256);
                mCategoryId = getArguments().getString("category_id");
                mTagIds = getArguments().getString("tag_ids");
                mOrder = getArguments().getString("order");
                mTitle = getArguments().getString("title");
            } else {
                clearFlags(256);
                mResult = (ArticleCategoryModel.Result) getArguments().getParcelable("result");
                initArticleCategoryData();
            }
        }

    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // An empty or null mTitle, which is always the case on the showTitle=false path, gives the
        // default heading.
        super.onViewCreatedImpl(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).setTitle(TextUtils.isEmpty(mTitle) ? "文章列表" : mTitle);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> finish());
    }
}

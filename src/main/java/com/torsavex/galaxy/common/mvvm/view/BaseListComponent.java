/*
 * Injected source of the default list pieces that BaseListFragment falls back on when no container
 * or override supplies them.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface BaseListComponent {

    RecyclerView provideRecyclerView();

    View provideGoTopButton();

    View provideEmptyView();

    RecyclerView.ItemDecoration provideItemDecoration();

    RecyclerView.ItemAnimator provideItemAnimator();

    View provideFooterView();

}

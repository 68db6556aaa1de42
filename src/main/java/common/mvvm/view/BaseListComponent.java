/*
 * Supplies the RecyclerView and its parts for a list screen: animator, decoration, and header,
 * empty and error views. Every part except the item decoration may be null.
 */
package common.mvvm.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface BaseListComponent {
    @Nullable
    RecyclerView.ItemAnimator getItemAnimator();

    @Nullable
    View getHeaderView();

    @NonNull
    RecyclerView.ItemDecoration getItemDecoration();

    @Nullable
    View getEmptyView();

    @Nullable
    RecyclerView getRecyclerView();

    @Nullable
    View getErrorView();
}

/*
 * Dagger module supplying the BaseListComponent for list screens: no item animator, header or
 * RecyclerView of its own, a CustomLoadMoreView footer and zero item spacing.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseListComponent;

import dagger.Module;
import dagger.Provides;

/**
 * <p>Description: BaseListComponent 依赖提供 </p>
 */
@Module
public class BaseListComponentProvides {

    @Provides
    static BaseListComponent provideBaseListComponent() {
        return new BaseListComponent() {
            @Override
            public RecyclerView.ItemAnimator getItemAnimator() {
                return null;
            }

            @Override
            public View getFooterView() {
                // Each call builds a new footer from the context held by Common.
                return new CustomLoadMoreView(Common.getInstance().getContext());
            }

            @Override
            public View getHeaderView() {
                return null;
            }

            @Override
            public RecyclerView.ItemDecoration getItemDecoration() {
                // Sets every offset to zero, so items sit flush with no gap.
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        outRect.set(0, 0, 0, 0);
                    }
                };
            }

            @Override
            public RecyclerView getRecyclerView() {
                return null;
            }

        };
    }
}

/*
 * Supplies Dagger with a BaseListComponent whose list setup leaves most parts unset: the recycler
 * view, go-top button, empty view and item animator all come back null. Only two parts are built,
 * a load-more footer view and an item decoration that adds no spacing. Each call to the provider
 * makes a new anonymous component, and each footer or decoration call on it makes a new object.
 */
package com.oblalor.android.base;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseListComponent;
import com.torsavex.cylavik.bls.common.ui.CustomLoadMoreView;

import dagger.Provides;

@dagger.Module
public class BaseListComponentProvides {

    @Provides
    static BaseListComponent createBaseListComponent() {
        return new BaseListComponent() {
            @Override
            public RecyclerView provideRecyclerView() {
                return null;
            }

            @Override
            public View provideGoTopButton() {
                return null;
            }

            @Override
            public View provideEmptyView() {
                return null;
            }

            @Override
            public View provideFooterView() {
                // The footer is created with the application context from Common rather than with
                // the context of any hosting activity.
                return new CustomLoadMoreView(Common.getInstance().getAppContext());
            }

            @Override
            public RecyclerView.ItemDecoration provideItemDecoration() {
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Setting all four sides to 0 gives every item no extra offset on any
                        // edge.
                        outRect.set(0, 0, 0, 0);
                    }
                };
            }

            @Override
            public RecyclerView.ItemAnimator provideItemAnimator() {
                return null;
            }
        };
    }
}

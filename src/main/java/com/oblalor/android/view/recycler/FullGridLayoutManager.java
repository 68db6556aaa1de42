package com.oblalor.android.view.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description：RecyclerView展开布局(防止嵌套RecyclerView显示不全)
 * <p>
 * 说明 RecyclerView放入滑动View(如ScrollView)需要计算每个Item的高度，否则显示空白
 * This is due to the fact that RecyclerView must know
 * exactly how much space it needs, but when trapped in a layout like a ScrollView
 * it doesn't have that information.
 * We only compute our own measurement if the RecyclerView is not bound by an EXACTLY measure spec.
 */
public class FullGridLayoutManager extends GridLayoutManager {

    /**
     * Reused scratch array: [0] is width and [1] is height, both including margins.
     */
    private int[] childSizes = new int[2];

    /**
     * see GridLayoutManager的实现
     *
     * @param recycler 可以复用的Recycler
     * @param state    RecyclerView的状态
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {

        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // 获取子元素的数量
        final int count = state.getItemCount();
        // The grid is assumed uniform: one row (or column) of the first child's size is added per
        // spanCount items.
        int width = 0, height = 0, spanCount = getSpanCount();
        for (int i = 0; i < count; i++) {
            // 尝试获取复用Item
            measureChild(recycler, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSizes);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each line adds to the scroll-axis size, e.g. 7 items with
                // 3 spans add 3 lines.
                if (i % spanCount == 0) {
                    width = width + childSizes[0];
                }
                if (i == 0) {
                    height = childSizes[1];
                }
            } else {
                if (i % spanCount == 0) {
                    height = height + childSizes[1];
                }
                if (i == 0) {
                    width = childSizes[0];
                }
            }
        }
        // 设置给RecyclerView的宽和高
        setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width, heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);

    }

    /**
     * 测量子View获取到子View宽高的函数
     * childSize[0]返回子View的宽度
     * childSize[1]返回子View的高度
     *
     * @param recycler     Recyler实例
     * @param widthContent 原宽度的测量规格
     * @param height       原高度的测量规格
     * @param childSize    用于返回宽度和高度的数组
     */
    private void measureChild(RecyclerView.Recycler recycler, int widthContent, int height, int[] childSize) {
        View view = recycler.getViewForPosition(0);
        // The first item's view comes from the recycler, so it is measured even before any child
        // is attached.
        if (view == null) {
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (params == null) {
            return;
        }

        // Parent padding is passed on so the child spec leaves room for it.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthContent, getPaddingLeft() + getPaddingRight(), params.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(height, getPaddingTop() + getPaddingBottom(), params.height);
        view.measure(childWidthSpec, childHeightSpec);

        // 得到item的测量布局信息
        childSize[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
        childSize[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;

        // 释放临时缓存的View
        removeAndRecycleView(view, recycler);
    }

    protected FullGridLayoutManager() {
        // A null context and span count 1; callers must set the wanted span count before measuring.
        super(null, 1);
    }
}

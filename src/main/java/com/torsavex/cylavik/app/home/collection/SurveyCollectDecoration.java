/*
 * Adds spacing around RecyclerView items, choosing grid or linear rules from the layout manager
 * each time offsets are measured. The grid rules spread itemSpacing across columns so each cell
 * loses the same width, put edgeSpacing on the outer rows and put bottomSpacing between rows. The
 * linear rules put edgeSpacing at both ends and itemSpacing between neighbours. Horizontal layouts
 * use the same rules with the axes swapped.
 */
package com.torsavex.cylavik.app.home.collection;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SurveyCollectDecoration extends  RecyclerView.ItemDecoration{
    //Grid布局
    //上下左右的间距
    private int edgeSpacing;
    //边距
    private int padding;
    //item之间的间距
    private int itemSpacing;
    //bottom之间的间距
    private int bottomSpacing;

    /**
     * OptionTowAdapter passes 0, 0, 6 dp, 6 dp, so its grids get inner gaps only.
     */
    public SurveyCollectDecoration(int edgeSpacing, int padding, int itemSpacing ,int bottomSpacing ){
        this.edgeSpacing = edgeSpacing;
        this.padding = padding;
        this.itemSpacing = itemSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    private void setGridOffsets(int orientation, int spanCount, Rect outRect, int position, int itemCount){
        // A non-positive span leaves outRect unchanged.
        if(spanCount <=0 ) return;
        int rowCount = calcRowCount(spanCount, itemCount);
        // Worked case with span 3, padding 0 and itemSpacing 18 px: perItemWidth is 12, so columns
        // 0, 1 and 2 get left 0, 6, 12 and right 12, 6, 0. Each pair of neighbours shares 12 + 6 =
        // 18 px, and every cell gives up 12 px.
        float perItemWidth = (itemSpacing * (spanCount - 1)+2*padding) / (float) spanCount;
        int curColumn = position % spanCount; //当前列
        int curRow = position / spanCount; //当前行
        float left, right;
        float top, bottom;
        if(orientation == RecyclerView.VERTICAL){
            // A single row gets edgeSpacing on top and nothing below. The first of several rows
            // gets edgeSpacing on top, middle rows get only bottomSpacing below, and the last row
            // gets edgeSpacing below.
            bottom = bottomSpacing;
            //第一行
            if(position < spanCount && rowCount - 1 == curRow ){
                //只有一行
                top = edgeSpacing;
                bottom = 0;
            }else if(position < spanCount){
                //第一行
                top = edgeSpacing;
            }else {
                //最后一行
                if(rowCount - 1 == curRow){
                    bottom = edgeSpacing;
                }
                top = 0;
            }
            left = padding + curColumn * (perItemWidth - padding - padding) / (float) (spanCount - 1);
            right = perItemWidth - left;
            // A lone item in the last row drops its right inset: 7 items in 3 columns leave
            // position 6 in column 0, whose right would otherwise be 12 in the case above.
            if(itemCount % spanCount == 1 && spanCount > 1 && position == (itemCount -1)){
                //最后一行只有一个item的特殊处理
                right = 0;
            }
        }else {
            right = bottomSpacing;
            //第一列
            if(position < spanCount && rowCount - 1 == curRow ){
                //只有一列
                left = edgeSpacing;
                right = 0;
            }else if(position < spanCount){
                //第一列
                left = edgeSpacing;
            }else {
                //最后一列
                if(rowCount - 1 == curRow){
                    right = edgeSpacing;
                }
                left = 0;
            }
            top = padding + curColumn * (perItemWidth - padding - padding) / (float) (spanCount - 1);
            bottom = perItemWidth - top;
        }
        // The int casts truncate the float offsets toward zero.
        outRect.set((int) left, (int) top, (int) right, (int) bottom);
    }


    /**
     * Horizontal lists put edgeSpacing left of the first item and right of the last, and
     * itemSpacing right of every other item; vertical lists do the same with top and bottom. A
     * single item gets only the leading edge.
     */
    private void setLinearOffsets(int orientation, Rect outRect, int position, int itemCount){
        //LinearLayout布局
        if(orientation == RecyclerView.HORIZONTAL ) {
            //同一列中上下间隔
            if(position == 0 && position == itemCount -1){
                //只有一个item
                outRect.set(edgeSpacing, 0, 0, 0);
            }else if(position == 0){
                //在第一个
                outRect.set(edgeSpacing, 0, itemSpacing, 0);
            }else if(position == itemCount -1){
                //最后一个
                outRect.set(0, 0, edgeSpacing, 0);
            }else {
                outRect.set(0, 0, itemSpacing, 0);
            }
        }else {
            if(position == 0 && position == itemCount -1){
                //只有一个item
                outRect.set(0,edgeSpacing, 0, 0);
            }else if(position == 0){
                //在第一个
                outRect.set(0,edgeSpacing, 0, itemSpacing);
            }else if(position == itemCount -1){
                //最后一个
                outRect.set(0, 0, 0, edgeSpacing);
            }else {
                outRect.set(0, 0, 0, itemSpacing);
            }
        }
    }


    private int calcRowCount(int spanCount, int itemCount){
        // Ceiling division: 7 items in 3 columns give 2 full rows plus one more, 3 in all; a zero
        // span or no items give 0.
        if(spanCount == 0 || itemCount == 0) return 0;
        int rowCount = itemCount / spanCount;
        return (itemCount % spanCount != 0)?(rowCount + 1):rowCount;
    }



    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Without a layout manager no offsets are set.
        if(null == manager) return;
        // Grid is tested first because GridLayoutManager is a subclass of LinearLayoutManager.
        if(manager instanceof GridLayoutManager){
            GridLayoutManager gridManager = (GridLayoutManager) manager;
            setGridOffsets(gridManager.getOrientation(), gridManager.getSpanCount(), outRect, position,
                    itemCount);
        }else if(manager instanceof LinearLayoutManager){
            setLinearOffsets(((LinearLayoutManager) manager).getOrientation(), outRect, position,
                    itemCount);
        }
    }
}

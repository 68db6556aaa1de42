/*
 * Turns a builder's flat item list into a ViewPager of grid pages. getPagerData splits
 * getOriginalData into pages of rows × columns items. buildPanel then creates one CustomGridview
 * per page, each with a fresh adapter from getAdapter, and wraps them in a ViewPager. The split
 * result is cached in mPagerData on the first buildPanel call. A click listener reaches the grids
 * only if setExpressionItemClickListener is called before buildPanel.
 */
package com.cylavik.im.dealersdk.chatpanel.panelbuilder;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.dealersdk.chatpanel.adapter.ViewPagerAdapter;
import com.cylavik.im.dealersdk.chatpanel.data.PanelPagerData;
import com.cylavik.im.dealersdk.chatpanel.wdiget.CustomGridview;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePanelBuilder implements IChatPanelBuilder{

    protected Context mContext;

    /**
     * Filled on the first buildPanel call and reused on later calls, so changes to the original
     * data after that are not seen.
     */
    private PanelPagerData mPagerData;

    public IExpressionItemClickListener expressionItemClickListener;

    public BasePanelBuilder(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewPager buildPanel() {
        if(mPagerData == null){
            mPagerData = getPagerData();
        }
        // With no data there are no pages, and callers get null instead of an empty ViewPager.
        if(mPagerData == null || mPagerData.dataList == null || mPagerData.dataList.isEmpty()){
            return null;
        }
        List<View> pagerData = new ArrayList<>();
        // pages matches the number of lists in dataList, so get(index) stays in range.
        for (int index = 0; index < mPagerData.pages; index++) {
            GridView gridView = new CustomGridview(this.mContext,getGridViewColumns());
            // Uses 10dp padding on the left, top and right, and none at the bottom.
            gridView.setPadding((int) this.mContext.getResources().getDimension(R.dimen.dimen_10dp),
                    (int) this.mContext.getResources().getDimension(R.dimen.dimen_10dp),
                    (int) this.mContext.getResources().getDimension(R.dimen.dimen_10dp),
                    0);
            // Each page gets its own adapter instance because every page holds a different slice
            // of the data.
            BaseExpressionGridAdapter gridAdapter = getAdapter();
            gridView.setAdapter(gridAdapter);
            gridAdapter.setData(mPagerData.dataList.get(index));
            // Without a listener the grid gets no item-click handler at all, so taps do nothing.
            if(expressionItemClickListener != null){
                gridAdapter.setExpressionItemClickListener(expressionItemClickListener);
                gridView.setOnItemClickListener(gridAdapter);
            }
            pagerData.add(gridView);
        }
        ViewPager panelViewPager = new ViewPager(mContext);
        panelViewPager.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        //设置ViewPager的页数限制，超出放到缓存中
        panelViewPager.setOffscreenPageLimit(2);
        panelViewPager.setAdapter(new ViewPagerAdapter(pagerData));
        return panelViewPager;
    }

    @Override
    public PanelPagerData getPagerData() {
        // Returns the cached result once buildPanel has stored it; the split itself is not stored
        // here.
        if(mPagerData != null){
            return mPagerData;
        }
        List<Object> data = getOriginalData();
        PanelPagerData pagerData = new PanelPagerData();
        List<Object> objects = new ArrayList<>();
        int j = 0;
        // A new page starts at every multiple of rows × columns. For example, with 3 × 8 = 24 and
        // 50 items, pages of 0–23 and 24–47 are closed at k = 24 and k = 48, and the last item
        // closes the final page 48–49, giving 3 pages. An empty list gives 0 pages.
        for (int k = 0; k < data.size(); k++) {
                if (k != 0 && (k) % (getGridViewRows() * getGridViewColumns()) == 0) {
                    pagerData.dataList.add(objects);
                    j++;
                    objects = new ArrayList<>();
                    objects.add(data.get(k));
                    // Handles a new page whose first item is also the last one; for example, 25
                    // items give pages of 24 and 1.
                    if (k == data.size() - 1) {
                        pagerData.dataList.add(objects);
                        j++;
                    }

                } else if (k == data.size() - 1) {
                    objects.add(data.get(k));
                    pagerData.dataList.add(objects);
                    j++;
                } else {
                    objects.add(data.get(k));
                }
        }
        pagerData.pages = j;
        return pagerData;
    }

    @Override
    public void setExpressionItemClickListener(IExpressionItemClickListener expressionItemClickListener) {
        this.expressionItemClickListener = expressionItemClickListener;
    }

}

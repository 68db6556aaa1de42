/*
 * Splits a builder's raw item list into fixed-size pages and turns each page into a grid, all held
 * in a ViewPager. Subclasses supply the items, the grid's rows and columns, a per-page adapter and
 * an icon. getPagerData does the paging and buildPanel caches its result in mPagerData. A click
 * listener reaches the grids only if it is set before buildPanel runs.
 */
package com.cylavik.im.livechat.chatpanel.panelbuilder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.livechat.chatpanel.adapter.ViewPagerAdapter;
import com.cylavik.im.livechat.chatpanel.data.PanelPagerData;
import com.cylavik.im.livechat.chatpanel.wdiget.CustomGridview;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePanelBuilder implements IChatPanelBuilder {
    protected Context mContext;
    /**
     * Filled on the first buildPanel call and reused afterwards, so later changes to the source
     * list are not picked up.
     */
    private PanelPagerData mPagerData;
    public IExpressionItemClickListener expressionItemClickListener;

    public BasePanelBuilder(Context context) {
        mContext = context;
    }

    @Override
    public ViewPager buildPanel() {
        // This goes through getPagerData, so a subclass override such as the expression builder's
        // decides the page layout.
        if (mPagerData == null) {
            mPagerData = getPagerData();
        }
        // With no items there are no pages and the method returns null, so callers must handle a
        // missing panel.
        if (mPagerData != null
                && mPagerData.dataList != null
                && !mPagerData.dataList.isEmpty()) {
            List<View> views = new ArrayList<>();
            for (int i = 0; i < mPagerData.pages; i++) {
                GridView gridview = new CustomGridview(mContext, getGridViewColumns());
                gridview.setPadding((int) mContext.getResources().getDimension(R.dimen.dimen_8dp),
                        (int) mContext.getResources().getDimension(R.dimen.dimen_14dp),
                        (int) mContext.getResources().getDimension(R.dimen.dimen_8dp),
                        (int) mContext.getResources().getDimension(R.dimen.dimen_5dp));
                // Each page gets its own adapter from getAdapter, so the subclasses return a new
                // instance on every call.
                BaseExpressionGridAdapter adapter = getAdapter();
                gridview.setAdapter(adapter);
                adapter.setData(mPagerData.dataList.get(i));
                // Without a listener the grids get no item-click handler at all; the adapter
                // itself serves as the grid's OnItemClickListener.
                if (expressionItemClickListener != null) {
                    adapter.setExpressionItemClickListener(expressionItemClickListener);
                    gridview.setOnItemClickListener(adapter);
                }
                views.add(gridview);
            }
            ViewPager viewPager = new ViewPager(mContext);
            // Keeps up to two pages on each side of the current one alive, so nearby grids are not
            // rebuilt while swiping.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(new ViewPagerAdapter(views));
            return viewPager;
        }
        return null;
    }

    @Override
    public PanelPagerData getPagerData() {
        if (mPagerData != null) {
            return mPagerData;
        }
        // getOriginalData must not return null, since size() is called on it.
        List list = getOriginalData();
        PanelPagerData pagerData = new PanelPagerData();
        List valueList = new ArrayList();
        int pages=0;
        for (int i = 0; i < list.size(); i++) {
            // A full page closes when i reaches a multiple of rows times columns. For example,
            // with 4x2 grids (8 slots) and 10 items, i=8 closes page one with items 0 to 7, and
            // i=9 closes page two with items 8 and 9.
            if ( (i != 0 && i % (getGridViewRows() * getGridViewColumns()) == 0 )) {
                pagerData.dataList.add(valueList);
                valueList = new ArrayList();
                valueList.add(list.get(i));
                pages++;
                // If the item that opened a new page is also the last one, that one-item page is
                // closed here, or it would be lost.
                if (i == list.size() - 1) {
                    pagerData.dataList.add(valueList);
                    pages++;
                }
            } else if (i == list.size() - 1){
                valueList.add(list.get(i));
                pagerData.dataList.add(valueList);
                pages++;
            }else {
                valueList.add(list.get(i));
            }
        }
        pagerData.pages = pages;
        return pagerData;
    }

    @Override
    public void setExpressionItemClickListener(IExpressionItemClickListener listener) {
        this.expressionItemClickListener = listener;
    }
}

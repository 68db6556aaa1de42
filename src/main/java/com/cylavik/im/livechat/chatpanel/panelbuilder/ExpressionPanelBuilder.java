/*
 * Pages the basic expression list into 8x3 grids. It replaces the base paging so that each page's
 * last slot holds a "delete" entry.
 */
package com.cylavik.im.livechat.chatpanel.panelbuilder;

import android.content.Context;

import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.livechat.chatpanel.adapter.ExpressionAdapter;
import com.cylavik.im.livechat.chatpanel.data.PanelPagerData;
import com.cylavik.im.livechat.utils.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressionPanelBuilder extends BasePanelBuilder{
    public ExpressionPanelBuilder(Context context) {
        super(context);
    }

    @Override
    public Integer getControlIconRes() {
        return R.drawable.default_exp_icon;
    }

    @Override
    public BaseExpressionGridAdapter getAdapter() {
        return new ExpressionAdapter();
    }

    @Override
    public List getOriginalData() {
        return ExpressionUtils.list;
    }

    @Override
    public int getGridViewColumns() {
        return 8;
    }

    @Override
    public int getGridViewRows() {
        return 3;
    }

    /**
     * Unlike the base version this does not check a cache and rebuilds the pages on every call.
     * buildPanel still keeps the first result.
     */
    @Override
    public PanelPagerData getPagerData() {
        PanelPagerData pagerData = new PanelPagerData();

        // For example, 24 slots leave 23 expressions per page, so 50 expressions give
        // ceil(50/23)=3 pages and expSize 53. An empty list gives 0 and no pages.
        int originSize = getOriginalData().size();
        // every page ends with a delete entry, so one extra slot per page
        int expSize = (originSize) + ((int)Math.ceil(getOriginalData().size()*1.0/(getGridViewRows() * getGridViewColumns() - 1)));

        List valueList = new ArrayList();
        int pages = 0;
        for (int i = 0; i < expSize; i++){
            // Slots 23 and 47 fill the last cell of a full page, and slot 52 ends the list, so
            // page three holds expressions 46 to 49 plus "delete".
            if ( ((i+1) % (getGridViewRows() * getGridViewColumns()) == 0) || (i == expSize - 1)) {
                valueList.add("delete");
                pagerData.dataList.add(valueList);
                pages++;
                // The last page's list is already stored, so no new list is needed after it.
                if(i != expSize - 1){
                    valueList = new ArrayList();
                }
            }else {
                // Subtracting pages skips the delete slots used so far. Slot 30 on page two maps
                // to expression 29.
                valueList.add(getOriginalData().get(i - pages));
            }
        }
        pagerData.pages = pages;
        return pagerData;
    }

}

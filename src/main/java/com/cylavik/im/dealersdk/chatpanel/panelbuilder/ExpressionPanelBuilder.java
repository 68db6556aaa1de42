/*
 * Builds the emoji panel on a 3 × 8 grid whose data comes from ExpressionUtils.expressionNames. It
 * overrides the page split so that the last cell of each page holds a literal "delete" entry
 * instead of an expression.
 */
package com.cylavik.im.dealersdk.chatpanel.panelbuilder;

import android.content.Context;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.dealersdk.chatpanel.adapter.ExpressionAdapter;
import com.cylavik.im.dealersdk.chatpanel.data.PanelPagerData;
import com.cylavik.im.ui.base.util.ExpressionUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpressionPanelBuilder extends BasePanelBuilder {

    public ExpressionPanelBuilder(Context context) {
        super(context);
    }

    @Override
    public Integer getControlIconRes() {
        return R.drawable.expression_18_b;
    }

    @Override
    public List getOriginalData() {
        return ExpressionUtils.expressionNames;
    }

    /**
     * Builds a new split on each call; BasePanelBuilder.buildPanel caches the first result.
     */
    @Override
    public PanelPagerData getPagerData() {
        PanelPagerData pagerData = new PanelPagerData();
        int needDeleteCount = 0;
        List<Object> objects = new ArrayList<>();
        //遍历表情按要求分割数据并在每页的最后一个位置插入删除按钮
        int dataAndDeleteLen = getOriginalData().size() + (int)Math.ceil(getOriginalData().size()*1.0/(getGridViewRows() * getGridViewColumns() - 1));
        for (int i = 0; i < dataAndDeleteLen; i++){
            // The final cell always gets a delete entry, even on a short last page; an empty list
            // gives zero cells and zero pages.
            if((i+1) % (getGridViewRows() * getGridViewColumns()) == 0 || i == (dataAndDeleteLen - 1)){
                objects.add("delete");
                pagerData.dataList.add(objects);
                needDeleteCount++;
                if(i != dataAndDeleteLen - 1){
                    objects = new ArrayList<>();
                }
            } else {
                // Subtracting the deletes inserted so far maps the cell index back to the
                // expression index.
                objects.add(getOriginalData().get(i - needDeleteCount));
            }
        }
        pagerData.pages = needDeleteCount;
        return pagerData;
    }

    @Override
    public BaseExpressionGridAdapter getAdapter() {
        return new ExpressionAdapter();
    }

    @Override
    public int getGridViewRows() {
        return 3;
    }

    @Override
    public int getGridViewColumns() {
        return 8;
    }
}

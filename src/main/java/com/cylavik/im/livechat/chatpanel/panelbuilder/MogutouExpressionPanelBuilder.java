/*
 * Panel builder for the "mogutou" big-expression set, shown in pages of four columns by two rows.
 */
package com.cylavik.im.livechat.chatpanel.panelbuilder;

import android.content.Context;

import com.cylavik.im.livechat.chatpanel.adapter.BaseExpressionGridAdapter;
import com.cylavik.im.livechat.chatpanel.adapter.BigExpressionAdapter;
import com.cylavik.im.livechat.utils.ExpressionUtils;

import java.util.List;

public class MogutouExpressionPanelBuilder extends BasePanelBuilder{
    public MogutouExpressionPanelBuilder(Context context) {
        super(context);
    }

    @Override
    public Integer getControlIconRes() {
        // The tab icon comes from the native preview of "exp_mogutou_1", looked up as a resource
        // id.
        return ExpressionUtils.getExpResourceId(mContext,
                ExpressionUtils.bigExpMaps.get("exp_mogutou_1").getNative_preview());
    }

    @Override
    public BaseExpressionGridAdapter getAdapter() {
        // Returns a new adapter each time, because each page grid needs its own.
        return new BigExpressionAdapter(mContext);
    }

    @Override
    public List getOriginalData() {
        return ExpressionUtils.mogutouList;
    }

    @Override
    public int getGridViewColumns() {
        return 4;
    }

    @Override
    public int getGridViewRows() {
        return 2;
    }
}

/*
 * Matches settings rows whose itemType is 2 and supplies the bottom spacer layout. Null items
 * never match, and convert binds nothing, so the row adds only its layout.
 */
package com.torsavex.cylavik.app.shell.set.adapter;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;

/**
 * 底部margin item
 */
public class BottomItemType implements ItemViewType<SetItemModel> {
    @Override
    public boolean isForViewType(SetItemModel itemData, int position) {
        return itemData != null && itemData.itemType == 2;
    }

    @Override
    public void convert(ViewHolder holder, SetItemModel itemData, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_module_bottom_item;
    }

}

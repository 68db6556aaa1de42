/*
 * Matches settings rows whose itemType is 0 and supplies the divider layout. Null items never
 * match, and convert leaves the inflated row as it is.
 */
package com.torsavex.cylavik.app.shell.set.adapter;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.app.shell.R;
import com.torsavex.cylavik.app.shell.set.model.SetItemModel;

/**
 * @see BottomItemType
 */
public class DividerItemType implements ItemViewType<SetItemModel> {
    @Override
    public boolean isForViewType(SetItemModel itemData, int position) {
        return itemData != null && itemData.itemType == 0;
    }

    @Override
    public void convert(ViewHolder holder, SetItemModel itemData, int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_module_divider_item;
    }
}

/*
 * Renders icon group tabs, each showing its icon on a white background when selected and a
 * transparent one otherwise. Both ways of filling the list mark the first group selected.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.chatpanel.data.IconGroupData;

import java.util.List;

public class IconGroupAdapter extends BaseQuickAdapter<IconGroupData,BaseViewHolder> {

    public IconGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconGroupData item) {
        helper.setImageResource(R.id.group_icon, item.iconRes);
        helper.setBackgroundRes(R.id.group_item_rel, item.selected ? R.color.white : R.color.transparent);
    }

    @Override
    public void setNewData(List<IconGroupData> data) {
        // A null list is ignored, so the current tabs stay as they are.
        if (data == null){
            return;
        }
        if(!data.isEmpty()){
            data.get(0).selected = true;
        }
        super.setNewData(data);
    }

    @Override
    public void addData(IconGroupData data) {
        // Only the first item added to an absent or empty list is marked selected; later items
        // keep their own flag.
        if(mData == null || mData.isEmpty()){
            data.selected = true;
        }
        super.addData(data);
    }
}

/*
 * Sub node for an item inside a list entry, visible only while its view still carries this node's
 * tag id.
 */
package com.cylavik.track.exposure.bussiness;

import android.view.View;

import com.cylavik.lib_track.exposure.R;

public class ExpExtraSubNode extends ExpExtraNode {

    @Override
    public int getTagId() {
        // Position 2 with sub index 5 gives 25.
        return position*10+subIndex;
    }

    @Override
    public boolean isVisible() {
        if(view!=null&&view.getVisibility()==View.VISIBLE){
            // A view without an item tag counts as visible.
            if(view.getTag(R.string.tag_item_view)==null){ // 特殊的item点击事件 不设置tag
                return true;
            }
            Integer viewId = (Integer) view.getTag(R.string.tag_item_view);
            return viewId == getTagId();
        }
        return false;
    }
    
}

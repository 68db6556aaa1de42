/*
 * Binds each ChannelItem to a list row: the selected flag picks one of two indicator drawables,
 * the icon key is turned into a drawable resource through ChanelUtil, and the description becomes
 * the row text.
 */
package com.cylavik.im.paysdk.paylist;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cylavik.im.paysdk.R;
import com.cylavik.im.paysdk.paybase.util.ChanelUtil;

public class BaseChannelAdpater extends BaseQuickAdapter<ChannelItem, BaseViewHolder> {

    public BaseChannelAdpater(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelItem item) {

        // Both branches set the indicator image, so a recycled row view never keeps the image of
        // the item it showed before.
        if (item.selected) {
            ((ImageView)helper.getView(R.id.chanel_select)).setImageResource(R.drawable.icon_s);
        } else {
            ((ImageView)helper.getView(R.id.chanel_select)).setImageResource(R.drawable.icon_n);
        }

        ((ImageView) helper.getView(R.id.chanel_icon)).setImageResource(ChanelUtil.getInstance().getIcon(item.iconKey));
        ((TextView) helper.getView(R.id.chanel_desc)).setText(item.desc);
    }
}

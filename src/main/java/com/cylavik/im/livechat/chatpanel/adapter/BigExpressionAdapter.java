/*
 * Fills a grid of big expressions from the base adapter's data list, inflating one item layout
 * that holds an image view and a label. The base class supplies the count, the items and the click
 * handling, which passes the item's toString to the listener. getView reuses recycled views
 * through a tagged holder and sets only the label text.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavik.im.livechat.R;
import com.cylavik.im.model.entity.BigExpEntity;

import java.util.List;

public class BigExpressionAdapter extends BaseExpressionGridAdapter{
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The list argument is not stored, so data must still be supplied through setData.
     */
    public BigExpressionAdapter(Context context, List<BigExpEntity> expEntityslist) {
        // The inflater is built once here and reused for every cell that getView inflates.
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
    }

    /**
     * Same as the other constructor apart from the list argument.
     */
    public BigExpressionAdapter(Context context) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(mContext);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new view is inflated only when there is nothing to recycle; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.dealer_item_big_expression, null);
            holder.iv_face = convertView.findViewById(R.id.item_iv_face);
            holder.tv_text = convertView.findViewById(R.id.item_tv_face);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only BigExpEntity items set the label. Any other type leaves the recycled text in place.
        if(null != data.get(position)) {
            if (data.get(position) instanceof BigExpEntity){
                BigExpEntity entity = (BigExpEntity) data.get(position);
                holder.tv_text.setText(entity.getExp_name());
            }
        }
        return convertView;
    }

    /**
     * Caches the two child views so that rebinding a recycled cell needs no lookup.
     */
    class ViewHolder {
        public ImageView iv_face;
        public TextView tv_text;
    }
}

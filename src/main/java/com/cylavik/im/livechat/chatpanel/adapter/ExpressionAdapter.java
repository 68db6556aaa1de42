/*
 * Binds each string of the inherited data list to one emoji grid cell and reuses cells through a
 * ViewHolder kept in the view's tag. The inflater comes from the constructor's context, or from
 * the parent's context on first use when the no-argument constructor was used.
 */
package com.cylavik.im.livechat.chatpanel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylavik.im.livechat.R;
import com.cylavik.im.livechat.utils.ExpressionUtils;

import java.util.List;

/**
 * 表情GridView的适配类
 */
public class ExpressionAdapter extends BaseExpressionGridAdapter{
    private LayoutInflater inflater;

    public ExpressionAdapter(Context context, List<String> expEntityslist) {
        this.inflater = LayoutInflater.from(context);
    }

    public ExpressionAdapter() {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Items must be non-null Strings: another type fails the cast, and a null fails the equals
        // call below.
        String itemStr = (String) data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // Only true after the no-argument constructor; the first new cell fills it, and later
            // cells reuse it.
            if(inflater ==null){
                inflater = LayoutInflater.from(parent.getContext());
            }
            convertView = inflater.inflate(R.layout.dealer_item_face, null);
            holder.iv_face = convertView.findViewById(R.id.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // "delete" is a reserved item shown as the delete icon; other strings are looked up in
        // expressionMap, and an unknown one shows nothing.
        if(itemStr.equals("delete")){
            holder.iv_face.setImageResource(R.drawable.iv_dealer_expression_delete);
        }
        else{
            Integer resId = ExpressionUtils.expressionMap.get(itemStr);
            // Mapping a missing key to 0 avoids unboxing a null Integer, which would throw.
            holder.iv_face.setImageResource(resId == null ? 0 : resId);
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_face;
    }
}

/*
 * Binds small expression strings to grid cells: the string "delete" gets the delete icon, and any
 * other string is looked up in ExpressionUtils.expressionResIds for its image.
 */
package com.cylavik.im.dealersdk.chatpanel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.ui.base.util.ExpressionUtils;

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
        // Items must be Strings; any other type makes this cast throw ClassCastException.
        String itemStr = (String) data.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            // The no-argument constructor leaves the inflater unset, so it is taken from the
            // parent's context on first use and kept.
            if(inflater ==null){
                inflater = LayoutInflater.from(parent.getContext());
            }
            convertView = inflater.inflate(R.layout.dealer_item_face, null);
            holder.iv_face = convertView.findViewById(R.id.item_iv_face);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An expression key equal to "delete" would never show its own image, since this branch is
        // checked first.
        if(itemStr.equals("delete")){
            holder.iv_face.setImageResource(R.drawable.iv_dealer_expression_delete);
        }
        else{
            holder.iv_face.setImageResource(ExpressionUtils.expressionResIds.get(itemStr));
        }
        return convertView;
    }

    class ViewHolder {
        public ImageView iv_face;
    }
}

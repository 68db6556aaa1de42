/*
 * Feeds an anchor list of filter entries. Entries named title get a title row with a dotted
 * trailer, and the others get a name row that turns bold on a white background at the selected
 * position. On a name row, a dot marks a field that has an entry in the shared valueMap; it is
 * darker when the row is selected and lighter otherwise. Rows are recycled through convertView,
 * with the holder for each of the two view types stored as the view tag.
 */
package com.cylavik.buy.filter.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.cylavik.bls.common.model.NValue;
import com.cylavik.buy.R;
import com.cylavik.buy.model.More;

import java.util.ArrayList;
import java.util.HashMap;

public class AnchordAdapter extends BaseAdapter {


    private Context context;

    private ArrayList<More> moreList;

    private HashMap<String, NValue> valueMap;

    /**
     * Defaults to 0, so the first row is drawn selected until setSelectedPosition is called.
     */
    private int selectedPosition;//当前列表选择item

    /**
     * View type for title rows; other rows use type 0, and a getViewTypeCount of 2 covers both.
     */
    private int TYPE_TITLE = 1;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public AnchordAdapter(Context context, ArrayList<More> moreList, HashMap<String, NValue> valueMap) {
        this.context = context;
        this.moreList = moreList;
        this.valueMap = valueMap;
    }

    @Override
    public int getCount() {
        return moreList.size();
    }

    @Override
    public Object getItem(int position) {
        return moreList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        More more = moreList.get(position);
        // Title rows are those whose field name is exactly title; a null field name gives type 0.
        if ("title".equals(more.mFieldName)) {
            return TYPE_TITLE;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final More more = moreList.get(position);
        View view;
        Holder holder = null;
        TitleHolder titleHolder = null;
        // A recycled convertView is taken to carry the holder kind of the same type, which holds
        // as long as the list hands views back by getItemViewType.
        if (convertView == null) {
            if (type == TYPE_TITLE) {
                titleHolder = new TitleHolder();
                view = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_title_layout_anchor, null);
                titleHolder.layout = (LinearLayout) view.findViewById(R.id.title_ll);
                titleHolder.nameText = (TextView) view.findViewById(R.id.title_name);
                titleHolder.descText = (TextView) view.findViewById(R.id.title_name_des);
                view.setTag(titleHolder);
            } else {
                holder = new Holder();
                view = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_layout_anchor, null);
                holder.nameText = (TextView) view.findViewById(R.id.tvFiledName);
                holder.dot = view.findViewById(R.id.dot);
                holder.container = (LinearLayout) view.findViewById(R.id.ll_anchor);
                view.setTag(holder);
            }
        } else {
            if (type == TYPE_TITLE) {
                titleHolder = (TitleHolder) convertView.getTag();
                view = convertView;
            } else {
                holder = (Holder) convertView.getTag();
                view = convertView;
            }

        }
        if (type == TYPE_TITLE) {
            titleHolder.layout.setVisibility(View.VISIBLE);
            titleHolder.nameText.setText(more.mDisplayName);
            // A fixed run of middle-dot characters after a space is set as the title's
            // description.
            titleHolder.descText.setText(" \u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
        } else {
            holder.nameText.setText(more.mDisplayName);
            // The paint belongs to the possibly recycled TextView, so fake bold is set in both
            // branches; otherwise a reused row would stay bold.
            TextPaint tp = holder.nameText.getPaint();
            if (position == selectedPosition) {
                tp.setFakeBoldText(true);
                holder.container.setBackgroundResource(R.color.white);
                // The dot shows whenever valueMap holds a non-null value for this field; a null
                // map hides it.
                if (valueMap != null && valueMap.get(more.mFieldName) != null) {
                    holder.dot.setVisibility(View.VISIBLE);
                    holder.dot.setBackgroundResource(R.drawable.shape_green_cicle);
                } else {
                    holder.dot.setVisibility(View.INVISIBLE);
                }
            } else {
                tp.setFakeBoldText(false);
                holder.container.setBackgroundResource(R.color.transparent);
                if (valueMap != null && valueMap.get(more.mFieldName) != null) {
                    holder.dot.setVisibility(View.VISIBLE);
                    holder.dot.setBackgroundResource(R.drawable.shape_green_cicle_light);
                } else {
                    holder.dot.setVisibility(View.INVISIBLE);
                }
            }
        }

        return view;
    }

    /**
     * Only stores the index; the list shows the change the next time getView runs, such as after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private class Holder {
        TextView nameText;
        LinearLayout container;
        View dot;
    }

    private class TitleHolder {
        TextView nameText;
        TextView descText;
        LinearLayout layout;
    }
}

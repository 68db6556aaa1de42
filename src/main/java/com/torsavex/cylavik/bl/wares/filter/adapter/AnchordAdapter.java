/*
 * Adapts a list of More entries for a ListView with two row kinds: entries whose mFieldName is
 * "title" become header rows, and all others become selectable field rows. A field row at
 * selectedPosition is drawn bold on a white background, and the others are drawn normal on a
 * transparent background. A dot appears on a field row when valueMap holds a non-null value under
 * its field name, with a different drawable for the selected row. setData and setSelectedPosition
 * only swap state, so the caller must refresh the list afterwards.
 */
package com.torsavex.cylavik.bl.wares.filter.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.More;
import com.torsavex.cylavik.bls.common.model.NValue;

import java.util.ArrayList;
import java.util.HashMap;

public class AnchordAdapter extends BaseAdapter {
    private ArrayList<More> items;
    private Context context;
    /**
     * Title rows report 1 and field rows report 0, which fits the count of 2 from
     * getViewTypeCount, so any new type value must stay below that count.
     */
    private int titleViewType = 1;
    /**
     * Defaults to 0, so the first row is drawn as selected until a position is set.
     */
    private int selectedPosition;
    /**
     * Keyed by More.mFieldName; only a non-null value shows the dot, and a null map hides every
     * dot.
     */
    private HashMap<String, NValue> valueMap;

    public AnchordAdapter(Context context, ArrayList<More> items,
                          HashMap<String, NValue> valueMap) {
        this.context = context;
        this.items = items;
        this.valueMap = valueMap;
    }

    /**
     * Replaces the list reference without notifying observers, so notifyDataSetChanged must follow
     * for the ListView to redraw.
     */
    public void setData(ArrayList<More> items) {
        this.items = items;
    }

    /**
     * Only stores the index; rows restyle on the next getView pass, so a notify call is needed to
     * see the change at once.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal lets a null mFieldName fall through to the field type 0.
        if ("title".equals(items.get(position).mFieldName)) {
            return titleViewType;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        TitleHolder titleHolder = null;
        int type = getItemViewType(position);
        More more = items.get(position);
        // New rows are inflated with a null parent and their child views are cached in a holder
        // stored as the view tag.
        if (convertView == null) {
            if (type == titleViewType) {
                holder = null;
                titleHolder = new TitleHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.pop_advance_filter_item_title_layout_anchor, null);
                titleHolder.titleLayout = convertView.findViewById(R.id.title_ll);
                titleHolder.titleView = convertView.findViewById(R.id.title_name);
                titleHolder.titleDesView = convertView.findViewById(R.id.title_name_des);
                convertView.setTag(titleHolder);
            } else {
                titleHolder = null;
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_layout_anchor, null);
                holder.fieldNameView = convertView.findViewById(R.id.tvFiledName);
                holder.dotView = convertView.findViewById(R.id.dot);
                holder.layout = convertView.findViewById(R.id.ll_anchor);
                convertView.setTag(holder);
            }
        } else {
            // A recycled view is cast to the holder of the current type, which relies on the
            // ListView returning only views inflated for the same view type.
            if (type == titleViewType) {
                titleHolder = (TitleHolder) convertView.getTag();
                holder = null;
            } else {
                holder = (Holder) convertView.getTag();
            }
        }

        if (type == titleViewType) {
            titleHolder.titleLayout.setVisibility(View.VISIBLE);
            titleHolder.titleView.setText(more.mDisplayName);
            titleHolder.titleDesView.setText(" \u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
        } else {
            holder.fieldNameView.setText(more.mDisplayName);
            // Fake bold is set on the TextView's Paint in both branches because a recycled row
            // keeps whatever the previous bind left there.
            Paint paint = holder.fieldNameView.getPaint();
            if (position == selectedPosition) {
                paint.setFakeBoldText(true);
                holder.layout.setBackgroundResource(R.color.white);
                // Selected and unselected rows use the same value test and differ only in the dot
                // drawable, so any change to the test must be made in both branches.
                if (valueMap != null && valueMap.get(more.mFieldName) != null) {
                    holder.dotView.setVisibility(View.VISIBLE);
                    holder.dotView.setBackgroundResource(R.drawable.shape_green_cicle);
                } else {
                    holder.dotView.setVisibility(View.INVISIBLE);
                }
            } else {
                paint.setFakeBoldText(false);
                holder.layout.setBackgroundResource(R.color.transparent);
                if (valueMap != null && valueMap.get(more.mFieldName) != null) {
                    holder.dotView.setVisibility(View.VISIBLE);
                    holder.dotView.setBackgroundResource(R.drawable.shape_green_cicle_light);
                } else {
                    holder.dotView.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Caches the field row's views so that findViewById runs only once per inflated row.
     */
    private class Holder {
        TextView fieldNameView;
        View dotView;
        LinearLayout layout;
    }

    private class TitleHolder {
        LinearLayout titleLayout;
        TextView titleView;
        TextView titleDesView;
    }
}

/*
 * Shows a list of filter entries in which some rows are section titles and the others are
 * selectable fields. A row is a title when its mFieldName is "title"; every other row is a field.
 * Each row type has its own layout and its own holder, and the holder is kept in the row view's
 * tag so that recycled views can be bound again without new lookups. A field row is bold with a
 * white background when its index equals selectedPosition. It also shows a dark or light green dot
 * when selectedValues has a non-null entry for its field name.
 */
package com.oblalor.android.haoche_c.ui.subscribe.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.options.More;
import com.oblalor.android.network.model.options.NValue;

import java.util.ArrayList;
import java.util.HashMap;

public class AnchordAdapter extends BaseAdapter {

    private ArrayList<More> moreList;
    /**
     * Keyed by field name. The map may be null, and then no dots are shown. The adapter keeps the
     * caller's map rather than a copy, so changes the caller makes appear the next time a row is
     * bound.
     */
    private HashMap<String, NValue> selectedValues;
    /**
     * Title rows report 1 and field rows report 0, so both values stay within the range 0 to
     * getViewTypeCount() minus 1 that the list requires.
     */
    private int titleViewType = 1;
    private Context context;
    /**
     * Starts at 0, so the first row counts as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public AnchordAdapter(Context context, ArrayList<More> moreList, HashMap<String, NValue> selectedValues) {
        this.context = context;
        this.moreList = moreList;
        this.selectedValues = selectedValues;
    }

    @Override
    public int getViewTypeCount() {
        // There must be two pools, because getView casts a recycled view's tag to the holder for
        // the row's own type; a single shared pool could hand a title view to a field row.
        return 2;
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
        // The literal is on the left of equals, so a null mFieldName gives type 0 and no
        // exception.
        String fieldName = moreList.get(position).mFieldName;
        if ("title".equals(fieldName)) {
            return titleViewType;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        TitleHolder titleHolder = null;
        Holder holder = null;
        More more = moreList.get(position);
        if (convertView == null) {
            if (type == titleViewType) {
                titleHolder = new TitleHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_title_layout_anchor, null);
                titleHolder.layout = convertView.findViewById(R.id.title_ll);
                titleHolder.nameView = convertView.findViewById(R.id.title_name);
                titleHolder.descView = convertView.findViewById(R.id.title_name_des);
                convertView.setTag(titleHolder);
            } else {
                holder = new Holder();
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_advance_filter_item_layout_anchor, null);
                holder.nameView = convertView.findViewById(R.id.tvFiledName);
                holder.dotView = convertView.findViewById(R.id.dot);
                holder.container = convertView.findViewById(R.id.ll_anchor);
                convertView.setTag(holder);
            }
        } else {
            // The list only passes back a view created for the same type, so the tag cast matches
            // the holder made in the inflate branch above.
            if (type == titleViewType) {
                titleHolder = (TitleHolder) convertView.getTag();
            } else {
                holder = (Holder) convertView.getTag();
            }
        }
        if (type == titleViewType) {
            titleHolder.layout.setVisibility(View.VISIBLE);
            titleHolder.nameView.setText(more.mDisplayName);
            // Title rows always show the name and are never highlighted, even when their index
            // equals selectedPosition.
            titleHolder.descView.setText(" \u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
        } else {
            holder.nameView.setText(more.mDisplayName);
            // Recycled views keep the old paint and background, so both branches below must set
            // bold, background and dot every time; otherwise an old highlight would remain.
            TextPaint textPaint = holder.nameView.getPaint();
            // For example, with selectedPosition 3, row 3 becomes bold on white with the dark dot
            // if it has a value. Row 4 gets a transparent background and, if it has a value, the
            // light dot.
            if (position == selectedPosition) {
                textPaint.setFakeBoldText(true);
                holder.container.setBackgroundResource(R.color.white);
                if (selectedValues == null || selectedValues.get(more.mFieldName) == null) {
                    // INVISIBLE rather than GONE keeps the dot's space, so the names stay aligned
                    // whether or not a dot shows.
                    holder.dotView.setVisibility(View.INVISIBLE);
                } else {
                    holder.dotView.setVisibility(View.VISIBLE);
                    holder.dotView.setBackgroundResource(R.drawable.shape_green_cicle);
                }
            } else {
                textPaint.setFakeBoldText(false);
                holder.container.setBackgroundResource(R.color.transparent);
                if (selectedValues == null || selectedValues.get(more.mFieldName) == null) {
                    holder.dotView.setVisibility(View.INVISIBLE);
                } else {
                    holder.dotView.setVisibility(View.VISIBLE);
                    holder.dotView.setBackgroundResource(R.drawable.shape_green_cicle_light);
                }
            }
        }
        return convertView;
    }


    /**
     * Only stores the index and does not redraw. Rows show the new highlight only when getView
     * binds them again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    private class Holder {
        TextView nameView;

        View dotView;

        LinearLayout container;
    }

    private class TitleHolder {
        TextView nameView;
        TextView descView;
        LinearLayout layout;
    }
}

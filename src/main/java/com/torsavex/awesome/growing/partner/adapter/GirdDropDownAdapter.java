/*
 * Feeds a list of strings to an AdapterView, one row per string, and marks one row as chosen. Rows
 * are inflated once and reused through a ViewHolder kept in the view's tag, and each getView call
 * rebinds the text and styling. Callers change the chosen row through setSelectedIndex, which
 * redraws every visible row so the old highlight is cleared and the new one drawn.
 */
package com.torsavex.awesome.growing.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavex.awesome.growing.partner.R;

import java.util.List;

public class GirdDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedIndex. A value of
     * -1 makes bindItem skip styling.
     */
    private int selectedIndex = 0;

    public GirdDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.items = list;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            // A reused row already carries its holder, so the findViewById lookup is not repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_type, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        bindItem(position, viewHolder);
        return convertView;
    }

    private void bindItem(int position, ViewHolder viewHolder) {
        String filing = items.get(position);
        viewHolder.textView.setText(filing);
        // With -1 no color or icon is set, so a reused row keeps the styling from its previous
        // binding.
        if (selectedIndex != -1) {
            if (selectedIndex == position) {
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_selected));
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.drop_down_checked), null);
            } else {
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    static class ViewHolder {
        TextView textView;

        ViewHolder(View convertView) {
            textView = convertView.findViewById(R.id.tv_item);
        }
    }
}

/*
 * A ListView adapter that shows search suggestions as single text rows, taking the text from each
 * CarEntity. Rows reuse their views through a ViewHolder that caches the TextView.
 */
package com.cylavik.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarEntity;

import java.util.List;

/**
 * 搜索建议
 */

public class SearchSuggestionAdapter extends BaseAdapter {

    private Activity activity;
    private List<CarEntity> items;

    public SearchSuggestionAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The list is stored as given, without notifying the adapter, so callers must call
     * notifyDataSetChanged to refresh the list.
     */
    public void setItems(List<CarEntity> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is never asked for a position.
        return items != null ? items.size() : 0;
    }

    public CarEntity getItemAt(int i) {
        // Returns null only when no list is set; an index out of range still throws from List.get.
        return items != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View view_tmp;
        ViewHolder holder;
        LayoutInflater layoutInflater = activity.getLayoutInflater();

        // A recycled row already carries its ViewHolder as a tag, so only new rows inflate the
        // layout and look up the TextView.
        if (view == null) {
            view_tmp = layoutInflater.inflate(R.layout.pop_item, null);
            holder = new ViewHolder();
            holder.textView = (TextView) view_tmp.findViewById(R.id.pop_item_text);
            view_tmp.setTag(holder);
        } else {
            view_tmp = view;
            holder = (ViewHolder) view_tmp.getTag();
        }

        holder.textView.setText(items.get(i).mText);
        return view_tmp;
    }

    static class ViewHolder {
        TextView textView;
    }
}

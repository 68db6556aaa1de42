/*
 * Shows one text line per CarEntity from a replaceable list, reusing rows through a ViewHolder
 * kept in the view tag. setCars only swaps the list reference; the caller must call
 * notifyDataSetChanged for the list view to redraw.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarEntity;

import java.util.List;

public class SearchSuggestionAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView text;
    }

    private Activity activity;
    private List<CarEntity> cars;

    public SearchSuggestionAdapter(List<CarEntity> cars, Activity activity) {
        this.cars = cars;
        this.activity = activity;
    }

    public void setCars(List<CarEntity> cars) {
        this.cars = cars;
    }

    @Override
    public int getCount() {
        return cars != null ? cars.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getCar(position);
    }

    public CarEntity getCar(int position) {
        // Returns null when no list is set; an out-of-range position still throws from List.get.
        return cars != null ? cars.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        LayoutInflater inflater = activity.getLayoutInflater();
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated without a parent, so the layout_ attributes on pop_item's root are not
            // applied.
            view = inflater.inflate(R.layout.pop_item, null);
            viewHolder = new ViewHolder();
            viewHolder.text = view.findViewById(R.id.pop_item_text);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        // getCount returns 0 for a null list, so this line is reached only when a list is set.
        viewHolder.text.setText(cars.get(position).mText);
        return view;
    }
}

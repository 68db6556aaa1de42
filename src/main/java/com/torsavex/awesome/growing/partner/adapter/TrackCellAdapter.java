/*
 * Shows each entry of a string map as a key/value row in a RecyclerView. The constructor copies
 * the map's keys into a list once, and that list gives both the item count and the key for each
 * position, while values are looked up in the map at bind time. The key local_timestamp is shown
 * as a formatted date instead of its raw text.
 */
package com.torsavex.awesome.growing.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.partner.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrackCellAdapter extends RecyclerView.Adapter {

    private Context context;
    private HashMap<String, String> data;
    private List<String> keys = new ArrayList<>();


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TrackCellAdapter(Context context, HashMap<String, String> data) {
        this.context = context;
        this.data = data;
        // Row order follows the HashMap's key iteration, which has no defined order. Keys added to
        // the map later are not shown, because the list is not rebuilt.
        keys.addAll(data.keySet());
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_cell_result, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    public void bindHolder(MyHolder holder, int position) {
        if (keys == null || keys.size() <= 0)
            return;
        holder.keyView.setText(keys.get(position));
        if (keys.get(position) != null && keys.get(position).equals("local_timestamp")) {
            holder.valueView.setText(formatTimestamp(data.get(keys.get(position))));
        } else {
            holder.valueView.setText(data.get(keys.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return keys != null ? keys.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private TextView keyView;
        private TextView valueView;

        public MyHolder(View itemView) {
            super(itemView);
            keyView = itemView.findViewById(R.id.tv_key);
            valueView = itemView.findViewById(R.id.tv_value);
        }
    }


    /**
     * Reads the text as milliseconds since the epoch. A null input returns null.
     */
    public static String formatTimestamp(String time) {
        long timeParam = 0l;
        if (time != null) {
            timeParam = Long.parseLong(time);
        }
        // The pattern uses the default time zone, so a value of "0" gives 1970-01-01 00:00:00 only
        // on a device set to UTC.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = null;
        try {
            if (time != null) {
                sd = dateFormat.format(timeParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sd;
    }

}

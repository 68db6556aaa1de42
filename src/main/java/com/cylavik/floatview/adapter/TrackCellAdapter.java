/*
 * Shows one tracking record as a key/value list, one row per map entry, with the key in tv_key and
 * the value in tv_value. The key list is copied once in the constructor, and values are looked up
 * in the passed map on each bind. Row order therefore follows the HashMap's iteration order. A
 * local_timestamp value is shown as a readable date through formatTimestamp.
 */
package com.cylavik.floatview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylavik.floatview.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 单条埋点的键值列表适配器
 */

public class TrackCellAdapter extends RecyclerView.Adapter<TrackCellAdapter.MyHolder> {

  private HashMap<String, String> values;
  private List<String> keys = new ArrayList<>();

  public TrackCellAdapter(Context context, HashMap<String, String> map) {
    values = map;
    // Snapshot of the keys; keys added to the map later are not shown, and getItemCount counts
    // this list.
    keys.addAll(map.keySet());
  }

  @Override
  public void onBindViewHolder(MyHolder holder, int position) {
    if (keys != null && keys.size() > 0) {
      holder.keyView.setText(keys.get(position));
      // Only this key is converted; every other value is shown as stored.
      if (keys.get(position) != null && keys.get(position).equals("local_timestamp")) {
        holder.valueView.setText(formatTimestamp(values.get(keys.get(position))));
      } else {
        holder.valueView.setText(values.get(keys.get(position)));
      }
    }
  }

  @Override
  public int getItemCount() {
    return keys != null ? keys.size() : 0;
  }

  @Override
  public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_track_cell_result, parent, false);
    return new MyHolder(view);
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
   * Parses the string as epoch milliseconds and formats it in the device's default time zone, so
   * "1000" gives "1970-01-01 00:00:01" when that zone is UTC. A null input returns null.
   */
  public static String formatTimestamp(String local_timestamp) {
    long timestamp = 0;
    if (local_timestamp != null) {
      timestamp = Long.parseLong(local_timestamp);
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String formattedTime = null;
    if (local_timestamp != null) {
      try {
        formattedTime = sdf.format(timestamp);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return formattedTime;
  }
}

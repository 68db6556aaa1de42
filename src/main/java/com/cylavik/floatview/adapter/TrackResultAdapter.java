/*
 * Lists tracking records as rows, each row holding a nested TrackCellAdapter list of its fields.
 * On bind, the common head fields from StatisticHelper and the row's own record are flattened to
 * string maps by toMap. The two maps are merged and handed to a fresh inner adapter. setItems
 * swaps the list reference and redraws every row. The adapter keeps the caller's list, so later
 * changes to it appear after the next notify.
 */
package com.cylavik.floatview.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylavik.floatview.R;
import com.cylavik.statistic.StatisticHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选列表适配器
 */

public class TrackResultAdapter extends RecyclerView.Adapter<TrackResultAdapter.MyHolder> {

  private Context context;
  private List<JSONObject> items;

  public TrackResultAdapter(Context context, List<JSONObject> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  /**
   * 设置数据
   *
   * @param items items
   */
  public void setItems(List<JSONObject> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_track_result, null);
    return new MyHolder(view);
  }

  @Override
  public void onBindViewHolder(MyHolder holder, int position) {
    if (items != null && items.size() > 0) {
      // Rows are shaded by parity: rows 0, 2 and 4 get red_color, and rows 1, 3 and 5 get
      // un_press_color.
      if (position % 2 == 0) {
        holder.rowLayout
            .setBackgroundColor(context.getResources().getColor(R.color.red_color));
      } else {
        holder.rowLayout
            .setBackgroundColor(context.getResources().getColor(R.color.un_press_color));
      }
      HashMap<String, String> trackMap = new HashMap<>();
      JSONObject headJson = StatisticHelper.getInstance().getHeadJson();
      if (headJson != null) {
        HashMap<String, String> map = toMap(headJson);
        if (map != null) {
          trackMap.putAll(map);
        }
      }

      // Record fields are put after head fields, so a key present in both shows the record's
      // value.
      if (items.get(position) != null) {
        HashMap<String, String> map = toMap(items.get(position));
        if (map != null) {
          trackMap.putAll(map);
        }
      }
      // Each bind builds a new inner adapter, so a recycled row never shows the previous record's
      // fields.
      holder.cellList.setAdapter(new TrackCellAdapter(context, trackMap));
    }
  }

  /**
   * json解析
   *
   * @param object json
   * @return HashMap<String, String>
   */
  public static HashMap<String, String> toMap(JSONObject object) {
    // Raw map that is filled only with String keys and String values.
    HashMap map = new HashMap();

    Iterator keys = object.keys();
    while (keys.hasNext()) {
      String key = (String) keys.next();
      Object value = null;

      try {
        value = object.get(key);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      // Nested objects are flattened recursively and stored as the map's toString text, so
      // {"a":{"b":1}} gives a → "{b=1}". Numbers and arrays are kept as their JSON text through
      // getString.
      if (value instanceof JSONObject) {
        map.put(key, toMap((JSONObject) value).toString());
      } else {
        try {
          map.put(key, object.getString(key));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return map;
  }

  class MyHolder extends RecyclerView.ViewHolder {

    private RecyclerView cellList;
    private LinearLayout rowLayout;

    public MyHolder(View itemView) {
      super(itemView);
      cellList = itemView.findViewById(R.id.item_recylerview);
      rowLayout = itemView.findViewById(R.id.ll_item);
      // Single-column vertical grid. Auto-measure lets the inner list take its content's height,
      // and turning off nested scrolling leaves scrolling to the outer list.
      GridLayoutManager manager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL,
          false);
      manager.setAutoMeasureEnabled(true);
      cellList.setLayoutManager(manager);
      cellList.setNestedScrollingEnabled(false);
    }
  }
}

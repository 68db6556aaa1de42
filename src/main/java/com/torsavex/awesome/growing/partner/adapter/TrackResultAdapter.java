/*
 * Lists tracked events, each a JSONObject, as alternating-color cards, and each card holds its own
 * inner RecyclerView of key/value rows. On bind, the shared common parameters from StatisticHelper
 * and the event's own fields are flattened into one string map, with event fields winning on
 * duplicate keys. A fresh TrackCellAdapter is then attached to the card's inner list. setItems
 * swaps the whole list and redraws everything.
 */
package com.torsavex.awesome.growing.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.growing.StatisticHelper;
import com.torsavex.awesome.growing.partner.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackResultAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JSONObject> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((MyHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TrackResultAdapter(Context context, List<JSONObject> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<JSONObject> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private LinearLayout container;

        public MyHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.item_recylerview);
            container = itemView.findViewById(R.id.ll_item);
            // A one-column vertical grid with auto-measure lets the inner list take the height of
            // all its rows. Disabling nested scrolling leaves scrolling to the outer list.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false);
            layoutManager.setAutoMeasureEnabled(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setNestedScrollingEnabled(false);
        }
    }

    public void bindHolder(MyHolder holder, int position) {
        if (items == null || items.size() <= 0)
            return;

        // Even positions (0, 2, 4 and so on) get red_color, and odd ones get un_press_color.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.red_color));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.un_press_color));
        }

        HashMap<String, String> result = new HashMap<>();

        // Common parameters go in first, so putAll of the event's map overwrites them. For
        // example, common {app=a} and event {app=b, event=x} give {app=b, event=x}.
        JSONObject commonObj = StatisticHelper.getInstance().getCommonParams();
        if (commonObj != null) {
            HashMap<String, String> commonMap = jsonToMap(commonObj);
            if (commonMap != null) {
                result.putAll(commonMap);
            }
        }

        if (items.get(position) != null) {
            HashMap<String, String> otherMap = jsonToMap(items.get(position));
            if (otherMap != null) {
                result.putAll(otherMap);
            }
        }

        // A new cell adapter is built on every bind, so its rows reflect only this merged map and
        // nothing is shared between cards.
        TrackCellAdapter trackCellAdapter = new TrackCellAdapter(context, result);
        holder.recyclerView.setAdapter(trackCellAdapter);
    }

    public MyHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_track_result, null);
        MyHolder holder = new MyHolder(v);
        return holder;
    }

    /**
     * Walks the object's own keys. Nested objects are converted recursively, and every other value
     * goes through getString, so a number 1 becomes "1" and an array becomes its JSON text. For
     * example, {"a":{"b":1},"c":2} gives a={b=1}, c=2. A key whose getString throws is skipped
     * after the stack trace is printed.
     */
    public static HashMap<String, String> jsonToMap(JSONObject jsonObject) {
        // raw map: nested objects are stored as the text of their maps alongside string values
        HashMap map = new HashMap();
        String value = null;
        Iterator keyIter = jsonObject.keys();
        while (keyIter.hasNext()) {
            String key = (String) keyIter.next();
            Object valueObj = null;
            try {
                valueObj = jsonObject.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (valueObj instanceof JSONObject) {
                HashMap<String, String> valueMap = jsonToMap((JSONObject) valueObj);
                map.put(key, valueMap.toString());
            } else {
                try {
                    value = jsonObject.getString(key);
                    map.put(key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }

}

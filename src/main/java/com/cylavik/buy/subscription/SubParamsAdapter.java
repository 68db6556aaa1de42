/*
 * Shows a private copy of a list of CarEntity filter entries as clickable text labels in a
 * RecyclerView, with a cover image only on the last row. Tapping a label sends a
 * ListPageQuickSubDelFilterTrack with the entry's mValue, then removeItem drops the entry from the
 * copy and redraws every row. When the list becomes empty the adapter calls the
 * BuyCarAdapterNotifyDataChangeListener, so the owner can react to all entries being removed.
 */
package com.cylavik.buy.subscription;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.statistic.track.list_page.ListPageQuickSubDelFilterTrack;
import com.cylavik.buy.list.listener.BuyCarAdapterNotifyDataChangeListener;

import java.util.ArrayList;
import java.util.List;

public class SubParamsAdapter extends RecyclerView.Adapter<SubParamsAdapter.ParamViewHolder> {
    /**
     * Filled by copying the constructor argument, so removals here leave the caller's list
     * unchanged.
     */
    private final List<CarEntity> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private BuyCarAdapterNotifyDataChangeListener listener;

    public SubParamsAdapter(Context context, List<CarEntity> items, BuyCarAdapterNotifyDataChangeListener listener) {
        this.context = context;
        this.listener = listener;
        this.items.clear();
        this.items.addAll(items);
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler_sub_param, parent, false);
        ParamViewHolder holder = new ParamViewHolder(view);
        holder.text = (TextView) view.findViewById(R.id.order_lable_text);
        holder.cover = (ImageView) view.findViewById(R.id.iv_img_cover);


        return holder;
    }


    @Override
    public void onBindViewHolder(ParamViewHolder holder, final int position) {
        // Only the final row shows the cover; with three items, only position 2 does.
        holder.cover.setVisibility(position == items.size() - 1 ? View.VISIBLE : View.GONE);
        holder.text.setText(items.get(position).mText);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler keeps the position from bind time, so this skips an index that
                // earlier removals have pushed past the end of the list.
                if (position >= items.size()) {
                    return;
                }
                // The context must be an Activity, or this cast throws ClassCastException.
                new ListPageQuickSubDelFilterTrack((Activity)context, items.get(position).mValue).asyncCommit();
                removeItem(position);
            }
        });
    }

    private void removeItem(int position) {

        // Removing a "minor" entry also removes the last "tag" entry
        if ("minor".equals(items.get(position).mType)) {
            CarEntity minorItem = items.get(position);
            CarEntity tagItem = null;

            // The loop keeps overwriting tagItem, so the last match wins; for types [tag, minor,
            // tag], removing index 1 also removes the entry at index 2.
            for(int i=0;i<items.size();i++){
                if("tag".equals(items.get(i).mType)){
                    tagItem = items.get(i);
                }
            }
            // Removing by object rather than by index avoids relying on positions that the second
            // removal could shift.
            items.remove(minorItem);
            if (tagItem != null) {
                items.remove(tagItem);
            }
        } else {
            items.remove(position);
        }

        // The listener fires only when the last entry goes, not on every removal.
        if (items.size() == 0 && listener != null) {
            listener.onNotifyDataChanged();
        }
        // A full refresh rebinds every row, so click positions and the last-row cover match the
        // shortened list.
        notifyDataSetChanged();

    }

    public static class ParamViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView cover;

        public ParamViewHolder(View view) {
            super(view);
        }
    }
}

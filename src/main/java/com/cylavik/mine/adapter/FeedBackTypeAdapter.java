/*
 * Shows a single-choice list of feedback types in a ListView, where a tap toggles the tapped type
 * and clears all the others. setItems copies the given list into the adapter's own list. getView
 * recycles rows through a ViewHolder kept in the view's tag. Each tap sends a click track, updates
 * the mIsClick flags through selectType, and posts a FeedBackTypeClickEvent with the tapped model
 * on the event bus.
 */
package com.cylavik.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.statistic.track.sell_tab.FeedBackTypeItemClickTrack;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.mine.FeedBackActivity;
import com.cylavik.mine.R;
import com.cylavik.mine.event.FeedBackTypeClickEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈类型adapter
 */

public class FeedBackTypeAdapter extends BaseAdapter {
    private final List<FeedbackTypeModel> items = new ArrayList<>();
    private Context context;

    public FeedBackTypeAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<FeedbackTypeModel> items) {
        this.items.clear();
        // The entries are copied, so later changes to the caller's list reach the adapter only
        // through another setItems call.
        this.items.addAll(items);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View itemView;
        if (convertView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_type_layout, null, false);
            holder.icon = itemView.findViewById(R.id.iv_feedback_flag);
            holder.label = itemView.findViewById(R.id.tv_feedback_type);
            // The holder kept in the tag lets a recycled convertView skip the findViewById
            // lookups.
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        final FeedbackTypeModel model = items.get(position);
        if (model.mIsClick) {
            holder.icon.setImageResource(R.drawable.feedback_check);
        } else {
            holder.icon.setImageResource(R.drawable.feedback_uncheck);
        }
        holder.label.setText(model.mName);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to FeedBackActivity for tracking, so this adapter works only
                // when it is created with that activity.
                new FeedBackTypeItemClickTrack((FeedBackActivity) context).asyncCommit();
                selectType(model);
                EventBusService.getInstance().post(new FeedBackTypeClickEvent(model));
            }
        });
        return itemView;
    }

    private void selectType(FeedbackTypeModel model) {
        for (FeedbackTypeModel item : items) {
            // Models are compared by identity, so only the exact instance held in this list
            // toggles. Tapping the selected type deselects it and leaves nothing selected.
            if (item == model) {
                item.mIsClick = !item.mIsClick;
            } else {
                item.mIsClick = false;
            }
        }
        // Every row is redrawn because the tap may also have cleared another row's check.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView icon;
        TextView label;
    }
}

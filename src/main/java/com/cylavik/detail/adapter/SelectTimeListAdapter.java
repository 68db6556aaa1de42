/*
 * Shows the time slots of one day, lets the user pick one and reports the chosen slot's value to a
 * listener. Slots with status 0 are selectable; any other status is drawn greyed and made
 * unclickable. While no slot is selected, binding picks the first bound selectable slot that has a
 * time and reports it at once. So the listener can fire during a layout pass as well as on a tap.
 * setTimePeriods resets the selection so each new day starts from its own default.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponTimeModel;
import com.cylavik.detail.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeListAdapter extends RecyclerView.Adapter<SelectTimeListAdapter.ViewHolder> {

    private final List<BuyCarCouponTimeModel.TimePeriod> timePeriods = new ArrayList<>();

    private Context context;

    private SelectTimeListItemClickListener itemClickListener;

    /**
     * -1 means none chosen; setTimePeriods resets it so the next bind picks a default again.
     */
    private int selectedPosition = -1;

    public SelectTimeListAdapter(Context context, SelectTimeListItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return timePeriods.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_time_list_item, parent, false));
    }

    /**
     * Copies the list and clears the selection but does not notify; call refresh afterwards.
     */
    public void setTimePeriods(List<BuyCarCouponTimeModel.TimePeriod> list) {
        this.timePeriods.clear();
        this.timePeriods.addAll(list);
        selectedPosition = -1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BuyCarCouponTimeModel.TimePeriod timePeriod = timePeriods.get(position);
        String timeDesc = timePeriod.mDesc;
        String time = timePeriod.mTimePeriod;


        if(!TextUtils.isEmpty(timeDesc)) {
            holder.timeDescText.setText(timeDesc);
        }

        // Selection styling applies only to rows with a time string; rows without one keep
        // whatever the recycled view showed.
        if(!TextUtils.isEmpty(time)) {
            if(position == selectedPosition) {
                holder.timeDescText.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.timeText.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_select_time));
            } else {
                // The first bound row with status 0 becomes the default and is reported during
                // binding. For example, statuses [1, 0, 0] bound in order skip position 0, select
                // position 1 and pass its mValue.
                if (selectedPosition == -1 && timePeriod.mStatus == 0) {
                    selectedPosition = position;
                    holder.timeDescText.setTextColor(context.getResources().getColor(R.color.main_color));
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.main_color));
                    holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_select_time));
                    itemClickListener.onTimeSelected(timePeriod.mValue);
                } else {
                    holder.timeDescText.setTextColor(context.getResources().getColor(R.color.dialog_button_message_color));
                    holder.timeText.setTextColor(context.getResources().getColor(R.color.dialog_button_message_color));
                    holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_normal_select_time));
                }
            }
            holder.timeText.setText(time);
        }

        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storing the position first lets the full redraw from refresh recolour the
                // previous choice back to the normal style.
                selectedPosition = position;
                holder.timeText.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.timeDescText.setTextColor(context.getResources().getColor(R.color.main_color));
                holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_select_time));
                refresh();
                itemClickListener.onTimeSelected(timePeriod.mValue);
            }
        });

        // This block must stay after setOnClickListener, which makes the view clickable again on
        // every bind. It also overrides any selected styling, so a row whose status is not 0 is
        // always drawn greyed.
        if(timePeriod.mStatus != 0) {
            holder.selectLayout.setClickable(false);
            holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_no_click_select_time));
            holder.timeDescText.setTextColor(context.getResources().getColor(R.color.common_black_light3));
            holder.timeText.setTextColor(context.getResources().getColor(R.color.common_black_light3));
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        TextView timeDescText;
        LinearLayout selectLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time_tv);
            timeDescText = itemView.findViewById(R.id.timeDes_tv);
            selectLayout = itemView.findViewById(R.id.select_time_ll);
        }
    }

    public interface SelectTimeListItemClickListener {
        void onTimeSelected(String time);
    }
}

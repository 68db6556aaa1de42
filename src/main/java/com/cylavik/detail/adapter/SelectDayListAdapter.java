/*
 * Shows a list of selectable days, each with an optional bubble label, and reports the chosen
 * day's time periods to a listener. setDayPeriods copies the caller's list. onBindViewHolder
 * highlights the row at selectedPosition, and while nothing is selected it auto-selects the first
 * bound row that has a name. A click stores the new position and redraws all rows through refresh,
 * which recolours the old choice. It then hands the day's time periods to the listener.
 */
package com.cylavik.detail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.BuyCarCouponTimeModel;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDayListAdapter extends RecyclerView.Adapter<SelectDayListAdapter.ViewHolder> {

    /**
     * Owned copy, filled only through setDayPeriods.
     */
    private final List<BuyCarCouponTimeModel.DayPeriod> dayPeriods = new ArrayList<>();

    private Context context;

    private SelectDayListItemClickListener itemClickListener;

    /**
     * -1 means no day chosen yet; setDayPeriods does not reset it, so an earlier position stays
     * selected after new data arrives.
     */
    private int selectedPosition = -1;

    public SelectDayListAdapter(Context context, SelectDayListItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return dayPeriods.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_day_list_item, parent, false));
    }

    /**
     * Does not notify; call refresh after setting data.
     */
    public void setDayPeriods(List<BuyCarCouponTimeModel.DayPeriod> list) {
        dayPeriods.clear();
        dayPeriods.addAll(list);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final BuyCarCouponTimeModel.DayPeriod dayPeriod = dayPeriods.get(position);

        String dayText = dayPeriod.mName;
        BuyCarCouponTimeModel.Bubble bubble = dayPeriod.mBubble;

        // Fresh params are built from the row's current ones so only the right margin changes:
        // 15dp when a bubble label shows, 30dp when it is hidden.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(holder.dayLayout.getLayoutParams());

        if(bubble != null && !TextUtils.isEmpty(bubble.mText)) {
            holder.iconText.setVisibility(View.VISIBLE);
            holder.iconText.setText(bubble.mText);
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(15.0F), 0);
            holder.dayLayout.setLayoutParams(layoutParams);
        } else {
            holder.iconText.setVisibility(View.GONE);
            layoutParams.setMargins(0, 0, DisplayUtil.dip2px(30.0F), 0);
            holder.dayLayout.setLayoutParams(layoutParams);
        }

        // Colour and text are set only when the day has a name. Auto-selection here only marks the
        // row; unlike a click, it does not call the listener.
        if(!TextUtils.isEmpty(dayText)) {
            if(position == selectedPosition) {
                holder.dayText.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                if(selectedPosition == -1) {
                    selectedPosition = position;
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.main_color));
                } else {
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.dialog_title_text_color));
                }
            }
            holder.dayText.setText(dayText);
        }

        holder.dayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                holder.dayText.setTextColor(context.getResources().getColor(R.color.main_color));
                refresh();

                // Called without a null check, so the constructor must receive a non-null
                // listener.
                itemClickListener.onTimePeriodsSelected(dayPeriod.mTimePeriods);
            }
        });

    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        TextView iconText;
        RelativeLayout dayLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_tv);
            iconText = itemView.findViewById(R.id.icon_iv);
            dayLayout = itemView.findViewById(R.id.day_list_ll);
        }
    }

    public interface SelectDayListItemClickListener {
        void onTimePeriodsSelected(List<BuyCarCouponTimeModel.TimePeriod> list);
    }
}

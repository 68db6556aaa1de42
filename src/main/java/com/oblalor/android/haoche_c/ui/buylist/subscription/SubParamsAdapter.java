/*
 * Shows subscription filter labels in a RecyclerView, with a cover image on the last row only. The
 * adapter keeps its own copy of the given entries. Tapping a label records a tracking event and
 * removes that entry; removing a "minor" entry also removes one "tag" entry. When the list becomes
 * empty the listener is told, and every removal redraws the whole list.
 */
package com.oblalor.android.haoche_c.ui.buylist.subscription;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.BuyCarAdapterNotifyDataChangeListener;
import com.oblalor.android.network.model.CarEntity;
import com.oblalor.android.statistic.track.list_page.ListPageQuickSubDelFilterTrack;

import java.util.ArrayList;
import java.util.List;

public class SubParamsAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter: the constructor copies the caller's elements in, so removals here
     * never change the caller's list.
     */
    private final List<CarEntity> carList = new ArrayList<>();

    private Context context;
    private BuyCarAdapterNotifyDataChangeListener notifyListener;
    private LayoutInflater inflater;

    public SubParamsAdapter(Context context,
                            List<CarEntity> list,
                            BuyCarAdapterNotifyDataChangeListener notifyListener) {
        this.context = context;
        this.notifyListener = notifyListener;
        this.carList.clear();
        this.carList.addAll(list);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createParamViewHolder(parent, viewType);
    }

    public ParamViewHolder createParamViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recycler_sub_param, parent, false);
        ParamViewHolder holder = new ParamViewHolder(view);

        holder.labelText = (TextView) view.findViewById(R.id.order_lable_text);
        holder.coverImage = (ImageView) view.findViewById(R.id.iv_img_cover);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindParamViewHolder((ParamViewHolder) holder, position);
    }

    public void bindParamViewHolder(final ParamViewHolder holder, final int position) {
        // The cover shows only on the current last row; with three entries, position 2 shows it.
        // After a removal the full refresh rebinds every row, so the cover moves to the new last
        // row.
        holder.coverImage.setVisibility(position == (carList.size() - 1) ? View.VISIBLE : View.GONE);
        holder.labelText.setText(carList.get(position).mText);

        holder.labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position was captured at bind time, so after earlier removals it can point
                // past the end; the click is then ignored.
                if (position >= carList.size()) { //超出范围不做任何处理
                    return;
                }
                new ListPageQuickSubDelFilterTrack((Activity) context, carList.get(position).mValue).commit();

                if ("minor".equals(carList.get(position).mType))
                {
                    CarEntity carEntity = carList.get(position);
                    CarEntity tagCarEntity = null;
                    // Later matches overwrite earlier ones, so only the last "tag" entry in the
                    // list is removed.
                    for (int i = 0; i < carList.size(); ++i)
                    {
                        if ("tag".equals(carList.get(i).mType))
                        {
                            tagCarEntity = carList.get(i);
                        }
                    }

                    // Removes by object rather than index, so the tag lookup above is unaffected
                    // by the shifted positions.
                    carList.remove(carEntity);
                    if (tagCarEntity != null)
                    {
                        carList.remove(tagCarEntity);
                    }
                }
                else
                {
                    carList.remove(position);
                }

                // The listener fires only when the last entry is gone, and before the list is
                // redrawn.
                if (carList.size() == 0) {
                    if (notifyListener != null) {
                        notifyListener.buyCarAdapterNotifyDataChange();
                    }
                }

                // A full refresh rebinds every row, giving each click listener its new position
                // after the shift.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    public static class ParamViewHolder extends RecyclerView.ViewHolder {
        public TextView labelText;
        public ImageView coverImage;

        public ParamViewHolder(View itemView) {
            super(itemView);
        }
    }
}

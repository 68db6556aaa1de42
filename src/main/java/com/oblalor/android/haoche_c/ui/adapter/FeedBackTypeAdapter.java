/*
 * Shows feedback types as a single-choice list that can also be left empty. Tapping a row selects
 * it and clears the others, and tapping the selected row clears it. The adapter keeps its own
 * list, filled by setData, and draws each row's check icon from mIsClick. Each tap logs a click
 * track, updates the flags and posts a FeedBackTypeClickEvent carrying the tapped model.
 */
package com.oblalor.android.haoche_c.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.more.FeedBackActivity;
import com.oblalor.android.haoche_c.ui.more.event.FeedBackTypeClickEvent;
import com.oblalor.android.network.model.FeedbackTypeModel;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.statistic.track.sell_tab.FeedBackTypeItemClickTrack;

import java.util.ArrayList;
import java.util.List;

public class FeedBackTypeAdapter extends BaseAdapter {
    private Context mContext;
    private final List<FeedbackTypeModel> mFeedbackTypes;

    public FeedBackTypeAdapter(Context context) {
        super();
        // Owned list whose content setData replaces, so the adapter never holds the caller's list
        // object.
        mFeedbackTypes = new ArrayList<FeedbackTypeModel>();
        mContext = context;
    }

    public void setData(List<FeedbackTypeModel> list) {
        mFeedbackTypes.clear();
        // list must be non-null. The model objects are shared, so mIsClick changes are visible in
        // the caller's objects too.
        mFeedbackTypes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFeedbackTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return mFeedbackTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_feedback_type_layout, null, false);
            holder.flagImage = (ImageView) convertView.findViewById(R.id.iv_feedback_flag);
            holder.typeText = (TextView) convertView.findViewById(R.id.tv_feedback_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FeedbackTypeModel feedbackType = mFeedbackTypes.get(position);
        // The icon follows the model's mIsClick flag on every bind, so recycled views show the
        // right state.
        if (feedbackType.mIsClick) {
            holder.flagImage.setImageResource(R.drawable.feedback_check);
        } else {
            holder.flagImage.setImageResource(R.drawable.feedback_uncheck);
        }
        holder.typeText.setText(feedbackType.mName);
        // A new listener on every bind captures this position's model, so a recycled view always
        // acts on the row it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // mContext must be a FeedBackActivity, or this cast throws on every tap.
                FeedBackTypeItemClickTrack track = new FeedBackTypeItemClickTrack((FeedBackActivity) mContext);
                track.commit();

                // Flags are updated before the event is posted, so receivers already see the new
                // mIsClick.
                toggleSelection(feedbackType);
                EventBusService.getInstance().post(new FeedBackTypeClickEvent(feedbackType));
            }
        });
        return convertView;
    }

    private void toggleSelection(FeedbackTypeModel model) {
        // Compares by identity. Example: with A selected, tapping B sets B true and A false;
        // tapping B again leaves all false.
        for (FeedbackTypeModel type : mFeedbackTypes) {
            if (type == model) {
                type.mIsClick = !type.mIsClick;
            } else {
                type.mIsClick = false;
            }
        }
        notifyDataSetChanged();
    }


    static class ViewHolder {
        ImageView flagImage;
        TextView typeText;
    }
}

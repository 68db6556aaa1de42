/*
 * RecyclerView adapter for the promotions on a car detail page. setActivities replaces the
 * adapter's own copy of the list, and the host calls refresh to redraw. Each row shows a title and
 * icon, hides its divider on the last row, and on click logs the event id. It then hands "video"
 * links to an OnLoginClickListener and opens all other links through OpenAPIService. Show events
 * are sent once per adapter, for the first list given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.ActivityModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.statistic.StatisticTrack;

import common.base.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * 车源详情促销活动
 */
public class CarActivitisListAdapter extends RecyclerView.Adapter<CarActivitisListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list. Callers' lists are copied in, so later changes to them do not reach
     * the rows.
     */
    private final List<ActivityModel> mActivities = new ArrayList<>();
    /**
     * Guards the show events so they are sent on the first setActivities call only.
     */
    private boolean hasTrackedShow;
    private OnLoginClickListener loginClickListener;

    public CarActivitisListAdapter(Context context) {
        this.mContext = context;
    }

    public void setLoginClickListener(OnLoginClickListener loginClickListener) {
        this.loginClickListener = loginClickListener;
    }

    @Override
    public int getItemCount() {
        return mActivities.size();
    }

    public void setActivities(List<ActivityModel> activityModelList) {
        mActivities.clear();
        mActivities.addAll(activityModelList);
        // One show event per model, using that model's event id. Lists given later produce no show
        // events, even if they differ.
        if (!hasTrackedShow) {
            hasTrackedShow = true;
            if (activityModelList != null) {
                for (ActivityModel model : activityModelList) {
                    new CommonClickTrack(StatisticTrack.StatisticTrackType.SHOW, PageType.DETAIL, this.mContext.getClass())
                            .setEventId(model.mEventId)
                            .asyncCommit();
                }

            }
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_detail_car_activite, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull CarActivitisListAdapter.ViewHolder holder, int position) {
        final ActivityModel model = mActivities.get(position);
        holder.titleView.setText(model.mTitle);
        holder.iconView.setImageURI(model.mImgUrl);
        // The divider is hidden only below the last row; with three items, positions 0 and 1 show
        // it.
        holder.dividerView.setVisibility(position == mActivities.size() - 1 ? View.GONE : View.VISIBLE);
        // The lambda captures this position's model, so a click acts on the item bound at that
        // time.
        holder.mainLayout.setOnClickListener(v -> {
            // Click tracking is skipped when the model has no event id.
            if (!TextUtils.isEmpty(model.mEventId)) {
                new CommonClickTrack(PageType.DETAIL, mContext.getClass())
                        .setEventId(model.mEventId)
                        .asyncCommit();
            }
            // Video links need the host's listener and are dropped if none is set. Other types
            // open the link with empty extra arguments.
            if (TextUtils.equals("video", model.mType)) {
                if (loginClickListener != null) {
                    loginClickListener.loginClickListenerCallBack(model.mLinkUrl);
                }
            } else {
                Common.getInstance().getService(OpenAPIService.class).openUrl(mContext, model.mLinkUrl, "", "");
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        SimpleDraweeView iconView;
        LinearLayout mainLayout;
        View dividerView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.im_icon);
            mainLayout = itemView.findViewById(R.id.layout_main);
            dividerView = itemView.findViewById(R.id.tv_divider);
        }
    }

    /**
     * setActivities does not notify, so callers call this after it to redraw.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface OnLoginClickListener {
        void loginClickListenerCallBack(String url);
    }

}

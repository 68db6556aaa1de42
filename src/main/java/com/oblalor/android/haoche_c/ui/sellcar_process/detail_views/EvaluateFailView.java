/*
 * Shows the evaluation-failed state with an optional button to rate the evaluator. createView
 * inflates layout5 and caches its widgets. bindViews, which needs the holder from createView, sets
 * a fixed icon, the texts and the time, then calls bindCommentButton to decide whether the button
 * shows. The click path matches CheckCompleteView's but commits a different tracking event.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.AppraiserCommentActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.statistic.track.sell_page.SaleOnCommentBtnClickTrack;
import com.oblalor.android.utils.TimeUtil;

/**
 * 评估不通过
 */
public class EvaluateFailView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {

    private ViewHolder holder;

    @Override
    public void bindViews() {
        holder.icon.setImageResource(R.drawable.sell_car_reviewfail);
        holder.status.setText(model.mStatusText);
        holder.desc.setText(model.mDesc);
        // Seconds are scaled to milliseconds for formatTime, so "10" becomes 10000. Non-numeric
        // text makes Long.parseLong throw.
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            holder.statusTime.setText(TimeUtil.formatTime(
                    Long.parseLong(model.mStatusUpdateTime) * 1000,
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.statusTime.setText("");
        }
        bindCommentButton();
    }

    private void bindCommentButton() {
        // A null or empty evaluator id hides the button and leaves it without a click listener.
        if (!TextUtils.isEmpty(model.mEvaluatorId)) {
            holder.contactService.setVisibility(View.VISIBLE);
            // This test is the reverse of CheckCompleteView's: here 0 shows the rate label, and
            // every other value, not only 1, shows the view-rating label.
            if (model.mIsComment == 0) {
                holder.contactService.setText(activity.getString(R.string.rate_appraiser));
            } else {
                holder.contactService.setText(activity.getString(R.string.check_rate_appraiser));
            }
            holder.contactService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    (new SaleOnCommentBtnClickTrack((Activity) activity)).asyncCommit();
                    // The same extra keys as CheckCompleteView, evaluator_id and clue_id, are
                    // sent. Request code 0 returns the outcome through the activity's
                    // onActivityResult.
                    Intent intent = new Intent(activity, AppraiserCommentActivity.class);
                    intent.putExtra("evaluator_id", model.mEvaluatorId);
                    intent.putExtra("clue_id", model.mClueId);
                    activity.startActivityForResult(intent, 0);
                }
            });
        } else {
            holder.contactService.setVisibility(View.GONE);
        }
    }

    @Override
    public void createView() {
        holder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout5, null);
        holder.icon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        holder.status = (TextView) rootView.findViewById(R.id.tv_car_status);
        holder.desc = (TextView) rootView.findViewById(R.id.tv_desc);
        holder.statusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        holder.contactService = (TextView) rootView.findViewById(R.id.tv_contact_service);
    }

    static class ViewHolder {
        ImageView icon;
        TextView status, desc, statusTime, contactService;
    }
}

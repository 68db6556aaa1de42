/*
 * Shows the evaluated state of a sell-car order, with an evaluator card and a button that opens
 * the evaluator comment screen. createView inflates layout1, caches its widgets in a ViewHolder
 * and builds an EvaluateInfoView from model.mStatus and model.mEvaluatorX, so model must be set
 * before createView runs. bindViews then fills the texts, hides the procedure row, wires the
 * button and attaches the evaluator card.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.AppraiserCommentActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.common.EvaluateInfoView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.statistic.track.sell_page.EvaluateSuccessCommentBtnClickTrack;
import com.oblalor.android.utils.TimeUtil;

/**
 * 车辆已评估的页面
 */
public class CheckCompleteView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {

    private ViewHolder holder;
    private EvaluateInfoView evaluateInfo;

    @Override
    public void bindViews() {
        holder.checkEvaluate.setVisibility(View.VISIBLE);
        // When mIsComment equals 1, the label offers to view an existing evaluation. Any other
        // value, including 0, shows the start label.
        if (model.mIsComment == 1) {
            holder.checkEvaluate.setText(activity.getString(R.string.check_evaluate));
        } else {
            holder.checkEvaluate.setText(activity.getString(R.string.start_evaluate));
        }
        bindCheckClick();
        holder.icon.setImageResource(R.drawable.sell_car_check_pending);
        holder.status.setText(model.mStatusText);
        holder.desc.setText(model.mDesc);
        // Layout1 is shared with CheckPendingView, which uses the procedure row, so the row is
        // hidden explicitly here.
        holder.procedureLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            // Seconds are turned into milliseconds for formatTime, so "60" becomes 60000. A
            // non-numeric string makes parseLong throw.
            holder.statusTime.setText(TimeUtil.formatTime(
                    Long.parseLong(model.mStatusUpdateTime) * 1000,
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.statusTime.setText("");
        }
        // The card is attached only when EvaluateInfoView produced a root view. Otherwise
        // peopleLayout keeps whatever was inflated into it.
        if (evaluateInfo.getRootView() != null) {
            holder.peopleLayout.addView(evaluateInfo.getRootView());
        }
    }

    @Override
    public void createView() {
        holder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout1, null);
        holder.icon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        holder.status = (TextView) rootView.findViewById(R.id.tv_car_status);
        holder.desc = (TextView) rootView.findViewById(R.id.tv_desc);
        holder.procedureLayout = (LinearLayout) rootView.findViewById(R.id.ll_check_procedure);
        holder.statusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        holder.checkEvaluate = (TextView) rootView.findViewById(R.id.tv_check_eva);
        holder.peopleLayout = (LinearLayout) rootView.findViewById(R.id.sell_car_people_layout);
        evaluateInfo = new EvaluateInfoView(model.mStatus);
        evaluateInfo.bindData(activity, model.mEvaluatorX);
    }

    private void bindCheckClick() {
        // Each click first commits a tracking event, then opens AppraiserCommentActivity with the
        // evaluator and clue ids. Request code 0 routes the outcome back through the activity's
        // onActivityResult.
        holder.checkEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (new EvaluateSuccessCommentBtnClickTrack((Activity) activity)).asyncCommit();
                Intent intent = new Intent(activity, AppraiserCommentActivity.class);
                intent.putExtra("evaluator_id", model.mEvaluatorId);
                intent.putExtra("clue_id", model.mClueId);
                activity.startActivityForResult(intent, 0);
            }
        });
    }

    static class ViewHolder {
        ImageView icon;
        TextView status, desc, statusTime, checkEvaluate;
        LinearLayout procedureLayout;
        LinearLayout peopleLayout;
    }

}

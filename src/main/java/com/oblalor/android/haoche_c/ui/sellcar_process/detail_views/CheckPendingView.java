/*
 * Shows the waiting-for-evaluation states of a sell-car order. createView inflates layout1, caches
 * its widgets and builds an EvaluateInfoView from model.mStatus and model.mEvaluatorX, so model
 * must be set first. bindViews then fills the texts, picks the icon by status, shows the procedure
 * link when a URL exists and attaches the evaluator card. The evaluate button that
 * CheckCompleteView shows in the same layout is hidden here.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.haoche_c.ui.sellcar_process.common.EvaluateInfoView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.statistic.track.sell_page.EvaluateWaitProcedureClickTrack;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

/**
 * 车辆待评估的页面
 */
public class CheckPendingView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {

    private ViewHolder holder;
    private EvaluateInfoView evaluateInfo;

    @Override
    public void bindViews() {
        holder.checkEvaluate.setVisibility(View.GONE);
        updateStatusIcon();
        holder.status.setText(model.mStatusText);
        holder.desc.setText(model.mDesc);
        bindProcedureClick();
        // The timestamp is in seconds and is scaled by 1000 for formatTime, so "120" becomes
        // 120000 ms. A non-numeric value makes parseLong throw.
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            holder.statusTime.setText(TimeUtil.formatTime(
                    Long.parseLong(model.mStatusUpdateTime) * 1000,
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.statusTime.setText("");
        }
        // The evaluator card is added only when EvaluateInfoView built a root view.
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
        holder.procedure = (TextView) rootView.findViewById(R.id.tv_procedure);
        holder.statusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        holder.checkEvaluate = (TextView) rootView.findViewById(R.id.tv_check_eva);
        holder.peopleLayout = (LinearLayout) rootView.findViewById(R.id.sell_car_people_layout);
        evaluateInfo = new EvaluateInfoView(model.mStatus);
        evaluateInfo.bindData(activity, model.mEvaluatorX);
    }

    //跳转到评估流程的绑定事件
    private void bindProcedureClick() {
        // The procedure row appears only when mUrl is non-empty. With no URL the row is hidden and
        // no click listener is set.
        if (!TextUtils.isEmpty(model.mUrl)) {
            holder.procedureLayout.setVisibility(View.VISIBLE);
            holder.procedure.setOnClickListener(v -> {
                // The tracking event is sent only for status 1. For status 3 or any other status,
                // the page opens without it.
                if (model.mStatus == 1) {
                    (new EvaluateWaitProcedureClickTrack((Activity) activity)).asyncCommit();
                }
                // The service is looked up from the Common singleton on each click rather than
                // cached. It opens mUrl in a web view titled with the evaluation-process string.
                OpenAPIService openAPIService = Common.getInstance().getService(OpenAPIService.class);
                openAPIService.openWebView(activity, model.mUrl, activity.getString(R.string.evaluation_process), "");
            });
        } else {
            holder.procedureLayout.setVisibility(View.GONE);
        }
    }

    //更新显示状态的图标显示
    private void updateStatusIcon() {
        // Only statuses 1 and 3 set an image. Any other status keeps the icon already shown.
        switch (model.mStatus) {
            case 1:
                holder.icon.setImageResource(R.drawable.sell_car_check_pending);
                break;
            case 3:
                holder.icon.setImageResource(R.drawable.sell_car_review_pending);
                break;
        }
    }

    static class ViewHolder {
        ImageView icon;
        TextView status, desc, statusTime, checkEvaluate, procedure;
        LinearLayout procedureLayout;
        LinearLayout peopleLayout;
    }
}

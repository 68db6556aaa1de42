/*
 * Shows a car whose review failed: a fixed failure icon, status text, description, a formatted
 * status time and an optional link to the inspection report. createView inflates the layout and
 * fills the ViewHolder, and it must run before bindViews. Unlike the common review view, this one
 * opens the report with openWebView and sets the description without an empty check.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

public class SaleReviewFailView
        extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {
    private ViewHolder viewHolder;

    /**
     * The entry is shown only when an inspection URL exists. A tap opens it through
     * OpenAPIService's openWebView, not openWebPage.
     */
    private void bindInspectionReport() {
        // 渲染检测报告
        if (!TextUtils.isEmpty(model.mInspectionReportUrl)) {
            viewHolder.checkProcedureLayout.setVisibility(View.VISIBLE);
            viewHolder.procedureView.setText(activity.getString(R.string.recheck_report));
            viewHolder.procedureView.setOnClickListener(v -> Common.getInstance().getService(OpenAPIService.class)
                    .openWebView(activity, model.mInspectionReportUrl,
                            activity.getString(R.string.recheck_report_title), ""));
        } else {
            viewHolder.checkProcedureLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViews() {
        bindInspectionReport();

        viewHolder.carIconView.setImageResource(R.drawable.sell_car_reviewfail);
        viewHolder.statusTextView.setText(model.mStatusText);
        // Set even when empty; the view stays visible whatever mDesc holds.
        viewHolder.descView.setText(model.mDesc);
        // The seconds value is multiplied by 1000; a non-numeric string throws, and an empty one
        // leaves the time blank.
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            viewHolder.statusTimeView.setText(
                    TimeUtil.formatTime(Long.parseLong(model.mStatusUpdateTime)
                            * 1000, "yyyy-MM-dd HH:mm"));
        } else {
            viewHolder.statusTimeView.setText("");
        }
    }

    @Override
    public void createView() {
        viewHolder = new ViewHolder();
        // Inflated with no parent; the base class's rootView holds it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout5, null);
        viewHolder.carIconView = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        viewHolder.statusTextView = (TextView) rootView.findViewById(R.id.tv_car_status);
        viewHolder.descView = (TextView) rootView.findViewById(R.id.tv_desc);
        viewHolder.statusTimeView = (TextView) rootView.findViewById(R.id.tv_status_time);
        viewHolder.checkProcedureLayout = (LinearLayout) rootView.findViewById(R.id.ll_check_procedure);
        viewHolder.procedureView = (TextView) rootView.findViewById(R.id.tv_procedure);
    }

    /**
     * Views looked up once in createView for use in bindViews.
     */
    static class ViewHolder {
        ImageView carIconView;
        TextView statusTextView; // 状态说明
        TextView descView; // 描述
        TextView statusTimeView; // 状态发生时间
        LinearLayout checkProcedureLayout; // 检测报告入口
        TextView procedureView;

    }
}

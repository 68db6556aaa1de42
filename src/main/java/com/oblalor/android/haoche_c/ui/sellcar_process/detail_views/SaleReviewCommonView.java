/*
 * Shows a car whose sale is under review or done: a status icon chosen from mStatus, status text,
 * description, a formatted status time and the buyer name. It also links to the inspection report
 * and the sale contract in a web page, and embeds recheck-report and transfer sub-views.
 * createView inflates the layout and builds both sub-views, binding them to the model right away,
 * so the model must be set before createView. bindViews then fills the fields and attaches the
 * sub-views' roots when the model has that data.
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
import com.oblalor.android.haoche_c.ui.sellcar_process.common.RecheckReportView;
import com.oblalor.android.haoche_c.ui.sellcar_process.common.TransferView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.statistic.track.sell_page.SaleReviewConTractClickTrack;
import com.oblalor.android.utils.TimeUtil;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;

public class SaleReviewCommonView
        extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {
    private ViewHolder viewHolder;

    /**
     * Both are built and bound once in createView; the bind methods only attach their roots.
     */
    private RecheckReportView recheckReportView;
    private TransferView transferView;

    /**
     * The container is shown whenever the model has a recheck report. The sub-view's root is added
     * only if the sub-view produced one, so the container may be visible but empty.
     */
    private void bindRecheckReport() {
        // 渲染复检报告
        if (model.mRecheckReport != null) {
            viewHolder.recheckReportLayout.setVisibility(View.VISIBLE);
            if (recheckReportView.getRootView() != null) {
                viewHolder.recheckReportLayout.addView(recheckReportView.getRootView());
            }
        } else {
            viewHolder.recheckReportLayout.setVisibility(View.GONE);
        }
    }

    private void bindInspectionReport() {
        // 渲染检测报告
        if (!TextUtils.isEmpty(model.mInspectionReportUrl)) {
            viewHolder.checkProcedureLayout.setVisibility(View.VISIBLE);
            viewHolder.procedureView.setText(activity.getString(R.string.recheck_report));
            // Opens the inspection URL through OpenAPIService's openWebPage with the report title
            // and an empty final argument.
            viewHolder.procedureView.setOnClickListener(v -> Common.getInstance().getService(OpenAPIService.class)
                    .openWebPage(activity, model.mInspectionReportUrl,
                            activity.getString(R.string.recheck_report_title), ""));
        } else {
            viewHolder.checkProcedureLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as bindRecheckReport: visibility follows model.mTransfer, and the root is added
     * only if it exists.
     */
    private void bindTransfer() {
        // 渲染过户信息
        if (model.mTransfer != null) {
            viewHolder.transferLayout.setVisibility(View.VISIBLE);
            if (transferView.getRootView() != null) {
                viewHolder.transferLayout.addView(transferView.getRootView());
            }
        } else {
            viewHolder.transferLayout.setVisibility(View.GONE);
        }
    }

    private void bindStatusIcon() {
        // Statuses 10, 11 and 12 share the pending icon, and 13 gets the success icon. Any other
        // status leaves the layout's default image.
        switch (model.mStatus) {
            case 10:
                viewHolder.carIconView.setImageResource(R.drawable.sell_car_review_pending);
                break;
            case 11:
                viewHolder.carIconView.setImageResource(R.drawable.sell_car_review_pending);
                break;
            case 12:
                viewHolder.carIconView.setImageResource(R.drawable.sell_car_review_pending);
                break;
            case 13:
                viewHolder.carIconView.setImageResource(R.drawable.sell_car_review_success);
                break;
        }
    }

    @Override
    public void bindViews() {
        bindStatusIcon();
        viewHolder.statusTextView.setText(model.mStatusText);
        if (!TextUtils.isEmpty(model.mDesc)) {
            viewHolder.descView.setVisibility(View.VISIBLE);
            viewHolder.descView.setText(model.mDesc);

        } else {
            viewHolder.descView.setVisibility(View.GONE);
        }
        // 检测报告
        bindInspectionReport();
        // An empty mStatusUpdateTime shows an empty time, as in the fail view. A non-empty value
        // must be a numeric seconds value or this throws.
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            viewHolder.statusTimeView.setText(
                    TimeUtil.formatTime(Long.parseLong(model.mStatusUpdateTime)
                            * 1000, "yyyy-MM-dd HH:mm"));
        } else {
            viewHolder.statusTimeView.setText("");
        }
        // model.mContracts must be non-null here; the buyer name is prefixed with the "buyer"
        // label.
        viewHolder.buyerNameView.setText(activity.getString(R.string.buyer) + model.mContracts.mBuyersName);
        // 卖车合同check
        if (!TextUtils.isEmpty(model.mContractUrl)) {
            viewHolder.buyerPactView.setVisibility(View.VISIBLE);
            // A tap commits the contract click track, then opens the contract URL in a web page
            // titled with the sale-contract string.
            viewHolder.buyerPactView.setOnClickListener(v -> {
                new SaleReviewConTractClickTrack((Activity) activity).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openWebPage(activity, model.mContractUrl,
                        activity.getString(R.string.sale_contract), "");
            });
        } else {
            viewHolder.buyerPactView.setVisibility(View.GONE);
        }
        // 复检报告/过户信息
        bindRecheckReport();
        bindTransfer();
    }

    @Override
    public void createView() {
        viewHolder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout7, null);
        viewHolder.carIconView = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        viewHolder.statusTextView = (TextView) rootView.findViewById(R.id.tv_car_status);
        viewHolder.descView = (TextView) rootView.findViewById(R.id.tv_desc);
        viewHolder.checkProcedureLayout = (LinearLayout) rootView.findViewById(R.id.ll_check_procedure);
        viewHolder.procedureView = (TextView) rootView.findViewById(R.id.tv_procedure);
        viewHolder.statusTimeView = (TextView) rootView.findViewById(R.id.tv_status_time);
        viewHolder.buyerNameView = (TextView) rootView.findViewById(R.id.tv_buyer_name);
        viewHolder.buyerPactView = (TextView) rootView.findViewById(R.id.tv_buyer_pact);
        viewHolder.recheckReportLayout = (LinearLayout) rootView.findViewById(R.id.sell_car_recheck_report_layout);
        // Bound with model.mRecheckReport here, before bindViews runs, so the model must already
        // hold its data.
        recheckReportView = new RecheckReportView();
        recheckReportView.bindData(activity, model.mRecheckReport);

        viewHolder.transferLayout = (LinearLayout) rootView.findViewById(R.id.sell_car_transfer_layout);
        transferView = new TransferView();
        // Bound with model.mTransfer here, for the same reason as the recheck sub-view.
        transferView.bindData(activity, model.mTransfer);
    }

    /**
     * Views looked up once in createView and reused by bindViews.
     */
    static class ViewHolder {
        ImageView carIconView;
        TextView statusTextView; // 状态说明
        TextView descView; // 描述
        TextView statusTimeView; // 状态发生时间
        LinearLayout checkProcedureLayout; // 检测报告入口
        TextView procedureView;
        TextView buyerNameView; // 买家姓名
        TextView buyerPactView; // 买家合同
        //复检报告
        LinearLayout recheckReportLayout;
        //过户信息
        LinearLayout transferLayout;
    }
}

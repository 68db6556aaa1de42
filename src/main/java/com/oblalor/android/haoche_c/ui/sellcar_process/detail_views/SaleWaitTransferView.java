/*
 * Shows the waiting-for-transfer step of a car sale. createView inflates the layout and caches its
 * views, then bindViews fills them from the shared model, including the buyer's name, phone and
 * price from its contracts part. createView must run first, since bindViews uses the cached views.
 * A contract row appears only when a contract URL is present, and it opens that URL in a web view.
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

/**
 * 描述 : 等待过户。
 */
public class SaleWaitTransferView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {
    /**
     * View references looked up once in createView and reused by bindViews.
     */
    static class ViewHolder {
        ImageView ivCarIcon;

        TextView tvCarStatus;

        TextView tvDesc;

        TextView tvStatusTime;

        TextView tvBuyerName;

        TextView tvBuyerPhone;

        TextView tvBuyerBid;

        LinearLayout llCheckProcedure;

        TextView tvProcedure;
    }

    private ViewHolder viewHolder;

    @Override
    public void createView() {
        viewHolder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout6, null);

        viewHolder.ivCarIcon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        viewHolder.tvCarStatus = (TextView) rootView.findViewById(R.id.tv_car_status);
        viewHolder.tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
        viewHolder.tvStatusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        viewHolder.tvBuyerName = (TextView) rootView.findViewById(R.id.tv_buyer_name);
        viewHolder.tvBuyerPhone = (TextView) rootView.findViewById(R.id.tv_buyer_phone);
        viewHolder.tvBuyerBid = (TextView) rootView.findViewById(R.id.tv_buyer_bid);
        viewHolder.llCheckProcedure = (LinearLayout) rootView.findViewById(R.id.ll_check_procedure);
        viewHolder.tvProcedure = (TextView) rootView.findViewById(R.id.tv_procedure);
    }



    private void bindProcedureButton() {
        // A null or empty URL hides the whole row, and no click handler is set.
        if (!TextUtils.isEmpty(model.mContractUrl)) {
            viewHolder.llCheckProcedure.setVisibility(View.VISIBLE);
            viewHolder.tvProcedure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the contract URL through OpenAPIService with the sale-contract string
                    // as the title; the URL is read from the model at click time.
                    Common.getInstance().getService(OpenAPIService.class).openWebView(activity, model.mContractUrl, activity.getString(R.string.sale_contract), "");
                }
            });

        } else {
            viewHolder.llCheckProcedure.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindViews() {
        viewHolder.ivCarIcon.setImageResource(R.drawable.sell_car_wait_transfer);
        viewHolder.tvCarStatus.setText(model.mStatusText);
        viewHolder.tvDesc.setText(model.mDesc);
        // mContracts must be non-null here; a null value throws NullPointerException before the
        // procedure row and status time are set.
        viewHolder.tvBuyerName.setText(model.mContracts.mBuyersName);
        viewHolder.tvBuyerPhone.setText(model.mContracts.mBuyersPhone);
        viewHolder.tvBuyerBid.setText(model.mContracts.mPrice);
        bindProcedureButton();
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            // Seconds are multiplied by 1000 to get milliseconds; a value that is not a number
            // throws NumberFormatException.
            viewHolder.tvStatusTime.setText(TimeUtil.formatTime(Long.parseLong(model.mStatusUpdateTime) * 1000, "yyyy-MM-dd HH:mm"));

        } else {
            // Clearing the text keeps an earlier time from staying on screen when the model has
            // none.
            viewHolder.tvStatusTime.setText("");
        }
    }
}

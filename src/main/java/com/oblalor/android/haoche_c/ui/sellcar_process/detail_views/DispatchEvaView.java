/*
 * Shows the state where an order waits for an evaluator to be assigned. createView inflates
 * layout3 and caches its widgets, and bindViews, which must run after it, sets a fixed icon, the
 * status texts, the time and a contact button. AppointFailView shares layout3 but hides that
 * button. Here the button stays visible and hands off to Dynamic400Service.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.detail_views;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.BaseSellCarDetailView;
import com.oblalor.android.network.model.sell.SellProcessDetailModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.utils.TimeUtil;

/**
 * 等待指派评估师
 */
public class DispatchEvaView extends BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {

    private ViewHolder holder;

    @Override
    public void createView() {
        holder = new ViewHolder();
        rootView = LayoutInflater.from(activity).inflate(R.layout.activity_sell_car_status_layout3, null);
        holder.icon = (ImageView) rootView.findViewById(R.id.iv_car_icon);
        holder.status = (TextView) rootView.findViewById(R.id.tv_car_status);
        holder.desc = (TextView) rootView.findViewById(R.id.tv_desc);
        holder.statusTime = (TextView) rootView.findViewById(R.id.tv_status_time);
        holder.contactService = (TextView) rootView.findViewById(R.id.tv_contact_service);
    }

    @Override
    public void bindViews() {
        holder.icon.setImageResource(R.drawable.sell_car_dispatch_eva);
        holder.status.setText(model.mStatusText);
        holder.desc.setText(model.mDesc);
        // Seconds are multiplied by 1000 to get the milliseconds formatTime takes, so "30" becomes
        // 30000. A non-numeric string makes parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            holder.statusTime.setText(TimeUtil.formatTime(
                    Long.parseLong(model.mStatusUpdateTime) * 1000,
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.statusTime.setText("");
        }
        holder.contactService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is read from PhoneNumHelper when the button is clicked, not
                // when the view is bound. The service runs with a DefaultUiLayer built on
                // activity.
                Dynamic400Service.getInstance().withPhone(PhoneNumHelper.getInstance().getPhone())
                        .execute(activity, new Dynamic400Service.DefaultUiLayer(activity));
            }
        });
    }

    static class ViewHolder {
        ImageView icon;
        TextView status, desc, statusTime, contactService;
    }
}

/*
 * Renders a failed state of a sell-car order: createView inflates layout3 into rootView and caches
 * its widgets in a ViewHolder, then bindViews fills them from model. createView has to run before
 * bindViews, because bindViews reads holder, which stays null until createView sets it. The
 * layout's contact-service text view is hidden on every bind in this state.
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
import com.oblalor.android.utils.TimeUtil;

public class AppointFailView extends
        BaseSellCarDetailView<SellCarsProgressDetailActivity, SellProcessDetailModel> {

    private ViewHolder holder;

    @Override
    public void bindViews() {
        holder.contactService.setVisibility(View.GONE);
        updateStatusIcon();
        holder.status.setText(model.mStatusText);
        // An empty or null description hides the line entirely rather than leaving a blank gap in
        // the layout.
        if (!TextUtils.isEmpty(model.mDesc)) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(model.mDesc);
        } else {
            holder.desc.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.mStatusUpdateTime)) {
            // mStatusUpdateTime holds seconds, and multiplying by 1000 gives the milliseconds
            // formatTime expects, so "1500000000" becomes 1500000000000. A non-numeric string
            // makes Long.parseLong throw NumberFormatException.
            holder.statusTime.setText(TimeUtil.formatTime(
                    Long.parseLong(model.mStatusUpdateTime) * 1000,
                    "yyyy-MM-dd HH:mm"));
        } else {
            holder.statusTime.setText("");
        }
    }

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

    //更新显示状态的图标显示
    private void updateStatusIcon() {
        // Only statuses 16 and 18 set an image. Any other value leaves the icon as the layout or
        // an earlier bind left it.
        switch (model.mStatus) {
            case 16:
                holder.icon.setImageResource(R.drawable.sell_car_fail);
                break;
            case 18:
                holder.icon.setImageResource(R.drawable.sell_car_reviewfail);
                break;
        }
    }

    static class ViewHolder {
        ImageView icon;
        TextView status, desc, statusTime, contactService;
    }
}

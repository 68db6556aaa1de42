/*
 * List adapter for appointment records, one row per buyer with a name, a time and a call button.
 * setItems replaces the rows and setStatus sets one status for every row. At bind time, the
 * suspended-sale status turns the button gray with no click action. Any other status makes it
 * green, and a tap logs a track event and starts a phone request through Dynamic400Service.
 */
package com.oblalor.android.haoche_c.ui.sellcar_process.common;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.sellcar_process.SellCarsProgressDetailActivity;
import com.oblalor.android.haoche_c.ui.sellcar_process.base.SellCarStatusEnum;
import com.oblalor.android.network.model.AppointRecordModel;
import com.oblalor.android.service.Dynamic400Service;
import com.oblalor.android.statistic.track.sell_page.SaleOnSellBtnClickTrack;
import com.oblalor.android.utils.PhoneNumHelper;
import com.oblalor.android.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AppointAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter: setItems copies into this list instead of keeping the caller's list,
     * so later changes to that list do not reach the rows.
     */
    private List<AppointRecordModel.ListItemModel> items = new ArrayList<>();

    /**
     * The car's SellCarStatusEnum code, set by the detail view through setStatus; 0 until then.
     */
    private int status;

    public AppointAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record; callers that need the record cannot get it
        // through getItem.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Fetched before the reuse check so that new and recycled rows are bound the same way.
        final AppointRecordModel.ListItemModel item = items.get(position);
        if (null == view) {
            // Inflated with no parent, so the root layout's own layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_appoint_record, null);
            viewHolder = new ViewHolder();
            initHolder(viewHolder, view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Runs on every call because a recycled row still shows the previous item's text.
        bindHolder(viewHolder, item);
        return view;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null list throws NullPointerException from addAll, after the old rows are already cleared.
     */
    public void setItems(List<AppointRecordModel.ListItemModel> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private void initHolder(ViewHolder viewHolder, View view) {
        viewHolder.nameText = view.findViewById(R.id.tv_buyer_name);
        viewHolder.timeText = view.findViewById(R.id.tv_buyer_time);
        viewHolder.buyButton = view.findViewById(R.id.tv_buy);

    }

    private void bindHolder(ViewHolder viewHolder, final AppointRecordModel.ListItemModel item) {
        viewHolder.nameText.setText(item.mUserName);
        if (!TextUtils.isEmpty(item.mCreateTime)) {
            // mCreateTime holds seconds and is multiplied by 1000 to get milliseconds, so "60"
            // becomes 60000; a value that is not a number throws NumberFormatException.
            viewHolder.timeText.setText(TimeUtil.formatTime(Long.parseLong(item.mCreateTime) * 1000, "MM月dd日 HH:mm"));
        }
        // Only the suspended-sale code (7) takes this branch; any other value, including the 0
        // before setStatus is called, gets the green button.
        if (status == SellCarStatusEnum.SALE_SUSP_OUT.getStatus()) {
            viewHolder.buyButton.setBackgroundResource(R.drawable.sell_car_btn_gray_shape);
        } else {
            viewHolder.buyButton.setBackgroundResource(R.drawable.sell_car_btn_green_shape);
            viewHolder.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This cast requires the context to be a SellCarsProgressDetailActivity; any
                    // other context throws ClassCastException on tap, before the checks below.
                    new SaleOnSellBtnClickTrack((SellCarsProgressDetailActivity) context).asyncCommit();
                    if (context instanceof LifecycleOwner && context instanceof Activity) {
                        // A record with no phone falls back to the number from PhoneNumHelper, so
                        // a tap still places a request.
                        if (!TextUtils.isEmpty(item.mPhone)) {
                            Dynamic400Service.getInstance().requestPhone(item.mPhone).observe((LifecycleOwner) context,
                                    new Dynamic400Service.DefaultUiLayer((Activity) context));
                        } else {
                            Dynamic400Service.getInstance().requestPhone(PhoneNumHelper.getInstance().getPhoneNumber()).observe((LifecycleOwner) context,
                                    new Dynamic400Service.DefaultUiLayer((Activity) context));
                        }
                    }
                }
            });
        }
    }

    static class ViewHolder {
        TextView nameText;
        TextView timeText;
        TextView buyButton;
    }
}

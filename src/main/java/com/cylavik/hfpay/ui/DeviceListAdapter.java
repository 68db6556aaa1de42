/*
 * Supplies rows for a list of Bluetooth search results, each row showing the device name, MAC
 * address, bond state and signal strength. Inflated rows keep a ViewHolder in their tag, so
 * recycled views skip repeated lookups. A null list counts as empty. setDevices only swaps the
 * list reference; the list view redraws when notifyDataSetChanged is called.
 */
package com.cylavik.hfpay.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.hfpay.R;
import com.cylavik.hfpay.bean.SearchResult;

import java.util.List;
import java.util.Locale;

public class DeviceListAdapter extends BaseAdapter {

    private List<SearchResult> mDevices;
    private Context context;

    DeviceListAdapter(List<SearchResult> mDevices, Context context) {
        this.mDevices = mDevices;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view never asks for items that do not exist.
        return mDevices == null ? 0 : mDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mDevices == null ? null : mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Inflating with attachToRoot false takes layout params from the parent without adding the
        // row to it; the list view attaches the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_list_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.tvDeviceName.setText(mDevices.get(position).getName());
        mViewHolder.tvDeviceMac.setText(mDevices.get(position).getAddress());
        mViewHolder.tvDeviceBond.setText(mDevices.get(position).isBond() ? "已配对" : "未配对");
        // With a fixed locale, digits always format the same way, e.g. an RSSI of -60 shows as
        // "Rssi: -60".
        mViewHolder.tvDeviceRssi.setText(String.format(Locale.CHINA, "Rssi: %d", mDevices.get(position).getRssi()));
        return convertView;
    }

    void setDevices(List<SearchResult> mDevices) {
        this.mDevices = mDevices;
    }

    /**
     * Holds the four looked-up text views, so a row's findViewById calls happen only when it is
     * first inflated.
     */
    static class ViewHolder {
        TextView tvDeviceName;
        TextView tvDeviceMac;
        TextView tvDeviceBond;
        TextView tvDeviceRssi;

        ViewHolder(View view) {
            tvDeviceName = (TextView) view.findViewById(R.id.tv_device_name);
            tvDeviceMac = (TextView) view.findViewById(R.id.tv_device_mac);
            tvDeviceBond = (TextView) view.findViewById(R.id.tv_device_bond);
            tvDeviceRssi = (TextView) view.findViewById(R.id.tv_device_rssi);
        }
    }

}

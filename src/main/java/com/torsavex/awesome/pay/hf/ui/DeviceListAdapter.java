/*
 * Supplies rows for a list of Bluetooth scan results, one row per SearchResult showing name,
 * address, pairing state and signal strength. The list is held by reference, and setDevices only
 * swaps it. The usual BaseAdapter notify call is needed before the list view shows new data.
 */
package com.torsavex.awesome.pay.hf.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torsavex.awesome.pay.hf.R;
import com.torsavex.awesome.pay.hf.bean.SearchResult;

import java.util.List;
import java.util.Locale;

public class DeviceListAdapter extends BaseAdapter {
    private List<SearchResult> devices;
    private Context context;

    DeviceListAdapter(List<SearchResult> devices, Context context) {
        this.devices = devices;
        this.context = context;
    }

    void setDevices(List<SearchResult> devices) {
        this.devices = devices;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return devices == null ? 0 : devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices == null ? null : devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view; its ViewHolder goes in the tag so
        // later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.deviceName.setText(devices.get(position).getName());
        viewHolder.deviceMac.setText(devices.get(position).getAddress());
        viewHolder.deviceBond.setText(devices.get(position).isBond() ? "已配对" : "未配对");
        // The locale is fixed, so a value of -60 always renders as "Rssi: -60".
        viewHolder.deviceRssi.setText(String.format(Locale.CHINA, "Rssi: %d", devices.get(position).getRssi()));

        return convertView;
    }

    /**
     * Caches the four text views of one inflated row for reuse when that row is recycled.
     */
    static class ViewHolder {
        TextView deviceName;
        TextView deviceMac;
        TextView deviceBond;
        TextView deviceRssi;

        ViewHolder(View view) {
            deviceName = view.findViewById(R.id.tv_device_name);
            deviceMac = view.findViewById(R.id.tv_device_mac);
            deviceBond = view.findViewById(R.id.tv_device_bond);
            deviceRssi = view.findViewById(R.id.tv_device_rssi);
        }
    }
}

/*
 * Keeps the discovered card readers in discovery order for a list view, keyed by identifier, and
 * tracks one selected row by its position. addDevice, clearDevices and setSelected each call
 * notifyDataSetChanged, so the list redraws after every change.
 */
package com.chinaums.mposplugin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The card readers found so far, one row each (name and address); one row can be selected. A
 * device seen again (same address) replaces its row.
 */
public class DeviceListAdapter extends BaseAdapter {

    private final Context context;
    private final List<BluetoothDeviceItem> devices = new ArrayList<BluetoothDeviceItem>();
    /**
     * Holds an index into devices, or -1 for no selection; only clearDevices resets it, so a row
     * replaced by addDevice stays selected.
     */
    private int selected = -1;

    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    public void addDevice(BluetoothDeviceItem device) {
        // Devices without an identifier are ignored, since the identifier is what duplicates are
        // matched on.
        if (device == null || device.identifier == null) {
            return;
        }
        for (int i = 0; i < devices.size(); i++) {
            if (device.identifier.equals(devices.get(i).identifier)) {
                devices.set(i, device);
                notifyDataSetChanged();
                return;
            }
        }
        devices.add(device);
        notifyDataSetChanged();
    }

    public void clearDevices() {
        devices.clear();
        selected = -1;
        notifyDataSetChanged();
    }

    public void setSelected(int position) {
        // Any out-of-range position, such as -1, clears the selection instead of storing a bad
        // index.
        selected = position >= 0 && position < devices.size() ? position : -1;
        notifyDataSetChanged();
    }

    /** null when none is selected. */
    public BluetoothDeviceItem getSelectedDevice() {
        return selected >= 0 && selected < devices.size() ? devices.get(selected) : null;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when it is a TextView and builds a new one otherwise; the
        // padding is 12 dp converted to pixels.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        BluetoothDeviceItem device = devices.get(position);
        view.setText(device.name + "\n" + device.identifier);
        // The selected row is shaded light grey and every other row is set transparent, which also
        // clears the shade left on a reused view.
        view.setBackgroundColor(position == selected ? Color.LTGRAY : Color.TRANSPARENT);
        return view;
    }
}

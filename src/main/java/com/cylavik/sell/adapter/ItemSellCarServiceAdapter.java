/*
 * BaseAdapter that binds each SellBaomaiModel process item into an inflated
 * item_sell_car_service_b row. It reuses rows by keeping the row's binding in the view tag. A null
 * item list gives zero rows.
 */
package com.cylavik.sell.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblalor.android.network.model.sell.SellBaomaiModel;
import com.cylavik.sell.R;
import com.cylavik.sell.databinding.ItemSellCarServiceBBinding;

import java.util.List;

public class ItemSellCarServiceAdapter extends BaseAdapter {

    private List<SellBaomaiModel.SellProcess.Data.Item> items;
    private Context mContext;

    public ItemSellCarServiceAdapter(Context context, List<SellBaomaiModel.SellProcess.Data.Item> items) {
        this.items = items;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemSellCarServiceBBinding binding = null;
        View view;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_sell_car_service_b, null, false);
            view = binding.getRoot();
            // The binding is stored as the tag, so a recycled convertView can get it back without
            // inflating again.
            view.setTag(binding);
        } else {
            binding = (ItemSellCarServiceBBinding) convertView.getTag();
            view = convertView;
        }
        // Bound on every call, because a recycled row still shows the item it was last bound to.
        binding.setItem(items.get(position));
        return view;
    }
}

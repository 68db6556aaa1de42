/*
 * Single-type list adapter that binds CylavikCityData items to the province/city item layout.
 * onBindData shows the city name and wires taps on the item root to an optional listener, passing
 * the item and the position it was bound at. setItemClickListener may be called at any time,
 * because the listener field is read when a tap happens, not when the row is bound.
 */
package com.cylavik.lbs.city.adapter;

import android.content.Context;
import android.view.View;

import com.cylavik.framework.core.service.LocationBasedService.CylavikCityData;
import com.cylavik.lbs.databinding.ItemProvinceCityListBinding;

import com.torsavex.galaxy.common.adapter.SingleTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;

public class ProvinceCityAdapter extends SingleTypeAdapter<CylavikCityData> {

    private ProvinceCityAdapter.OnProvinceItemClickListener itemClickListener;

    public ProvinceCityAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void onBindData(ViewHolder holder, CylavikCityData item, int position) {
        // A null holder or item leaves the row as it was, without a new name or click handler.
        if (null == holder || null == item) {
            return;
        }
        ItemProvinceCityListBinding binding = (ItemProvinceCityListBinding) holder.getBinding();
        binding.setCityName(item.mCityName);
        binding.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
        // Applies the new city name right away instead of on the next frame, so a recycled row
        // doesn't briefly show the previous name.
        binding.executePendingBindings();
    }

    public void setItemClickListener(ProvinceCityAdapter.OnProvinceItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnProvinceItemClickListener {

        void onItemClick(CylavikCityData data, int position);
    }
}

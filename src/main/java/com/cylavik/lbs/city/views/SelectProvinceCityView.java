/*
 * Shows a province's cities in a vertical list under a title and reports taps to one listener.
 * Each constructor inflates the layout into this view and wires the title and list clicks, and
 * showProvinceData then fills the adapter. Both kinds of tap close the picker, and a city tap also
 * hands that city to the listener. The listener should therefore be set before the user can
 * interact.
 */
package com.cylavik.lbs.city.views;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cylavik.framework.core.service.LocationBasedService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.lbs.R;
import com.cylavik.lbs.city.adapter.ProvinceCityAdapter;
import com.cylavik.lbs.city.model.ProvinceDataModel;
import com.cylavik.lbs.databinding.LayoutSelectProvinceCityBinding;

/**
 * 选择省市的view
 */
public class SelectProvinceCityView extends LinearLayout {
    private LayoutSelectProvinceCityBinding binding;
    private ProvinceCityAdapter adapter;
    /**
     * Set after construction; while it is null, taps on the title and on list rows are silently
     * ignored.
     */
    private ProvinceCityViewListener listener;

    public SelectProvinceCityView(Context context) {
        super(context);
        this.initView(context);
    }

    public void setProvinceCityListener(ProvinceCityViewListener provinceCityViewListener) {
        this.listener = provinceCityViewListener;
    }

    private void initView(Context context) {
        // The layout is attached to this LinearLayout itself, so the view acts as its own
        // container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_select_province_city, this, true);
        binding.titleText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseProvinceCity();
            }
        });

        adapter = new ProvinceCityAdapter(context, R.layout.item_province_city_list);
        // The picker is closed before the chosen city is delivered, so the listener handles the
        // dismissal first.
        adapter.setItemClickListener((data, position) -> {
            if (listener != null) {
                listener.onCloseProvinceCity();
                listener.selectProvinceCity(data);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
    }

    public SelectProvinceCityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public SelectProvinceCityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * 数据展示
     */
    public void showProvinceData(ProvinceDataModel data) {
        // Null data or an empty city list is ignored, which leaves whatever title and cities were
        // shown before.
        if (data != null && !Utils.isListEmpty(data.provinceCity)) {
            binding.titleText.setText(data.provinceTitle);
            adapter.setData(data.provinceCity);
            // A full refresh redraws every row after the data is swapped in.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择省份城市的listener
     */
    public interface ProvinceCityViewListener {
        /**
         * 收起弹窗的callback
         */
        void onCloseProvinceCity();

        /**
         * 选择省份城市的callback
         */
        void selectProvinceCity(LocationBasedService.CylavikCityData data);
    }
}

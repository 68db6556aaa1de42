/*
 * Backs a RecyclerView of related car series. Each item inflates relate_car_series_item and hands
 * the series and this adapter to its binding. A tap on an item returns through the binding to
 * onSeriesClick, which forwards the series to the listener given at construction. The list passed
 * in is kept by reference, so its current size is what getItemCount reports.
 */
package com.oblalor.android.haoche_c.ui.buylist.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.RelateCarSeriesItemBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarSeriesAdapterClickListener;
import com.oblalor.android.network.model.RelateCarSeriesModel;
import com.oblalor.android.utils.Utils;
import com.oblalor.android.view.DataBindingViewHolder;

import java.util.ArrayList;

public class CarSeriesAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<RelateCarSeriesModel.RelateCarSeries> series = new ArrayList<>();
    private CarSeriesAdapterClickListener clickListener;

    public CarSeriesAdapter(Context context, ArrayList<RelateCarSeriesModel.RelateCarSeries> series, CarSeriesAdapterClickListener listener) {
        this.context = context;
        this.series = series;
        this.clickListener = listener;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder coming from createItemHolder.
        bindItemHolder((DataBindingViewHolder<RelateCarSeriesItemBinding>) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public DataBindingViewHolder<RelateCarSeriesItemBinding> createItemHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored because every item uses one layout.
        View view = inflater.inflate(R.layout.relate_car_series_item, parent, false);
        return new DataBindingViewHolder<>(view);
    }

    public void bindItemHolder(DataBindingViewHolder<RelateCarSeriesItemBinding> holder, int position) {
        RelateCarSeriesItemBinding dataBinding = holder.getBinding();
        dataBinding.setSeries(series.get(position));
        // Giving the binding this adapter is what lets its click callback reach onSeriesClick.
        dataBinding.setAdapter(this);
    }

    @Override
    public int getItemCount() {
        return series.size();
    }

    public void onSeriesClick(RelateCarSeriesModel.RelateCarSeries series) {
        clickListener.onCarSeriesClick(series);
    }

    public static String getSeriesTitle(RelateCarSeriesModel.RelateCarSeries series) {
        // Passes a dash separator, the brand name and the series name to Utils.join; the series
        // must be non-null because its fields are read directly.
        return Utils.join("-", series.brandName, series.name);
    }

}

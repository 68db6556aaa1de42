/*
 * Shows related car series in a RecyclerView through data binding. Each row inflates
 * relate_car_series_item and its binding gets both the series and this adapter, so the layout can
 * call back into onSeriesClicked and formatSeriesName. Taps go straight to the
 * CarSeriesAdapterClickListener given to the constructor. getItemCount reads the caller's list
 * directly.
 */
package com.cylavik.buy.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.RelateCarSeriesModel;
import com.oblalor.android.view.DataBindingViewHolder;
import com.cylavik.buy.R;
import com.cylavik.buy.databinding.RelateCarSeriesItemBinding;
import com.cylavik.buy.list.listener.CarSeriesAdapterClickListener;
import com.cylavik.framework.core.utils.Utils;

import java.util.ArrayList;

public class CarSeriesAdapter extends RecyclerView.Adapter<DataBindingViewHolder<RelateCarSeriesItemBinding>> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The empty list set here is replaced by the constructor's argument.
     */
    private ArrayList<RelateCarSeriesModel.RelateCarSeries> seriesList = new ArrayList<>();
    private CarSeriesAdapterClickListener clickListener;

    public CarSeriesAdapter(Context context, ArrayList<RelateCarSeriesModel.RelateCarSeries>
            seriesList, CarSeriesAdapterClickListener carSeriesAdapterClickListener) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it need a RecyclerView
        // notify call to be shown.
        this.seriesList = seriesList;
        this.clickListener = carSeriesAdapterClickListener;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public void onBindViewHolder(DataBindingViewHolder<RelateCarSeriesItemBinding> holder, int position) {
        RelateCarSeriesItemBinding binding = holder.getBinding();
        binding.setSeries(seriesList.get(position));
        // The adapter itself is bound so layout expressions can reach onSeriesClicked and the
        // static formatSeriesName.
        binding.setAdapter(CarSeriesAdapter.this);
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    @Override
    public DataBindingViewHolder<RelateCarSeriesItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = inflater.inflate(R.layout.relate_car_series_item, parent,
                false);
        return new DataBindingViewHolder<RelateCarSeriesItemBinding>(view);
    }

    public void onSeriesClicked(RelateCarSeriesModel.RelateCarSeries series) {
        clickListener.onSeriesClick(series);
    }

    /**
     * Passes "-" to Utils.join together with brandName and then name, in that order.
     */
    public static String formatSeriesName(RelateCarSeriesModel.RelateCarSeries series) {
        return Utils.join("-", series.brandName, series.name);
    }
}

/*
 * Shows a row of related car series and turns a tap on one into a new search. An empty series list
 * hides the container. Otherwise, an exposure track is committed and a CarSeriesAdapter is
 * attached. A tap clears the filter options except the city, puts the brand and the model into
 * params as NValue entries under the keys the tapped model supplies, then has the fragment reset
 * its location and reload.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.viewholder;

import android.view.View;

import com.oblalor.android.haoche_c.databinding.RelateCarSeriesLayoutBinding;
import com.oblalor.android.haoche_c.ui.buylist.list.CarSeriesAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarSeriesAdapterClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.RelateCarSeriesModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.list_page.CarSeriesItemClickTrack;
import com.oblalor.android.statistic.track.list_page.RelateCarBeseenTrack;

public class SeriesViewHolder extends BaseViewHolder<RelateCarSeriesLayoutBinding> {

    @Override
    public void bindData(int position, CarModel item, RelateCarSeriesLayoutBinding binding) {
        // relateCarSeriesList is dereferenced directly, so both item and the list must be
        // non-null.
        if (item.relateCarSeriesList.size() == 0) {
            binding.seriesContainer.setVisibility(View.GONE);
        } else {
            // The exposure track fires on every bind that has series, including rebinds of the
            // same row.
            new RelateCarBeseenTrack(fragment).commit();
            binding.seriesContainer.setVisibility(View.VISIBLE);
            CarSeriesAdapter adapter = new CarSeriesAdapter(context,
                    item.relateCarSeriesList, new CarSeriesAdapterClickListener() {
                @Override
                public void onCarSeriesClick(RelateCarSeriesModel.RelateCarSeries model) {
                    new CarSeriesItemClickTrack(fragment).setBrandName(model.brandName).commit();
                    //点击后刷新列表
                    Options.getInstance().clearParamsExceptCity();
                    NValue seriesValue = new NValue();
                    seriesValue.name = model.brandName;
                    seriesValue.value = model.brandValue;
                    params.put(model.customKey, seriesValue);
                    NValue modelValue = new NValue();
                    modelValue.name = model.name;
                    modelValue.value = model.value;
                    params.put(model.fieldName, modelValue);
                    fragment.resetLoc();
                    // The reload happens only after params holds both new entries.
                    fragment.onTabClicked(null, false);
                }
            });
            binding.seriesList.setAdapter(adapter);
        }
    }
}

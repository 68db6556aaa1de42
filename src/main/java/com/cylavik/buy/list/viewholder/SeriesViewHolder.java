/*
 * Shows a strip of related car series in the list when the entry has any. A non-empty list sends a
 * be-seen event and sets a new CarSeriesAdapter. Tapping a series clears filters except the city,
 * puts the series' brand and series values into params, and asks the fragment to reload through
 * resetLoc and then onTabConfirmed.
 */
package com.cylavik.buy.list.viewholder;

import android.view.View;

import com.oblalor.android.haoche_c.databinding.RelateCarSeriesLayoutBinding;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.network.model.RelateCarSeriesModel;
import com.oblalor.android.network.model.options.NValue;
import com.oblalor.android.network.model.options.Options;
import com.oblalor.android.statistic.track.list_page.CarSeriesItemClickTrack;
import com.oblalor.android.statistic.track.list_page.RelateCarBeseenTrack;
import com.cylavik.buy.list.CarSeriesAdapter;
import com.cylavik.buy.list.listener.CarSeriesAdapterClickListener;

public class SeriesViewHolder extends BaseViewHolder<RelateCarSeriesLayoutBinding> {
    @Override
    public void onBindItem(int position, CarModel carModel, RelateCarSeriesLayoutBinding binding, int type) {
        super.onBindItem(position, carModel, binding, type);
        // carModel and its relateCarSeriesList are read without checks, so both must be non-null;
        // an empty list hides the whole strip.
        if (carModel.relateCarSeriesList.size() == 0) {
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            new RelateCarBeseenTrack(fragment).asyncCommit();
            binding.rootLayout.setVisibility(View.VISIBLE);
            CarSeriesAdapter adapter = new CarSeriesAdapter(context, carModel.relateCarSeriesList,
                    new CarSeriesAdapterClickListener() {
                        @Override
                        public void onSeriesClick( RelateCarSeriesModel.RelateCarSeries carSeries) {
                            CarSeriesItemClickTrack track = new CarSeriesItemClickTrack(fragment);
                            track.setSeriesBrand(carSeries.brandName);
                            track.asyncCommit();

                            //保留城市名进行筛选
                            Options.getInstance().clearParamsExceptCity();
                            NValue seriesBrand = new NValue();
                            seriesBrand.name = carSeries.brandName;
                            seriesBrand.value = carSeries.brandValue;
                            // The brand goes under customKey and the series under fieldName, each
                            // as a name and value pair.
                            params.put(carSeries.customKey, seriesBrand);
                            NValue carSeries1 = new NValue();
                            carSeries1.name = carSeries.name;
                            carSeries1.value = carSeries.value;
                            params.put(carSeries.fieldName, carSeries1);
                            // The reload runs only after params holds both new values, so it sees
                            // the chosen brand and series.
                            fragment.resetLoc();
                            fragment.onTabConfirmed(null, false);
                        }
                    });
            binding.carSeriesList.setAdapter(adapter);
        }
    }
}

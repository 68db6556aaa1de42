/*
 * List adapter for ad rows on a car ranking page. setRankAds keeps the given list itself rather
 * than a copy. getView reuses the binding tagged on a recycled view or inflates a new one, then
 * binds the model. Each time a row is drawn while the fragment is still alive, getView sends a
 * seen event with the row position and the model's ge value.
 */
package com.cylavik.detail.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.oblalor.android.network.model.CarRankOptionModel;
import com.oblalor.android.statistic.track.car_rank.CarRankAdItemBeseenTrack;
import com.cylavik.detail.databinding.LayoutCarRankAdItemBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CarRankAdAdapter extends BaseAdapter {
    private List<CarRankOptionModel.RankAdModel> rankAds = new ArrayList<>();
    /**
     * Weak so a row drawn after the fragment is gone sends no event instead of keeping it alive.
     */
    private WeakReference<Fragment> fragmentRef;

    public CarRankAdAdapter(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void setRankAds(List<CarRankOptionModel.RankAdModel> rankAds) {
        this.rankAds = rankAds;
    }

    public List<CarRankOptionModel.RankAdModel> getRankAds() {
        return rankAds;
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return null == rankAds ? 0 : rankAds.size();
    }

    @Override
    public Object getItem(int position) {
        return rankAds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutCarRankAdItemBinding binding;
        // New views store their binding as the tag, so recycled views skip inflating.
        if (convertView == null) {
            binding = LayoutCarRankAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (LayoutCarRankAdItemBinding) convertView.getTag();
        }
        CarRankOptionModel.RankAdModel model = rankAds.get(position);
        binding.setRankAdModel(model);
        // The event fires on every draw of a row, so scrolling back sends it again for the same
        // position.
        if (fragmentRef != null && fragmentRef.get() != null) {
            new CarRankAdItemBeseenTrack(fragmentRef.get(), String.valueOf(position))
                    .setEventId(model.ge)
                    .asyncCommit();
        }
        return convertView;
    }
}

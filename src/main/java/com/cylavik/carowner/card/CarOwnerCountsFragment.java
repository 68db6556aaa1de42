/*
 * Shows a grid of counts from the shared car owner view model's number info. initData rebuilds the
 * grid adapter after onViewCreatedImpl fetches the view model, and again on each onRefresh.
 */
package com.cylavik.carowner.card;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.carowner.R;
import com.cylavik.carowner.adapter.ServiceCountsAdapter;
import com.cylavik.carowner.databinding.FragmentCarownerCountsBinding;
import com.cylavik.carowner.viewmodel.CarOwnerViewModel;

import common.mvvm.view.ExpandFragment;

/**
 * 车主中心计数
 */
public class CarOwnerCountsFragment extends ExpandFragment {
    private FragmentCarownerCountsBinding mModuleBinding;
    private CarOwnerViewModel mCarOwnerViewModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_carowner_counts, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mCarOwnerViewModel = ViewModelProviders
                .of(getParentFragment()).get(CarOwnerViewModel.class);
        initData();
    }

    private void initData() {
        // With no number info or list, the existing adapter stays and only the click listener is
        // set.
        if (mCarOwnerViewModel.getNumInfo() != null && mCarOwnerViewModel.getNumInfo().list != null) {
            ServiceCountsAdapter mAdapter = new ServiceCountsAdapter(getActivity(), mCarOwnerViewModel.getNumInfo().list);
            mModuleBinding.gridView.setAdapter(mAdapter);
        }
        // Every grid tap commits the same click track; position and id are not used.
        mModuleBinding.gridView.setOnItemClickListener((parent, view, position, id) ->
                new CommonClickTrack(PageType.CAR_OWNER, CarOwnerCountsFragment.class)
                .setEventId("901545643293")
                .asyncCommit());
    }


}

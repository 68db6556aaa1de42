/*
 * Shows the shared view model's sell info as a notification list under a title header. displayUI
 * builds a fresh adapter on each call from onViewCreatedImpl or onRefresh, and only then reveals
 * the header and divider. The header and every list item open the same head.moreUrl and commit the
 * same click event; the type param tells them apart.
 */
package com.cylavik.carowner.card;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.carowner.R;
import com.cylavik.carowner.adapter.CarOwnerNoticationAdapter;
import com.cylavik.carowner.databinding.FragmentCarownerNoticationBinding;
import com.cylavik.carowner.viewmodel.CarOwnerViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

/**
 * 车主中心通知
 */
public class CarOwnerNoticationFragment extends ExpandFragment implements CarOwnerNoticationAdapter.OnClickListener {
    private FragmentCarownerNoticationBinding mModuleBinding;
    private CarOwnerViewModel mCarOwnerViewModel;
    private CarOwnerNoticationAdapter mAdapter;
    private CarOwnerInfo.SellInfoModel mSellInfoModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_carowner_notication, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefresh() {
        displayUI();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mCarOwnerViewModel = ViewModelProviders
                .of(getParentFragment()).get(CarOwnerViewModel.class);
        displayUI();
    }

    private void displayUI() {
        // onRefresh can run before onViewCreatedImpl has fetched the view model, and this return
        // covers that case.
        if (mCarOwnerViewModel == null) {
            return;
        }
        mSellInfoModel = mCarOwnerViewModel.getSellInfo();
        // With no items, the list, header and line are left untouched and keep their layout
        // defaults.
        if (mSellInfoModel == null || Utils.isListEmpty(mSellInfoModel.list)) {
            return;
        }
        mAdapter = new CarOwnerNoticationAdapter(getSafeActivity(), this);
        // The layout manager and adapter are set anew on each call, replacing whatever a previous
        // call installed.
        mModuleBinding.listview.setLayoutManager(new LinearLayoutManager(getContext()));
        mModuleBinding.listview.setNestedScrollingEnabled(false);
        mModuleBinding.listview.setAdapter(mAdapter);
        mAdapter.setData(mSellInfoModel.list);
        mAdapter.notifyDataSetChanged();

        // Falls back to a fixed title when the sell info has no head.
        mModuleBinding.viewTitle.setText(mSellInfoModel.head != null ? mSellInfoModel.head.title : "全部动态");
        mModuleBinding.viewNotication.setVisibility(View.VISIBLE);
        mModuleBinding.viewLine.setVisibility(View.VISIBLE);
        mModuleBinding.viewNotication.setOnClickListener(v -> {
            gotoUrl();
            // The click track is committed after gotoUrl, even when gotoUrl returned early because
            // moreUrl was missing.
            new CommonClickTrack(PageType.CAR_OWNER, CarOwnerNoticationFragment.class)
                    .putParams("type", "all")
                    .setEventId("901545643295")
                    .asyncCommit();
        });
    }

    private void gotoUrl() {
        // Without a head or a moreUrl, nothing opens.
        if (mSellInfoModel == null || mSellInfoModel.head == null || mSellInfoModel.head.moreUrl == null) {
            return;
        }
        Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(), mSellInfoModel.head.moreUrl, "", "");
    }

    @Override
    public void itemOnclik() {
        gotoUrl();
        new CommonClickTrack(PageType.CAR_OWNER, CarOwnerNoticationFragment.class)
                .putParams("type", "list")
                .setEventId("901545643295")
                .asyncCommit();
    }
}

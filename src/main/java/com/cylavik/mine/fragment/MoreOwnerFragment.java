/*
 * Specialises the shared mine-page fragment for the owner view. Creation marks the fragment as
 * owner. Binding live data adds a subscription to history-deal results on the shared view model,
 * and each successful result is stored back in that view model before the fragment's data is
 * refreshed.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.cylavik.android.network.Model;

import common.mvvm.model.Resource;
import common.mvvm.viewmodel.BaseObserver;

public class MoreOwnerFragment extends BaseMineFragment {
    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        mIsOwner = true;
    }

    @Override
    public void bindLiveData() {
        super.bindLiveData();
        bindHistoryDeal();
    }

    private void bindHistoryDeal() {

        mNewMineViewModel.observeHistoryDeal(this, new BaseObserver<Resource<Model<HistoryDealModel>>>() {

            @Override
            protected void onValue(@NonNull Resource<Model<HistoryDealModel>> resource) {
                // status 2: request succeeded
                if (resource.status == 2) {
                    // Reads the payload nested two levels down, so data must be present whenever
                    // status is 2.
                    HistoryDealModel model = resource.data.data;
                    mNewMineViewModel.setHistoryDealModel(model);
                    notifyDataSetChanged();
                }
            }
        });

    }
}

/*
 * Shows the service-list entry of the detail page and, when it is tapped, opens a
 * ServiceGuaranteePopDialog with the guarantee list. Unlike its sibling modules, it runs displayUI
 * from onCreateViewImpl, once per view creation, and again on refresh; lazy load only calls the
 * base class. Its data is the detail model of the parent fragment's shared CarDetailViewModel,
 * kept in model for the click handler.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.statistic.track.car_detail_page.ServiceListModuleClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutModuleNewServiceListBinding;
import com.cylavik.detail.dialog.ServiceGuaranteePopDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;

import common.mvvm.view.ExpandFragment;

/**
 * 详情页-服务列表入口
 */
public class NewDetailServiceListFragment extends ExpandFragment {


    private LayoutModuleNewServiceListBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Detail model from the last displayUI call, read again when the entry is clicked.
     */
    private CarDetailsModel model;


    @Override
    public boolean onClickImpl(View view) {
        if (view.getId() == R.id.ll_service_list) {
            // Re-checked on click because the module may have been bound with no list; the click
            // is tracked with the clue id before the dialog is shown.
            if(model != null && model.mServiceGuaranteeListModel != null){
                new ServiceListModuleClickTrack(this, model.mClueId).asyncCommit();
                new ServiceGuaranteePopDialog(getSafeActivity(), model.mServiceGuaranteeListModel).show();
            }
        }

        return true;
    }


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_module_new_service_list, viewGroup, false);
        }
        // Binding here needs the parent fragment to be attached; the data is applied before the
        // root is returned.
        displayUI();
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();

    }

    /**
     * 从viewModel获取详情数据并绑定到布局
     */
    private void displayUI() {
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        // When there is no list the root is hidden and no click handler is bound.
        if(model == null || model.mServiceGuaranteeListModel == null){
            mModuleBinding.getRoot().setVisibility(View.GONE);
        }else{
            mModuleBinding.setClickHandler(this);
            mModuleBinding.getRoot().setVisibility(View.VISIBLE);
            mModuleBinding.setServiceModel(model.mServiceGuaranteeListModel);
        }
    }


}

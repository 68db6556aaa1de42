/*
 * Shows the service guarantee module, using the detail model read from the parent fragment's
 * CarDetailViewModel. displayUI runs on each view creation and on refresh. It hides the whole root
 * when guarantee data is missing. Otherwise it binds the guarantee model and adds one text row per
 * non-empty list entry. A click on the module logs a track event and opens a dialog with the same
 * guarantee model.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.statistic.track.car_detail_page.ServiceListModuleClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.ItemEDetailServiceListLayoutBinding;
import com.cylavik.detail.databinding.LayoutModuleEServiceListBinding;
import com.cylavik.detail.dialog.ServiceGuaranteePopDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.utils.Utils;

import common.mvvm.view.ExpandFragment;

import java.util.List;

/**
 * 服务保障列表
 */
public class EDetailServiceListFragment extends ExpandFragment {

    private LayoutModuleEServiceListBinding mModuleBinding;
    private CarDetailsModel model;

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and then reused whenever the view is recreated.
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_e_service_list, container, false);
        }
        // Runs before the root is returned, so the module's visibility and rows are set on every
        // view creation.
        displayUI();
        return mModuleBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }


    private CarDetailViewModel mCarDetailViewModel;

    private void displayUI() {

        // There is no null check here, so this needs a parent fragment before the view is created
        // or refreshed.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);

        model = mCarDetailViewModel.getDetailModel();

        // Missing guarantee data hides the whole module instead of showing an empty one.
        if (model == null || model.mServiceGuaranteeListModel == null) {
            mModuleBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        mModuleBinding.setClickListener(this);
        mModuleBinding.getRoot().setVisibility(View.VISIBLE);
        mModuleBinding.setGuaranteeModel(model.mServiceGuaranteeListModel);
        //服务列表
        List<String> serviceList = model.mServiceGuaranteeListModel.list;
        // A null or empty list leaves the container untouched, so it is not cleared in that case.
        if (!Utils.isListEmpty(serviceList)) {
            //清理之前的项
            mModuleBinding.serviceContainer.removeAllViews();
            Context context = mModuleBinding.serviceContainer.getContext();
            for (int i = 0; i < serviceList.size(); i++) {
                String title = serviceList.get(i);
                // Blank titles get no row.
                if (TextUtils.isEmpty(title)) {
                    continue;
                }
                //导入布局
                View serviceItemView = LayoutInflater.from(context).inflate(R.layout.item_e_detail_service_list_layout, null);
                ItemEDetailServiceListLayoutBinding viewBinding = DataBindingUtil.bind(serviceItemView);

                // One row per remaining title, added in list order.
                viewBinding.setServiceText(title);
                mModuleBinding.serviceContainer.addView(serviceItemView);
            }
        }
    }

    @Override
    public boolean onClickImpl(View view) {
        // The model is checked because a click can arrive when data is missing. Every click is
        // still consumed by returning true.
        if (view.getId() == R.id.ll_service_list && model != null && model.mServiceGuaranteeListModel != null) {
            new ServiceListModuleClickTrack(this, model.mClueId).asyncCommit();
            new ServiceGuaranteePopDialog(getSafeActivity(), model.mServiceGuaranteeListModel).show();
        }
        return true;
    }
}

/*
 * Shows the service-guarantee list module of the car detail page and opens a
 * ServiceGuaranteePopDialog when the list row is tapped. The detail model is read from the
 * CarDetailViewModel shared with the parent fragment, both when the view is created and on each
 * refresh. The whole module is hidden when there is no guarantee list.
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
import com.cylavik.detail.databinding.LayoutModuleServiceListBinding;
import com.cylavik.detail.dialog.ServiceGuaranteePopDialog;
import com.cylavik.detail.viewmodel.CarDetailViewModel;

import common.mvvm.view.ExpandFragment;

public class DetailServiceListFragment extends ExpandFragment {
    private CarDetailsModel model;
    private LayoutModuleServiceListBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Sets this fragment as the layout's click handler and binds the guarantee list; with no model
     * or no list, the root view is hidden instead.
     */
    private void displayUI() {
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        if (model != null && model.mServiceGuaranteeListModel != null) {
            mModuleBinding.setClickHandler(this);
            mModuleBinding.getRoot().setVisibility(View.VISIBLE);
            mModuleBinding.setGuaranteeListModel(model.mServiceGuaranteeListModel);
        } else {
            mModuleBinding.getRoot().setVisibility(View.GONE);
        }
    }
    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_module_service_list, container, false);
        }
        // displayUI runs on every view creation, and onLazyLoadImpl adds nothing, so the module is
        // filled as soon as its view exists.
        displayUI();
        return mModuleBinding.getRoot();
    }

    @Override
    public boolean onClickImpl(View v) {
        // resource ids of this module are not constants, so no switch here
        if (v.getId() == R.id.ll_service_list) {
            // The tap is tracked with the clue id, and the pop dialog shows the same guarantee
            // list that is bound in the layout.
            if (model != null && model.mServiceGuaranteeListModel != null) {
                ServiceListModuleClickTrack mServiceListModuleClickTrack = new ServiceListModuleClickTrack(this,model.mClueId);
                mServiceListModuleClickTrack.asyncCommit();
                ServiceGuaranteePopDialog serviceGuaranteePopDialog = new ServiceGuaranteePopDialog(getSafeActivity(), model.mServiceGuaranteeListModel);
                serviceGuaranteePopDialog.show();
            }
        }
        // True is returned for any view id, including ids not handled above.
        return true;
    }
}

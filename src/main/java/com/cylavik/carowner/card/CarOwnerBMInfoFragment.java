/*
 * Shows the car owner page's BM info card, bound from the BmInfoModel held by the shared car owner
 * view model. onViewCreatedImpl fetches that view model and binds once. onRefresh rebinds from it,
 * so it depends on onViewCreatedImpl having run first. A tap on bm_click_layout shows a toast when
 * there is no URL; otherwise it commits a click track and opens the URL.
 */
package com.cylavik.carowner.card;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.owner.CarOwnerInfo;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.carowner.R;
import com.cylavik.carowner.databinding.FragmentLayoutBmInfoBinding;
import com.cylavik.carowner.viewmodel.CarOwnerViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

public class CarOwnerBMInfoFragment extends ExpandFragment implements View.OnClickListener {
    /**
     * The last bound model is kept so that onClickImpl acts on what is on screen.
     */
    private CarOwnerInfo.BmInfoModel mServiceData;
    private FragmentLayoutBmInfoBinding mDataBinding;
    private CarOwnerViewModel mCarOwnerViewModel;

    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.bm_click_layout) {
            if (mServiceData == null || TextUtils.isEmpty(mServiceData.url)) {
                ToastUtil.showActionToast("跳转链接为空");
            } else {
                new CommonClickTrack(PageType.CAR_OWNER, CarOwnerBMInfoFragment.class)
                        .setEventId(mServiceData.eventId)
                        .asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openUrl(getContext(), mServiceData.url, "", null);
            }
        }
        return super.onClickImpl(v);
    }

    @Override
    public void onRefresh() {
        displayUI();
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only once, and its root is returned again on later view
        // creation.
        if (mDataBinding == null) {
            mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_layout_bm_info, container, false);
        }
        mDataBinding.setClickListener(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        mCarOwnerViewModel =
                ViewModelProviders
                        .of(getParentFragment()).get(CarOwnerViewModel.class);
        displayUI();
    }

    private void displayUI() {
        // The model is read fresh on each call; a null model is passed to the binding as it is.
        mServiceData = mCarOwnerViewModel.getBmInfo();
        mDataBinding.setBmInfo(mServiceData);
    }
}

/*
 * Shows an intention banner on the car detail page that opens an IM chat about the current car.
 * display() reads CarDetailsModel from the parent fragment's CarDetailViewModel. It hides the
 * whole module when there is no banner; otherwise it binds the banner data and sets this fragment
 * as click handler. It runs on lazy load and again on each refresh. A banner tap sends a click
 * track keyed by the clue id and opens the chat, and a LoginEvent tagged DETAIL_INTENTION reopens
 * it. EventBus registration runs from onViewCreatedImpl to onDestroyImpl.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.data.event.login.LoginEvent;
import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.service.NewImService;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutDetailIntentionBannerBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;

import common.mvvm.view.ExpandFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailIntentionFragment extends ExpandFragment {

    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mCarDetailsModel;
    /**
     * Created once in onCreateViewImpl and reused when the view is created again.
     */
    private LayoutDetailIntentionBannerBinding mModuleBinding;

    /**
     * Passes DETAIL_INTENTION, the same code onEventMainThread checks, together with the car's
     * clue id. Does nothing before display() has loaded a model.
     */
    private void openImPage() {
        if (mCarDetailsModel != null) {
            NewImService.getInstance()
                    .openImChat(getSafeActivity(),
                            LoginSourceConfig.DETAIL_INTENTION,
                            "app_detail_intention",
                            "",
                            mCarDetailsModel.mClueId,
                            "",
                            "",
                            "");
        }
    }

    public void display() {
        // The ViewModel is scoped to the parent fragment, so without a parent there is nothing to
        // read.
        if (getParentFragment() == null) {
            return;
        }

        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();

        // A null model or a model without banner data sets the root to GONE, so the module takes
        // no space.
        if (mCarDetailsModel == null || !mCarDetailsModel.hasIntetionBanner()) {
            mModuleBinding.getRoot().setVisibility(View.GONE);
            return;
        }

        mModuleBinding.getRoot().setVisibility(View.VISIBLE);
        // The visible flag is true only when the model has no mNationalPurchase entry.
        mModuleBinding.setVisible(mCarDetailsModel.mNationalPurchase == null);
        // The banner's bgUrl is passed to the binding's bannerText variable.
        mModuleBinding.setBannerText(mCarDetailsModel.mIntentionBannerModel.bgUrl);
        // onClickImpl reacts only to clicks from the view with id iv_banner.
        mModuleBinding.setClickHandler(this);
    }

    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.iv_banner) {
            // The click track needs a non-empty clue id, but the chat opens whether or not it was
            // sent.
            if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
                new CommonClickTrack(PageType.DETAIL, DetailIntentionFragment.class)
                        .putParams("carid", mCarDetailsModel.mClueId)
                        .setEventId("901577070751")
                        .asyncCommit();
            }
            openImPage();
        }
        return true;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the binding keeps the same root view across view recreations.
        if (mModuleBinding == null) {
            mModuleBinding = (LayoutDetailIntentionBannerBinding) DataBindingUtil.inflate(inflater,
                    R.layout.layout_detail_intention_banner, container, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
        EventBusService.getInstance().safeUnregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event == null) {
            return;
        }

        // Only logins carrying this module's code reopen the chat.
        if (event.mLoginFrom == LoginSourceConfig.DETAIL_INTENTION) {
            openImPage();
        }
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        display();
    }

    @Override
    public void onRefreshImpl() {
        // Refresh re-reads the model, so the banner follows updated detail data or hides itself.
        display();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // Pairs with safeUnregister in onDestroyImpl.
        EventBusService.getInstance().safeRegister(this);
    }

    public void postBannerViewExposure() {
        // Sends the exposure event only after display() has loaded a model with a non-empty clue
        // id.
        if (mCarDetailsModel != null && !TextUtils.isEmpty(mCarDetailsModel.mClueId)) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, DetailIntentionFragment.class)
                    .putParams("carid", mCarDetailsModel.mClueId)
                    .setEventId("901577070752")
                    .asyncCommit();
        }
    }
}

/*
 * Shows a holiday banner bound to the holiday model of the parent fragment's HomeViewModel.
 * Tapping the delete icon posts a HolidayDataEvent with showBanner true, and this fragment's own
 * subscriber then sets the model's holiday visibility to false, so the banner is hidden by going
 * through the event bus rather than directly.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.data.event.HolidayDataEvent;
import com.oblalor.android.haoche_c.databinding.HolidayBannerLayoutBinding;
import com.cylavik.framework.core.utils.EventBusService;
import com.cylavik.home.viewmodel.HomeViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHolidyFragment extends ExpandFragment {

    private HomeViewModel viewModel;
    private HolidayBannerLayoutBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in safeDestroy.
        EventBusService.getInstance().register(this);
        viewModel = ViewModelProviders.of(getParentFragment()).get(HomeViewModel.class);
        // The binding is kept across view recreation, so later calls return the same root instead
        // of inflating again.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.holiday_banner_layout, container, false);
            binding.setViewModel(viewModel.getHolidayModel());
            binding.setClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HolidayDataEvent event) {
        if (event == null) return;
        // showBanner true marks a dismissal, so the banner is hidden; false leaves visibility
        // unchanged.
        if (event.showBanner) {
            viewModel.setHolidayVisible(false);
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        EventBusService.getInstance().unregister(this);
    }

    @Override
    public boolean onSafeClick(View view) {
        // Only the delete icon posts the event; every click is still passed to the superclass.
        if (view.getId() == R.id.iv_delete) {
            HolidayDataEvent event = new HolidayDataEvent();
            event.showBanner = true;
            EventBusService.getInstance().post(event);
        }
        return super.onSafeClick(view);
    }
}

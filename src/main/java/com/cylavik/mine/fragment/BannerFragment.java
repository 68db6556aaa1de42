/*
 * Shows one ad banner taken from a page card held by the parent fragment's NewMineViewModel, and
 * reports taps on it. bindBanner runs when the view is created and again on doRefresh. It does
 * nothing when there is no parent fragment or when the view model finds no card for this
 * fragment's arguments. The AdModel it finds is bound to the layout and kept for the click
 * handler.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.statistic.track.home_page.AdClickTrack;
import com.cylavik.framework.core.service.BannerService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentBannerBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

public class BannerFragment extends ExpandFragment {
    private NewMineViewModel viewModel;

    private FragmentBannerBinding binding;

    private BannerService.AdModel adModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once; later createContentView calls return the same root view.
        if (binding == null)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_banner, container, false);
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        bindBanner();
    }

    @Override
    public void doRefresh() {
        bindBanner();
    }

    private void bindBanner() {
        if (getParentFragment() == null) {
            return;
        }
        if (viewModel == null) {
            // Scoped to the parent fragment, so this is the same instance the parent gets from
            // ViewModelProviders for that class.
            viewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        PageCardModel pageCardModel = viewModel.getCardFromBundle(getArguments());
        if (pageCardModel == null) {
            return;
        }
        // Stored so onSafeClick can pass it to the click tracker.
        adModel = pageCardModel.mAdModel;
        binding.setAdModel(adModel);
        binding.setClickListener(this);
    }

    @Override
    public boolean onSafeClick(View view) {
        if (view.getId() == R.id.iv_banner) {
            AdClickTrack.trackAdClick(this, getCurrentActivity(), adModel, PageType.MY, "");
        }
        // Returns true for every click, tracking only taps on iv_banner.
        return true;
    }
}

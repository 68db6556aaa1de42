/*
 * Shows a single tip banner from the parent-scoped HomeBannerViewModel and opens its link on tap.
 * The binding is inflated once and reused when the view is created again. doRefresh stores the
 * banner in mBannerInfo and either binds its image url and shows the board or hides it.
 * onSafeClick reads that stored banner, so a tap before any refresh has stored one opens no page.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.home.BannerInfo;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.home.databinding.HomeBulletinBoardLayoutBinding;
import com.cylavik.home.viewmodel.HomeBannerViewModel;

/**
 * 公告栏
 */
public class HomeBulletinBoardFragment extends ExpandFragment {

    private HomeBulletinBoardLayoutBinding binding;

    private HomeBannerViewModel viewModel;

    private BannerInfo mBannerInfo;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(getParentFragment()).get(
                HomeBannerViewModel.class);
        // Inflated only the first time; later calls return the same root, with the fragment still
        // set as its click listener.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.home_bulletin_board_layout, container, false);
            binding.setClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        // A refresh before the view exists is ignored and mBannerInfo keeps its previous value.
        if (binding == null) {
            return;
        }
        mBannerInfo = viewModel.getTipBanner();
        // A banner with an empty image url counts as absent and hides the whole board.
        if (mBannerInfo != null && !TextUtils.isEmpty(mBannerInfo.mImgUrl)) {
            binding.setText(mBannerInfo.mImgUrl);
            binding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        if (v.getId() == R.id.bulletinBoardIv) {
            if (mBannerInfo != null) {
                // The click track is sent only when the banner has a ge, but the link is opened
                // either way.
                if (!TextUtils.isEmpty(mBannerInfo.mGe)) {
                    new CommonClickTrack(PageType.INDEX, HomeBulletinBoardFragment.class).setGe(mBannerInfo.mGe).commit();
                }
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(),
                        mBannerInfo.mLink, "", "");
            }
        }
        return super.onSafeClick(v);
    }

}

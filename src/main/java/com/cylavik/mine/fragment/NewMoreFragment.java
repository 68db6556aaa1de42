/*
 * Hosts the 我的 screen by inflating fragment_new_mine and, once that view exists, creating a
 * MoreBuyerFragment through ExpandFragment.newFragment and showing it as a child.
 */
package com.cylavik.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylavik.mine.R;

import common.mvvm.view.BaseUiFragment;
import common.mvvm.view.ExpandFragment;

// 我的
public class NewMoreFragment extends BaseUiFragment {

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_mine, container, false);
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        // A new child fragment is created every time the view is created.
        final MoreBuyerFragment moreBuyerFragment =
                ExpandFragment.newFragment(getSafeActivity(), MoreBuyerFragment.class);
        showChildFragment(moreBuyerFragment);
    }
}

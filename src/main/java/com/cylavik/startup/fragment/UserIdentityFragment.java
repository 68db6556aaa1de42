/*
 * Lets the user choose buy, sell or both. The binding's three options report clicks to this
 * fragment, which maps the clicked view id to the identity code "1", "2" or "3". It submits the
 * code through IdentityViewModel, stores it in UserIdentityService and then runs the
 * "action_default" action if one is registered.
 */
package com.cylavik.startup.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.oblalor.android.service.UserIdentityService;
import com.cylavik.startup.R;
import com.cylavik.startup.databinding.FragmentUserIdentityBinding;
import com.cylavik.startup.viewmodel.IdentityViewModel;

import common.mvvm.view.BaseUiFragment;

/**
 * 身份选择
 */
@Route
public class UserIdentityFragment extends BaseUiFragment {

  private IdentityViewModel mViewModel;
  private FragmentUserIdentityBinding mUserIdentityBinding;

  @Override
  public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mUserIdentityBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_user_identity, container, false);

    // Passes this fragment as the listener that the binding forwards every option click to.
    mUserIdentityBinding.setClickListener(this);

    return mUserIdentityBinding.getRoot();
  }

  @Override
  public void onViewCreatedImpl(View view, Bundle savedInstanceState) {

    mViewModel = ViewModelProviders.of(this).get(IdentityViewModel.class);
  }

  @Override
  public boolean onClickImpl(View view) {
    int viewId = view.getId();

    // Ids that match none of the three buttons skip the save and go straight to the base handling.
    if (viewId == R.id.btn_buy) {
      saveUserId("1");

    } else if (viewId == R.id.btn_sell) {
      saveUserId("2");

    } else if (viewId == R.id.btn_buy_sell) {
      saveUserId("3");
    }

    return super.onClickImpl(view);
  }

  private void saveUserId(String userId) {
    // This relies on mViewModel having been set in onViewCreatedImpl before any click arrives.
    mViewModel.submitIdentity(userId);
    UserIdentityService.getInstance().setUserIdentity(userId);
    if (getAction("action_default") != null) {
      getAction("action_default").run();
    }
  }

  @Override
  protected Animation generateAnimationIn() {
    // Both animation hooks return null, so no Animation object is supplied for entering or
    // leaving.
    return null;
  }

  @Override
  protected Animation generateAnimationOut() {
    return null;
  }
}

/*
 * Lets the user pick one of three identities. The choice is saved through UserIdentityRepository
 * and in UserIdentityService before the listener is told. onClickImpl maps each button to a code
 * and calls saveUserId.
 */
package com.oblalor.android.haoche_c.ui.splash.fragment;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentUserIdentityBinding;
import com.oblalor.android.haoche_c.ui.splash.repository.UserIdentityRepository;
import com.oblalor.android.network.retrofit.ModelNoData;
import com.oblalor.android.service.UserIdentityService;

import common.mvvm.model.Resource;
import common.mvvm.view.BaseUiFragment;

/**
 * 身份选择
 */
public class UserIdentityFragment extends BaseUiFragment {
	private UserConfirmListener mListener;
	private UserIdentityRepository mRepository;
	private MutableLiveData<Resource<ModelNoData>> mLiveData;
	private FragmentUserIdentityBinding mUserIdentityBinding;

	public UserIdentityFragment() {
		// The repository and the LiveData are created once for each fragment instance rather than
		// for each view, so they outlive view recreation.
		mRepository = new UserIdentityRepository();
		mLiveData = new MutableLiveData<>();
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mUserIdentityBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_identity, container, false);
		// Gives the layout's fragment binding variable a reference to this instance.
		mUserIdentityBinding.setFragment(this);
		return mUserIdentityBinding.getRoot();
	}

	@Override
	protected Animation generateAnimationIn() {
		return null;
	}

	@Override
	protected Animation generateAnimationOut() {
		return null;
	}

	@Override
	public boolean onClickImpl(View view) {
		int id = view.getId();
		// btn_buy maps to "1", btn_sell to "2" and btn_buy_sell to "3". Other ids save nothing,
		// and every click still goes on to the base class.
		if (id == R.id.btn_buy) {
			saveUserId("1");
		} else if (id == R.id.btn_sell) {
			saveUserId("2");
		} else if (id == R.id.btn_buy_sell) {
			saveUserId("3");
		}

		return super.onClickImpl(view);
	}

	private void saveUserId(String identity) {
		// Hands mLiveData to the repository call, sets the identity in UserIdentityService, and
		// then calls the listener right away without reading mLiveData.
		mRepository.saveUserIdentity(mLiveData, identity);
		UserIdentityService.getInstance().setIdentity(identity);
		if (mListener != null) {
			mListener.onConfirm();
		}
	}

	@Override
	public void onViewCreatedImpl(View view, Bundle savedInstanceState) {

	}

	/**
	 * Without a listener, a choice is still saved but no one is notified.
	 */
	public void setUserConfirmListener(UserConfirmListener listener) {
		this.mListener = listener;
	}

	public interface UserConfirmListener {
		void onConfirm();
	}
}

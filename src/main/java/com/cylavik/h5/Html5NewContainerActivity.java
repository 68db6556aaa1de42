/*
 * Hosts the H5 content page for the "/h5/index/new" route, and in initData decides whether to show
 * the web content at once or a tips page first. An A/B flag, chosen by whether developer debug
 * options are on, switches the check. When the flag is on, only URLs whose domain is in the hybrid
 * whitelist open directly; others get the "/h5/safety_tips" fragment, whose continue button calls
 * openReal. Activity results go to the content fragment and permission results to every attached
 * fragment.
 */
package com.cylavik.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.beetle.mp.bsal.api.IDeveloperService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.GZBaseActivity;

import java.util.List;

@Route(path = "/h5/index/new")
public class Html5NewContainerActivity extends GZBaseActivity {

	@Override
	protected int getMainContainerId() {
		return R.id.main_fragment;
	}


	@Override
	protected int getSubContainerId() {
		return R.id.sub_container;
	}

	public View rootView;
	public Html5NewContainerFragment html5NewContainerFragment;
	/**
	 * Filled by the OpenAPIService inject call in initViews, and read by initData's whitelist
	 * check, so it depends on that injection having already run.
	 */
	@Autowired
	public String mUrl;
	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		Bundle bundle = getIntent().getExtras();
		// The debug audio option or debug mode selects the first experiment key; release use
		// selects the second.
		boolean isDebug = Common.getService(IDeveloperService.class).isDebugAudioEnabled() || Common.getService(IDeveloperService.class).isDebugMode();
		String testFlag = isDebug ? "10223" : "10409";
		boolean openChecks = Common.getService(IABService.class).isEnabled(testFlag);
		LogHelper.e("HybridService openChecks %b",openChecks);
		if(!openChecks){
			openReal();
		}else{
			if(Utils.isInDomainList(HybridServiceImpl.getInstance().getWhiteListModel().domainList,mUrl)){
				openReal();
			}else{
				// 不在白名单内的链接先展示安全提示页
				ExpandFragment expandFragment = (ExpandFragment) ARouter.getInstance().build("/h5/safety_tips").with(bundle).navigation();
				showMainFragment(expandFragment);
			}
		}
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		setContentView(R.layout.html5_layout);
		Common.getService(OpenAPIService.class).inject(this);
		StatusBarUtil.setupStatusBar(this);

		rootView = findViewById(R.id.ll_root);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Null until openReal has run, so results arriving while the tips page is shown are not
		// passed on.
		if (null != html5NewContainerFragment) {
			html5NewContainerFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 申请权限回调
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
										   @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Sent to every attached fragment, so the tips page and the content fragment both see the
		// result.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment != null) {
				fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
		}
	}

	public void openReal(){
		// Each call builds a new content fragment from the intent extras and shows it as the main
		// fragment. The field always points at the latest one.
		html5NewContainerFragment = ExpandFragment.newInstanceWithArgs(this,
			Html5NewContainerFragment.class, getIntent().getExtras());
			showMainFragment(html5NewContainerFragment);
	}
}

/*
 * Shared base for the toolkit activities. It names the two fragment containers and sets the root
 * layout. It then shows the fragment each subclass supplies through getMainFragment.
 */
package com.torsavex.beetle.mp.etl.toolkit.activity.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.etl.toolkit.R;

public abstract class GZToolkitBaseActivity extends BaseActivity {

    protected abstract ExpandFragment getMainFragment();

    @Override
    protected int getMainContainerId() {
        return R.id.container;
    }

    @Override
    protected int getSubContainerId() {
        return R.id.sub_container;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout is set before the main fragment is shown, since the container ids returned
        // above belong to this layout.
        DataBindingUtil.setContentView(this, R.layout.toolkit_activity_root);
        showMainFragment(getMainFragment());
    }
}

/*
 * Routed page that shows GZToolkitFragment as its main fragment, using the shared root layout and
 * container setup from GZToolkitBaseActivity.
 */
package com.torsavex.beetle.mp.etl.toolkit.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.etl.toolkit.activity.base.GZToolkitBaseActivity;
import com.torsavex.beetle.mp.etl.toolkit.fragment.GZToolkitFragment;

@Route(path = "/beetleToolsCommon/gzPage")
public class GZToolkitActivity extends GZToolkitBaseActivity {
    @Override
    protected ExpandFragment getMainFragment() {
        return new GZToolkitFragment();
    }
}

/*
 * Generic host activity that shows whichever fragment the ARouter path passed in its intent
 * resolves to. openActivity packs the path and an optional bundle into the intent. initViews
 * checks that a path is present before the base class builds the layout. getMainFragment then
 * resolves the path and hands the fragment the same intent extras, so callers pass fragment
 * arguments through the bundle.
 */
package com.torsavex.beetle.mp.etl.toolkit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;
import com.torsavex.beetle.mp.etl.toolkit.activity.base.GZToolkitBaseActivity;

public class GZToolkitFragmentActivity extends GZToolkitBaseActivity {

    private static final String KEY_PARAMS_ROUTER_PATH = "router_path";

    private String routerPath;

    public static void openActivity(Context context, String routerPath, Bundle bundle) {
        Intent intent = new Intent(context, GZToolkitFragmentActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK or Android refuses the launch.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // The path is written after the bundle, so a "router_path" key inside the bundle is
        // overwritten.
        intent.putExtra(KEY_PARAMS_ROUTER_PATH, routerPath);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        routerPath = getIntent().getStringExtra(KEY_PARAMS_ROUTER_PATH);
        // Returning before super.initViews means no layout is set and getMainFragment is never
        // called with a null or empty path.
        if (TextUtils.isEmpty(routerPath)) {
            Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        super.initViews(savedInstanceState);
    }

    @Override
    protected ExpandFragment getMainFragment() {
        // For a fragment route, ARouter's navigation() builds and returns the fragment instance
        // instead of starting an activity.
        ExpandFragment fragment = (ExpandFragment) ARouter.getInstance().build(routerPath).navigation();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}

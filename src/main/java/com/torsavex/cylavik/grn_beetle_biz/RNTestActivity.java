/*
 * Routed activity that hosts React Native on its own, without the shared host. onCreate builds a
 * private ReactInstanceManager from the autolinked PackageList and starts the "app" component in
 * the layout's root view. The lifecycle callbacks then forward pause, resume, destroy and activity
 * results to that manager.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.PackageList;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.List;

@Route
public class RNTestActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;

    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when JavaScript does not handle back, and it goes straight to
        // the platform handler.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reactInstanceManager is set in onCreate, so results are forwarded only after creation
        // has run.
        reactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.torsavex.cylavik.android.hybrid.rn.R.layout.activity_react_test);
        reactRootView = findViewById(com.torsavex.cylavik.android.hybrid.rn.R.id.react_root_view);

        PackageList packageList = new PackageList(getApplication());
        List<ReactPackage> packages = packageList.getPackages();
        // Loads the JS module "index" with developer support off and marks the host as already
        // RESUMED.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder().setApplication(getApplication())
                                                                 .setCurrentActivity(this)
                                                                 .setJSMainModulePath("index")
                                                                 .addPackages(packages)
                                                                 .setUseDeveloperSupport(false)
                                                                 .setInitialLifecycleState(LifecycleState.RESUMED);
        reactInstanceManager = builder.build();
        // No initial props are passed to the component.
        reactRootView.startReactApplication(reactInstanceManager, "app", null);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The host is told of destruction before the root view is unmounted; the null check covers
        // a view that findViewById did not find.
        reactInstanceManager.onHostDestroy(this);
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        reactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactInstanceManager.onHostResume(this);
    }
}

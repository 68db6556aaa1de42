/*
 * Builds a GRNNormalReactFragment with its arguments bundle filled from the given names, params
 * and launch options.
 */
package com.torsavex.awesome.grn.widget;

import android.os.Bundle;

/**
 * RNraect Fragment创建工具类
 */
public class ReactNativeFragmentGenerator {
    public static GRNNormalReactFragment createFragment(String bundleName, String componentName, String viewName, String paramsStr, Bundle launchOptions) {
        GRNNormalReactFragment fragment = new GRNNormalReactFragment();
        Bundle args = new Bundle();
        args.putString("arg_component_name", componentName);
        // A null launchOptions leaves the arg_launch_options key out entirely.
        if (launchOptions != null) {
            args.putBundle("arg_launch_options", launchOptions);
        }
        args.putBoolean("arg_fabric_enabled", false);
        // arg_view_name and arg_params_str are read back by GRNNormalReactFragment.readArguments.
        args.putString("arg_view_name", viewName);
        args.putString("arg_params_str", paramsStr);
        args.putString("arg_bundle_name", bundleName);
        fragment.setArguments(args);
        return fragment;
    }
}

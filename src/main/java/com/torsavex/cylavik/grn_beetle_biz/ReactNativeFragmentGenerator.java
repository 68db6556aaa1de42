/*
 * Builds NormalReactFragment instances together with their arguments Bundle. The component, view
 * and params values stored here are read back by the fragment in onCreate.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import android.os.Bundle;

public class ReactNativeFragmentGenerator {
    public static final String ARG_COMPONENT_NAME = "arg_component_name";
    public static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
    public static final String ARG_FABRIC_ENABLED = "arg_fabric_enabled";
    public static final String ARG_VIEW_NAME = "arg_view_name";
    public static final String ARG_PARAMS_STR = "arg_params_str";
    public static final String DEFAULT_COMPONENT_NAME = "main";

    public static NormalReactFragment generateNormalFragment(
            String componentName, String viewName, String paramsStr, Bundle launchOptions) {
        NormalReactFragment fragment = new NormalReactFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COMPONENT_NAME, componentName);
        // A null launchOptions leaves the key out instead of storing null.
        if (launchOptions != null) {
            args.putBundle(ARG_LAUNCH_OPTIONS, launchOptions);
        }
        // Fabric is always switched off for fragments made here.
        args.putBoolean(ARG_FABRIC_ENABLED, false);
        args.putString(ARG_VIEW_NAME, viewName);
        args.putString(ARG_PARAMS_STR, paramsStr);
        fragment.setArguments(args);
        return fragment;
    }
}

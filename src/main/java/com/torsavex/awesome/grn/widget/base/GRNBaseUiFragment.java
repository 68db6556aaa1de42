/*
 * Supplies the base UI fragment, in onArgumentsParsed after the parent's parsing, with a UI
 * component that builds a new empty view and loading view on the host activity and no title bar.
 * It also adds lifecycle callbacks that log each fragment event.
 */
package com.torsavex.awesome.grn.widget.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.BaseUiFragment;
import com.torsavex.awesome.common.mvvm.view.FragmentLifecycleCallbacks;
import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;
import com.torsavex.awesome.utils.log.LogHelper;

import java.util.HashMap;

public class GRNBaseUiFragment extends BaseUiFragment {

    @Override
    public void onArgumentsParsed() {
        super.onArgumentsParsed();
        mUiComponent = new BaseUiComponent() {
            @Override
            public EmptyView getEmptyView() {
                // A new view is built on each call, tied to whatever activity the fragment has at
                // that moment.
                return new EmptyView(GRNBaseUiFragment.this.getActivity());
            }

            @Override
            public TitleBar getTitleBar() {
                // Returns null, so this component supplies no title bar.
                return null;
            }

            @Override
            public LoadingView getLoadingView() {
                return new LoadingView(GRNBaseUiFragment.this.getActivity());
            }
        };

        mLifecycleCallbacks = new FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentEvent(Fragment fragment, int event) {
                LogHelper.log("RN-PAGE-onVisibility" + fragment.getClass().getName());
                // Only BaseUiFragment instances provide page params; other fragments are just
                // logged.
                if (fragment instanceof BaseUiFragment) {
                    BaseUiFragment baseFragment = (BaseUiFragment) fragment;
                    HashMap<String, String> map = baseFragment.getPageParams();
                    TextUtils.isEmpty(map.get("bundleName"));
                }
            }
        };
    }
}

/*
 * Supplies Dagger with a BaseUiComponent that builds page-wide widgets on demand: a title bar with
 * the back control shown, a loading view and an empty view. Each getter creates a new widget from
 * the application context held by Common, so repeated calls never share an instance.
 */
package com.oblalor.android.base;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.BaseUiComponent;
import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.torsavex.galaxy.common.mvvm.view.widget.LoadingView;
import com.torsavex.galaxy.common.mvvm.view.widget.TitleBar;
import com.cylavik.framework.core.views.GzLoadingView;
import com.cylavik.framework.core.views.SuperTitleBar;

import dagger.Provides;

/**
 * 页面通用组件
 */
@dagger.Module
public class BaseUiComponentProvides {


    @Provides
    static BaseUiComponent createBaseUiComponent() {
        return new BaseUiComponent() {
            @Override
            public TitleBar getTitleBar() {
                // setShowBack(true) is applied on the builder before build produces the title bar.
                return new SuperTitleBar.Builder(Common.getInstance().getAppContext()).setShowBack(true).build();
            }

            @Override
            public LoadingView getLoadingView() {
                return new GzLoadingView(Common.getInstance().getAppContext());
            }

            @Override
            public EmptyView getEmptyView() {
                return new EmptyView(Common.getInstance().getAppContext());
            }
        };
    }
}

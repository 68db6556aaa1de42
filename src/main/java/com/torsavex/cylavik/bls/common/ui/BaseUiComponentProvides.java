/*
 * Dagger module providing the base screen widgets: an immersive SuperTitleBar, a GzLoadingView and
 * a CustomEmptyView, each built from the context held by Common.
 */
package com.torsavex.cylavik.bls.common.ui;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseUiComponent;
import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;
import com.torsavex.cylavik.bls.common.view.GzLoadingView;

import dagger.Module;
import dagger.Provides;

/**
 * <p>Description: 业务线基础 UI 组件</p>
 */
@Module
public class BaseUiComponentProvides {

    @Provides
    static BaseUiComponent provideUiComponent() {
        // Each getter creates a new view on every call, so screens never share one widget
        // instance.
        return new BaseUiComponent() {
            @Override
            public TitleBar getTitleBar() {
                return new SuperTitleBar.Builder(Common.getInstance().getContext()).setImmersive(true).build();
            }

            @Override
            public LoadingView getLoadingView() {
                return new GzLoadingView(Common.getInstance().getContext());
            }

            @Override
            public EmptyView getEmptyView() {
                return new CustomEmptyView(Common.getInstance().getContext());
            }
        };
    }

}

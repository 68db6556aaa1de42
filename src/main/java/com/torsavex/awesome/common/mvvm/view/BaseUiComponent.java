/*
 * Source of the title bar, empty view and loading view that BaseUiFragment's createX() methods use
 * by default.
 */
package com.torsavex.awesome.common.mvvm.view;

import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.awesome.common.mvvm.view.widget.LoadingView;
import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;

public interface BaseUiComponent {

    public TitleBar getTitleBar();

    public EmptyView getEmptyView();

    public LoadingView getLoadingView();

}

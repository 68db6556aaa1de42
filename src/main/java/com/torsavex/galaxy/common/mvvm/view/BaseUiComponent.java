/*
 * Supplies the default title bar, loading view and empty view, which BaseUiFragment's create hooks
 * return unless overridden.
 */
package com.torsavex.galaxy.common.mvvm.view;

import com.torsavex.galaxy.common.mvvm.view.widget.EmptyView;
import com.torsavex.galaxy.common.mvvm.view.widget.LoadingView;
import com.torsavex.galaxy.common.mvvm.view.widget.TitleBar;

public interface BaseUiComponent {
    TitleBar getTitleBar();

    LoadingView getLoadingView();

    EmptyView getEmptyView();
}

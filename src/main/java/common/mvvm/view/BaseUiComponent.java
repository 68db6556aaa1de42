/*
 * Supplies the empty view, loading view and title bar a UI fragment uses.
 */
package common.mvvm.view;

import common.mvvm.view.widget.EmptyView;
import common.mvvm.view.widget.LoadingView;
import common.widget.TitleBar;

public interface BaseUiComponent {

    EmptyView getEmptyView();

    LoadingView getLoadingView();

    TitleBar getTitleBar();
}

// Stand-in for the older app version's base library (common.*), which no registry serves, written from its callers in the app.
package common.widget;

import android.app.Activity;
import android.view.View;

import common.mvvm.view.ITitleBarItem;

/**
 * The title bar a page shows above its content: its view, its height, the status bar handling and
 * the activity it belongs to.
 */
public interface TitleBar {

    View getView();

    int getTitleBarHeight();

    /**
     * With immersive true the bar is drawn under the status bar and pads itself by its height.
     */
    void applyStatusBar(boolean immersive);

    void setActivity(Activity activity);

    /**
     * Binds the bar to the activity of the page that shows it.
     */
    default void attach(Activity activity) {
        setActivity(activity);
    }

    /**
     * Called when the page becomes the visible one; a bar with no per-page state ignores it.
     */
    default void setActive(boolean active) {
    }

    /**
     * Receives the clicks on the bar's items.
     */
    interface TitleBarListener {
        void onTitleBarEvent(ITitleBarItem item);
    }
}

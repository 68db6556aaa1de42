package common.mvvm.view;

/**
 * An item of a page's title bar (back button, title, action) that a click is reported for.
 */
public interface ITitleBarItem {
}

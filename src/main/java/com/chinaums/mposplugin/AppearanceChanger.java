package com.chinaums.mposplugin;

/**
 * What a page may change on its host screen: the header (title, shown or not, back button), the
 * orientation (an ActivityInfo.SCREEN_ORIENTATION_* value: 0 landscape, 1 portrait) and the host's
 * dialogs (loading, hint, confirm). pageName names the page asking.
 */
public interface AppearanceChanger {

    void setHeadTitle(String title, String pageName);

    void showHeadOrNot(boolean show, String pageName);

    void changeOrientation(int orientation, String pageName);

    void enableHeadBack(boolean enable, String pageName);

    void showLoading(String msg, boolean cancelable, String pageName);

    void showHint(String hint, String pageName);

    void showConfirmDialog(String msg, String okText, String cancelText, Runnable okRun,
                           Runnable cancelRun, String pageName);
}

package com.chinaums.mposplugin;

/**
 * What a page may change on its host screen: the header (title, shown or not, back button), the
 * orientation (0 portrait, 1 landscape) and the host's dialogs (loading, hint, confirm). pageName
 * names the page asking.
 */
public interface AppearanceChanger {

    void setHeadTitle(String title, String pageName);

    void showHeadOrNot(boolean show, String pageName);

    void changeOrientation(int orientation, String pageName);

    void enableHeadBack(boolean enable, String pageName);

    void showLoading(String msg, boolean cancelable, String pageName);

    void showHint(String hint, String buttonText);

    void showConfirmDialog(String title, String msg, String confirmText, Runnable confirmRun,
                           Runnable cancelRun, String cancelText);
}

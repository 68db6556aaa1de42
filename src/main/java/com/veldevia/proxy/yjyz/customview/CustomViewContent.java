package com.veldevia.proxy.yjyz.customview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom views gathered by a CustomViewImpl: body views, title bar views and the loading view.
 */
public class CustomViewContent {
    private final List<View> bodyViewList = new ArrayList<>();
    private final List<View> titleViewList = new ArrayList<>();
    private View loadingView;

    public List<View> getBodyViewList() {
        return bodyViewList;
    }

    public List<View> getTitleViewList() {
        return titleViewList;
    }

    public View getLoadingView() {
        return loadingView;
    }

    void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }
}

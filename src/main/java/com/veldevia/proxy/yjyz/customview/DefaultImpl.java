/*
 * Adds custom views to the auth page: body and title-bar views go to CustomUIRegister sharing one
 * click listener, and the loading view is registered separately with LoadingViewRegistry.
 */
package com.veldevia.proxy.yjyz.customview;

import com.veldevia.proxy.yjyz.CustomUIRegister;
import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

import sdk.verify.core.LoadingViewRegistry;

public class DefaultImpl extends CustomViewImpl {
    @Override
    protected void doAdd(CustomViewContent content, CustomViewClickListener listener) {
        CustomUIRegister.addCustomizedUi(content.getBodyViewList(), listener);
        CustomUIRegister.addTitleBarCustomizedUi(content.getTitleViewList(), listener);
        LoadingViewRegistry.register(content.getLoadingView());
    }
}

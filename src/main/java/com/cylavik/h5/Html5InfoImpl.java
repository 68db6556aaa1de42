/*
 * Implements the Html5Manager proxy by passing each call to a helper in the h5 package. User
 * session and city data go to JSActionHelper, route titles go to RefuelingNavigationHelper, and
 * activity state goes to H5ActionService.
 */
package com.cylavik.h5;

import android.app.Activity;

import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.cylavik.h5.action.H5ActionService;
import com.cylavik.h5.action.JSActionHelper;
import com.cylavik.h5.dialog.VrReportDialog;
import com.cylavik.h5.support.RefuelingNavigationHelper;

import tech.cylavik.component.webviewbridge.api.GetUserInfoAction;

public class Html5InfoImpl implements Html5Manager.IHtml5InfoProxy {
    @Override
    public void setUserInfo(GetUserInfoAction.UserInfo userInfo) {
        JSActionHelper.getInstance().setUserInfo(userInfo);
    }

    @Override
    public void removeUserInfo() {
        JSActionHelper.getInstance().clearSession();
    }

    @Override
    public boolean isImHtmlActivity3(Activity activity) {
        // True only for ImHtmlActivity instances or subclasses; null gives false.
        return activity instanceof ImHtmlActivity;
    }

    @Override
    public void updateTitle(String watchTitle, String title) {
        RefuelingNavigationHelper.getInstance().setRoute(watchTitle, title);
    }

    @Override
    public void updateCityInfo(String cityId, String name, String domain) {
        JSActionHelper.getInstance().setCityInfo(cityId, name, domain);
    }

    @Override
    public void showVrReport(Activity activity, String url) {
        // A new dialog is built and shown on every call.
        new VrReportDialog(activity, url).show();
    }

    @Override
    public void setParams(Activity activity, boolean isR, boolean videoPlaying) {
        H5ActionService.getInstance().attach(activity, isR, videoPlaying);
    }
}

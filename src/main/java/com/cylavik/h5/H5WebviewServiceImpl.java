/*
 * Exposes H5 web-view helpers as an auto-registered service held in one shared instance.
 * getUserAgent hands off to the face-verify SDK. preloadWebview searches the activity stack for
 * the first RtcActivity, then for the last H5 container activity at or above it, and tells that
 * container's fragment its web view has closed. The lifecycle callbacks pass to ServiceDefaults,
 * and initialize returns the instance itself.
 */
package com.cylavik.h5;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.cylavik.bls.api.H5WebviewService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;
import com.cylavik.h5.faceverify.WBH5FaceVerifySDK;

import java.util.List;

@AutoRegister
@Target
public class H5WebviewServiceImpl implements H5WebviewService {
    public static final String TAG = "H5WebviewServiceImpl";

    public static final String NAME = "H5WebviewService";
    /**
     * getInstance returns the instance held by this holder. The private constructor leaves it as
     * the only place an instance is created.
     */
    private static final Singleton<H5WebviewServiceImpl> instanceHolder = new Singleton<H5WebviewServiceImpl>() {
        @Override
        protected H5WebviewServiceImpl create() {
            return new H5WebviewServiceImpl();
        }
    };

    @Instance
    public static H5WebviewServiceImpl getInstance() {
        return instanceHolder.get();
    }

    private H5WebviewServiceImpl() {
    }

    @Override
    public String getUserAgent(Context context) {
        return WBH5FaceVerifySDK.getUserAgent(context);
    }

    @Override
    public void preloadWebview() {
        try {
            List<Activity> list = GzActivityHelper.getInstance().getActivityStack();
            int index = -1;
            // Matches by simple class name and stops at the first RtcActivity from the bottom of
            // the stack.
            for (int i = 0; i < list.size(); i++) {
                if ("RtcActivity".equals(list.get(i).getClass().getSimpleName())) {
                    index = i;
                    break;
                }
            }
            // the last H5 container opened on top of the RTC activity
            Html5NewContainerActivity html5NewContainerActivity = null;
            if (index != -1) {
                // Starts at the RtcActivity's own index and keeps overwriting, so the H5 container
                // highest in the stack above it wins.
                for (int i = index; i < list.size(); i++) {
                    Activity activity = list.get(i);
                    if (activity instanceof Html5NewContainerActivity) {
                        html5NewContainerActivity = (Html5NewContainerActivity) activity;
                    }
                }

            }
            // When no RtcActivity or no container above it is found, nothing is notified.
            if (html5NewContainerActivity != null) {
                Html5NewContainerFragment html5NewContainerFragment = html5NewContainerActivity.html5NewContainerFragment;
                // The container activity may not have its fragment yet. In that case there is
                // nothing to notify.
                if (html5NewContainerFragment != null) {
                    html5NewContainerFragment.notifyWebviewClosed();
                }
            }
        } catch (Exception e) {
            // Any exception during the stack walk or the notification is printed and swallowed, so
            // callers never see it.
            e.printStackTrace();
        }
    }

    /**
     * The same step as preloadWebview, under the name the RTC float managers use before they
     * reopen the live page: the H5 container above the RTC page is told its webview closes.
     */
    public void closeWebviewPages() {
        preloadWebview();
    }

    @Override
    public Service initialize() {
        // No setup is done. The service returns itself.
        return this;
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }
}

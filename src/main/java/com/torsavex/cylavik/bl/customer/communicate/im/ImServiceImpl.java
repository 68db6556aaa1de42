/*
 * Implements the auto-registered ImService as a lazy singleton that starts IM sessions, consult
 * entries and dialogs by building a NativeImInterceptor around the caller's activity. Each public
 * open method first stores the activity in the shared weak reference activityRef, and the private
 * helper it calls reads that reference back. The two steps must stay in that order, and a
 * collected activity turns the call into a no-op. Lifecycle callbacks are handed to
 * ServiceDefaults. isImAvailable inspects the activity stack to report whether a dealer chat above
 * the caller is in RTC dialog mode.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.lifecycle.LifecycleOwner;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsl.base.ActivityHelper;
import com.torsavex.beetle.mp.bsl.im.ImAccountManager;
import com.torsavex.cylavik.bl.customer.communicate.im.network.NativeImInterceptor;
import com.torsavex.cylavik.bl.customer.communicate.im.utils.ConsultHelper;
import com.torsavex.cylavik.bls.api.ImService;
import com.torsavex.cylavik.bls.common.base.GzActivityHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

@AutoRegister
@Target
public class ImServiceImpl implements ImService {
    public static final String NAME = "ImService";
    /**
     * Every open call overwrites this. It is weak so the long-lived singleton does not keep a
     * finished activity reachable.
     */
    private WeakReference<Activity> activityRef;

    /**
     * Built on the first get(); initialize and getInstance both return this single instance.
     */
    private static final Singleton<ImServiceImpl> singleton = new Singleton<ImServiceImpl>() {
        @Override
        protected ImServiceImpl create() {
            return new ImServiceImpl();
        }
    };

    @Instance
    public static ImServiceImpl getInstance() {
        return singleton.get();
    }

    private ImServiceImpl() {
    }

    @Override
    public ImServiceImpl initialize() {
        return getInstance();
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

    @Override
    public void openImSession(final Activity activity, final String customerClueKey, final String businessType, final String scene, final String imAutoMsg
            , final Map<String, String> extraParams, final OpenImCallBack callBack) {
        activityRef = new WeakReference<>(activity);
        Activity autoActivity = activityRef.get();
        // NativeImInterceptor needs a LifecycleOwner, so a plain Activity is swapped for the
        // lifecycle activity that ActivityHelper reports. If that is null, no request is made.
        if (autoActivity != null && !(autoActivity instanceof LifecycleOwner)) {
            autoActivity = ActivityHelper.getInstance().getLifecycleActivity();
        }
        if (autoActivity != null) {
            // The callback goes into the interceptor's constructor. requestImUrlWithParams gets
            // the clue key, business type, auto message and extraParams, with an empty string in
            // its second slot.
            new NativeImInterceptor((LifecycleOwner) autoActivity, scene, businessType, customerClueKey,
                    "", "", "", callBack).requestImUrlWithParams(customerClueKey, "", businessType, imAutoMsg, extraParams);
        }
    }

    private void openSession(String customerClueKey, String businessType, String category, String clueId, String src, String imAutoMsg, String scene,
                             Map<String, String> extraParams) {
        // Does nothing unless an open method has set activityRef and the activity is still
        // reachable.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !(activity instanceof LifecycleOwner)) {
                activity = ActivityHelper.getInstance().getLifecycleActivity();
            }
            if (activity != null) {
                NativeImInterceptor nativeImInterceptor = new NativeImInterceptor(
                        (LifecycleOwner) activity, businessType, customerClueKey, category,
                        "", src, imAutoMsg, null);
                // Extra parameters are placed on the interceptor before startCheckAbByScene runs
                // with the clue id and scene.
                nativeImInterceptor.setExtraParams(extraParams);
                nativeImInterceptor.startCheckAbByScene(clueId, scene);
            }
        }
    }

    @Override
    public void openImSessionWithParams(Activity activity, String customerClueKey, String businessType,
                                        String category, String clueId, String src, String imAutoMsg, String scene,
                                        Map<String, String> extraParams) {
        activityRef = new WeakReference<>(activity);
        openSession(customerClueKey, businessType, category, clueId, imAutoMsg, src, scene, extraParams);
    }

    @Override
    public void openImConsult(Activity activity, String scene, String category) {
        activityRef = new WeakReference<>(activity);
        openNativeIm(category, scene);
    }

    @Override
    public void setPageKey(String scene) {
        // Starts a consult for the scene through ConsultHelper with empty, false and null
        // defaults. No activity is stored on this path.
        ConsultHelper.getInstance().startConsult(scene, "", false, null);
    }

    private void openNativeIm(String businessType, String pageScene) {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // Unlike openSession, this path casts the stored activity to LifecycleOwner
                // without substituting ActivityHelper's lifecycle activity.
                new NativeImInterceptor((LifecycleOwner) activity, pageScene, businessType, "").startFromPos();
            }
        }
    }

    @Override
    public void openImDialog(Activity activity, String dealerId, String businessType, String category) {
        activityRef = new WeakReference<>(activity);
        openDialog(businessType, category);
    }

    private void openDialog(String businessType, String category) {
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                // The interceptor gets the business type and category with empty fields between
                // them. The scene check then runs with an empty clue id and an empty scene.
                new NativeImInterceptor((LifecycleOwner) activity, businessType, "", "", "", category).startCheckAbByScene("", "");
            }
        }
    }

    @Override
    public boolean isImAvailable(Activity activity) {
        try {
            List<Activity> activityStack = GzActivityHelper.getInstance().getActivityStack();
            if (EmptyUtil.isEmpty(activityStack)) return false;
            if (!activityStack.contains(activity)) return false;
            // dialogIndex ends at the last stack entry whose class simple name matches the
            // caller's. With stack [Home, Detail, Chat] and caller Detail, it is 1.
            int dialogIndex = -1;
            for (int i = 0; i < activityStack.size(); i++) {
                if (activity.getClass().getSimpleName().equals(activityStack.get(i).getClass().getSimpleName())) {
                    dialogIndex = i;
                }
            }
            if (dialogIndex != -1) {
                // Scans from that index to the top of the stack, and the first
                // GZDealerImChatActivity found decides the result. With Chat at index 2, its RTC
                // dialog mode is returned; if none is found, the result is false.
                for (int i = dialogIndex; i < activityStack.size(); i++) {
                    Activity item = activityStack.get(i);
                    if (item instanceof GZDealerImChatActivity) {
                        return ((GZDealerImChatActivity) item).isImDialogModeFromRtcLive();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading the stack is logged and reported as unavailable.
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void dismissImDialog() {
        // Only installs a new CustomImAccountListener on ImAccountManager.
        ImAccountManager.getInstance().setAccountListener(new CustomImAccountListener());
    }
}

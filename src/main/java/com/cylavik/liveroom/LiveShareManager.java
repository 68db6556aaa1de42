/*
 * Singleton that watches activity lifecycles and offers a live-room share dialog when a QR code
 * read from a recent image points to a live room. init must be called with the Application first:
 * it registers the callbacks and supplies the context that the preferences need. On each resume
 * other than OpenApiActivity, the image from ImageUtil.getLatestImageInfo is checked against a
 * timestamp kept in shared preferences. A newer image goes to QRHelper, its scene and group ids
 * are parsed, a share link is fetched, and a non-cancelable dialog offers to open it. A count of
 * started activities lets the dialog close once none remain started.
 */
package com.cylavik.liveroom;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ComponentActivity;

import com.torsavex.awesome.utils.regex.RegexUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.haoche_c.ui.main.MainActivity;
import com.oblalor.android.network.model.liveroom.ShareLinkModel;
import com.oblalor.android.openapi.OpenApiActivity;
import com.oblalor.android.statistic.track.liveplay.LikeShareTrack;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.views.SimpleDialog;
import com.cylavik.liveroom.uitl.ImageUtil;
import com.cylavik.liveroom.uitl.QRHelper;
import com.cylavik.liveroom.viewmodel.LiveShareLinkModel;

/**
 *直播分享dialog 管理类（单例）
 */
public class LiveShareManager {
    /**
     * Set true after an OpenApiActivity resumes and false after a MainActivity resumes; other
     * activities leave it unchanged. LivePlaybackActivity reads it for back handling.
     */
    private boolean pendingShare = false;
    private volatile static LiveShareManager instance;
    /**
     * Raised in onActivityStarted and lowered in onActivityStopped for every activity, so it is 0
     * once each started activity has stopped; counting begins only after init registers the
     * callbacks.
     */
    private int activityStartCount = 0;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private Dialog shareDialog;
    /**
     * In-memory copy of the stored timestamp, reloaded from preferences before each comparison.
     */
    private long lastModifyTime = 0;
    private Application application;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private final String imageModifyKey = "image_modify";
    private LiveShareLinkModel shareLinkModel;
    /**
     * Set when a dialog is shown and cleared by either button or by the background dismissal;
     * while it is true, showShareDialog returns at once.
     */
    private boolean dialogPending = false;
    /**
     * Milliseconds to wait before a decoded result is handled: 500 after an OpenApiActivity
     * resume, and 0 again once a dialog is requested. The value is read when the runnable is
     * posted.
     */
    int delay = 0;
    /**
     * Ids from the most recently parsed QR text; each tracking event also carries them.
     */
    private String groupId = "";
    private String sceneId = "";

    public void setPendingShare(boolean pendingShare) {
        this.pendingShare = pendingShare;
    }
    public boolean isPendingShare(){
        return pendingShare;
    }
    public void init(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static LiveShareManager getInstance() {
        if (instance == null) {
            // Double-checked creation: the second null test under the lock stops two threads from
            // both creating an instance, and volatile makes the finished assignment visible to
            // other threads.
            synchronized (LiveVideoManager.class) {
                if (instance == null) {
                    instance = new LiveShareManager();
                }
            }
        }
        return instance;
    }
    public LiveShareManager() {

        // The callbacks are only created here; nothing runs until init registers them with the
        // Application.
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            //只要我APP的任意一个Activity处于onStart并没有onStop，那么我们就认为这个应用的APP处于前台
            @Override
            public void onActivityStarted(Activity activity) {

                activityStartCount++;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // OpenApiActivity returns before any image check, so its resume only sets the
                // delay and the pending flag.
                if(activity instanceof OpenApiActivity){
                    //延迟显示分享框
                    delay = 500;
                    setPendingShare(true);
                    return;
                }
                if(activity instanceof MainActivity){
                    setPendingShare(false);
                }
                // initPreferences reads the application set by init, so resumes before init would
                // fail here.
                initPreferences();
                Bundle bundle = ImageUtil.getLatestImageInfo(activity);
                // Skips a missing bundle, an empty path, or any path that contains "gzshare".
                if (null != bundle && !TextUtils.isEmpty(bundle.getString("path")) && !bundle.getString("path").contains("gzshare")) {
                    long newModifyTime = bundle.getLong("modifyTime");
                    lastModifyTime = getLastModifyTime();
                    // Only strictly newer images pass, and the new time is stored before decoding
                    // starts, so each image is tried at most once even if decoding or the fetch
                    // fails. Example: stored 1000, image 1000 is skipped; image 1001 is stored,
                    // then decoded.
                    if (newModifyTime > lastModifyTime) {
                        lastModifyTime = newModifyTime;
                        saveModifyTime(newModifyTime);
                        QRHelper.decodeFileAsync(bundle.getString("path"), new QRHelper.QRReadListener() {
                            @Override
                            public void onResult(String string) {
                                // ThreadManager posts the handling with the current delay; a delay
                                // of 0 posts without waiting.
                                ThreadManager.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {
                                        if(activity!=null){
                                            try {
                                                // Each id runs from just after its 9-character
                                                // marker to the end of the text when it is the last
                                                // parameter. Otherwise group_id ends at
                                                // "&expire_time" and scene_id at "&group_id=".
                                                // Example: for text ending
                                                // "?scene_id=12&group_id=34", the last & comes
                                                // before group_id=, so groupId becomes "34";
                                                // scene_id= lies before it, so sceneId becomes "12".
                                                int lastPos = string.lastIndexOf("&");
                                                if (string.lastIndexOf("group_id=") > lastPos) {
                                                    groupId = string.substring(string.indexOf("group_id=") + 9, string.length());
                                                } else {
                                                    groupId = string.substring(string.indexOf("group_id=") + 9, string.indexOf("&expire_time"));
                                                }
                                                if (string.lastIndexOf("scene_id=") > lastPos) {
                                                    sceneId = string.substring(string.indexOf("scene_id=") + 9, string.length());
                                                } else {
                                                    sceneId = string.substring(string.indexOf("scene_id=") + 9, string.indexOf("&group_id="));
                                                }
                                                // Binding the observer needs a ComponentActivity as
                                                // its owner, so only those create a new model; for
                                                // other activities any earlier model is reused for
                                                // the fetch below.
                                                if (activity instanceof ComponentActivity) {

                                                    // Inside LiveVideoActivity, when LiveVideoManager
                                                    // already holds the same scene id as the one parsed,
                                                    // no dialog is offered and no request is sent.
                                                    if((activity instanceof LiveVideoActivity)&&!TextUtils.isEmpty(LiveVideoManager.getInstance().getSceneId())&&LiveVideoManager.getInstance().getSceneId().equals(sceneId)){
                                                        return;
                                                    }
                                                    shareLinkModel = new LiveShareLinkModel(activity.getApplication());
                                                    shareLinkModel.bindObserver((ComponentActivity) activity, resource -> {
                                                        if(resource==null)
                                                            return;
                                                        // Only status 2 with non-null nested data leads to a
                                                        // dialog; the other statuses are ignored.
                                                        switch (resource.status) {
                                                            case 2:
                                                                if (resource.data == null || ((Model) resource.data).data == null)
                                                                    return;
                                                                final ShareLinkModel shareLinkModel = (ShareLinkModel) ((Model) resource.data).data;
                                                                if ((null != activity)) {
                                                                    // Resetting delay means later results are handled
                                                                    // without waiting until another OpenApiActivity
                                                                    // resumes.
                                                                    delay = 0;
                                                                    showShareDialog(activity,shareLinkModel.appUrl);
                                                                }
                                                                break;

                                                            case -2:
                                                                break;
                                                            case -1:
                                                                break;
                                                        }
                                                    });
                                                }
                                                // Both ids must be numeric, so text that does not
                                                // yield digits sends no request.
                                                if(shareLinkModel!=null && RegexUtil.isNumeric(sceneId)&&RegexUtil.isNumeric(groupId)){
                                                    shareLinkModel.fetchShareLink(sceneId,groupId);
                                                }
                                            }catch (Exception e){
                                                DLog.error("url 解析异常"+e.getMessage());
                                            }
                                        }
                                    }
                                },delay);

                            }
                        });

                    }

                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStartCount--;
                // Dismisses only once no activity remains started, and resets dialogPending so
                // that a later image can show a new dialog.
                if (shareDialog != null && shareDialog.isShowing()&& activityStartCount == 0) {
                    shareDialog.dismiss();
                    shareDialog = null;
                    dialogPending = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
    }

    /**
     * synchronized makes the check and the setting of dialogPending one step with respect to other
     * calls on this instance.
     */
    private synchronized void showShareDialog(Activity activity,String appUrl ) {
        try {
            // Only one dialog at a time. dialogPending stays true until a button is pressed or the
            // dialog is dismissed in the background.
            if((shareDialog!=null&&shareDialog.isShowing())||dialogPending||activity==null){
                return;
            }
            dialogPending = true;
            // A show event is tracked before the dialog is built, with the current group and scene
            // ids.
            new LikeShareTrack(activity.getClass().getSimpleName(),"901545644248","show").withGroupAndScene(groupId,sceneId).commit();
            shareDialog = new SimpleDialog.Builder(activity)
                    .setType(2)
                    .setMessage("星辰直卖店在火热直播，专属直播优惠限时派送！")
                    .setPositiveButton("去看看", new OnInterceptMultiClickListener() {
                        @Override
                        public void onInterceptClick(View view) {
                            dialogPending = false;
                            // Opens the fetched app URL from the activity that showed the dialog.
                            Common.getInstance().getService(OpenAPIService.class).openPageWithParams(activity, appUrl, null, null);
                            new LikeShareTrack(activity.getClass().getSimpleName(),"901545644249").withGroupAndScene(groupId,sceneId).commit();
                        }
                    }).setNegativeButton("忽略", new OnInterceptMultiClickListener() {
                        @Override
                        public void onInterceptClick(View view) {
                            dialogPending = false;
                            new LikeShareTrack(activity.getClass().getSimpleName(),"901545644250").withGroupAndScene(groupId,sceneId).commit();
                            shareDialog.dismiss();
                        }
                    }).create();
            // The dialog cannot be cancelled, so only the two buttons or a background dismiss clear
            // dialogPending.
            shareDialog.setCancelable(false);
            shareDialog.show();
        } catch (Exception e) {
            DLog.error("share dialog 初始化失败:"+e.getMessage());
        }
    }


    public void initPreferences() {
        // Opens the "image_modify" preferences file once and reuses it after that.
        if (preferences == null)
            preferences = application.getSharedPreferences(imageModifyKey, Context.MODE_PRIVATE);
    }

    public long getLastModifyTime() {
        // Returns 0 while preferences are not open, so any image with a positive time counts as
        // new.
        if (preferences != null)
            return preferences.getLong("modifytime", 0);
        else
            return 0;
    }

    public void saveModifyTime(long modifytime) {
        if (preferences == null)
            return;
        // apply writes to disk in the background; the preferences object returns the new value at
        // once.
        preferencesEditor = preferences.edit();
        preferencesEditor.putLong("modifytime", modifytime);
        preferencesEditor.apply();
    }
}

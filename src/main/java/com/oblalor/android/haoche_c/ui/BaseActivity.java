/*
 * Base activity that gives every page the same lifecycle behaviour. On create it clears the window
 * background, sets up a keyboard helper and, below Android P, attaches a swipe-back layout, then
 * makes the status bar transparent. Resume and pause bracket the UmengService page calls and time
 * how long the page stays, committing a PageStayTrack on pause. Permission requests are stored by
 * request code in two parallel maps, so the result callback can find the caller and the
 * permissions it asked for. One lazily created loading dialog is shown or dismissed only while the
 * activity is alive.
 */
package com.oblalor.android.haoche_c.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SparseArrayCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.oblalor.android.base.TrackingPageType;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.dialog.LoadingDialog;
import com.oblalor.android.utils.DLog;
import com.oblalor.android.utils.ToastUtil;
import com.cylavik.framework.core.views.SwipeBackLayout;
import com.cylavik.framework.core.views.SwipeUtils;
import com.cylavik.framework.core.service.UmengService;
import com.oblalor.android.statistic.track.app.PageStayTrack;

import common.base.Common;
import common.base.PermissionsCallback;
import common.utils.KeyboardUtils;
import common.utils.PermissionUtils;
import common.utils.SystemBarUtils;

import java.util.Map;
import java.util.Set;

public abstract class BaseActivity extends FragmentActivity implements TrackingPageType {

    public static final int REQUEST_PERMISSIONS_CODE = 1;

    /**
     * Created in onCreate, so the keyboard listener methods and the resume, pause and destroy
     * callbacks depend on onCreate having run first.
     */
    protected KeyboardUtils.KeyboardHelper mKeyboardHelper;

    //页面停留时间
    protected long mStayTime = 0;
    /**
     * Set in attachBaseContext, which runs before onCreate.
     */
    protected long mStartTime;

    private LoadingDialog mLoadingDialog;

    /**
     * Keyed by request code. Entries are only ever put, so a later request with the same code
     * overwrites the earlier callback.
     */
    public final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks = new SparseArrayCompat<>();
    /**
     * Holds only the permissions that were still denied when checkPermissions ran, under the same
     * request code as the callback.
     */
    public final SparseArrayCompat<String[]> mPermissions = new SparseArrayCompat<>();

    /**
     * True between onResume and onPause.
     */
    protected boolean mResumed;

    /**
     * Null until onCreate inflates it.
     */
    private SwipeBackLayout mSwipeBackLayout;

    public final void addKeyboardListener(KeyboardUtils.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.addListener(listener);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Uptime does not change when the wall clock is adjusted.
        mStartTime = SystemClock.uptimeMillis();
    }

    /**
     * If nothing is denied, onSuccess runs at once with a null status map. Otherwise the answer
     * arrives later in onRequestPermissionsResult. For example, asking for CAMERA and LOCATION
     * with CAMERA already granted stores and requests only LOCATION.
     */
    public void checkPermissions(final int requestCode, @NonNull final PermissionsCallback callback, final String... permissions) {
        final Set<String> permissionsSet = PermissionUtils.getDeniedPermissions(permissions);
        if (permissionsSet.isEmpty()) {
            callback.onSuccess(permissions, null);
        } else {
            mPermissions.put(requestCode, permissionsSet.toArray(new String[0]));
            mPermissionsCallbacks.put(requestCode, callback);
            ActivityCompat.requestPermissions(this, permissionsSet.toArray(new String[0]), requestCode);
        }
    }

    public void dismissDialog() {
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }

        if (isFinishing()) return;

        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Used as the page name for the UmengService page start and end calls and for PageStayTrack.
     * Subclasses may override it.
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public Resources getResources() {
        final Resources res = super.getResources();
        if (res != null) {
            final Configuration config = res.getConfiguration();
            // A font scale that differs from 1.0 by more than the tolerance is forced back to 1.0,
            // so the system font size setting does not resize text. For example, 1.15 becomes 1.0.
            // When the scale is already 1.0, nothing is updated.
            if (config != null && Math.abs(config.fontScale - 1.0f) > 0.00001) {
                config.fontScale = 1.0f;
                //noinspection deprecation
                res.updateConfiguration(config, null);
            }
        }
        return res;
    }

    public View getRootView(Activity activity) {
        // Returns the first child of the content frame, or null if no view has been added yet.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Runs at the end of onCreate. Subclasses can override it to change how the status bar is
     * handled.
     */
    protected void immersive() {
        SystemBarUtils.setTransparentStatusBar(this);
    }

    @TargetApi(19)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundColor(0);

        mKeyboardHelper = new KeyboardUtils.KeyboardHelper(this);

        // Inflated without a parent. On P and above it is never attached.
        mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.layot_swipe_base, null);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            SwipeUtils.makeTranslucent(this);
            mSwipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onScrollThreshold() {
                }

                @Override
                public void onEdgeTouched(int edgeFlag) {
                }

                @Override
                public void onDragStateChanged(int state, float scrollPercent) {
                }

                @Override
                public void onActivityFinishing() {
                }
            });
            mSwipeBackLayout.attachToActivity(BaseActivity.this);
            // Within the pre-P branch, the gesture is enabled only from Lollipop onward.
            mSwipeBackLayout.setEnableGesture(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        }
        immersive();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The dialog is dismissed directly here because dismissDialog returns early once the
        // activity is finishing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mKeyboardHelper.unregisterLayoutListener();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // 回传日志信息-统计信息
        Common.getInstance().getService(UmengService.class).onPause(this);
        Common.getInstance().getService(UmengService.class).onPageEnd(getPageName());
        // mStayTime is positive only after onResume has set it. For example, resuming at 10000 ms
        // and pausing at 13500 ms reports 3500 ms. Resetting it to 0 stops a second pause from
        // reporting again.
        if (mStayTime > 0) {
            final PageStayTrack pageStayTrack = new PageStayTrack(null, getPageName(), SystemClock.uptimeMillis() - mStayTime);
            pageStayTrack.asyncCommit();

            mStayTime = 0;
        }

        // onResume calls start again, so the helper runs only while the page is resumed.
        mKeyboardHelper.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        final PermissionsCallback callback = mPermissionsCallbacks.get(requestCode);
        final String[] permissionList = mPermissions.get(requestCode);
        // Request codes that were not stored through checkPermissions are ignored.
        if (callback != null && permissionList != null) {
            // Permissions are checked again instead of reading grantResults. Each one still denied
            // maps to whether a rationale should be shown. onSuccess is called even when some stay
            // denied, and an empty map means all were granted.
            final Set<String> permissionsSet = PermissionUtils.getDeniedPermissions(permissionList);
            final Map<String, Boolean> permissionsStatusMap = new ArrayMap<>();
            for (String permission : permissionsSet) {
                permissionsStatusMap.put(permission, ActivityCompat.shouldShowRequestPermissionRationale(this,
                        permission));
            }
            callback.onSuccess(permissionList, permissionsStatusMap);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // 用来统计Activity页面的
        Common.getInstance().getService(UmengService.class).onResume(this);
        Common.getInstance().getService(UmengService.class).onPageStart(getPageName());
        //页面停留事件事件统计
        mStayTime = SystemClock.uptimeMillis();

        // Paired with destroy in onPause.
        mKeyboardHelper.start();
    }

    public final void removeKeyboardListener(KeyboardUtils.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.removeListener(listener);
    }

    protected void setSwipeBackEnable(boolean enable) {
        // The null check guards calls made before onCreate.
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }

    public void showProgressDialog(String message) {
        if (Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        }

        if (isFinishing()) return;
        // One dialog instance is reused for the life of the activity.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }

        // If the dialog is already showing, a new message is not applied.
        if (mLoadingDialog.isShowing()) return;
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DLog.error("BaseActivity", e.getMessage());
            if (intent != null) {
                String action = intent.getAction();
                String dataString = intent.getDataString();
                if (TextUtils.equals(Intent.ACTION_VIEW, action) && !TextUtils.isEmpty(dataString) && dataString.contains("tel:")) {
                    // For "tel:10086" the index is 4, so the toast shows "10086". A bare "tel:"
                    // gives an index equal to the length, and no toast is shown.
                    int index = dataString.lastIndexOf(':') + 1;
                    if (index < dataString.length()) {
                        ToastUtil.showActionToast("请用可用的电话应用拨打电话：" + dataString.substring(index));
                    }
                } else {
                    // Shown for any failed intent that is not a tel: view, including ACTION_VIEW
                    // with other data.
                    ToastUtil.showActionToast("您的手机不支持此服务!");
                }
            }
        }
    }

    public void showProgressDialog() {
        // The default message is "加载中..." ("Loading...").
        showProgressDialog("加载中...");
    }

}

/*
 * Base activity that makes the window transparent and adds swipe-to-finish below API 28. It
 * applies the default status bar, drives a keyboard helper from the lifecycle and shares one
 * loading dialog per page. It reports how long the page stayed resumed each time it pauses and
 * turns a failed startActivity into a toast. It pins the font scale to 1.0, and it dispatches
 * permission results to callbacks that callers store under the same request code in the two
 * SparseArrayCompat fields.
 */
package com.cylavik.framework.core.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.oblalor.android.statistic.track.app.PageStayTrack;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.base.PermissionsCallback;
import com.torsavex.cylavik.mp.utils.ToastUtil;
import com.cylavik.framework.core.R;
import com.cylavik.framework.core.track.TrackingPageType;
import com.cylavik.framework.core.views.GzLoadingDialog;
import com.cylavik.framework.core.views.SwipeBackLayout;
import com.cylavik.framework.core.views.SwipeUtils;

import java.util.Map;
import java.util.Set;

/**
 * base activity
 */
@Deprecated
public abstract class BaseActivity extends FragmentActivity implements TrackingPageType{
    public static final int REQUEST_PERMISSIONS_CODE = 1;

    /**
     * True from onResume until the next onPause.
     */
    protected boolean mResumed;
    /**
     * start usage time
     */
    protected long mStartTime;

    /**
     * stay usage time
     */
    protected long mStayTime = 0;

    /**
     * swipe back to finish instance
     */
    private SwipeBackLayout mSwipeBackLayout;

    /**
     * Created lazily by the first showProgressDialog call and reused afterwards; onDestroy
     * dismisses it if it is still showing.
     */
    private GzLoadingDialog mLoadingDialog;
    /**
     * Assigned in onCreate; the lifecycle methods and add/removeKeyboardListener dereference it,
     * so they must not run before onCreate.
     */
    protected KeyboardUtil.KeyboardHelper mKeyboardHelper;
    /**
     * Keyed by permission request code; a result is dispatched only when this map and mPermissions
     * both hold an entry for that code.
     */
    public final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks = new SparseArrayCompat<>();
    public final SparseArrayCompat<String[]> mPermissions = new SparseArrayCompat<>();

    public void showProgressDialog(String message) {
        // Icon resource 0 is passed along with the message.
        showProgressDialog(0, message);
    }

    public void showProgressDialog() {
        showProgressDialog(0);
    }

    public void showProgressDialog(int resId) {
        showProgressDialog(resId, "");
    }

    /**
     * 显示加载框,同一页面复用同一个dialog
     *
     * @param resId   加载框图标
     * @param message 加载框文案
     */
    public void showProgressDialog(int resId, String message) {
        // isDestroyed exists only from API 17, hence the version guard; on older devices only
        // isFinishing protects against a dead window.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(isDestroyed()){
                return;
            }
        }
        if (isFinishing()) {
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new GzLoadingDialog(this, R.style.loading_dialog);
        }

        // When the dialog is already up, the call is ignored, so a second call with a different
        // resId or message does not change what is shown.
        if (mLoadingDialog.isShowing()) {
            return;
        }

        mLoadingDialog.showLoading(resId, message);
    }


    /**
     * Returns early once the page is finishing or destroyed; in that case onDestroy dismisses the
     * dialog.
     */
    public void dismissDialog() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if(isDestroyed()){
                return;
            }
        }
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Taken before onCreate runs.
        mStartTime = SystemClock.uptimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        mKeyboardHelper = new KeyboardUtil.KeyboardHelper(this);
        // Inflated without a parent; it is only attached to the activity in the pre-API-28 branch
        // below.
        mSwipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(
                R.layout.layot_swipe_base, null);
        // From API 28 on, the layout stays unattached and setSwipeBackEnable has no visible
        // effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            SwipeUtils.makeTranslucent(this);
            mSwipeBackLayout.addSwipeListener(new SwipeBackLayout.SwipeListener() {
                @Override
                public void onDragStateChanged(int i, float v) {
                }

                @Override
                public void onEdgeTouched(int i) {
                }

                @Override
                public void onScrollThreshold() {
                }

                @Override
                public void onActivityFinishing() {
                }
            });
            mSwipeBackLayout.attachToActivity(this);
            // The gesture is switched on only for API 21 through 27, and stays off on older
            // devices even though the layout is attached.
            mSwipeBackLayout.setEnableGesture(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        }
        // Subclasses can override immersive to change the status bar handling.
        immersive();

    }

    /**
     * 设置沉浸式
     */
    protected void immersive() {
        StatusBarUtil.applyDefaultStatusBar(this);
    }

    /**
     * 是否开启侧滑返回
     *
     * @param enable 是否开启
     */
    protected void setSwipeBackEnable(boolean enable) {
        if (mSwipeBackLayout != null) {
            mSwipeBackLayout.setEnableGesture(enable);
        }
    }

    /**
     * 获取页面的rootView
     *
     * @return rootView
     */
    public View getRootView(Activity context) {
        // Returns the first child of the content frame, which is the root of the layout set with
        // setContentView; ViewGroup.getChildAt returns null when no content has been set.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Start of the stay period that onPause reports.
        mStayTime = SystemClock.uptimeMillis();
        mKeyboardHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // Resetting to 0 after reporting means an onPause without a fresh onResume sends no second
        // record. For example, resumed at uptime 10,000 ms and paused at 12,500 ms, a stay of
        // 2,500 ms is committed under getPageName.
        if(mStayTime > 0){
            new PageStayTrack(null, getPageName(), SystemClock.uptimeMillis() - mStayTime).commit();
            mStayTime = 0;
        }
        mKeyboardHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy while the window still exists.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mKeyboardHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        // An ActivityNotFoundException is caught and turned into a toast, so callers never see it;
        // a null intent yields no toast at all.
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            if (intent != null) {
                String urlAction = intent.getAction();
                String urlData = intent.getDataString();
                if (TextUtils.equals(Intent.ACTION_VIEW, urlAction)
                        && !TextUtils.isEmpty(urlData) && urlData.contains("tel:")) {
                    // The phone number is everything after the last colon; if the colon is the
                    // final character, no toast is shown.
                    int index = urlData.lastIndexOf(':');
                    if ((index + 1) < urlData.length()) {
                        String phoneNumber = urlData.substring(index + 1);
                        ToastUtil.showAction("请用可用的电话应用拨打电话：" + phoneNumber);
                    }
                } else {
                    // Any intent that is not a VIEW with "tel:" data gets this generic toast.
                    ToastUtil.showAction("您的手机不支持此服务!");
                }
            }
        }
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            // 不跟随系统字体大小而变化
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                // Any fontScale differing from 1.0 by more than 1e-5, such as a system setting of
                // 1.3, is reset to 1.0 so that sp text keeps its designed size. The configuration
                // is only updated when it differs, not on every call.
                if (Math.abs(configuration.fontScale - 1.0f) > 1E-5) {
                    configuration.fontScale = 1.0f;
                    resources.updateConfiguration(configuration, null);
                }
            }

        }
        return resources;
    }

    public String getPageName() {
        // Used as the page name in the stay report; subclasses override it to report a different
        // name.
        return getClass().getSimpleName();
    }

    public final void addKeyboardListener(KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.addKeyboardListener(listener);
    }

    public final void removeKeyboardListener(KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.removeKeyboardListener(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionsCallback callback = mPermissionsCallbacks.get(requestCode);
        String[] request = mPermissions.get(requestCode);

        if (callback != null && request != null) {
            // The denied set comes from PermissionUtil for the stored request array rather than
            // from grantResults. Each still-denied permission is mapped to whether a rationale
            // should be shown, so an empty map tells the callback that all permissions were
            // granted.
            Set<String> notGranted = PermissionUtil.getDeniedPermissions(request);
            Map<String, Boolean> showRationale = new ArrayMap<>();
            for (String permission : notGranted) {
                showRationale.put(permission, ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
            }
            callback.onPermissionResult(request, showRationale);
        }
    }

}

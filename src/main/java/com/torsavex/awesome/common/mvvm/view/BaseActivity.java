/*
 * Hosts one main fragment plus a stack of sub-fragments layered over it in a separate container,
 * and routes back presses through them. showMainFragment records the main fragment; addSubFragment
 * pushes onto the stack, caps the previous top at STARTED and resumes the new one;
 * removeSubFragment, popSubFragment and removeAllSubFragment reverse that and resume whichever
 * fragment becomes visible. Around this it manages a lazily built loading dialog, permission
 * requests whose callbacks are keyed by request code, a keyboard helper driven by the activity
 * lifecycle, and a font scale pinned to 1. The keyboard helper exists only after onCreate, so the
 * keyboard methods and lifecycle overrides depend on that call having run first.
 */
package com.torsavex.awesome.common.mvvm.view;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ErrorHandler;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.PageTag;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.base.PermissionsCallback;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;
import com.torsavex.awesome.utils.android.ActivityUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

/**
 * @see androidx.appcompat.app.AppCompatActivity
 */
public abstract class BaseActivity extends AppCompatActivity implements ErrorHandler, PageTag {
    /**
     * Passed as the first format argument in the fragment lifecycle log lines registered in
     * onCreate.
     */
    public final static String TAG_LIFE_CYCLE = "life cycle";
    public final static int REQUEST_PERMISSIONS_CODE = 1;

    /**
     * 窗口主Fragment
     */
    protected ExpandFragment mMainFragment;

    /**
     * 子Fragments栈（开栈关栈的方式添加，供页面按返回键时关闭子Fragment使用）
     */
    private final Stack<ExpandFragment> mSubFragmentStack = new Stack<>();
    /**
     * Assigned in onCreate; the keyboard listener methods, setSoftInputMode, onPause, onResume and
     * onDestroy all dereference it without a null check.
     */
    protected KeyboardUtil.KeyboardHelper mKeyboardHelper;

    /**
     * 创建状态
     */
    protected boolean mCreated;
    /**
     * 显示状态
     */
    protected boolean mResumed;
    /**
     * 停止状态
     */
    protected boolean mStopped;

    /** 进入/退出动画 */
    volatile int  mFragmentEnterAnim = -1;
    /**
     * A value of -1 means no animation is pending; the next addSubFragment or removeSubFragment
     * consumes the value and resets both fields to -1, so an override applies to one transaction
     * only.
     */
    volatile int  mFragmentExitAnim = -1;

    /** 根布局（android.R.id.content） */
    private FrameLayout mContent;

    /** 权限请求的回调集合，键为请求码 */
    private final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks = new SparseArrayCompat<>();

    /** 为true时强制字体缩放为1，使单位为sp的资源不受系统字体大小影响 */
    private boolean mForbiddenChangeTextViewSize = true;

    /**
     * 清除（关闭）所有Fragment
     */
    private void clearStack() {
        // Runs only when onCreate receives saved state: it drops the in-memory stack and removes
        // every fragment the FragmentManager restored, so the activity starts with no fragments
        // and the subclass shows them again.
        mSubFragmentStack.clear();
        // A failure to obtain the manager is swallowed and leaves it null, which ends the method
        // below.
        FragmentManager fragmentManager = null;
        try {
            fragmentManager = getSupportFragmentManager();
        } catch (Exception e) {
            //Do nothing
        }
        if (fragmentManager == null) {
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments.isEmpty()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // An ExpandFragment clears its own child fragments before it is removed.
            if (fragment instanceof ExpandFragment) {
                ((ExpandFragment) fragment).clearChildFragments();
            }
            transaction.remove(fragment);
        }
        // commitAllowingStateLoss lets the removal go through even when the state has already been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Two fragments count as the same when their class names match and their arguments are either
     * both null or have equal string forms; for example, two instances of one class with no
     * arguments match, while a null bundle against a non-null one does not.
     */
    private boolean isSameFragment(ExpandFragment fragment1, ExpandFragment fragment2) {
        boolean result = false;
        if (fragment1 == null || fragment2 == null) {
            return false;
        }
        boolean isSame = false;
        boolean isSameClass = TextUtils.equals(fragment1.getClass().getName(), fragment2.getClass().getName());

        if (fragment1.getArguments() != null && fragment2.getArguments() != null) {
            isSame = fragment1.getArguments().toString().equals(fragment2.getArguments().toString());
        } else if (fragment1.getArguments() == null && fragment2.getArguments() == null) {
            //class相同，参数都为null，也作为相同的值
            isSame = true;
        }
        if (!isSameClass) {
            result = false;
        } else if (!isSame) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Requires onCreate to have run, since the helper is created there.
     */
    public final synchronized void addKeyboardListener(KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.addKeyboardListener(listener);
    }

    public void addSubFragment(@NonNull ExpandFragment subFragment) {
        addSubFragment(null, subFragment);
    }

    /**
     * 检测权限。
     * 权限分组：当一个分组的某一权限被授权，则其他同分组权限自动被授权。
     *
     * @param requestCode 请求码
     * @param callback    权限检测回调
     * @param permissions 需要检测的权限
     */
    public void checkPermissions(int requestCode, @NonNull PermissionsCallback callback, String... permissions) {
        // When nothing is denied, the callback fires at once with an empty map; otherwise only the
        // denied permissions are requested, and the callback is stored under requestCode,
        // replacing any earlier callback with that code.
        Set<String> permissionSet = PermissionUtil.getDeniedPermissions(permissions);
        if (permissionSet.isEmpty()) {
            callback.onSuccess(permissions, Collections.<String, Boolean>emptyMap());
        } else {
            mPermissionsCallbacks.put(requestCode, callback);
            ActivityCompat.requestPermissions(this, permissionSet.toArray(new String[0]), requestCode);
        }
    }

    public void clearMainFragment() {
        if (!isFinishing()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Requires a main fragment set by showMainFragment; the stack of sub-fragments is left
            // untouched.
            fragmentTransaction.remove(mMainFragment);
            mMainFragment.setUserVisibleHint(false);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissDialog() {
        // Skipped when the activity is destroyed or finishing; it does nothing if the dialog was
        // never created.
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 设置单位为sp的资源是否不受font-scale影响
     */
    public void enableForbiddenChangeTextViewSize(boolean isForbidden) {
        mForbiddenChangeTextViewSize = isForbidden;
    }

    private LoadingDialog mLoadingDialog;

    /**
     * 加载框
     */
    protected LoadingDialog generateLoadingDialog() {
        return new LoadingDialog(this);
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    public final FrameLayout getContentView() {
        return mContent;
    }

    private ViewModelProvider mCurrentViewModelProvider;

    /**
     * Created once on first use and scoped to this activity, so later calls return the same
     * provider and ViewModel instances.
     */
    public ViewModelProvider getCurrentViewModelProvider() {
        if (mCurrentViewModelProvider == null) {
            mCurrentViewModelProvider = new ViewModelProvider(this);
        }
        return mCurrentViewModelProvider;
    }

    @JvmDefault
    public boolean getCustomVisibleStatus() {
        return PageTrackDefaults.customVisibleStatus(this);
    }

    /**
     * 获取加载框
     */
    public final LoadingDialog getLoadingDialog() {
        // Subclasses can supply their own dialog by overriding generateLoadingDialog; it is called
        // at most once per activity.
        if (mLoadingDialog == null) {
            mLoadingDialog = generateLoadingDialog();
        }
        return mLoadingDialog;
    }

    /**
     * 返回窗口主Fragment容器id
     */
    protected int getMainContainerId() {
        // Subclasses must override this before calling showMainFragment, because a transaction
        // cannot replace into container id 0.
        return 0;
    }

    @JvmDefault
    @NotNull
    public HashMap getPageExtra() {
        return PageTrackDefaults.pageExtra(this);
    }

    @JvmDefault
    @NotNull
    public String getPageKey() {
        return PageTrackDefaults.pageKey(this);
    }

    @JvmDefault
    @NotNull
    public String getPageMti() {
        return PageTrackDefaults.pageMti(this);
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public String getPagePmti() {
        // Returns an empty string, never null, when there is no intent or no "pmti" extra.
        if (getIntent() == null || getIntent().getStringExtra("pmti") == null) {
            return "";
        }
        return getIntent().getStringExtra("pmti");
    }

    @JvmDefault
    @NotNull
    public String getPageType() {
        return PageTrackDefaults.pageType(this);
    }

    @JvmDefault
    @NotNull
    public String getPageTypeForLogin() {
        return PageTrackDefaults.pageTypeForLogin(this);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Checked on every call: if the configured font scale differs from 1, it is overwritten
        // and pushed back through updateConfiguration. For example, at a system scale of 1.3, 14sp
        // stays 14dp instead of 18.2dp.
        if (mForbiddenChangeTextViewSize && resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null && Math.abs(configuration.fontScale - 1.0f) > 0.0000001) {
                resources.getConfiguration().fontScale = 1.0f;
                resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    public final <T extends Service> T getService(@NonNull Class<T> clazz) {
        return Common.getInstance().getService(clazz);
    }

    /**
     * 返回子Fragment容器id
     */
    protected int getSubContainerId() {
        // Default of 0; subclasses that add sub-fragments must return a real container.
        return 0;
    }

    /**
     * 返回子Fragment数量
     */
    protected int getSubFragmentCount() {
        return mSubFragmentStack.size();
    }

    /**
     * 初始化数据和逻辑的地方
     */
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 初始化View的地方
     */
    protected void initViews(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 处理返回时有两类情况：
     * 1. 有子Fragment，则：
     * 1.1 没有栈顶的子Fragment，或Fragment能消费back事件，则直接消费；
     * 1.2 否则（即栈顶有未消费back事件的子Fragment，则）通知Fragment自己退出；
     * 2. 没有子Fragment，则：
     * 2.1 如有主Fragment，且能消费back事件，则消费；
     * 2.2 如不能消费，则通知Activity自己退出。
     *
     */
    @Override
    public final void onBackPressed() {
        // While any sub-fragment is open, the back press is handled by the stack and never reaches
        // the main fragment or the activity.
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment fragment = mSubFragmentStack.peek();
            // A null entry is discarded and the press counts as consumed.
            if (fragment == null) {
                mSubFragmentStack.pop();
                return;
            }
            // 子Fragment返回事件
            boolean tryConsumeBack = fragment.onBackPressed();
            // The top fragment can consume the press itself; otherwise it is asked to close, which
            // usually leads back to popSubFragment.
            if (!tryConsumeBack) {
                // 通知Fragment自行消费
                fragment.popSelf();
            }
            return;
        } else if (mMainFragment != null) {
            // 主Fragment返回事件
            boolean tryConsumeBack = mMainFragment.onBackPressed();
            if (tryConsumeBack) {
                return;
            }
        }
        // Last chance for the subclass before the default behavior, which finishes the activity.
        if (onBackPressedImpl()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 自定义返回事件（用于处理不需要显示子Fragment的返回事件）
     *
     * @return 消费（true）/不消费（false）事件
     */
    public boolean onBackPressedImpl() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The hook runs before super.onCreate, so it can act on the activity before the framework
        // restores fragments.
        preHandle();

        super.onCreate(savedInstanceState);

        // Non-null saved state means fragments were restored by the system; clearStack discards
        // them.
        if (savedInstanceState != null) {
            clearStack();
        }

        // Created before initViews and initData, so both can already register keyboard listeners.
        mKeyboardHelper = new KeyboardUtil.KeyboardHelper(this);

        //根布局id
        mContent = findViewById(android.R.id.content);

        // Views are set up before data, so initData can rely on the views initViews created.
        initViews(savedInstanceState);
        initData(savedInstanceState);

        // fragment的生命周期回调
        FragmentManager fm = getSupportFragmentManager();
        // With recursive set to true, nested child fragments are also tracked. Because adding a
        // sub-fragment caps the covered fragment at STARTED, that fragment is paused and set GONE
        // here, then set VISIBLE again once it resumes.
        fm.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentPaused(fm, f);
                LogHelper.i("%s fragment %s paused", TAG_LIFE_CYCLE, f.getClass().getSimpleName());
                if (f instanceof ExpandFragment) {
                    ((ExpandFragment) f).setVisibility2(View.GONE);
                }
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
                LogHelper.i("%s fragment %s resumed", TAG_LIFE_CYCLE, f.getClass().getSimpleName());
                if (f instanceof ExpandFragment) {
                    ((ExpandFragment) f).setVisibility2(View.VISIBLE);
                }
            }
        }, true);
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // The loading dialog is dismissed before super.onDestroy.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Releases the helper before the activity is torn down.
        mKeyboardHelper.onDestroy();
        super.onDestroy();
    }

    /**
     * 错误回调
     *
     * @param type 错误类型
     * @param ex   异常原因
     */
    @Override
    public void onError(int type, Throwable ex) {
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mKeyboardHelper.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The callback stays registered after it is used; a later result with the same code
        // reaches it again.
        PermissionsCallback callback = mPermissionsCallbacks.get(requestCode);
        if (callback != null) {
            // Re-checks which of the requested permissions are still denied. Each denied
            // permission maps to its rationale flag, so an empty map means all were granted;
            // onSuccess is called either way.
            Set<String> permissionSet = PermissionUtil.getDeniedPermissions(permissions);
            Map<String, Boolean> simplePermInfo = new ArrayMap<>();
            for (String permission : permissionSet) {
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                simplePermInfo.put(permission, showRationale);
            }
            callback.onSuccess(permissions, simplePermInfo);
        }
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mKeyboardHelper.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
        // Set on the first start and never cleared, so it tells the first onStart apart from later
        // ones.
        if (!mCreated) {
            mCreated = true;
        }
    }

    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
    }

    /**
     * The values are consumed by the next addSubFragment (enter) or removeSubFragment (exit).
     */
    public void overrideFragmentPendingTransition(int enter, int exit) {
        mFragmentEnterAnim = enter;
        mFragmentExitAnim = exit;
    }

    public void popSubFragment(@Nullable ExpandFragment fragment) {
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment f = mSubFragmentStack.peek();
            // Walks from the given fragment up through its parent fragments, so a fragment nested
            // inside a sub-fragment can close the sub-fragment that hosts it.
            for (; fragment != null; fragment = (ExpandFragment) fragment.getParentFragment()) {
                if (isSameFragment(f, fragment)) {
                    removeSubFragment(fragment);
                    return;
                }
            }
        }
        // Compares the original argument only when the stack was empty; after a walk with no
        // match, fragment is null at this point.
        if (fragment == mMainFragment) {
            finish();
        }
    }

    protected void preHandle() {
    }

    public void removeAllSubFragment() {
        if (isFinishing() || mSubFragmentStack.isEmpty()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (ExpandFragment f : mSubFragmentStack) {
            // Clears lastState, which removeSubFragment otherwise sets to the pending exit
            // animation.
            f.lastState = 0;
            fragmentTransaction.remove(f);
        }
        if (mMainFragment != null) {
            // The main fragment becomes the resumed fragment again once all sub-fragments are
            // gone.
            fragmentTransaction.setMaxLifecycle(mMainFragment, Lifecycle.State.RESUMED);
        }
        fragmentTransaction.commitAllowingStateLoss();
        // The stack is cleared only after the transaction is committed; its entries were needed
        // for the removals above.
        mSubFragmentStack.clear();
        if (mMainFragment != null) {
            mMainFragment.setUserVisibleHint(true);
        }
    }

    public final synchronized void removeKeyboardListener(KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.removeKeyboardListener(listener);
    }

    /**
     * 移除（关闭）子Fragment
     *
     * @param fragment 子Fragment
     */
    public void removeSubFragment(@NonNull final ExpandFragment fragment) {
        if (isFinishing()) {
            return;
        }
        // Hidden before the transaction is built, so it stops reporting itself as visible right
        // away.
        fragment.setUserVisibleHint(false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mFragmentExitAnim != -1) {
            fragment.lastState = mFragmentExitAnim;
        }

        // Any exception from capping the lifecycle is ignored, so the removal still goes ahead.
        try {
            fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        } catch (Exception e) {
        }
        fragmentTransaction.remove(fragment);
        // Removes by equality, so a fragment that is not in the stack leaves the stack unchanged.
        if (!mSubFragmentStack.isEmpty()) {
            mSubFragmentStack.remove(fragment);
        }
        // Whichever fragment is now on top, or else the main fragment, is resumed and marked
        // visible.
        if (!mSubFragmentStack.isEmpty()) {
            fragmentTransaction.setMaxLifecycle(mSubFragmentStack.peek(), Lifecycle.State.RESUMED);
        } else if (mMainFragment != null) {
            fragmentTransaction.setMaxLifecycle(mMainFragment, Lifecycle.State.RESUMED);
        }
        if (!mSubFragmentStack.isEmpty()) {
            mSubFragmentStack.peek().setUserVisibleHint(true);
        } else if (mMainFragment != null) {
            mMainFragment.setUserVisibleHint(true);
        }

        fragmentTransaction.commitAllowingStateLoss();
        mFragmentEnterAnim = -1;
        mFragmentExitAnim = -1;
    }

    @MainThread
    public final void setSoftInputMode(int softInputMode) {
        mKeyboardHelper.setSoftInputMode(softInputMode);
    }

    public void showMainFragment(@NonNull ExpandFragment fragment) {
        showMainFragment(fragment, false);
    }

    public void showProgressDialog(String value) {
        showProgressDialog(0, value);
    }

    @JvmDefault
    public boolean uploadTimeOnPage() {
        return PageTrackDefaults.uploadTime(this);
    }

    /**
     * 添加子Fragment
     *
     * @param preFragment 可为空（当前未使用）
     * @param subFragment 子Fragment
     */
    public void addSubFragment(@Nullable ExpandFragment preFragment, @NonNull ExpandFragment subFragment) {
        // Also skipped while finishing, so no transaction is committed on a closing activity.
        if (isFinishing() || subFragment == null) {
            return;
        }
        // 栈顶已是相同的Fragment时不重复添加
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment top = mSubFragmentStack.peek();
            // Only the top of the stack is checked, so an equal fragment deeper in the stack can
            // still be added again.
            if (isSameFragment(top, subFragment)) {
                return;
            }
        }
        // The class name is used as the tag, so several instances of one class share a tag.
        String tag = subFragment.getClass().getName();
        // 开始事务
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (mFragmentEnterAnim != -1) {
            subFragment.pendingState = mFragmentEnterAnim;
        }
        // The fragment is added to the sub container rather than replacing anything, so the
        // covered fragment keeps its view under it.
        fragmentTransaction.add(getSubContainerId(), subFragment, tag);
        fragmentTransaction.setMaxLifecycle(subFragment, Lifecycle.State.RESUMED);
        if (!mSubFragmentStack.isEmpty()) {
            // The covered fragment is capped at STARTED; the lifecycle callback in onCreate then
            // sets it GONE when it pauses.
            fragmentTransaction.setMaxLifecycle(mSubFragmentStack.peek(), Lifecycle.State.STARTED);
        } else if (mMainFragment != null) {
            fragmentTransaction.setMaxLifecycle(mMainFragment, Lifecycle.State.STARTED);
        }

        fragmentTransaction.commitAllowingStateLoss();
        if (!mSubFragmentStack.isEmpty()) {
            mSubFragmentStack.peek().setUserVisibleHint(false);
        } else if (mMainFragment != null) {
            mMainFragment.setUserVisibleHint(false);
        }

        // 记录子fragment
        mSubFragmentStack.add(subFragment);
        subFragment.setUserVisibleHint(true);
        mFragmentEnterAnim = -1;
        mFragmentExitAnim = -1;
    }

    public void showMainFragment(@NonNull final ExpandFragment fragment, boolean showSwipeBack) {
        if (isFinishing()) {
            return;
        }
        // 设置支持滑动返回
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && showSwipeBack && fragment instanceof SlidingFragment) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().getDecorView().setBackgroundColor(0);
            ActivityUtil.makeTranslucent(this);

            fragment.setFlag(16);
            ((SlidingFragment) fragment).setPanelSlideListener2(new SlidingPaneLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(@NonNull View panel, float slideOffset) {

                }

                @Override
                public void onPanelOpened(@NonNull View panel) {

                }

                @Override
                public void onPanelClosed(@NonNull View panel) {
                    // A fully slid-away panel closes the activity with no exit animation.
                    finish();
                    overridePendingTransition(0, 0);
                }
            });
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replace removes whatever is in the main container; the sub-fragment stack is not
        // touched.
        fragmentTransaction.replace(getMainContainerId(), fragment);
        fragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        // The reference is set before the commit, so back handling sees the new main fragment at
        // once.
        mMainFragment = fragment;
        mMainFragment.setUserVisibleHint(true);

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog() {
        showProgressDialog(0);
    }

    public void showProgressDialog(int type) {
        showProgressDialog(type, "");
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog(int type, String value) {
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        LoadingDialog loadingDialog = getLoadingDialog();
        // While the dialog is showing, a new call is ignored, including its type and text.
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.showLoading(type, value);
    }
}

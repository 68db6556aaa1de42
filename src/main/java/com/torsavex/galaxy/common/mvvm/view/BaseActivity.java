/*
 * Base activity that fixes the order of startup, hosts one main fragment plus a stack of sub
 * fragments, and centralises back handling, permission requests, the keyboard helper, a loading
 * dialog and font scaling. onCreate always runs preHandle, super.onCreate, a cleanup of restored
 * fragments, keyboard helper creation, initViews and then initData, and subclasses hook in only
 * through those methods because onCreate is final. mSubFragmentStack and mMainFragment must stay
 * in step with the FragmentManager transactions that add, replace and remove fragments; each stack
 * change also moves the user-visible hint to the new top fragment, or to the main fragment when
 * the stack empties. Enter and exit animation overrides are one-shot values that the next sub
 * fragment add or remove consumes. Permission callbacks are kept by request code between
 * checkPermissions and onRequestPermissionsResult.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.torsavex.awesome.utils.android.ActivityUtil;
import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.PermissionsCallback;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * <p>
 *     公共类Activity的父类，也叫基类
 *     1、放置项目中复用的场景，比如：统一加载等，全局提示弹窗，支持多选fragment页面，keyboard等内容，但不局限于此
 *     2、当然也可以放置一些独立的业务场景
 *
 *
 * </p>
 *
 * */
public abstract class BaseActivity extends AppCompatActivity  {

    public final static int REQUEST_PERMISSIONS_CODE = 1;

    private FrameLayout mContent;

    /**
     * 封装项目主要的fragment
     * */
    protected ExpandFragment mMainFragment;

    /**
     * Sub fragments in the order they were added; the top is the one currently shown. Only
     * addSubFragment pushes onto it, so fragments added to the sub container by other means are
     * not tracked here.
     */
    private final Stack<ExpandFragment> mSubFragmentStack = new Stack<>();
    protected  boolean mStopped;
    protected boolean mResumed;
    /**
     * Becomes true on the first onStart and is not reset in this class, so it tells the first
     * start apart from later restarts.
     */
    protected boolean mCreated;
    protected KeyboardUtil.KeyboardHelper mKeyboardHelper;
    private LoadingDialog mLoadingDialog;
    /**
     * -1 means no override. overrideFragmentPendingTransition sets these, and addSubFragment or
     * removeSubFragment resets both to -1, so an override applies to one transition only.
     */
    volatile int mFragmentEnterAnim = -1;
    volatile int mFragmentExitAnim = -1;
    /**
     * Keyed by request code; a second checkPermissions call with the same code replaces the
     * earlier callback.
     */
    private final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks =
            new SparseArrayCompat<>();
    /** True: 禁止改变字体大小 */
    private boolean mForbiddenChangeTextViewSize = true;

    // 中间的容器视图
    protected int getMainContainerId() {
        // The default 0 names no view, so a subclass that calls showMainFragment must return the
        // id of a container in its own layout.
        return 0;
    }

    // 子页面的容器
    protected int getSubContainerId() {
        // Must be overridden with a real container id before addSubFragment is used, as that id is
        // passed straight to the transaction.
        return 0;
    }


    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        mStopped = false;
        if (!mCreated) {
            mCreated = true;
        }
    }

    /**
     * 管理ui组件的应用栈，注意和Activity堆栈的区分
     * */
    @Override
    @CallSuper
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so any setup that has to happen before the framework creates
        // the activity belongs in preHandle.
        preHandle();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // After recreation the FragmentManager restores its fragments, but the in-memory stack
            // starts out empty; removing them all keeps the manager and the stack in agreement.
            clearStack();
        }
        // Created before initViews because onResume, onPause and onDestroy use the helper without
        // a null check.
        mKeyboardHelper = new KeyboardUtil.KeyboardHelper(this);
        mContent = (FrameLayout) findViewById(android.R.id.content);
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    public final FrameLayout getContentView() {
        return mContent;
    }

    protected void preHandle() {}

    protected void initViews(Bundle savedInstanceState) {}

    protected void initData(Bundle savedInstanceState) {}

    public void onError(int errCode, Throwable error) {}

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        mResumed = true;
        mKeyboardHelper.onResume();
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        mResumed = false;
        mKeyboardHelper.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        super.onStop();
        mStopped = true;
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // Checked directly because dismissDialog returns early once the activity is finishing,
        // which is the usual state when onDestroy runs.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        // Subclasses dismiss their own dialogs here.
        dismissDialog();
        mKeyboardHelper.onDestroy();
        super.onDestroy();
    }

    // ======================================SDK统一处理================================//
    public final <T extends Service> T getService(Class<T> serviceClass) {
        // Looks the service up through the shared Common instance rather than anything held by
        // this activity.
        return Common.getInstance().getService(serviceClass);
    }

    /**
     * Activity页面标识，默认为类的简单名
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    // =====================================Fragment Management==============================//

    public void showMainFragment(ExpandFragment fragment) {
        showMainFragment(fragment, false);
    }

    public void showMainFragment(ExpandFragment fragment, boolean canSwipeClose) {
        if (isFinishing()) return;

        // Android 9 以下支持滑动关闭
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P && canSwipeClose) {
            if (fragment instanceof SlidingFragment) {
                // Swipe-to-close applies only below Android 9, only when asked for, and only to a
                // SlidingFragment. The window background is cleared and the activity made
                // translucent so that whatever lies behind can show while the pane slides.
                getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
                ActivityUtil.makeTranslucent(BaseActivity.this);

                fragment.setFlags(16);
                ((SlidingFragment) fragment).setExternalListener(new SlidingPaneLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(@NonNull View panel, float slideOffset) {
                    }

                    @Override
                    public void onPanelOpened(@NonNull View panel) {
                    }

                    @Override
                    public void onPanelClosed(@NonNull View panel) {
                        // Closing the panel finishes the activity with no exit animation, because
                        // the slide has already moved the content off screen.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace drops whatever fragment is already in the main container. mMainFragment is
        // assigned before the commit, and commitAllowingStateLoss lets this run after state is
        // saved instead of throwing, though the change can then be lost on restore.
        transaction.replace(getMainContainerId(), fragment);
        mMainFragment = fragment;
        mMainFragment.setUserVisibleHint(true);
        transaction.commitAllowingStateLoss();
    }

    public void clearMainFragment() {
        if (isFinishing()) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // mMainFragment must be set by an earlier showMainFragment call because it is dereferenced
        // here. The field keeps its value afterwards, so back handling and popSubFragment still
        // refer to it.
        transaction.remove(mMainFragment);
        mMainFragment.setUserVisibleHint(false);
        transaction.commitAllowingStateLoss();
    }

    public void addSubFragment(ExpandFragment fromFragment, ExpandFragment toFragment) {
        if (isFinishing() || toFragment == null) return;
        // Duplicate guard: when the top fragment has the same class and equal arguments, for
        // example opening the same detail page twice with the same id, nothing is added.
        if (!mSubFragmentStack.isEmpty() && isSameFragment(mSubFragmentStack.peek(), toFragment)) {
            return;
        }
        if (mSubFragmentStack.isEmpty() || !isSameFragment(mSubFragmentStack.peek(), toFragment)) {
            // The class name is used as the tag, so several instances of one class in the stack
            // share a tag.
            final String tag = toFragment.getClass().getName();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (mFragmentEnterAnim != -1) {
                // The pending enter animation is stored on the fragment itself.
                toFragment.animIdIn = mFragmentEnterAnim;
            }
            transaction.add(getSubContainerId(), toFragment, tag);
            transaction.commitAllowingStateLoss();

            // The hint is moved off the fragment that was visible until now, either the previous
            // top or, with an empty stack, the main fragment.
            if (!mSubFragmentStack.isEmpty()) {
                mSubFragmentStack.peek().setUserVisibleHint(false);
            } else if (mMainFragment != null) {
                mMainFragment.setUserVisibleHint(false);
            }
            mSubFragmentStack.add(toFragment);
            toFragment.setUserVisibleHint(true);
            mFragmentEnterAnim = -1;
            mFragmentExitAnim = -1;
        }
    }

    public void removeSubFragment(ExpandFragment fragment) {
        if (isFinishing()) return;
        // Any fragment can be passed, not only the top. Stack.remove takes out the first equal
        // element, and the hint then goes to whatever is on top afterwards, or to the main
        // fragment.
        fragment.setUserVisibleHint(false);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (mFragmentExitAnim != -1) {
            fragment.animIdOut = mFragmentExitAnim;
        }
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();

        if (!mSubFragmentStack.isEmpty()) {
            mSubFragmentStack.remove(fragment);
        }
        if (!mSubFragmentStack.isEmpty()) {
            mSubFragmentStack.peek().setUserVisibleHint(true);
        } else if (mMainFragment != null) {
            mMainFragment.setUserVisibleHint(true);
        }
        mFragmentEnterAnim = -1;
        mFragmentExitAnim = -1;
    }

    /**
     * 弹出涉及的fragment：若传入的fragment或其父fragment是栈顶fragment则移除它，
     * 传入主fragment时结束Activity
     * */
    public void popSubFragment(ExpandFragment curFragment) {
        // Climbs from curFragment through its parent fragments. A child fragment nested inside the
        // top sub fragment therefore removes that sub fragment.
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment topFragment = mSubFragmentStack.peek(); // 获取栈顶fragment
            while (curFragment != null) { // 沿父fragment向上查找栈顶fragment
                if (isSameFragment(topFragment, curFragment)) {
                    removeSubFragment(curFragment);
                    return;
                }
                curFragment = (ExpandFragment) curFragment.getParentFragment();
            }
        }
        // 退出活动
        if (curFragment == mMainFragment) {
            // If the stack held fragments and no ancestor matched, curFragment is null by now, so
            // finish runs in that case only when mMainFragment is also null. With an empty stack,
            // passing the main fragment itself finishes the activity.
            finish();
        }
    }

    public void removeAllSubFragment() {
        if (isFinishing()) return;
        if (mSubFragmentStack.isEmpty()) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (ExpandFragment fragment : mSubFragmentStack) {
            // All removals share one transaction, and each exit animation id is forced to 0
            // instead of taking a pending override. The override fields are not reset here.
            fragment.animIdOut = 0;
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        mSubFragmentStack.clear();
        if (mMainFragment != null) {
            mMainFragment.setUserVisibleHint(true);
        }
    }

    private boolean isSameFragment(ExpandFragment fragment1, ExpandFragment fragment2) {
        if (fragment1 == null
            || fragment2 == null) {
            return false;
        }

        // Equality means the same class name and either both arguments null or both present with
        // identical Bundle.toString() output. For example, two instances of one class with no
        // arguments match, but one with arguments and one without never do.
        boolean isSameFragment = TextUtils.equals(fragment1.getClass().getName(), fragment2.getClass().getName());
        if (fragment1.getArguments() != null && fragment2.getArguments() != null) {
            boolean isSameFragmentArguments = fragment1.getArguments().toString().equals(
                fragment2.getArguments().toString());
            return isSameFragment && isSameFragmentArguments;
        } else if (fragment1.getArguments() == null && fragment2.getArguments() == null) {
            return isSameFragment;
        }

        return false;
    }

    public void overrideFragmentPendingTransition(int enterAnim, int exitAnim) {
        mFragmentEnterAnim = enterAnim;
        mFragmentExitAnim = exitAnim;
    }

    @Override
    @SuppressWarnings("MissingSuperCall")
    public final void onBackPressed() {
        // 当前最顶部的fragment
        if (!mSubFragmentStack.isEmpty()) {
            // Back is handled in this order: the top sub fragment, the main fragment's intercept,
            // onBackPressedImpl, and finally the default behaviour. The method is final, so
            // subclasses change back handling only through onBackPressedImpl or the fragments.
            ExpandFragment topFragment = mSubFragmentStack.peek();
            if (topFragment == null) {
                // A null on top is discarded without any other action, so that press consumes the
                // back event.
                mSubFragmentStack.pop();
            } else if (topFragment.interceptBackPressed()) { // 为了fragment拦截事件的自实现
                return;
            } else {
                // 栈顶fragment自行弹出
                topFragment.popSelf();
            }
        } else if (mMainFragment != null && mMainFragment.interceptBackPressed()) {
            return;
        } else if (onBackPressedImpl()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Override this method to intercept event of back pressed.
     */
    @CallSuper
    @UiThread
    public boolean onBackPressedImpl() {
        // Return true to consume the back press; false lets the default handling close the
        // activity.
        return false;
    }

    protected int getSubFragmentCount() {
        return mSubFragmentStack.size();
    }

    /**
     * 特殊场景处理，保证内存问题中fragmentManager恢复fragment的问题
     * */
    private void clearStack() {
        mSubFragmentStack.clear();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = supportFragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) return;
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ExpandFragment) {
                ((ExpandFragment) fragment).removeChildFragmentsRecursively();
            }
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    // ==========================================权限管理==================================//

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback stays registered after it fires, so the same request code can be answered
        // again.
        PermissionsCallback callback = mPermissionsCallbacks.get(requestCode);
        // 回调实现业务层的权限回调
        if (callback != null) {
            // 第一步、过滤出来缺失的权限list
            Set<String> deniedPermissions = PermissionUtil.getDeniedPermissions(permissions);
            // 第二步，判断缺失权限的彻底拒绝状态，主要利用ActivityCompat#shouldShowRequestPermissionRationale 方法
            Map<String, Boolean> deniedPermissionsNeverAsk =
                    new ArrayMap<>();
            for (String permission : deniedPermissions) {
                // The value is shouldShowRequestPermissionRationale: true means the permission was
                // denied but can still be explained and asked again, while false for a denied
                // permission usually means the user chose not to be asked again.
                deniedPermissionsNeverAsk.put(permission,
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permission));
            }
            // 第三步，回调时候把请求的权限和拒绝权限彻底程度的map返回
            callback.onPermissionResult(permissions, deniedPermissionsNeverAsk);
        }
    }

    /***
     * 权限校验源头处理
     * */
    public void checkPermissions(int requestCode, PermissionsCallback callback, String... permissions) {
        Set<String> deniedPermissions = PermissionUtil.getDeniedPermissions(permissions); // 过滤出来尚未授予的权限
        if (deniedPermissions.isEmpty()) {
            // When nothing is missing the callback runs at once with a null map, so callbacks must
            // accept null as well as a map.
            callback.onPermissionResult(permissions, null);
        } else {
            // Only the permissions still missing are requested, and the callback is stored so that
            // onRequestPermissionsResult can find it by code.
            mPermissionsCallbacks.put(requestCode, callback);
            ActivityCompat.requestPermissions(this,
                deniedPermissions.toArray(new String[0]), requestCode);
        }
    }

    // ======================================键盘事件==============================//

    /**
     * 添加keyboard.Listener
     */
    public final synchronized void addKeyboardListener(
            KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        // Both methods are synchronized on the activity, so adding and removing listeners from
        // different threads do not interleave here.
        mKeyboardHelper.addKeyboardListener(listener);
    }

    /**
     * 移除keyboard.Listener
     */
    public final synchronized void removeKeyboardListener(
            KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.removeKeyboardListener(listener);
    }

    /**
     * 设置keyboard弹窗的属性
     */
    public final void setSoftInputMode(int mode) {
        mKeyboardHelper.setSoftInputMode(mode);
    }
    // ========================================LoadingDialogMethods======================//

    public void showProgressDialog(final String message) {
        showProgressDialog(0, message);
    }

    public void showProgressDialog() {
        showProgressDialog(0);
    }

    public void showProgressDialog(int type) {
        showProgressDialog(type, "");
    }

    public void showProgressDialog(int type, final String message) {
        // isDestroyed exists only from API 17, hence the version check before calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        // A dialog already on screen keeps its current message; a second call with a new message
        // is ignored.
        if (getLoadingDialog().isShowing()) {
            return;
        }

        // getLoadingDialog creates the dialog on first use, so the first call also builds it.
        getLoadingDialog().showLoading(type, message);
    }

    public void dismissDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
    public final LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            // Subclasses replace the dialog through generateLoadingDialog; it is created once and
            // reused until the activity is destroyed.
            mLoadingDialog = generateLoadingDialog();
        }
        return mLoadingDialog;
    }

    protected LoadingDialog generateLoadingDialog() {
        return new LoadingDialog(this);
    }

    // ==============================字体大小====================//

    /**
     * 设置是否禁止跟随系统改变字体大小
     */
    public void enableForbiddenChangeTextViewSize(boolean forbidden) {
        mForbiddenChangeTextViewSize = forbidden;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (mForbiddenChangeTextViewSize) {
            if (resources != null) {
                Configuration config = resources.getConfiguration();
                // The float is compared with a small tolerance instead of ==. For example, a
                // system font scale of 1.3 is reset to 1.0 here, while 1.0000001 is left alone.
                // The check runs on every getResources call as long as the flag is true.
                if (config != null && Math.abs(config.fontScale - 1.0f) > 1e-07) {
                    //noinspection deprecation
                    resources.getConfiguration().fontScale = 1.0f;
                    resources.updateConfiguration(resources.getConfiguration(),
                            resources.getDisplayMetrics()); //在任何对象获取resource时都可以起到修改全局的作用
                }
            }
        }
        return resources;
    }


}

/*
 * Adds page-level helpers on top of SafeFragment's guarded lifecycle hooks. Instances are built
 * through Fragment.instantiate and remember a BaseActivity host, which then receives sub-fragment
 * push and pop requests and progress dialog calls. A single int of flag bits holds the visibility
 * state, and setVisibility2 writes those bits before scheduling a one-shot delayed lazy load. The
 * overrides of attachContext, createView, initViews2 and destroyView fill hostActivity and
 * contentView and forward to the *Impl hooks. Page tracking values are delegated to
 * PageTrackDefaults.
 */
package com.torsavex.awesome.common.mvvm.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.PageTag;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.base.PageTrackDefaults;
import com.torsavex.awesome.common.base.function.Consumer;
import com.torsavex.awesome.common.base.function.Supplier;

import java.util.HashMap;
import java.util.List;

/**
 * Expand fragment
 */
public class ExpandFragment extends SafeFragment implements PageTag {
    /**
     * Bit 1 of flags. The visibility bits (4 and 8) and SlidingFragment's bit 16 share the same
     * field, so each flag keeps a distinct bit.
     */
    public static final int FLAG_SUB_FRAGMENT = 1;
    public static final int REQUEST_PERMISSIONS_CODE = 1;
    /**
     * 默认的Pending Action动作
     */
    public static final String ACTION_DEFAULT = "action_default";

    public static final int VISIBLE = View.VISIBLE;
    public static final int GONE = View.GONE;

    /**
     * Evaluates to 4 | 0 | 8 = 12. Since View.VISIBLE is 0, only the INVISIBLE and GONE bits are
     * actually masked.
     */
    public static final int VISIBILITY_MASK = View.INVISIBLE | VISIBLE | GONE;

    /**
     * Argument key that readArguments copies into fromPage.
     */
    public static final String FROM = "common.base.fragment.from";

    /**
     * fragment 显示状态
     */
    public static final String FRAGMENTATION_STATE_SAVE_IS_HIDDEN = "fragmentation_state_save_status";

    private ViewModelProvider viewModelProvider;

    /**
     * Named runnables kept per instance; registering a name again replaces the earlier runnable.
     */
    private final ArrayMap<String, Runnable> pendingActions;

    protected String fromPage;

    /**
     * Bit set combining the visibility bits with other flags. The constructor seeds the GONE bit,
     * so getVisibility2 reports GONE until setVisibility2 is called.
     */
    protected int flags;

    volatile int pendingState = -1;
    volatile int lastState = -1;

    protected boolean resumed = false;

    private final ArrayMap<Object, Consumer> consumers;
    private final ArrayMap<Object, Supplier> suppliers;

    protected boolean userVisible = false;

    /**
     * Set when scheduleLazyLoad posts the callback and cleared only in releaseResources, so
     * onLazyLoadHook runs at most once between creation and destruction.
     */
    protected boolean lazyLoadScheduled = false;
    @SuppressWarnings("unused")
    int unusedFlags = -1;

    /**
     * 构造器
     */
    public ExpandFragment() {
        // 默认设置为不可见
        flags |= ExpandFragment.GONE;

        pendingActions = new ArrayMap<>();

        consumers = new ArrayMap<>();

        suppliers = new ArrayMap<>();

    }

    /**
     * Hides the soft keyboard only when some view in the activity has focus, because the focused
     * view's window token is what the input method manager needs; with no focus it does nothing.
     */
    public final static void hideKeyboard(final @NonNull Activity act) {
        if (act == null) return;
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) act
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (act.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    /**
     * Same as newInstanceWithArgs with no arguments bundle.
     */
    public static <T extends ExpandFragment> T newInstance(Context context,
                                                           Class<T> fragCls) {
        return newInstanceWithArgs(context, fragCls, null);
    }

    /**
     * 创建一个fragment实例
     *
     * @param context
     * @param fragCls
     * @param argument
     * @return
     */
    public static <T extends ExpandFragment> T newInstanceWithArgs(
            Context context, Class<T> fragCls, Bundle argument) {
        // Fragment.instantiate builds the class by name through its public no-argument constructor
        // and attaches the bundle as arguments; the cast trusts fragCls to match T.
        @SuppressWarnings("unchecked")
        T fragment = (T) ExpandFragment.instantiate(context, fragCls.getName(),
                argument);

        // Recording the host before the fragment is attached lets the progress and sub-fragment
        // helpers reach a BaseActivity even when getActivity is still null.
        if (context instanceof BaseActivity) {
            fragment.hostActivity = (BaseActivity) context;
        }

        return fragment;
    }

    public String getPageName() {
        return PageTrackDefaults.getPageName(this);
    }

    /**
     * 获取页面的标题
     *
     * @return
     */
    public String getPageTitle() {
        return PageTrackDefaults.getPageTitle(this);
    }

    /**
     * A parent that is an ExpandFragment hands over its own cached provider, so nested pages share
     * the parent's ViewModels. Any other parent gets a new provider scoped to that parent on each
     * call, and a top-level fragment gets a new one scoped to itself.
     */
    @NonNull
    public ViewModelProvider getViewModelProvider() {
        if (this.getParentFragment() instanceof ExpandFragment) {
            return ((ExpandFragment) this.getParentFragment()).getViewModel();
        } else if (this.getParentFragment() != null) {
            return new ViewModelProvider(this.getParentFragment());
        } else {
            return new ViewModelProvider(this);
        }
    }

    /**
     * UI线程显示进度指示器
     * <p>
     *
     */
    public void showProgress(final int progressDialogType) {
        this.showProgressWithMessage(progressDialogType, "");
    }

    /**
     * UI线程显示进度指示器
     * <p>
     *
     */
    public void showProgressWithMessage(final int progressDialogType,
                                        String message) {
        // Prefers the currently attached activity and falls back to the stored host; when neither
        // is a BaseActivity, the call does nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(
                    progressDialogType, message);
        } else if (hostActivity != null) {
            hostActivity.showProgressDialog(progressDialogType, message);
        }
    }

    /**
     * Overrides Fragment.getContext to return the context held by Common, so getAppResources and
     * SlidingFragment's views use it whether or not the fragment is attached.
     */
    public Context getContext() {
        return Common.getInstance().getContext();
    }

    public final Resources getAppResources() {
        return this.getContext().getResources();

    }

    /**
     * Get the activity which this fragment depends on.
     *
     * @return The activity which this fragment depends on.
     */
    public final Activity getHostActivity() {
        // Falls back to Common's current activity when no BaseActivity host was recorded, so the
        // result can be an activity other than the one this fragment is attached to.
        return this.hostActivity != null ?
                this.hostActivity
                : Common
                .getInstance()
                .getCurrentActivity();
    }

    /**
     * Get the service.
     *
     * @param clazz The service class
     * @param <T>   The service type.
     * @return The service object.
     */
    @SuppressWarnings("SameParameterValue")
    public final <T extends Service> T getService(@NonNull Class<T> clazz) {
        return Common.getInstance().getService(clazz);
    }

    public @Nullable
    <T extends View> T findView(int viewId) {

        // Searches the whole activity hierarchy rather than contentView, and returns null when no
        // activity is available.
        Activity activity = this.getHostActivity();
        if (activity == null) {
            return null;
        }

        return this.getHostActivity().findViewById(viewId);
    }

    /**
     * Masks flags with 12. The constructor's flags of 8 give GONE, and after
     * setVisibility2(VISIBLE) both bits are cleared, giving 0.
     */
    public int getVisibility2() {
        return flags & VISIBILITY_MASK;
    }

    public View getContentView() {
        return contentView;
    }

    public final boolean isActivityGone() {
        return this.getActivity() == null
                || this.getActivity().isFinishing()
                || this.getActivity().isDestroyed();
    }

    /**
     * Used as the guard before transactions and pops. It is true once the activity is finishing or
     * destroyed, or once this fragment is not added, is being removed or is detached.
     */
    public final boolean isFragmentGone() {
        return this.isActivityGone()
                || !this.isAdded()
                || this.isRemoving()
                || this.isDetached();
    }

    public final void scheduleLazyLoad() {
        // The callback is posted only when the fragment is visible, has nothing already scheduled
        // and is still live. The delay comes from getLazyDelay, which is 0 by default.
        if (this.getVisibility2() == VISIBLE
                && !this.lazyLoadScheduled
                && !this.isFragmentGone()) {
            ThreadManager.postOnUiDelayed(this::onLazyLoad, this.getLazyDelay());
            this.lazyLoadScheduled = true;
        }
    }

    protected void onLazyLoadHook() {
    }

    private void onLazyLoad() {
        LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onLazyLoad");
        this.onLazyLoadHook();
    }

    /**
     * Set fragment visibility
     *
     * @param visibility The visibility to set. The valid value of this
     *                   parameter is View.GONE or View.VISIBLE.
     */
    public final void setVisibility2(int visibility) {
        LogHelper
                .d("%s:onVisibility %s", this.getClass().getSimpleName(),
                        visibility);
        // The flags are updated first so that onVisibilityChanged and scheduleLazyLoad both read
        // the new visibility.
        this.setFlags(visibility, VISIBILITY_MASK);
        this.onVisibilityChanged(visibility);
        this.scheduleLazyLoad();
    }

    protected void onVisibilityChanged(int visibility) {

    }

    @Override
    View createView(View createdView, LayoutInflater inflater,
                    ViewGroup container, Bundle savedInstanceState) {
        // Resolution order is the view passed in (for example SlidingFragment's pane), then
        // onCreateViewImpl, then createContentView. The result is stored as contentView even when
        // it is null.
        View contentView = createdView;
        if (contentView == null) {
            contentView = this.onCreateViewImpl(inflater, container, savedInstanceState);
        }
        if (contentView == null) {
            contentView = this.createContentView(inflater, container, savedInstanceState);
        }
        this.contentView = contentView;
        return contentView;
    }

    /**
     * 移除一个子fragment
     *
     * @param subFragment
     */
    public final void removeSubFragment(ExpandFragment subFragment) {
        if (!this.isFragmentGone()) {
            // Clearing the hint first makes the child's onUserVisibilityChanged(false) run before
            // it is removed.
            subFragment.setUserVisibleHint(false);
            FragmentTransaction ft = this.getChildFragmentManager()
                    .beginTransaction();
            ft.remove(subFragment);
            // Allowing state loss lets the removal go through even after the host has saved its
            // state; nothing happens at all once this fragment is gone.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * @param context
     * @hide
     */
    @Override
    public void attachContext(Context context) {
        super.attachContext(context);
        // Keeps a host already set by newInstanceWithArgs and only fills it in from getActivity
        // when it is still empty.
        if (this.hostActivity == null) {
            if (this.getActivity() instanceof BaseActivity) {
                this.hostActivity = (BaseActivity) this.getActivity();
            }
        }
        this.onAttachImpl(context);
    }

    /**
     * Attach hook for subclasses, called from attachContext (before the framework's onAttach).
     */
    public void onAttachImpl(Context context) {
    }

    /**
     * View hook for subclasses; a null result falls back to createContentView.
     */
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void initViews2(View contentView, Bundle savedInstanceState) {
        super.initViews2(contentView, savedInstanceState);
        this.onViewCreatedImpl(contentView, savedInstanceState);
    }

    /**
     * Hook for subclasses, called from onViewCreated.
     */
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
    }

    @Override
    public void destroyView() {
        super.destroyView();
        this.onDestroyViewImpl();
    }

    /**
     * Hook for subclasses, called from onDestroyView.
     */
    public void onDestroyViewImpl() {
    }

    public final void registerAction(String actionName, Runnable action) {
        this.pendingActions.put(actionName, action);
    }

    @Nullable
    public final Runnable getPendingAction(String actionName) {
        return this.pendingActions.get(actionName);
    }

    void setFlags(int flagValue, int flagMask) {
        // Replaces only the bits in flagMask. For example, flags 9 (GONE and sub-fragment) with
        // setFlags(0, 12) gives 9 & ~12 = 1 | 0 = 1.
        this.flags = (this.flags & ~flagMask)
                | (flagValue & flagMask);
    }

    /**
     * Sets the given flag bits, keeping the others.
     */
    protected void addFlags(int flagBits) {
        // A value equal to its own mask just ORs the bits in; the bits are never cleared here.
        setFlags(flagBits, flagBits);
    }

    public final void setFlag(int flag) {
        this.setFlags(flag, flag);
    }

    /**
     * 添加子fragment
     *
     * @param fragment
     */
    public final ExpandFragment addChildFragment(
            ExpandFragment fragment, int containerViewId) {
        // Skipped once this fragment is gone, but the passed fragment is still returned so callers
        // can chain.
        if (!this.isFragmentGone()) {
            FragmentTransaction ft = this
                    .getChildFragmentManager()
                    .beginTransaction();
            ft.add(containerViewId, fragment);
            ft.commitAllowingStateLoss();
            // The commit only schedules the add, so the hint is set while the transaction is still
            // pending.
            fragment.setUserVisibleHint(true);
        }

        return fragment;
    }

    /**
     * 读取fromPage参数
     *
     * @param bundle
     * @hide
     */
    @Override
    @CallSuper
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Reads getArguments rather than the parameter, which SafeFragment.onCreate passes as the
        // saved instance state.
        Bundle localBundle = this.getArguments();
        if (localBundle != null) {
            this.fromPage = localBundle.getString(FROM);
        }
    }

    /**
     * 添加子fragment
     *
     * @param fragment
     */
    @MainThread
    public final void addSubFragment2(ExpandFragment fragment) {
        FragmentActivity activity = this.getActivity();

        // Routes through the attached BaseActivity, otherwise through the stored host; the request
        // is dropped when neither exists.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addSubFragment(this, fragment);
        } else if (this.hostActivity != null) {
            this.hostActivity.addSubFragment(this, fragment);
        }
    }

    /**
     * 弹出fragment
     *
     * @param fragment
     */
    @MainThread
    public final void popSubFragment2(ExpandFragment fragment) {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).popSubFragment(fragment);
        } else if (this.hostActivity != null) {
            this.hostActivity.popSubFragment(fragment);
        }
    }

    @Override
    @CallSuper
    public void releaseResources() {
        super.releaseResources();

        // Re-arms lazy loading so a later visibility change can schedule it again.
        this.lazyLoadScheduled = false;
    }

    protected int getLazyDelay() {
        return 0;

    }

    public boolean isCached() {
        return PageTrackDefaults.isCached(this);
    }

    public boolean isTracked() {
        return PageTrackDefaults.isTracked(this);
    }

    public String getPmti() {
        // Returns the "pmti" argument, or an empty string when there are no arguments or the key
        // is absent.
        return this.getArguments() != null && this.getArguments()
                .getString("pmti") != null ? this.getArguments()
                .getString("pmti") : "";
    }

    @CallSuper
    @Override
    public void pauseFragment() {
        // comm.base fragment pause
        super.pauseFragment();
        this.resumed = false;
        // 暂停当前fragment
    }

    @Override
    @CallSuper
    public void resumeFragment() {
        // comm.base fragment resume
        super.resumeFragment();
        this.resumed = true;
    }

    @SuppressWarnings("unused")
    public boolean onBackPressed() {
        // comm.base fragment process back pressed
        return false;
        // 系统back按下,可以拦截后继续处理
    }

    /**
     * Called when the fragment user visible status changed.
     *
     * @param visible whether or the fragment is visible, true for visible and
     *                false for invisible.
     */
    @Override
    @CallSuper
    public final void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        this.userVisible = visible;
    }

    public HashMap getPageParams() {
        return PageTrackDefaults.getPageParams(this);
    }

    public String getPageKey() {
        return PageTrackDefaults.getPageKey(this);
    }

    public String getPageFrom() {
        return PageTrackDefaults.getPageFrom(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY",
                "WORKAROUND_FOR_BUG_19917_VALUE");
        // Records whether the fragment was hidden at save time under
        // FRAGMENTATION_STATE_SAVE_IS_HIDDEN.
        outState.putBoolean(FRAGMENTATION_STATE_SAVE_IS_HIDDEN, this.isHidden());
        super.onSaveInstanceState(outState);
    }

    public void showProgressDialog() {
        showProgress(0);
    }

    public void dismissProgressDialog() {
        FragmentActivity activity = this.getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (this.hostActivity != null) {
            this.hostActivity.dismissDialog();
        }
    }

    /**
     * Created lazily once and cached, scoped to this fragment; child ExpandFragments reach it
     * through getViewModelProvider.
     */
    public ViewModelProvider getViewModel() {
        if (this.viewModelProvider == null) {
            this.viewModelProvider = new ViewModelProvider(this);
        }
        return this.viewModelProvider;
    }

    /**
     * pop 当前页面
     */
    @MainThread
    public void popSelf() {
        // A fragment that is already gone is not popped, so a late call is a no-op.
        if (this.isFragmentGone()) {
            return;
        }

        this.popSubFragment2(this);
    }

    /**
     * 删除所有自页面
     */
    public final void removeAllSubFragments() {
        // Acts only when the attached activity is a BaseActivity; the stored host is not consulted
        // here.
        if (this.getActivity() instanceof BaseActivity) {
            ((BaseActivity) this.getActivity()).removeAllSubFragment();
        }
    }

    void clearChildFragments() {
        FragmentManager fragmentManager = null;
        // getChildFragmentManager throws when the fragment has no host, and that case is treated
        // as having nothing to clear.
        try {
            fragmentManager = this.getChildFragmentManager();
        } catch (Exception ignore) {
        }

        if (fragmentManager == null) {
            return;
        }

        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Clears depth-first, so each nested ExpandFragment commits its own removal transaction
        // before this level's removals are committed together.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ExpandFragment) {
                ((ExpandFragment) fragment).clearChildFragments();
            }
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    BaseActivity hostActivity;

    View contentView;
}

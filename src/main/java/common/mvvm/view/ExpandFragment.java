/*
 * Tracks whether the fragment is really on screen by combining its resumed state, its user-visible
 * hint and its parent's visibility into two bits of mFragmentFlags. When that result changes, it
 * calls onVisibilityImpl and, once, schedules a delayed onLazyLoadImpl. The fragment turns VISIBLE
 * only when it is resumed, has the hint and any ExpandFragment parent is VISIBLE. A pause or a
 * false hint turns it GONE, and a parent that hides or shows passes the change down to its
 * ExpandFragment children, saving and restoring each child's mLastVisibility. Navigation, dialog,
 * keyboard and transition requests go to the hosting BaseActivity, falling back to the host
 * captured by newFragment or onAttachImpl.
 */
package common.mvvm.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SparseArrayCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import common.base.Common;
import common.base.LogHelper;
import common.base.PermissionsCallback;
import common.base.Service;
import common.base.ThreadManager;
import com.torsavex.galaxy.common.base.function.Consumer;
import com.torsavex.galaxy.common.base.function.Supplier;
import common.utils.KeyboardUtils;

import java.util.List;

public class ExpandFragment extends SafeFragment {

    /**
     * VISIBLE and GONE are the only values this class writes into the VISIBILITY_MASK bits (12 =
     * 4|8), while FLAG_SUB_FRAGMENT sits in bit 1, outside the mask, so visibility changes leave
     * it untouched.
     */
    public static final int VISIBLE = 0;
    public static final int GONE = 8;
    public static final int VISIBILITY_MASK = 12;
    public static final int FLAG_SUB_FRAGMENT = 1;
    public static final String ACTION_DEFAULT = "action_default";
    /**
     * Set by newFragment or onAttachImpl. It is the fallback when getActivity() is not a
     * BaseActivity, and getSafeActivity prefers it.
     */
    BaseActivity mHostActivity;
    private final ArrayMap<String, Runnable> mActions;
    private final ArrayMap<Object, Consumer> mConsumers;
    private final ArrayMap<Object, Supplier> mSuppliers;
    private SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks;
    public static final String FRAGMENTATION_STATE_SAVE_IS_HIDDEN = "fragmentation_state_save_status";
    View mWholeContentView;
    public static final String FROM = "common.base.fragment.from";
    protected String mFrom;

    volatile int mAnimationIdIn = -1;
    volatile int mAnimationIdOut = -1;
    /**
     * Bit field holding the visibility bits and other flags; change it through setFlags so that
     * bits outside the mask survive.
     */
    protected int mFragmentFlags;
    protected boolean mIsOnResume = false;
    protected boolean mIsSetUserVisible = false;
    protected boolean mIsLoaded = false;
    /**
     * Visibility to restore when this fragment resumes or its parent shows again; -1 means nothing
     * is recorded, which restores as VISIBLE.
     */
    int mLastVisibility = -1;

    public ExpandFragment() {
        // Starts GONE, so a fragment counts as visible only after the resume and hint checks pass.
        mFragmentFlags |= GONE;
        mActions = new ArrayMap<>();
        mConsumers = new ArrayMap<>();
        mSuppliers = new ArrayMap<>();
    }

    @NonNull
    public KeyboardUtils.KeyboardHelper getKeyboardHelper() {
        // Shares the activity's helper when the host is a BaseActivity; otherwise each call builds
        // and returns a different helper instance.
        if (getSafeActivity() instanceof BaseActivity) {
            return ((BaseActivity) getSafeActivity()).mKeyboardHelper;
        } else {
            return new KeyboardUtils.KeyboardHelper(getSafeActivity());
        }
    }

    public int getVisibility() {
        // Yields 0 (VISIBLE) or 8 (GONE) for any value written by this class.
        return mFragmentFlags & VISIBILITY_MASK;
    }

    public final Resources getResource() {
        return getContext().getResources();
    }

    @Override
    public Context getContext() {
        return Common.getInstance().getContext();
    }

    public final Application getApplication() {
        return Common.getInstance().getApplication();
    }

    public final <T extends Service> T getService(@NonNull Class<T> clazz) {
        return Common.getInstance().getService(clazz);
    }

    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public View getWholeContentView() {
        return mWholeContentView;
    }

    @Override
    View internalCreateView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWholeContentView = view == null ? onCreateViewImpl(inflater, container, savedInstanceState) : view;
        return mWholeContentView;
    }

    @Nullable
    public <T extends View> T findViewById(int id) {
        if (getSafeActivity() == null) {
            return null;
        }
        return getSafeActivity().findViewById(id);
    }

    @MainThread
    public final void showFragment(ExpandFragment fragment) {
        // Delegates to the current activity if it is a BaseActivity, else to the stored host; with
        // neither, the call does nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addSubFragment(this, fragment);
        } else {
            BaseActivity hostActivity = mHostActivity;
            if (hostActivity != null) {
                hostActivity.addSubFragment(this, fragment);
            }
        }
    }

    /**
     * Container id 0 is the default for showChildFragment; subclasses that host children override
     * this with a real container view id.
     */
    protected int getChildContainerId() {
        return 0;
    }

    public final ExpandFragment showChildFragment(ExpandFragment fragment) {
        return showChildFragment(fragment, getChildContainerId());
    }

    public final ExpandFragment showChildFragment(ExpandFragment fragment, int containerId) {
        // Skipped once this fragment or its activity is finishing, but the fragment is still
        // returned.
        if (!isFinishing()) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.add(containerId, fragment);
            // commitAllowingStateLoss lets the add go through even after state was saved, though
            // it may then be lost on restore; the hint is set afterwards so the child's visibility
            // logic runs.
            fragmentTransaction.commitAllowingStateLoss();
            fragment.setUserVisibleHint(true);
        }
        return fragment;
    }

    public final void removeChildFragment(ExpandFragment fragment) {
        if (!isFinishing()) {
            // The hint is cleared while the child is still attached, before the remove is
            // committed.
            fragment.setUserVisibleHint(false);
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitAllowingStateLoss();

        }
    }

    public final boolean isFinishing() {
        // True if the activity is gone or finishing, or the fragment is not added, is being
        // removed or is detached; this guards transactions and lazy loading.
        return isActivityFinishing() || !isAdded() || isRemoving() || isDetached();
    }

    public final boolean isActivityFinishing() {
        // Activity.isDestroyed exists only from API 17, so older releases check isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
        } else {
            return getActivity() == null || getActivity().isFinishing();
        }
    }

    void clearStack() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        // getFragments may be null or empty, and then nothing is committed.
        if (fragments == null || fragments.isEmpty()) {
            return;
        }

        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            // Recurses first, so deeper children are removed in their own transactions before this
            // level commits one transaction for all its children.
            if (fragment instanceof ExpandFragment) {
                ((ExpandFragment) fragment).clearStack();
            }
            fragmentTransaction.remove(fragment);
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    @MainThread
    public final void popFragment(ExpandFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).popSubFragment(fragment);
        } else {
            BaseActivity hostActivity = mHostActivity;
            if (hostActivity != null) {
                hostActivity.popSubFragment(fragment);
            }
        }
    }

    void setFlags(int flags, int mask) {
        // Replaces only the bits in mask with those from flags; for example, with flags at 9
        // (GONE|FLAG_SUB_FRAGMENT), setFlags(VISIBLE, 12) gives (9 & ~12) | 0 = 1.
        mFragmentFlags = (mFragmentFlags & ~mask) | (flags & mask);
    }

    public final void addFlags(int flags) {
        // Using flags as its own mask sets those bits and leaves the rest alone.
        setFlags(flags, flags);
    }

    public final void clearFlags(int flags) {
        // Zero under the mask clears exactly those bits.
        setFlags(0, flags);
    }

    /**
     * Delay passed to ThreadManager.postDelayed before onLazyLoadImpl runs; it is 0 by default.
     */
    protected int getLazyLoadDelayedTime() {
        return 0;
    }

    /**
     * a lazy load data method
     */
    protected void onLazyLoadImpl() {

    }

    /**
     * Called when the visibility of this fragment changes.
     *
     * @param visibility {@link #VISIBLE} or {@link #GONE}
     */
    protected void onVisibilityImpl(int visibility) {

    }

    @Override
    @CallSuper
    public void onResumeImpl() {
        super.onResumeImpl();
        this.mIsOnResume = true;
        // Only an ExpandFragment parent that is not VISIBLE blocks visibility; a missing parent or
        // a parent of another kind does not.
        Fragment fragment = getParentFragment();
        boolean visibility = true;
        if (fragment instanceof ExpandFragment) {
            visibility = ((ExpandFragment) fragment).getVisibility() == VISIBLE;
        }

        LogHelper.log("%s:onResumeImpl %s %s %s %s", getClass().getSimpleName(), mIsSetUserVisible, fragment != null ? fragment.getClass().getSimpleName() : null, visibility, mLastVisibility);
        if (mIsSetUserVisible && visibility) {
            // Restores the saved state, or VISIBLE when nothing was recorded (-1).
            setFlags(mLastVisibility == -1 ? VISIBLE : mLastVisibility, VISIBILITY_MASK);
            onVisibility(mFragmentFlags & VISIBILITY_MASK);
        }
    }

    @Override
    @CallSuper
    public void onPauseImpl() {
        super.onPauseImpl();
        this.mIsOnResume = false;
        // A -1 stays -1, so that fragment resumes as VISIBLE; any other value is replaced by the
        // current visibility for onResumeImpl.
        this.mLastVisibility = this.mLastVisibility != -1 ? getVisibility() : -1;

        LogHelper.log("%s:onPauseImpl LastVisibility %s", getClass().getSimpleName(), this.mLastVisibility);
        // Always reported as GONE while paused, even if it was already GONE.
        setFlags(GONE, VISIBILITY_MASK);
        onVisibility(mFragmentFlags & VISIBILITY_MASK);
    }

    public final void onVisibility(int visibility) {
        LogHelper.log("%s:onVisibility %s", getClass().getSimpleName(), visibility);
        // The subclass hook runs first and then the lazy-load check, so onLazyLoadImpl is
        // scheduled only after the subclass has seen the new visibility.
        onVisibilityImpl(visibility);
        onLazyLoad();
    }

    public final void onLazyLoad() {
        // Runs at most once until onDestroyImpl: mIsLoaded is set when the task is posted, not
        // when it runs, so repeated VISIBLE events within the delay do not post it again.
        if (getVisibility() == VISIBLE && !mIsLoaded && !isFinishing()) {
            ThreadManager.postDelayed(() -> {
                LogHelper.log("%s:%s", getClass().getSimpleName(), "onLazyLoad");
                onLazyLoadImpl();
            }, getLazyLoadDelayedTime());
            mIsLoaded = true;
        }
    }

    @Override
    @CallSuper
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // mFrom stays null when there are no arguments or no FROM entry.
            mFrom = arguments.getString(FROM);
        }
    }

    @Override
    @CallSuper
    public void onDestroyImpl() {
        super.onDestroyImpl();
        // Resets the one-time lazy-load guard.
        mIsLoaded = false;
    }

    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        // Writes a fixed key/value pair and then the hidden state before the superclass saves its
        // own state.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        outState.putBoolean(FRAGMENTATION_STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttachImpl(Context context) {
        super.onAttachImpl(context);
        // Keeps a host already set by newFragment and only fills the field when it is empty.
        if (mHostActivity == null && getActivity() instanceof BaseActivity) {
            mHostActivity = ((BaseActivity) getActivity());
        }
    }

    public void overrideFragmentPendingTransition(int enterAnim, int exitAnim) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).overrideFragmentPendingTransition(enterAnim, exitAnim);
        }
    }

    public final void setSoftInputMode(final int mode) {
        if (getActivity() instanceof BaseActivity) {
            // Applied directly on the main thread; from any other thread the call is posted there,
            // and getActivity() is read again when it runs.
            if (ThreadManager.isMainThread()) {
                ((BaseActivity) getActivity()).setSoftInputMode(mode);
            } else {
                ThreadManager.runOnMainThread(() -> {
                    ((BaseActivity) getActivity()).setSoftInputMode(mode);
                });
            }
        }
    }

    public final void addKeyboardListener(KeyboardUtils.KeyboardHelper.KeyboardListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addKeyboardListener(listener);
        }
    }

    public final void removeKeyboardListener(KeyboardUtils.KeyboardHelper.KeyboardListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeKeyboardListener(listener);
        }
    }

    /**
     * Handles the back press.
     *
     * @return true:the event is consumed false:the event will be dispatched to others
     */
    public boolean onBackPressed() {
        // By default the back press is not consumed.
        return false;
    }

    @CallSuper
    @Override
    public final void setUserVisibleHintImpl(boolean isVisibleToUser) {
        super.setUserVisibleHintImpl(isVisibleToUser);
        // Stored so that onResumeImpl can tell whether the hint was already set before the
        // fragment resumed.
        mIsSetUserVisible = isVisibleToUser;
        Fragment fragment = getParentFragment();
        boolean visibility = true;
        if (fragment instanceof ExpandFragment) {
            visibility = ((ExpandFragment) fragment).getVisibility() == VISIBLE;
        }

        LogHelper.log("%s:setUserVisibleHintImpl %s %s %s", getClass().getSimpleName(), isVisibleToUser, fragment != null ? fragment.getClass().getSimpleName() : null, visibility);
        if (isVisibleToUser) {
            // If the fragment is not resumed or an ExpandFragment parent is hidden, only the hint
            // is recorded, and onResumeImpl applies it later.
            if (mIsOnResume && visibility) {
                setFlags(VISIBLE, VISIBILITY_MASK);
                onVisibility(mFragmentFlags & VISIBILITY_MASK);

                // restore each child fragment's last visibility
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment2 : fragments) {
                    if (fragment2 instanceof ExpandFragment) {
                        ExpandFragment visibilityFragment = ((ExpandFragment) fragment2);
                        // A child with nothing saved becomes VISIBLE; otherwise its saved value is
                        // restored and passed on as its hint, so a child that was GONE stays
                        // hidden.
                        if (visibilityFragment.mLastVisibility == -1) {
                            visibilityFragment.setFlags(VISIBLE, VISIBILITY_MASK);
                            visibilityFragment.setUserVisibleHint(true);
                        } else {
                            visibilityFragment.setFlags(visibilityFragment.mLastVisibility, VISIBILITY_MASK);
                            visibilityFragment.setUserVisibleHint(visibilityFragment.mLastVisibility == VISIBLE);
                        }
                    }
                }
            }
        } else {
            // If the fragment is not resumed, only the hint is recorded.
            if (mIsOnResume) {
                setFlags(GONE, VISIBILITY_MASK);
                onVisibility(mFragmentFlags & VISIBILITY_MASK);

                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment2 : fragments) {
                    if (fragment2 instanceof ExpandFragment) {
                        ExpandFragment visibilityFragment = ((ExpandFragment) fragment2);
                        // Saves the child's state before forcing it to GONE.
                        visibilityFragment.mLastVisibility = visibilityFragment.getVisibility();
                        // The child is forced GONE whatever it was; the restore branch above reads
                        // the saved value back.
                        visibilityFragment.setFlags(GONE, VISIBILITY_MASK);
                        visibilityFragment.setUserVisibleHint(false);
                    }
                }
            }
        }
    }

    public void showProgressDialog() {
        // Uses a fixed default label.
        this.showProgressDialog("加载中...");
    }

    /**
     * Uses the same activity-then-host fallback as showFragment, and does nothing with neither.
     */
    public void showProgressDialog(String content) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog(content);
        } else {
            BaseActivity hostActivity = mHostActivity;
            if (hostActivity != null) {
                hostActivity.showProgressDialog(content);
            }
        }
    }

    public void dismissDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else {
            BaseActivity hostActivity = mHostActivity;
            if (hostActivity != null) {
                hostActivity.dismissDialog();
            }
        }

    }

    public static final void hideInputMethod(@NonNull final Activity activity) {
        // Returns quietly for a null activity despite @NonNull, and also when no view has focus,
        // because hiding needs the focused window's token.
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (activity.getCurrentFocus() == null) return;
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public static void showInputMethod(@NonNull final Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing needs a focused view, so without one nothing happens.
        if (activity.getCurrentFocus() == null) return;
        imm.showSoftInput(activity.getCurrentFocus(), 0);
    }

    public final Activity getSafeActivity() {
        // Prefers the stored host; otherwise it uses whichever activity Common reports as resumed,
        // which may not be the one holding this fragment.
        return mHostActivity == null ? Common.getInstance().getResumedActivity() : mHostActivity;
    }

    public static <T extends ExpandFragment> T newFragment(Context context, Class<T> clazz) {
        return newFragment(context, clazz, null);
    }

    public static <T extends ExpandFragment> T newFragment(Context context, Class<T> clazz, Bundle bundle) {
        // Fragment.instantiate creates the instance reflectively by class name with the bundle as
        // arguments, so the class needs a public no-argument constructor; a BaseActivity context
        // becomes the host before attach.
        ExpandFragment fragment = (ExpandFragment) ExpandFragment.instantiate(context, clazz.getName(), bundle);
        if (context instanceof BaseActivity) {
            fragment.mHostActivity = ((BaseActivity) context);
        }

        return (T) fragment;
    }

    @MainThread
    public void finish() {
        // Pops this fragment through the same host path as popFragment.
        popFragment(this);
    }

    public final void removeAllSubFragment() {
        // Only forwarded when the activity is a BaseActivity; unlike showFragment, there is no
        // host fallback here.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeAllSubFragment();
        }
    }

    public final void setSupplier(Object key, Supplier supplier) {
        // An equal key replaces the earlier supplier, and getSupplier returns null for an unknown
        // key; the consumer and action maps behave the same way.
        mSuppliers.put(key, supplier);
    }

    public final void setConsumer(Object key, Consumer consumer) {
        mConsumers.put(key, consumer);
    }

    public final void setAction(String key, Runnable runnable) {
        mActions.put(key, runnable);
    }

    @Nullable
    public final Supplier getSupplier(Object key) {
        return mSuppliers.get(key);
    }

    @Nullable
    public final Consumer getConsumer(Object key) {
        return mConsumers.get(key);
    }

    @Nullable
    public final Runnable getAction(String key) {
        return mActions.get(key);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void checkPermissions(int requirement, @NonNull PermissionsCallback runnable, String... permissions) {

    }

    public static final int REQUEST_PERMISSIONS_CODE = 1;
}

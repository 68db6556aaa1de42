/*
 * Base fragment that keeps its visibility in flags and turns resume, pause and user-visible-hint
 * changes into dispatchVisibility calls, which run onVisibility and schedule onLazyLoad once.
 * Visibility is passed down to child ExpandFragments, which save their state in lastVisibility so
 * it can be restored when the parent shows again. Resume and show only dispatch visible while any
 * parent ExpandFragment is visible. The fragment reaches its host BaseActivity, taken from
 * newInstance or attach, for sub-fragments, dialogs, keyboard and soft input, and falls back to
 * app-wide objects from Common. It also keeps keyed runnables and consumers for callers.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torsavex.awesome.utils.android.KeyboardUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.base.function.Consumer;
import com.torsavex.galaxy.common.base.function.Supplier;

import java.util.HashMap;
import java.util.List;

public class ExpandFragment extends SafeFragment {
    BaseActivity baseActivity;
    View rootView;

    /**
     * Animation ids read and reset by BaseUiFragment; volatile makes writes from any thread
     * visible to other threads.
     */
    volatile int animIdIn = -1;
    volatile int animIdOut = -1;

    protected String fromTag;

    /**
     * resumed and userVisible must both hold, with a visible parent, before the fragment becomes
     * visible. lazyLoadScheduled limits onLazyLoad to one post until safeDestroy clears it.
     */
    protected boolean resumed = false, userVisible = false, lazyLoadScheduled = false;

    /**
     * Bit set shared with subclasses; bits 0xc hold the visibility, and BaseUiFragment reads other
     * bits for view and animation behaviour.
     */
    protected int flags;
    private final ArrayMap<String, Runnable> runnables;
    private final ArrayMap<Object, Consumer> consumers;
    private final ArrayMap<Object, Supplier> suppliers;

    // -1 while no visibility has been recorded
    int lastVisibility = -1;

    public ExpandFragment() {
        // A new fragment starts with visibility 8 (gone), so nothing is dispatched as visible
        // until resume and the user-visible hint allow it.
        flags |= 8;
        runnables = new ArrayMap<>();
        consumers = new ArrayMap<>();
        suppliers = new ArrayMap<>();
    }

    public static <T extends ExpandFragment> T newInstance(Context context, Class<T> clazz) {
        return newInstance(context, clazz, null);
    }

    /**
     * extras become the fragment arguments through Fragment.instantiate. A BaseActivity context is
     * kept in baseActivity so the fragment can reach it before it is attached. The cast is
     * unchecked.
     */
    public static <T extends ExpandFragment> T newInstance(Context context, Class<T> clazz, Bundle extras) {
        Fragment fragment = Fragment.instantiate(context, clazz.getName(), extras);
        if (context instanceof BaseActivity) {
            ((T) fragment).baseActivity = (BaseActivity) context;
        }
        return (T) fragment;
    }


    @Override
    public void safeAttach(Context context) {
        super.safeAttach(context);
        // Keeps the activity from newInstance if one was set; otherwise falls back to the
        // attaching activity when it is a BaseActivity.
        if (baseActivity == null && getActivity() instanceof BaseActivity) {
            baseActivity = (BaseActivity) getActivity();
        }
    }

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        if (getArguments() != null) {
            fromTag = getArguments().getString("common.base.fragment.from");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        // Records whether the fragment is hidden in the saved state, before the superclass saves
        // its own state.
        outState.putBoolean("fragmentation_state_save_status", isHidden());
        super.onSaveInstanceState(outState);
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the host activity, so resources and animations
        // loaded through it do not use the activity's theme.
        return Common.getInstance().getAppContext();
    }

    public final Application getApplication() {
        return Common.getInstance().getApplication();
    }

    public final Resources getResources2() {
        return getContext().getResources();
    }

    public final Activity getCurrentActivity() {
        // Prefers the activity recorded in baseActivity, and otherwise asks Common for its current
        // activity, which need not be the host.
        return baseActivity == null
                ? Common.getInstance().getCurrentActivity()
                : baseActivity;
    }

    public final Activity getSafeActivity() {
        return getCurrentActivity();
    }

    /**
     * The activity hosting this fragment; the same as getCurrentActivity.
     */
    public Activity getHostActivity() {
        return getCurrentActivity();
    }

    public final Resources getSafeResources() {
        return getResources2();
    }

    public final Context getSafeContext() {
        return getContext();
    }

    public final <T extends Service> T getService(Class<T> clazz) {
        return Common.getInstance().getService(clazz);
    }

    /**
     * Keyed stores for callers: putting an existing key replaces its value, and getting an absent
     * key returns null.
     */
    public final void putRunnable(String key, Runnable runnable) {
        runnables.put(key, runnable);
    }

    public final Runnable getRunnable(String key) {
        return runnables.get(key);
    }

    public final void putConsumer(Object key, Consumer consumer) {
        consumers.put(key, consumer);
    }

    public final Consumer getConsumer(Object key) {
        return consumers.get(key);
    }

    @Override
    View createView(View contentView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the content only when none is passed; rootView keeps the result for getView2.
        rootView = contentView == null
                ? createContentView(inflater, container, savedInstanceState)
                : contentView;
        return rootView;
    }

    public View getView2() {
        return rootView;
    }

    @Override
    public void safeResume() {
        super.safeResume();
        resumed = true;

        // A parent ExpandFragment that is not visible blocks the dispatch; any other parent, or no
        // parent, allows it.
        Fragment parentFragment = getParentFragment();
        boolean isDispatchEnable = true;
        if (parentFragment instanceof ExpandFragment) {
            isDispatchEnable = ((ExpandFragment) parentFragment).getVisibility2() == 0;
        }

        LogHelper.debug("%s:onResumeImpl %s %s %s %s", getClass().getSimpleName(), userVisible,
                parentFragment != null ? parentFragment.getClass().getSimpleName() : null, isDispatchEnable, lastVisibility);

        if (userVisible && isDispatchEnable) { //父级可见
            // Restores the visibility saved at pause, or visible when none was ever recorded.
            // Example: lastVisibility 8 keeps the page gone while resumed, and dispatching 8
            // schedules no lazy load.
            updateFlags(lastVisibility == -1
                    ? 0
                    : lastVisibility, 12);
            dispatchVisibility(flags & 12);
        }
    }


    @Override
    public void safePause() {
        super.safePause();
        resumed = false;
        // Saves the current visibility only once a value has been recorded, so -1 survives a pause
        // and the next resume still treats the page as visible.
        lastVisibility = lastVisibility == -1
                ? -1
                : getVisibility2();


        LogHelper.debug("%s:onPauseImpl LastVisibility %s", getClass().getSimpleName(), lastVisibility);
        // Pausing always marks the page gone and dispatches 8, whatever value was saved.
        updateFlags(8, 12);
        dispatchVisibility(flags & 12);
    }

    @Override
    public final void safeUserVisibleHint(boolean isVisibleToUser) {
        super.safeUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;

        Fragment parentFragment = getParentFragment();
        boolean isDispatchEnable = true;
        if (parentFragment instanceof ExpandFragment) {
            isDispatchEnable = ((ExpandFragment) parentFragment).getVisibility2() == 0;
        }

        LogHelper.debug("%s:setUserVisibleHintImpl %s %s %s", getClass().getSimpleName(), isVisibleToUser,
                parentFragment != null ? parentFragment.getClass().getSimpleName() : null, isDispatchEnable);
        if (isVisibleToUser) {
            // Showing needs both the resumed state and a visible parent. The children are then
            // shown again from their own lastVisibility, where -1 means visible.
            if (resumed && isDispatchEnable) {
                updateFlags(0, 12);
                dispatchVisibility(flags & 12);
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ExpandFragment) {
                        ExpandFragment expandFragment = (ExpandFragment) fragment;
                        if (expandFragment.lastVisibility == -1) {
                            expandFragment.updateFlags(0, 12);
                            expandFragment.setUserVisibleHint(true);
                        } else {
                            expandFragment.updateFlags(expandFragment.lastVisibility, 12);
                            expandFragment.setUserVisibleHint(expandFragment.lastVisibility == 0);
                        }
                    }
                }
            }
        } else {
            // Hiding needs only the resumed state. Each child's current visibility is saved in its
            // lastVisibility before it is marked gone, so a later show can restore it.
            if (resumed) {
                updateFlags(8, 12);
                dispatchVisibility(flags & 12);
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ExpandFragment) {
                        ExpandFragment expandFragment = (ExpandFragment) fragment;
                        expandFragment.lastVisibility = expandFragment.getVisibility2();
                        expandFragment.updateFlags(8, 12);
                        expandFragment.setUserVisibleHint(false);
                    }
                }
            }
        }
    }

    /**
     * Each dispatch runs onVisibility first and then scheduleLazyLoad, which checks the current
     * visibility bits, not this argument.
     */
    public final void dispatchVisibility(int visibility) {
        LogHelper.debug("%s:onVisibility %s", getClass().getSimpleName(), visibility);
        onVisibility(visibility);
        scheduleLazyLoad();
    }

    protected void onVisibility(int visibility) {

    }

    // visibility is kept in bits 0xc of the flags: 0 visible, 8 gone
    public int getVisibility2() {
        return flags & 12;
    }

    /**
     * The same as getVisibility2: View.VISIBLE or View.GONE.
     */
    public int getViewVisibility() {
        return getVisibility2();
    }

    public final void scheduleLazyLoad() {
        // Posts the lazy load only when the fragment is visible, not yet scheduled and still
        // attached to a live activity. The flag is set on posting, so later visible dispatches add
        // no second post until safeDestroy clears it.
        if (getVisibility2() == 0 && !lazyLoadScheduled && !isUnavailable()) {
            ThreadManager.postDelayed(this::canGoBack, getLazyLoadDelay());
            lazyLoadScheduled = true;
        }
    }

    protected int getLazyLoadDelay() {
        return 0;
    }

    protected void onLazyLoad() {

    }


    /**
     * Target of the delayed post from scheduleLazyLoad; it calls onLazyLoad without checking
     * visibility again.
     */
    private void canGoBack() {
        LogHelper.debug("%s:%s", getClass().getSimpleName(), "onLazyLoad");
        onLazyLoad();
    }

    void updateFlags(int newFlags, int mask) {
        // Replaces only the bits in mask. Example: flags 0x108 with updateFlags(0, 12) gives
        // (0x108 & ~12) | 0 = 0x100, visible; updateFlags(8, 12) then gives 0x108, gone.
        flags = (flags & ~mask) | (newFlags & mask);
    }

    /**
     * setFlags sets every bit of its argument and clearFlags clears them; the parameter hides the
     * field of the same name.
     */
    public final void setFlags(int flags) {
        updateFlags(flags, flags);
    }

    public final void clearFlags(int flags) {
        updateFlags(0, flags);
    }

    public final void addSubFragment2(ExpandFragment fragment) {
        // Asks the current host activity first and falls back to the stored baseActivity; does
        // nothing when neither is a BaseActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).addSubFragment(this, fragment);
        } else if (baseActivity != null) {
            baseActivity.addSubFragment(this, fragment);
        }
    }

    public final void popSubFragment2(ExpandFragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).popSubFragment(fragment);
        } else if (baseActivity != null) {
            baseActivity.popSubFragment(fragment);
        }
    }

    //自己pop自己
    public void popSelf() {
        popSubFragment2(this);
    }

    /**
     * fragment是否是无效（移除或已销毁）的
     */
    public final boolean isUnavailable() {
        // True once the activity is gone or the fragment is not added, is being removed, or is
        // detached. scheduleLazyLoad and the child add and remove methods do nothing then.
        return isActivityGone() || !isAdded() || isRemoving() || isDetached();
    }

    /**
     * fragment依附的activity是否已经销毁
     */
    public final boolean isActivityGone() {
        // Activity.isDestroyed exists only from API 17, so older versions check only for a missing
        // or finishing activity.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                : (getActivity() == null || getActivity().isFinishing());
    }

    public final ExpandFragment addChildFragment(ExpandFragment fragment, int containerId) {
        // commitAllowingStateLoss lets the add run after state is saved, at the cost of losing it
        // on restore. The fragment is returned either way, even when nothing was added.
        if (!isUnavailable()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(containerId, fragment);
            transaction.commitAllowingStateLoss();
            fragment.setUserVisibleHint(true);
        }

        return fragment;
    }

    public final void removeChildFragment(ExpandFragment fragment) {
        if (!isUnavailable()) {
            // Clears the child's hint before the removal is committed.
            fragment.setUserVisibleHint(false);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    public final void removeAllChildFragments() {
        // Delegates only when the host activity is a BaseActivity, with no fallback to
        // baseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeAllSubFragment();
        }
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        lazyLoadScheduled = false;
    }

    /**
     * Depth first: each child ExpandFragment first empties its own child manager in a separate
     * transaction, then all children of this manager are removed in one transaction.
     */
    void removeChildFragmentsRecursively() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> children = childFragmentManager.getFragments();
        if (children != null && !children.isEmpty()) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            for (Fragment fragment : children) {
                if (fragment instanceof ExpandFragment) {
                    ((ExpandFragment) fragment).removeChildFragmentsRecursively();
                }
                transaction.remove(fragment);
            }
            transaction.commitAllowingStateLoss();

        }
    }

    /**
     * Searches the current activity's whole view hierarchy, not only this fragment's view, and
     * returns null when there is no current activity; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById2(int id) {
        if (getCurrentActivity() == null) {
            return null;
        }
        return (T) getCurrentActivity().findViewById(id);
    }

    public KeyboardUtil.KeyboardHelper getKeyboardHelper() {
        // Reuses the BaseActivity's helper; any other activity gets a new helper on each call.
        if (getCurrentActivity() instanceof BaseActivity) {
            return ((BaseActivity) getCurrentActivity()).mKeyboardHelper;
        }
        return new KeyboardUtil.KeyboardHelper(getCurrentActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void addKeyboardListener2(KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addKeyboardListener(listener);
        }
    }

    public final void removeKeyboardListener2(KeyboardUtil.KeyboardHelper.KeyboardListener listener) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeKeyboardListener(listener);
        }
    }

    public final void setSoftInputMode2(int mode) {
        if (getActivity() instanceof BaseActivity) {
            // The activity call always runs on the main thread, and is posted there when called
            // from another thread.
            if (ThreadManager.isMainThread()) {
                applySoftInputMode(mode);
            } else {
                ThreadManager.runOnUiThread(() -> applySoftInputMode(mode));
            }

        }
    }

    private void applySoftInputMode(int mode) {
        ((BaseActivity) getActivity()).setSoftInputMode(mode);
    }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    public static final void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus.
        if (activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Same host lookup as addSubFragment2; showProgressDialog2 and showDefaultProgressDialog
     * narrow it to an empty title and then to type 0.
     */
    public void showProgressDialog3(int dialogType, String title) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgressDialog(dialogType, title);
        } else if (baseActivity != null) {
            baseActivity.showProgressDialog(dialogType, title);
        }
    }

    public void showProgressDialog2(int dialogType) {
        showProgressDialog3(dialogType, "");
    }

    public void showDefaultProgressDialog() {
        showProgressDialog2(0);
    }

    public void dismissProgressDialog() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissDialog();
        } else if (baseActivity != null) {
            baseActivity.dismissDialog();
        }
    }

    public boolean interceptBackPressed() {
        return false;
    }

    /**
     * Page-tracking hooks that pages override; the defaults name no page.
     */
    public String getPageType() {
        return "";
    }

    public String getPageKey() {
        return "";
    }

    public String getPageMti() {
        return "";
    }

    /**
     * The default is null, not an empty map, so callers must handle null.
     */
    public HashMap<String, String> getPageExtra() {
        return null;
    }

    public String getPageTag() {
        return getTag();
    }

    /**
     * Whether the page draws under the status bar.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * The page type that a login started from this page reports; pages that care override it.
     */
    public String getPageTypeForLogin() {
        return "";
    }

    /**
     * Tells every added ExpandFragment of the activity (nested ones included) that the host
     * switched its bottom tab.
     */
    public static void notifyTabSwitched(FragmentActivity activity) {
        if (activity != null) {
            notifyTabSwitched(activity.getSupportFragmentManager());
        }
    }

    private static void notifyTabSwitched(FragmentManager manager) {
        // Visits every added fragment depth first, including the children of fragments that are
        // not ExpandFragments; only ExpandFragments receive onTabSwitched.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof ExpandFragment) {
                    ((ExpandFragment) fragment).onTabSwitched();
                }
                notifyTabSwitched(fragment.getChildFragmentManager());
            }
        }
    }

    /**
     * Called when the host activity switched its bottom tab; does nothing by default.
     */
    protected void onTabSwitched() {
    }
}

/*
 * Hosts one main fragment plus a stack of sub-fragments drawn over it, and sends Back presses to
 * the top of that stack before the activity itself handles them. onCreate is final: it runs
 * preHandle, drops fragments restored from saved state, builds the keyboard helper and then calls
 * initViews and initData, so subclasses hook in through those. The add, remove and pop methods
 * keep mSubFragmentStack, the fragment manager and user-visible hints in step, marking the new top
 * (or the main fragment when the stack empties) visible. The class also ties runtime permission
 * requests to callbacks by request code, builds a loading dialog lazily and pins the font scale.
 */
package common.mvvm.view;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import common.base.Common;
import common.base.ErrorHandler;
import common.base.PermissionsCallback;
import common.base.Service;
import common.mvvm.view.dialog.LoadingDialog;
import common.utils.ActivityUtils;
import common.utils.KeyboardUtils;
import common.utils.PermissionUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public abstract class BaseActivity extends AppCompatActivity implements ErrorHandler {

    /**
     * Sub-fragments in the order they were added; Back handling and visibility hints act on the
     * top one.
     */
    private final Stack<ExpandFragment> mSubFragmentStack = new Stack<>();
    private ExpandFragment mMainFragment;
    protected KeyboardUtils.KeyboardHelper mKeyboardHelper;
    protected boolean mResumed;
    protected boolean mStopped;
    protected boolean mCreated;
    private FrameLayout mContent;
    private LoadingDialog mLoadingDialog;
    /**
     * One-shot animation ids set by overrideFragmentPendingTransition, where -1 means none; the
     * next add or remove applies them and then resets both to -1.
     */
    volatile int mFragmentEnterAnim = -1;
    volatile int mFragmentExitAnim = -1;
    public static final int REQUEST_PERMISSIONS_CODE = 1;
    /**
     * Filled by checkPermissions and read in onRequestPermissionsResult; entries are never
     * removed, so reusing a request code replaces the earlier callback.
     */
    private final SparseArrayCompat<PermissionsCallback> mPermissionsCallbacks = new SparseArrayCompat<>();

    /**
     * Runs only on re-creation from saved state: the framework restores fragments, but this new
     * instance's stack starts empty, so every restored fragment (and each ExpandFragment's own
     * stack) is removed. commitAllowingStateLoss lets the commit go through even if the state is
     * already saved.
     */
    private void clearStack() {
        mSubFragmentStack.clear();
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> list = fragmentManager.getFragments();
        if (list == null || list.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : list) {
            if (fragment instanceof ExpandFragment) {
                ((ExpandFragment) fragment).clearStack();
            }
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * Ignores every error by default; subclasses override to react.
     */
    @Override
    public void onError(final int errorType, final Throwable e) {
    }



    /**
     * Built on first use through generateLoadingDialog and reused afterwards, so a subclass can
     * supply its own dialog by overriding that factory.
     */
    public final LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = generateLoadingDialog();
        }

        return mLoadingDialog;
    }

    protected LoadingDialog generateLoadingDialog() {
        return new LoadingDialog(this);
    }

    /**
     * The android.R.id.content frame found in onCreate; null before onCreate runs.
     */
    public final FrameLayout getContentView() {
        return mContent;
    }



    public String getPageName() {
        return getClass().getSimpleName();
    }

    /**
     * Delegates to the shared Common instance, so every activity resolves services from the same
     * place.
     */
    public final <T extends Service> T getService(@NonNull final Class<T> serviceName) {
        return Common.getInstance().getService(serviceName);
    }

    /**
     * mKeyboardHelper is created in onCreate, so this and removeKeyboardListener need onCreate to
     * have run.
     */
    public final synchronized void addKeyboardListener(KeyboardUtils.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.addListener(listener);
    }

    public final synchronized void removeKeyboardListener(KeyboardUtils.KeyboardHelper.KeyboardListener listener) {
        mKeyboardHelper.removeListener(listener);
    }

    public void enableForbiddenChangeTextViewSize(boolean forbiddenChange) {
        mForbiddenChangeTextViewSize = forbiddenChange;
    }

    /**
     * Defaults to true, so getResources pins fontScale to 1 unless
     * enableForbiddenChangeTextViewSize(false) is called.
     */
    private boolean mForbiddenChangeTextViewSize = true;

    // Resets the system font scale to 1 so text sizes ignore the user's font setting
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (mForbiddenChangeTextViewSize && res != null) {
            Configuration configuration = res.getConfiguration();
            if (configuration != null) {
                // Compared with a tolerance because fontScale is a float: a user scale of 1.15
                // differs by 0.15 and triggers the reset, while 1.0 skips updateConfiguration
                // entirely.
                if (Math.abs(configuration.fontScale - 1.0f) > 0.0000001) {
                    res.getConfiguration().fontScale = 1.0f;
                    res.updateConfiguration(res.getConfiguration(), res.getDisplayMetrics());
                }
            }
        }
        return res;
    }

    /**
     * mCreated becomes true on the first start and stays true; mStopped is cleared on every start
     * and set again in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mStopped = false;
        if (!mCreated) {
            mCreated = true;
        }
    }

    @CallSuper
    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // Paired with start in onResume, so the helper is only running between resume and pause.
        mKeyboardHelper.destroy();
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        mResumed = true;

        mKeyboardHelper.start();
    }


    @CallSuper
    @Override
    protected void onStop() {
        super.onStop();
        mStopped = true;
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        // Checks the field directly rather than calling getLoadingDialog, so no dialog is built
        // just to be dismissed.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }

        mKeyboardHelper.unregisterLayoutListener();
        super.onDestroy();
    }

    /**
     * Back goes first to the top sub-fragment: if its onBackPressed returns false it finishes
     * itself, and a null entry is simply popped. Only with an empty stack does onBackPressedImpl
     * run, and the system default runs only when that returns false. Being final, subclasses
     * customize Back through onBackPressedImpl.
     */
    @Override
    public final void onBackPressed() {
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment fragment = mSubFragmentStack.peek();
            if (fragment != null) {
                if (!fragment.onBackPressed()) {
                    fragment.finish();
                }
            } else {
                mSubFragmentStack.pop();
            }

        } else {
            if (!onBackPressedImpl()) {
                super.onBackPressed();
            }
        }
    }

    protected void preHandle() {
    }

    public boolean onBackPressedImpl() {
        return false;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so subclasses can do work that must come before the
        // framework creates the activity.
        preHandle();
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            clearStack();
        }
        mKeyboardHelper = new KeyboardUtils.KeyboardHelper(this);
        // Looked up before initViews so subclasses can already use getContentView there.
        mContent = (FrameLayout) findViewById(android.R.id.content);

        initViews(savedInstanceState);
        initData(savedInstanceState);
    }


    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * Returns 0 by default; subclasses that show sub-fragments override it with the id of the
     * container view.
     */
    protected int getSubContainerId() {
        return 0;
    }


    protected int getMainContainerId() {
        return 0;
    }


    /**
     * Matches when the class names are equal and either both argument bundles are null or their
     * toString results are equal. For example, two instances of one class with {id=5} and {id=5}
     * match, {id=5} and {id=6} do not, and a null bundle against a non-null one never matches.
     */
    private boolean isSameFragment(ExpandFragment first, ExpandFragment second) {
        if (first == null || second == null) {
            return false;
        }
        boolean sameClass = TextUtils.equals(first.getClass().getName(), second.getClass().getName());
        if (first.getArguments() != null && second.getArguments() != null) {
            boolean equalClass = first.getArguments().toString().equals(second.getArguments().toString());
            return equalClass && sameClass;
        } else if (first.getArguments() == null && second.getArguments() == null) {
            return sameClass;
        } else {
            return false;
        }
    }

    /**
     * Does nothing when the activity is finishing, new_fragment is null, or it matches the current
     * top by isSameFragment. Otherwise the fragment is added to the sub container tagged with its
     * class name, the previous top (or the main fragment) loses its visible hint, the new one
     * gains it, and any pending animations are used up.
     */
    public void addSubFragment(ExpandFragment in, ExpandFragment new_fragment) {
        if (isFinishing()) {
            return;
        }
        if (new_fragment == null) {
            return;
        }
        //避免频繁点击导致添加重复的fragment
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment peek = mSubFragmentStack.peek();
            boolean sameFragment = isSameFragment(peek, new_fragment);
            if (sameFragment) {
                return;
            }
        }
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment peek = mSubFragmentStack.peek();
            boolean sameFragment = isSameFragment(peek, new_fragment);
            if (!sameFragment) {
                String clsName = new_fragment.getClass().getName();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Applies a pending enter animation from overrideFragmentPendingTransition before
                // the fragment is added.
                if (mFragmentEnterAnim != -1) {
                    new_fragment.mAnimationIdIn = mFragmentEnterAnim;
                }
                transaction.add(getSubContainerId(), new_fragment, clsName);
                transaction.commitAllowingStateLoss();

                if (!mSubFragmentStack.isEmpty()) {
                    mSubFragmentStack.peek().setUserVisibleHint(false);
                } else if (mMainFragment != null) {
                    mMainFragment.setUserVisibleHint(false);
                }

                // Pushed only after the previous top is hidden, because peek must still return the
                // old top at that point.
                mSubFragmentStack.add(new_fragment);
                new_fragment.setUserVisibleHint(true);
                mFragmentEnterAnim = -1;
                mFragmentExitAnim = -1;
            }
        } else {
            String clsName = new_fragment.getClass().getName();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mFragmentEnterAnim != -1) {
                new_fragment.mAnimationIdIn = mFragmentEnterAnim;
            }
            transaction.add(getSubContainerId(), new_fragment, clsName);
            transaction.commitAllowingStateLoss();

            // The stack is empty on this path, so the main fragment, if any, is the one hidden.
            if (!mSubFragmentStack.isEmpty()) {
                mSubFragmentStack.peek().setUserVisibleHint(false);
            } else if (mMainFragment != null) {
                mMainFragment.setUserVisibleHint(false);
            }

            mSubFragmentStack.add(new_fragment);
            new_fragment.setUserVisibleHint(true);
            mFragmentEnterAnim = -1;
            mFragmentExitAnim = -1;
        }

    }

    /**
     * If PermissionUtils reports no denied permissions, the callback runs at once with a null map;
     * otherwise only the denied ones are requested, and the callback waits under requestCode for
     * onRequestPermissionsResult.
     */
    public void checkPermissions(int requestCode, @NonNull PermissionsCallback callback,
        String... permissions) {
        Set<String> sets = PermissionUtils.getDeniedPermissions(permissions);
        if (sets.isEmpty()) {
            callback.onSuccess(permissions, null);
        } else {
            mPermissionsCallbacks.put(requestCode, callback);
            ActivityCompat.requestPermissions(this, sets.toArray(new String[0]),
                requestCode);
        }
    }

    /**
     * onSuccess is called even when some permissions are refused. The map pairs each permission
     * still reported as denied with whether the system would show a rationale, for example
     * {CAMERA=false}; false after a refusal typically means the user chose not to be asked again.
     * Codes with no stored callback are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsCallback permissionsCallback = mPermissionsCallbacks.get(requestCode);
        if (permissionsCallback != null) {
            Set<String> sets = PermissionUtils.getDeniedPermissions(permissions);
            Map<String, Boolean> maxs = new ArrayMap<>();
            for (String permission : sets) {
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                maxs.put(permission, b);
            }
            permissionsCallback.onSuccess(permissions, maxs);
        }
    }

    @MainThread
    public final void setSoftInputMode(final int mode) {
        mKeyboardHelper.setMode(mode);
    }

    /**
     * Set just before addSubFragment or removeSubFragment; that call clears both values again.
     */
    public void overrideFragmentPendingTransition(int in, int out) {
        this.mFragmentEnterAnim = in;
        this.mFragmentExitAnim = out;
    }

    /**
     * Hides and removes frag with any pending exit animation, takes it out of the stack wherever
     * it sits, then makes the new top (or the main fragment) visible.
     */
    public void removeSubFragment(ExpandFragment frag) {
        if (isFinishing()) {
            return;
        }
        frag.setUserVisibleHint(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragmentExitAnim != -1) {
            frag.mAnimationIdOut = mFragmentExitAnim;
        }
        transaction.remove(frag);
        transaction.commitAllowingStateLoss();

        if (!mSubFragmentStack.isEmpty()) {
            mSubFragmentStack.remove(frag);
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
     * Removes every sub-fragment in one transaction with mAnimationIdOut set to 0 instead of any
     * pending exit animation, then gives visibility back to the main fragment.
     */
    public void removeAllSubFragment() {
        if (isFinishing()) {
            return;
        }
        if (mSubFragmentStack.isEmpty()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (ExpandFragment frag : mSubFragmentStack) {
            frag.mAnimationIdOut = 0;
            transaction.remove(frag);
        }
        transaction.commitAllowingStateLoss();
        mSubFragmentStack.clear();

        if (mMainFragment != null) {
            mMainFragment.setUserVisibleHint(true);
        }
    }

    /**
     * Walks up from frag through its parent fragments until one matches the top of the stack, then
     * removes that one, so a child nested in a sub-fragment can close its host. For example, with
     * child C inside top sub-fragment S, C does not match but its parent S does, so S is removed.
     * If no ancestor matches, nothing changes.
     */
    public void popSubFragment(ExpandFragment frag) {
        if (!mSubFragmentStack.isEmpty()) {
            ExpandFragment peek = mSubFragmentStack.peek();
            while (frag != null) {
                if (isSameFragment(peek, frag)) {
                    removeSubFragment(frag);
                    return;
                } else {
                    frag = (ExpandFragment) frag.getParentFragment();
                }
            }
        }
    }

    protected int getSubFragmentCount() {
        return mSubFragmentStack.size();
    }

    /**
     * Removes the main fragment and clears its visible hint; mMainFragment still holds the
     * reference.
     */
    public void clearMainFragment() {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(mMainFragment);
        mMainFragment.setUserVisibleHint(false);
        transaction.commitAllowingStateLoss();
    }

    public void showMainFragment(@NonNull ExpandFragment frag) {
        showMainFragment(frag, false);
    }

    /**
     * Below Android P, a SlidingFragment shown with isActivity set gets a transparent window
     * background, the activity is made translucent, and the fragment is flagged slideable. Closing
     * the panel finishes this activity with no transition animation.
     */
    public void showMainFragment(@NonNull ExpandFragment frag, boolean isActivity) {
        if (!(isFinishing())) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && isActivity &&
                    frag instanceof SlidingFragment) {
                getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getWindow().getDecorView().setBackgroundColor(0);
                ActivityUtils.convertToTranslucent(this);
                frag.addFlags(SlidingFragment.FLAG_SLIDEABLE);
                ((SlidingFragment) frag).setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
                    @Override
                    public void onPanelSlide(@NonNull View panel, float slideOffset) {
                    }

                    @Override
                    public void onPanelOpened(@NonNull View panel) {
                    }

                    @Override
                    public void onPanelClosed(@NonNull View panel) {
                        BaseActivity.this.finish();
                        BaseActivity.this.overridePendingTransition(0, 0);
                    }
                });
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace drops whatever fragment held the main container; the sub-fragment stack is
            // left unchanged.
            transaction.replace(getMainContainerId(), frag);
            mMainFragment = frag;
            frag.setUserVisibleHint(true);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Skips when the activity is destroyed (checked only on API 17+, where isDestroyed exists) or
     * finishing, since a dialog cannot be shown on a dead window. If a dialog is already showing,
     * the call does nothing and the first message stays.
     */
    public void showProgressDialog(String text) {
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        }
        if (isFinishing()) {
            return;
        }

        if (getLoadingDialog().isShowing()) {
            return;
        }

        getLoadingDialog().setMessage(text);
        getLoadingDialog().show();
    }



    /**
     * Shows the dialog with the built-in default loading message.
     */
    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void dismissDialog() {
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            if (isDestroyed()) {
                return;
            }
        }
        if (isFinishing()) {
            return;
        }
        // Only a dialog that has already been created is dismissed, so calling this early never
        // builds one.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}

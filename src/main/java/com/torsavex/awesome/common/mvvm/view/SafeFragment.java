/*
 * Seals every Fragment lifecycle callback, onClick and setUserVisibleHint behind final overrides
 * that log in debug builds and forward to an overridable hook such as attachContext,
 * readArguments, createView, initViews2 or releaseResources. Subclasses therefore override these
 * hooks instead of the framework methods. Each forward runs inside the same guard, which either
 * rethrows the exception or passes it to onError with code 0 and reports it under
 * "mvvm.fragment.base". Most overrides call super before the hook, while onAttach(Context) runs
 * the hook first. When an exception is swallowed, onCreateView and onCreateAnimation return null.
 */
package com.torsavex.awesome.common.mvvm.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ErrorHandler;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.common.base.RefreshHandler;
import com.torsavex.awesome.common.base.Report;

public class SafeFragment extends Fragment
        implements ErrorHandler, RefreshHandler, View.OnClickListener {

    /**
     * Read once from Common when the class loads, so Common must be set up before any fragment
     * class loads, and later changes to the setting are not seen.
     */
    private static final boolean debugMode = Common.getInstance().isDebug();
    private static final boolean logLifecycle = debugMode;
    /**
     * Part of every guard's rethrow test: with no grant policy required, exceptions are rethrown
     * while this is false.
     */
    private boolean errorHandled = false;

    /**
     * Default returns null, which makes onCreateView fall back to createContentView.
     */
    View createView(View createdView, LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        return null;
    }

    /**
     * Runs from onViewCreated with the view that onCreateView returned.
     */
    public void initViews2(View contentView, Bundle savedInstanceState) {

    }

    /**
     * Runs from onActivityCreated after super.
     */
    public void afterActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * attach context
     *
     * @param context
     */
    public void attachContext(Context context) {

    }

    public Animation createAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    @Deprecated
    public void attachActivity(final Activity activity) {

    }

    /**
     * called onCreate
     *
     * @param savedInstanceState
     */
    public void readArguments(Bundle savedInstanceState) {

    }

    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        return null;
    }

    /**
     * Runs from onDestroy after super.
     */
    public void releaseResources() {

    }

    public void detachFragment() {
    }

    public void onHiddenChange(boolean hidden) {

    }

    public void pauseFragment() {

    }

    public void resumeFragment() {

    }

    public void startFragment() {

    }

    public void stopFragment() {

    }

    public void onUserVisibilityChanged(boolean isVisibleToUser) {

    }

    public void destroyView() {

    }

    public boolean handleClick(View v) {
        return false;
    }

    /**
     * Runs performAction under the same rethrow-or-report guard that the lifecycle callbacks use.
     */
    public void safeInvoke() {
        try {
            performAction();
        } catch (Exception ex) {
            // Rethrows in debug builds, or when no grant policy is needed and errorHandled is
            // false. For example, a release build with isNeedGrantPolicy true always reports the
            // exception instead of throwing it.
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    public void performAction() {

    }

    @Override
    public void onError(int errorCode, Throwable ex) {


    }

    /************************************************************************
     * Fragment Lifecycle Region<br>
     *
     */

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onActivityCreated");
        }

        try {
            this.afterActivityCreated(savedInstanceState);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onAttach");
        }

        // The hook runs before super.onAttach, so attachContext executes before the framework
        // marks the fragment attached.
        try {
            this.attachContext(context);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
        // Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity, so
        // attachActivity runs after attachContext.
        super.onAttach(context);
    }

    @Override
    public final void onClick(View v) {
        try {
            this.handleClick(v);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    @Deprecated
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onAttach Activity");
        }

        try {
            this.attachActivity(activity);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onCreate");
        }

        try {
            // The saved state bundle, not the arguments, is what gets passed here; subclasses read
            // getArguments themselves.
            this.readArguments(savedInstanceState);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onCreateAnimation");
        }

        // Stays null if createAnimation throws and the exception is swallowed, which leaves the
        // framework's default transition in place.
        Animation animation = null;
        try {
            animation = this.createAnimation(transit, enter, nextAnim);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
        return animation;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onCreateView");
        }

        View contentView = null;
        try {
            // Passing null asks subclasses to build their own view; if createView still yields
            // null, createContentView is tried directly.
            contentView = this.createView(null, inflater, container, savedInstanceState);
            contentView = contentView != null ? contentView
                    : this.createContentView(inflater,
                    container, savedInstanceState);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }

        return contentView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onDestroy");
        }

        try {
            // Exceptions thrown by releaseResources are handled by the same guard.
            this.releaseResources();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onDestroyView");
        }

        try {
            // Runs after super.onDestroyView, so the framework has already torn down its view
            // state when destroyView runs.
            this.destroyView();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onDetach");
        }

        try {
            this.detachFragment();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onHiddenChanged " + hidden);
        }

        try {
            // Receives the new hidden state after super has recorded it.
            this.onHiddenChange(hidden);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onPause");
        }

        try {
            // Runs after super.onPause; ExpandFragment uses pauseFragment to clear its resumed
            // field.
            this.pauseFragment();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onResume");
        }

        try {
            // Runs after super.onResume; ExpandFragment uses resumeFragment to set its resumed
            // field.
            this.resumeFragment();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onStart");
        }

        try {
            this.startFragment();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onStop");
        }

        try {
            this.stopFragment();
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(), "onViewCreated");
        }

        try {
            // initViews2 receives the same view that onCreateView returned.
            this.initViews2(view, savedInstanceState);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (logLifecycle) {
            LogHelper.d("%s:%s", this.getClass().getSimpleName(),
                    "setUserVisibleHint" + " " + isVisibleToUser);
        }

        try {
            // Every hint change, including the ones set by ExpandFragment's add and remove
            // helpers, reaches onUserVisibilityChanged.
            this.onUserVisibilityChanged(isVisibleToUser);
        } catch (Exception ex) {
            if (debugMode
                    || (!Common.getInstance().isNeedGrantPolicy()
                    && !this.errorHandled)) {
                throw ex;
            } else {
                this.onError(0, ex);
                Report.report("mvvm.fragment.base", ex);
            }
        }
    }
}

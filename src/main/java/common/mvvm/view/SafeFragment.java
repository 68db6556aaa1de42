/*
 * Wraps each Fragment lifecycle callback, plus click and refresh handling, in a final method that
 * logs the call in debug builds and then forwards to an overridable ...Impl hook. Subclasses
 * override the hooks rather than the framework methods, so all the hooks shown here run under one
 * exception policy. Outside debug builds, when strict mode or enableCatchError(true) is on, an
 * exception is passed to onError with action 0 and reported under TAG; in every other case it is
 * rethrown. View creation first asks the package-private internalCreateView and falls back to
 * onCreateViewImpl only when that returns null.
 */
package common.mvvm.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import common.base.Common;
import common.base.ErrorHandler;
import common.base.LogHelper;
import common.base.RefreshHandler;
import common.base.Report;

public class SafeFragment extends Fragment implements ErrorHandler, RefreshHandler, View.OnClickListener {

    private static final String TAG = "mvvm.fragment.base";
    /**
     * Log pattern of class simple name and callback, e.g. "MyFragment:onResume".
     */
    private static final String FORMAT = "%s:%s";

    /**
     * Read once when the class initialises, so later changes to the debug setting are not seen;
     * while it is true every hook exception is rethrown, whatever the strict mode or mCatchError
     * say.
     */
    private static final boolean DEBUG = Common.getInstance().isDebug();
    private static final boolean DEBUG_LIFE_CYCLE = DEBUG;

    /**
     * Per-instance opt-in to swallowing hook exceptions, false by default; enableCatchError can
     * change it at any time and the next wrapped callback uses the new value.
     */
    private boolean mCatchError = false;

    /* package */ View internalCreateView(View container, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) { return null; }

    public void enableCatchError(boolean enable) {
        mCatchError = enable;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onActivityCreated");
        }

        // The framework's onActivityCreated has already run, so the hook sees a completed super
        // call; when an exception is swallowed the method simply returns.
        try {
            onActivityCreatedImpl(savedInstanceState);
        } catch (Exception e) {
            // Example: a release build with strict mode off and mCatchError false makes the
            // condition false, so the exception is rethrown to the framework.
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                // onError runs before the report, with action code 0 in every wrapper of this
                // class.
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onActivityCreatedImpl(Bundle savedInstanceState) {
    }

    @Override
    public final void onAttach(Context context) {
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onAttach");
        }

        // Here the hook runs before super.onAttach; if its exception is rethrown, the framework
        // attach is never reached.
        try {
            onAttachImpl(context);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
        // The support Fragment's onAttach(Context) may forward to onAttach(Activity) when the host
        // has an activity, so both attach hooks can run for one attach.
        super.onAttach(context);
    }

    public void onAttachImpl(Context context) {
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        // The deprecated overload runs the framework call first, then its hook.
        super.onAttach(activity);
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onAttach Activity");
        }

        try {
            onAttachImpl(activity);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    public void onAttachImpl(Activity activity) {
    }

    @Override
    public final void onClick(View v) {
        // No lifecycle logging for clicks; the boolean returned by onClickImpl is not used here.
        try {
            onClickImpl(v);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public boolean onClickImpl(View v) {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onCreate");
        }

        try {
            onCreateImpl(savedInstanceState);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onCreateImpl(Bundle savedInstanceState) {
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onCreateAnimation");
        }

        try {
            // The hook's animation is returned as is; the default hook returns null, the value the
            // framework treats as no custom animation.
            return onCreateAnimationImpl(transit, enter, nextAnim);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
        // Reached only when an exception was swallowed, giving the same result as the default
        // hook.
        return null;
    }

    public Animation onCreateAnimationImpl(int transit, boolean enter, int nextAnim) {
        return null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onCreateView");
        }

        try {
            // A null container tells internalCreateView to build the content itself; the base
            // version returns null, so plain subclasses fall through to onCreateViewImpl.
            View view = internalCreateView(null, inflater, container, savedInstanceState);
            return view == null ? onCreateViewImpl(inflater, container, savedInstanceState) : view;
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
        // After a swallowed failure the fragment goes on with no view.
        return null;
    }

    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Teardown callbacks call the framework first, so each hook runs after the framework's
        // state change is done.
        super.onDestroy();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onDestroy");
        }

        try {
            onDestroyImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onDestroyImpl() {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onDestroyView");
        }

        try {
            onDestroyViewImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onDestroyViewImpl() {
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onDetach");
        }

        try {
            onDetachImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onDetachImpl() {
    }

    /**
     * Empty by default, so swallowed exceptions are only reported unless a subclass overrides
     * this.
     */
    @Override
    public void onError(int action, Throwable t) {
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (DEBUG_LIFE_CYCLE) {
            // The flag is appended to the logged name, e.g. "MyFragment:onHiddenChanged true".
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onHiddenChanged " + hidden);
        }

        try {
            onHiddenChangedImpl(hidden);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onHiddenChangedImpl(boolean hidden) {
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onPause");
        }

        try {
            onPauseImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onPauseImpl() {
    }

    /**
     * Not final and not logged, so a subclass that overrides this instead of onRefreshImpl
     * replaces the catch policy.
     */
    public void onRefresh() {
        try {
            onRefreshImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onRefreshImpl() {
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onResume");
        }

        try {
            onResumeImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onResumeImpl() {
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onStart");
        }

        try {
            onStartImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onStartImpl() {
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onStop");
        }

        try {
            onStopImpl();
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onStopImpl() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "onViewCreated");
        }

        try {
            onViewCreatedImpl(view, savedInstanceState);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Calling super first means getUserVisibleHint already returns the new value inside the
        // hook.
        super.setUserVisibleHint(isVisibleToUser);
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log(FORMAT, getClass().getSimpleName(), "setUserVisibleHint " + isVisibleToUser);
        }

        try {
            setUserVisibleHintImpl(isVisibleToUser);
        } catch (Exception e) {
            if (!DEBUG && (Common.getInstance().isStrictMode() || mCatchError)) {
                onError(0, e);
                Report.report(TAG, e);
            } else {
                throw e;
            }
        }
    }

    public void setUserVisibleHintImpl(boolean isVisibleToUser) {
    }
}

/*
 * Wraps the main Fragment lifecycle callbacks, setUserVisibleHint, onHiddenChanged and onClick in
 * final methods that run a matching overridable ...Impl hook, so subclasses put their logic in the
 * hooks. Each wrapper catches any Throwable from its hook. Depending on the debug flag, the global
 * catch-error setting and the per-instance flag set by enableCatchError, it either rethrows the
 * Throwable or passes it to onError with code 0 and to Report.report under TAG. Where a wrapper
 * calls super, super runs before the hook, except in onAttach(Context), where the hook runs first.
 * View creation asks internalCreateView first and falls back to onCreateViewImpl only when that
 * returns null.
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

import common.base.CommonConfig;
import common.base.LogHelper;
import common.base.Report;

/**
 * 页面实现的基类
 */
public class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Read once when the class is initialized, so later debug changes in CommonConfig do not
     * affect it. While it is true, every hook failure is rethrown whatever the other catch
     * settings are.
     */
    private static final boolean DEBUG = CommonConfig.getInstance().isDebug();
    /**
     * Constant true, so every block guarded by it always runs. If it were false, those blocks
     * would skip the log and the hook, and in several callbacks the super call as well.
     */
    private static final boolean DEBUG_LIFE_CYCLE = true;
    /**
     * Tag passed to Report.report with each swallowed hook failure.
     */
    private static final String TAG = "mvvm.fragment.base";

    /**
     * Per-instance opt-in to swallowing hook failures. It only matters while DEBUG is false,
     * because DEBUG forces a rethrow.
     */
    private boolean mCatchError = false;

    //////////////////////////////////////////////////////////////////////
    // Override Methods Impl
    //////////////////////////////////////////////////////////////////////

    @Deprecated
    public void onAttachImpl(Activity activity) {

    }

    /**
     * Runs before super.onAttach(Context), unlike the other hooks, which run after their super
     * call.
     */
    public void onAttachImpl(Context context) {

    }

    /**
     * onCreateAnimation returns whatever this hook returns without consulting super. It also
     * returns null when this hook throws and the failure is swallowed.
     */
    public Animation onCreateAnimationImpl(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onCreateImpl(Bundle savedInstanceState) {

    }

    /**
     * Package-private first chance at building the view, always called with a null parent. A
     * non-null result means onCreateViewImpl is never called.
     */
    View internalCreateView(View parent, LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        return null;
    }

    /**
     * Fallback view factory, consulted only when internalCreateView returns null.
     */
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {

    }

    public void onActivityCreatedImpl(Bundle savedInstanceState) {

    }

    public void onStartImpl() {

    }

    public void onResumeImpl() {

    }

    public void setUserVisibleHintImpl(boolean isVisibleToUser) {

    }

    public void onHiddenChangedImpl(boolean hidden) {

    }

    public void onPauseImpl() {

    }

    public void onStopImpl() {

    }

    public void onDestroyViewImpl() {

    }

    public void onDestroyImpl() {

    }

    public void onDetachImpl() {

    }

    public void onRefreshImpl() {

    }

    /**
     * onClick discards the returned boolean.
     */
    public boolean onClickImpl(View v) {
        return false;
    }

    /**
     * Lets one fragment swallow hook failures even when CommonConfig.isCatchError is false. It has
     * no effect while DEBUG is true.
     */
    public void enableCatchError(boolean enable) {
        mCatchError = enable;
    }

    /**
     * Receives each swallowed hook failure before it goes to Report.report. Every caller in this
     * class passes code 0.
     */
    public void onError(int code, Throwable t) {

    }

    //////////////////////////////////////////////////////////////////////
    // Override Methods
    //////////////////////////////////////////////////////////////////////

    @Override
    final public void onAttach(Context context) {
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onAttach");
            try {
                onAttachImpl(context);
            } catch (Throwable t) {
                // Rethrow rule shared by every wrapper: with DEBUG true the throwable always
                // propagates. Otherwise it propagates only when both isCatchError and mCatchError
                // are false. Example: DEBUG false, isCatchError false, mCatchError true gives
                // false || (true && false) = false, so the error goes to onError and Report
                // instead.
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    // Rethrowing a Throwable compiles without a throws clause because the try body
                    // throws no checked exceptions.
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
        // Here super runs after the hook, the reverse of the other callbacks.
        super.onAttach(context);
    }

    @Override
    @Deprecated
    public final void onAttach(Activity activity) {
        if (DEBUG_LIFE_CYCLE) {
            // Deprecated Activity overload; super runs first, inside the always-true guard.
            super.onAttach(activity);
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onAttach");
            try {
                onAttachImpl(activity);
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Stays null if the hook throws and the error is swallowed.
        Animation anim = null;
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onCreateAnimation");
        try {
            anim = onCreateAnimationImpl(transit, enter, nextAnim);
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
        return anim;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (DEBUG_LIFE_CYCLE) {
            super.onCreate(savedInstanceState);
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onCreate");
            try {
                onCreateImpl(savedInstanceState);
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Returned as null when both factories return null or when a swallowed error interrupts
        // them.
        View view = null;
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onCreateView");
        try {
            // 先尝试基类的布局，为空时再交给子类创建
            view = internalCreateView(null, inflater, container, savedInstanceState);
            if (view == null) {
                view = onCreateViewImpl(inflater, container, savedInstanceState);
            }
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        if (DEBUG_LIFE_CYCLE) {
            super.onViewCreated(view, savedInstanceState);
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onViewCreated");
            try {
                onViewCreatedImpl(view, savedInstanceState);
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        if (DEBUG_LIFE_CYCLE) {
            super.onActivityCreated(savedInstanceState);
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onActivityCreated");
            try {
                onActivityCreatedImpl(savedInstanceState);
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        if (DEBUG_LIFE_CYCLE) {
            super.onStart();
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onStart");
            try {
                onStartImpl();
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onResume");
            try {
                onResumeImpl();
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // Not guarded by DEBUG_LIFE_CYCLE; the new hint value is logged before the hook runs.
        super.setUserVisibleHint(isVisibleToUser);

        LogHelper.log("%s:%s", getClass().getSimpleName(), "setUserVisibleHint " + isVisibleToUser);
        try {
            setUserVisibleHintImpl(isVisibleToUser);
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onHiddenChanged " + hidden);
        try {
            onHiddenChangedImpl(hidden);
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
    }

    @Override
    public final void onPause() {
        // Only the super call sits inside the guard here; the log and the hook run
        // unconditionally.
        if (DEBUG_LIFE_CYCLE) {
            super.onPause();
        }
        LogHelper.log("%s:%s", getClass().getSimpleName(), "onPause");
        try {
            onPauseImpl();
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onStop");

            try {
                onStopImpl();
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onDestroyView");
            try {
                onDestroyViewImpl();
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        if (DEBUG_LIFE_CYCLE) {
            super.onDestroy();
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onDestroy");
            try {
                onDestroyImpl();
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (DEBUG_LIFE_CYCLE) {
            LogHelper.log("%s:%s", getClass().getSimpleName(), "onDetach");
            try {
                onDetachImpl();
            } catch (Throwable t) {
                if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                    throw t;
                } else {
                    onError(0, t);
                    Report.report(TAG, t);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            // No log line is written for clicks, and the hook's boolean result is ignored.
            onClickImpl(v);
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
    }

    /**
     * Not a framework callback and not final, so callers invoke it directly and a subclass can
     * override it and bypass this error handling.
     */
    public void onRefresh() {
        try {
            onRefreshImpl();
        } catch (Throwable t) {
            if (DEBUG || (!CommonConfig.getInstance().isCatchError() && !mCatchError)) {
                throw t;
            } else {
                onError(0, t);
                Report.report(TAG, t);
            }
        }
    }
}

/*
 * Runs each Fragment callback it overrides, plus clicks and refresh, through an overridable hook
 * inside a try/catch, and writes a debug log line per lifecycle callback when debug mode is on.
 * The framework overrides are final, so a subclass works only through the matching hook, such as
 * safeCreate or safeResume. A failure either propagates unchanged or is passed to handleError with
 * code 0 and reported under the tag "mvvm.fragment.base". View creation takes two steps:
 * createView is asked first, and createContentView is used when it returns null. The hooks here
 * are empty or return null or false, so a bare subclass gains only the logging and the guarding.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.base.Report;

public class SafeFragment extends Fragment implements View.OnClickListener{

    /**
     * Static final, so it is read once when the class loads; changing Common's debug flag later
     * does not affect this class. When true, every caught failure is rethrown instead of absorbed.
     */
    private static final boolean debugMode = Common.getInstance().isDebug();
    /**
     * Gates the LogHelper.debug line that each lifecycle override writes, formatted as the runtime
     * class's simple name, a colon and the callback name, e.g. "MyFragment:onResume".
     */
    private static final boolean logEnabled = debugMode;
    /**
     * Part of the rethrow test in each catch below: when it is false and Common's verbose flag is
     * off, the exception propagates even outside debug mode.
     */
    private boolean errorHandled = false;

    @Override
    public final void onAttach(Context context) {
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onAttach");
        }
        try {
            // Unlike the other callbacks, the hook runs before super here. The base
            // onAttach(Context) goes on to call the deprecated onAttach(Activity) when the host is
            // an activity, so safeAttach runs before safeAttachActivity. If the failure is
            // absorbed, super.onAttach still runs after the catch.
            safeAttach(context);
        } catch (Exception ex) {
            // 调试模式或未开启容错时直接抛出，否则交给 handleError 并上报
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                // Java's precise rethrow lets the caught Exception be thrown without a throws
                // clause, because the hook declares no checked exceptions; only runtime exceptions
                // can arrive here.
                throw ex;
            } else {
                // Every absorbed failure in this class is passed with code 0, so a subclass can
                // tell failures apart only by the throwable. handleError runs before the report is
                // sent.
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
        super.onAttach(context);
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity){
        // Here super runs before the hook, so the base Fragment's work for this entry point is
        // already done when safeAttachActivity is called.
        super.onAttach(activity);
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onAttach Activity");
        }
        try {
            safeAttachActivity(activity);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onCreateAnimation");
        }
        try {
            return createAnimation(transit, enter, nextAnim);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
        // Reached only when a failure was absorbed. Null is also what the default createAnimation
        // returns, so the transition then behaves as if no hook were present.
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (logEnabled) {
            LogHelper.debug("%s:%s", getClass().getSimpleName(), "onCreate");
        }
        try {
            safeCreate(savedInstanceState);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onCreateView");
        }
        try {
            // createView starts with a null view and is package-private, so only a subclass in
            // this package can override it. A null result falls through to createContentView. With
            // both hooks at their defaults, the fragment gets no view.
            View view = createView(null, inflater, container, savedInstanceState);
            if (view == null) {
                view = createContentView(inflater, container, savedInstanceState);
            }
            return view;
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
        // Reached only after an absorbed failure, which leaves the fragment without a view.
        return null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // From here on, each override calls super before its hook, so the hook sees the state the
        // base Fragment has already set for that phase.
        super.onViewCreated(view, savedInstanceState);
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onViewCreated");
        }
        try {
            safeViewCreated(view, savedInstanceState);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onActivityCreated");
        }
        try {
            safeActivityCreated(savedInstanceState);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onStart");
        }
        try {
            safeStart();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onResume");
        }
        try {
            safeResume();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "setUserVisibleHint " + isVisibleToUser);
        }
        try {
            // super has already stored the flag, so getUserVisibleHint returns the new value
            // inside safeUserVisibleHint.
            safeUserVisibleHint(isVisibleToUser);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onHiddenChanged " + hidden);
        }
        try {
            safeHiddenChanged(hidden);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onPause");
        }
        try {
            safePause();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onStop");
        }
        try {
            safeStop();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onDestroyView");
        }
        try {
            safeDestroyView();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onDestroy");
        }
        try {
            safeDestroy();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (logEnabled) {
            LogHelper.debug("%s:%s", this.getClass().getSimpleName(), "onDetach");
        }
        try {
            safeDetach();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Clicks are not logged. The boolean that onSafeClick returns is not read, so
            // returning true changes nothing here.
            onSafeClick(view);
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    /**
     * Not final, unlike the lifecycle wrappers, so a subclass can replace refresh itself and drop
     * the guard around doRefresh.
     */
    public void refresh() {
        try {
            doRefresh();
        } catch (Exception ex) {
            if (debugMode || (!Common.getInstance().isVerbose() && !errorHandled)) {
                throw ex;
            } else {
                handleError(0, ex);
                Report.reportException("mvvm.fragment.base", ex);
            }
        }
    }

    /**
     * Each safe* hook below is empty and is called only from the guarded override for the same
     * phase. A subclass overrides the hook, not the final callback, and the surrounding catch
     * covers whatever it throws.
     */
    public void safeAttach(Context context) {

    }

    @Deprecated
    public void safeAttachActivity(Activity activity) {

    }

    /**
     * transit, enter and nextAnim arrive unchanged from onCreateAnimation.
     */
    public Animation createAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    /**
     * Builds the fragment's own content. onCreateView calls it when createView yields null, and a
     * wrapping subclass such as SlidingFragment calls it directly before wrapping.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return null;
    }

    /**
     * 子类可复写该方法以包装或自定义视图。
     *
     * @return 自定义视图的View。返回null时改由 createContentView 创建
     * */
    View createView(View view, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This base version ignores every argument, including a view handed up by a subclass, and
        // returns null.
        return null;
    }

    public void safeCreate(Bundle savedInstanceState) {

    }

    public void safeActivityCreated(Bundle savedState) {

    }

    public void safeViewCreated(View view, Bundle savedInstanceState) {

    }

    public void safeStart() {

    }

    public void safeResume() {

    }

    public void safeUserVisibleHint(boolean isVisibleToUser) {

    }

    public void safeHiddenChanged(boolean hidden) {

    }

    public void safePause() {

    }

    public void safeStop() {

    }

    public void safeDestroyView() {

    }

    public void safeDestroy() {

    }

    public void safeDetach() {

    }

    /**
     * CLick事件的安全处理
     */
    public boolean onSafeClick(View view) {
        return false;
    }

    /**
     * The default ignores the failure, so an absorbed exception leaves behind only its report and
     * its log.
     */
    public void handleError(int errorCode, Throwable throwable) {

    }

    /**
     * Run by refresh under the same rethrow-or-absorb rule as the lifecycle hooks.
     */
    public void doRefresh() {

    }

}

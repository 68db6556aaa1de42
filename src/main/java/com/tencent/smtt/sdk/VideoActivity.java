/*
 * Routes six lifecycle callbacks of the activity through around-advice. Each override builds a
 * JoinPoint from a static part prepared at class load. It then either wraps the body in the
 * matching closure and passes that to TraceActivity's traceActivity, or calls the body directly
 * when TraceActivity.guard reports entered. Each body enters the guard, runs the superclass
 * callback, reports to VideoDispatcher and exits the guard in finally. The closure classes call
 * the package-private _aroundBody methods, so their names and parameter lists must stay in step
 * with those classes.
 */
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VideoActivity extends Activity {
    /**
     * There is one static part per hook, shared by all instances, and each override passes its own
     * part to Factory.makeJP.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onStopJoinPoint = null;
    private static JoinPoint.StaticPart onPauseJoinPoint = null;
    private static JoinPoint.StaticPart onDestroyJoinPoint = null;
    private static JoinPoint.StaticPart onActivityResultJoinPoint = null;

    /**
     * Calls the superclass first, then forwards the same three values to the dispatcher obtained
     * for this activity.
     */
    final void onActivityResult_aroundBody10(int requestCode, int resultCode, Intent data, JoinPoint joinPoint) {
        TraceActivity.guard.enter();

        try {
            super.onActivityResult(requestCode, resultCode, data);
            VideoDispatcher.from(this).dispatchResult(requestCode, resultCode, data);
        } finally {
            // This sits in finally so the guard is exited even when the superclass or the
            // dispatcher throws, which keeps enter and exit paired.
            TraceActivity.guard.exit();
        }

    }

    /**
     * After the superclass call, sets a window feature and a window format. Only when the
     * launching intent carries an "extraData" bundle does it write callMode 1 into that bundle and
     * start the dispatcher.
     */
    final void onCreate_aroundBody0(Bundle savedInstanceState, JoinPoint joinPoint) {
        TraceActivity.guard.enter();

        try {
            super.onCreate(savedInstanceState);
            super.requestWindowFeature(1);
            super.getWindow().setFormat(-3);
            Intent intent = super.getIntent();
            Bundle extraData = null;
            if (intent != null) {
                extraData = intent.getBundleExtra("extraData");
            }

            if (extraData != null) {
                extraData.putInt("callMode", 1);
                // Unlike the other hooks, this gets the dispatcher from the application context,
                // and it passes null for the first and third arguments.
                VideoDispatcher.from(super.getApplicationContext()).start(null, extraData, null);
            }
        } finally {
            TraceActivity.guard.exit();
        }

    }

    /**
     * The onDestroy, onPause, onResume and onStop bodies share one shape: the superclass call
     * first, then dispatchState with this activity and a per-hook code (destroy 4, pause 3, resume
     * 2, stop 1).
     */
    final void onDestroy_aroundBody8(JoinPoint joinPoint) {
        TraceActivity.guard.enter();

        try {
            super.onDestroy();
            VideoDispatcher.from(this).dispatchState(this, 4);
        } finally {
            TraceActivity.guard.exit();
        }

    }

    final void onPause_aroundBody6(JoinPoint joinPoint) {
        TraceActivity.guard.enter();

        try {
            super.onPause();
            VideoDispatcher.from(this).dispatchState(this, 3);
        } finally {
            TraceActivity.guard.exit();
        }

    }

    final void onResume_aroundBody2(JoinPoint joinPoint) {
        TraceActivity.guard.enter();

        try {
            super.onResume();
            VideoDispatcher.from(this).dispatchState(this, 2);
        } finally {
            TraceActivity.guard.exit();
        }

    }

    final void onStop_aroundBody4(JoinPoint joinPoint) {
        TraceActivity.guard.enter();

        try {
            super.onStop();
            VideoDispatcher.from(this).dispatchState(this, 1);
        } finally {
            TraceActivity.guard.exit();
        }

    }

    /**
     * Builds one method-execution static part per hook. Each signature gives the method name, the
     * declaring class, the parameter types and names, and the return type, so it must match the
     * overrides below; onActivityResult lists its three parameters separated by colons.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", VideoActivity.class);
        onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.tencent.smtt.sdk.VideoActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
        onStopJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
        onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
        onDestroyJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
        onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.tencent.smtt.sdk.VideoActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
    }

    static {
        // Runs once at class load, so the static parts are set before any lifecycle override can
        // run.
        initJoinPoints();
    }

    /**
     * Boxes the two ints with Conversions.intObject, both for the join point's argument array and
     * for the closure state. The state order is activity, requestCode, resultCode, data and
     * joinPoint, which is exactly what OnActivityResultClosure reads back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onActivityResultJoinPoint, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
            // When the guard is not entered, wraps the body in a closure linked with the same
            // flags value used by every hook. Otherwise it runs the body directly and builds no
            // closure.
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity.getInstance().traceActivity(new OnActivityResultClosure(new Object[]{this, Conversions.intObject(requestCode), Conversions.intObject(resultCode), data, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                this.onActivityResult_aroundBody10(requestCode, resultCode, data, joinPoint);
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow, so the
            // override needs no throws clause.
            throw rethrow(thrown);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Follows the same flow as onActivityResult, with state packed as activity, bundle and
            // joinPoint to match OnCreateClosure.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity.getInstance().traceActivity(new OnCreateClosure(new Object[]{this, savedInstanceState, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                this.onCreate_aroundBody0(savedInstanceState, joinPoint);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    @Override
    protected void onDestroy() {
        try {
            // Here and in onPause, onResume and onStop, the state is only the activity followed by
            // the joinPoint.
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity.getInstance().traceActivity(new OnDestroyClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                this.onDestroy_aroundBody8(joinPoint);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity.getInstance().traceActivity(new OnPauseClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                this.onPause_aroundBody6(joinPoint);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity.getInstance().traceActivity(new OnResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                this.onResume_aroundBody2(joinPoint);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    @Override
    protected void onStop() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onStopJoinPoint, this, this);
            if (!TraceActivity.guard.isEntered()) {
                TraceActivity.getInstance().traceActivity(new OnStopClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
            } else {
                this.onStop_aroundBody4(joinPoint);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write "throw rethrow(...)", and no value
        // is ever returned.
        throw (T) thrown;
    }
}

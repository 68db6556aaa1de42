/*
 * Routes this activity's lifecycle, menu, key and configuration callbacks through an AspectJ
 * tracing aspect, then on to the framework and to the object returned by a.a().c(). Each override
 * builds a JoinPoint from a static part prepared when the class loads. If CallTracker.isTracing()
 * is false, it hands a closure to TraceActivity.traceActivity; otherwise it calls the matching
 * static aroundBody method directly. Each body brackets its work with CallTracker.enter and exit
 * and calls the superclass through a private super$ helper. Most bodies then notify the object
 * from a.a().c() when it is not null.
 */
package com.igexin.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.igexin.sdk.a.a;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PushActivity extends Activity {
    /**
     * Static join point descriptions, one for each overridden callback. All start null and are
     * filled in by ajc$preClinit during class initialisation. The numeric suffix does not follow
     * method order: for example, tjp_10 describes onDestroy and tjp_3 describes onKeyDown.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_10 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;

    static {
        // Runs once when the class initialises, so every static part is set before any override
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Builds one method-execution signature per callback. The first argument matches each method's
     * declared access: 1 for the public overrides and 4 for the protected ones. Parameter types
     * and names are colon-separated, as in int:android.view.KeyEvent with arg0:arg1 for onKeyDown.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", PushActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.igexin.sdk.PushActivity", "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateOptionsMenu", "com.igexin.sdk.PushActivity", "android.view.Menu", "arg0", "",
                "boolean"), 0);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onConfigurationChanged", "com.igexin.sdk.PushActivity",
                "android.content.res.Configuration", "arg0", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onKeyDown", "com.igexin.sdk.PushActivity", "int:android.view.KeyEvent", "arg0:arg1", "",
                "boolean"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStart", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.igexin.sdk.PushActivity", "android.content.Intent", "arg0", "",
                "void"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onRestart", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onStop", "com.igexin.sdk.PushActivity", "", "", "", "void"), 0);
    }

    /**
     * Body reached either through the aspect's closure or directly. Exit sits in finally, so it
     * still runs when the superclass or the notified object throws. The framework handler runs
     * first, and a null from a.a().c() skips notification.
     */
    static final void onConfigurationChanged_aroundBody4(PushActivity activity, Configuration configuration,
            JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onConfigurationChanged(configuration);
            if (a.a().c() != null) {
                a.a().c().onActivityConfigurationChanged(activity, configuration);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Never calls the superclass. It returns whatever onActivityCreateOptionsMenu reports, or true
     * when a.a().c() is null, so by default the menu is shown with no items added here.
     */
    static final boolean onCreateOptionsMenu_aroundBody2(PushActivity activity, Menu menu, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            return a.a().c() != null ? a.a().c().onActivityCreateOptionsMenu(activity, menu) : true;
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Only forwards to the framework. Unlike the other lifecycle bodies, it does not notify the
     * object from a.a().c().
     */
    static final void onCreate_aroundBody0(PushActivity activity, Bundle bundle, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onCreate(bundle);
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Superclass teardown runs before notification, so the notified object sees an activity whose
     * framework onDestroy has already finished.
     */
    static final void onDestroy_aroundBody20(PushActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onDestroy();
            if (a.a().c() != null) {
                a.a().c().onActivityDestroy(activity);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * The object from a.a().c() gets the first chance at the key. If it returns true, the key
     * counts as consumed and super.onKeyDown is skipped. If it returns false, or a.a().c() is
     * null, the framework's own result is returned instead.
     */
    static final boolean onKeyDown_aroundBody6(PushActivity activity, int i, KeyEvent event, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            return a.a().c() != null && a.a().c().onActivityKeyDown(activity, i, event) ? true
                    : activity.super$onKeyDown(i, event);
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    static final void onNewIntent_aroundBody10(PushActivity activity, Intent intent, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onNewIntent(intent);
            // Stores the new intent so later getIntent calls, such as the one in
            // onStart_aroundBody8, return it rather than the launch intent. Doing this before
            // notification means the notified object reads the same intent it is passed.
            activity.setIntent(intent);
            if (a.a().c() != null) {
                a.a().c().onActivityNewIntent(activity, intent);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Framework pause runs before onActivityPause, and a null from a.a().c() makes this a plain
     * pass-through.
     */
    static final void onPause_aroundBody16(PushActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onPause();
            if (a.a().c() != null) {
                a.a().c().onActivityPause(activity);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Same order as the other lifecycle bodies: superclass first, then onActivityRestart only when
     * a.a().c() is not null.
     */
    static final void onRestart_aroundBody12(PushActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onRestart();
            if (a.a().c() != null) {
                a.a().c().onActivityRestart(activity);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Resume notification follows super.onResume, so the activity is already resumed when
     * onActivityResume runs.
     */
    static final void onResume_aroundBody14(PushActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onResume();
            if (a.a().c() != null) {
                a.a().c().onActivityResume(activity);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    static final void onStart_aroundBody8(PushActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onStart();
            if (a.a().c() != null) {
                // Passes the activity's current intent. After an onNewIntent call, this is the
                // latest intent delivered rather than the one that first launched the activity.
                a.a().c().onActivityStart(activity, activity.getIntent());
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Framework stop runs before onActivityStop, with the usual null check on a.a().c().
     */
    static final void onStop_aroundBody18(PushActivity activity, JoinPoint point) {
        TraceActivity.CallTracker.enter();
        try {
            activity.super$onStop();
            if (a.a().c() != null) {
                a.a().c().onActivityStop(activity);
            }
        } finally {
            TraceActivity.CallTracker.exit();
        }
    }

    /**
     * Entry point called by the framework. The JoinPoint records this as both the executing object
     * and the target, plus the argument. Any Throwable from either path is rethrown unchanged
     * through rethrow$, so the override needs no throws clause.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, configuration);
            // Outside a traced call the body runs through the tracing aspect
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, configuration, point};
                // The closure captures this, the argument and the join point in that order, which
                // is the order its run method unpacks them. linkClosureAndJoinPoint ties the
                // closure to its join point before the aspect receives it.
                activity.traceActivity(new PushActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onConfigurationChanged_aroundBody4(this, configuration, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same dispatch as onConfigurationChanged. The Bundle is null on a fresh start and is passed
     * through unchanged to super.onCreate.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, bundle);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, bundle, point};
                activity.traceActivity(new PushActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onCreate_aroundBody0(this, bundle, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, menu);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, menu, point};
                // The boolean result crosses the aspect path boxed. The closure boxes it, and
                // Conversions.booleanValue unboxes whatever traceActivity returns.
                return Conversions.booleanValue(activity.traceActivity(new PushActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648)));
            }
            return onCreateOptionsMenu_aroundBody2(this, menu, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // No arguments, so the join point carries only this, and the closure state holds just
            // the activity and the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_10, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, point};
                activity.traceActivity(new PushActivity$AjcClosure21(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody20(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        try {
            // The int key code is boxed with Conversions.intObject, both for the JoinPoint
            // arguments and for the closure state. The closure unboxes it again before calling
            // onKeyDown_aroundBody6.
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, Conversions.intObject(i), event);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, Conversions.intObject(i), event, point};
                return Conversions.booleanValue(activity.traceActivity(new PushActivity$AjcClosure7(os).linkClosureAndJoinPoint(69648)));
            }
            return onKeyDown_aroundBody6(this, i, event, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            // The intent goes into the join point and the closure state. The body, not this
            // override, is what calls setIntent.
            JoinPoint point = Factory.makeJP(ajc$tjp_5, this, this, intent);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, intent, point};
                activity.traceActivity(new PushActivity$AjcClosure11(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onNewIntent_aroundBody10(this, intent, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onPause() {
        try {
            // Dispatch carries only the activity and the join point, like the other argument-free
            // lifecycle overrides.
            JoinPoint point = Factory.makeJP(ajc$tjp_8, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, point};
                activity.traceActivity(new PushActivity$AjcClosure17(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onPause_aroundBody16(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onRestart() {
        try {
            // onRestart precedes onStart in the Android lifecycle, so the restart notification
            // reaches a.a().c() before the start one.
            JoinPoint point = Factory.makeJP(ajc$tjp_6, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, point};
                activity.traceActivity(new PushActivity$AjcClosure13(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onRestart_aroundBody12(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onResume() {
        try {
            // Resume dispatch follows the same closure-or-direct choice on
            // CallTracker.isTracing().
            JoinPoint point = Factory.makeJP(ajc$tjp_7, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, point};
                activity.traceActivity(new PushActivity$AjcClosure15(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onResume_aroundBody14(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onStart() {
        try {
            // The start body reads getIntent itself, so nothing beyond the activity and the join
            // point needs capturing here.
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, point};
                activity.traceActivity(new PushActivity$AjcClosure9(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onStart_aroundBody8(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected void onStop() {
        try {
            // Stop dispatch, using the same two-element closure state as onPause and onResume.
            JoinPoint point = Factory.makeJP(ajc$tjp_9, this, this);
            if (!TraceActivity.CallTracker.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] os = {this, point};
                activity.traceActivity(new PushActivity$AjcClosure19(os).linkClosureAndJoinPoint(69648));
                return;
            }
            onStop_aroundBody18(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable unchanged, even a checked one: the cast to the type variable T is
     * unchecked after erasure. The RuntimeException return type lets callers write throw
     * rethrow$(...), so their control flow visibly ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static aroundBody methods cannot use super, so these private instance helpers expose each
     * superclass call and do nothing beyond it.
     */
    private void super$onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

    private boolean super$onKeyDown(int keyCode, KeyEvent event) {
        // Supplies the framework's key-handling result, used when the object from a.a().c() does
        // not consume the key.
        return super.onKeyDown(keyCode, event);
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onPause() {
        super.onPause();
    }

    private void super$onRestart() {
        super.onRestart();
    }

    private void super$onResume() {
        super.onResume();
    }

    private void super$onStart() {
        super.onStart();
    }

    private void super$onStop() {
        // Called by onStop_aroundBody18 before the stop notification, completing the framework's
        // stop handling.
        super.onStop();
    }
}

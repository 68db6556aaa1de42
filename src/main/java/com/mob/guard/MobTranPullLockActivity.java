/*
 * An activity that closes itself as soon as it can: on create it adds each window flag listed in
 * the launching intent's "fg" int array, on resume it finishes if the screen is on, and any touch
 * finishes it. Each lifecycle override builds a join point from a static part prepared in the
 * static initializer. If the tracer is idle it packs its arguments into a closure for the trace
 * aspect's aroundExecution; otherwise it calls the matching static body directly. Every body
 * brackets its work with tracer begin and end, and failures leave the overrides through rethrow$.
 */
package com.mob.guard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Deprecated
public class MobTranPullLockActivity extends Activity {
    /**
     * Set once by ajc$preClinit during class initialisation; each makeJP call in the overrides
     * needs them set.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onTouchEventJoinPoint = null;

    static {
        // Runs at class load, so the static parts exist before the first lifecycle call.
        MobTranPullLockActivity.ajc$preClinit();
    }

    public MobTranPullLockActivity() {
        super();
    }

    private static void ajc$preClinit() {
        // Describes each overridden method by name, declaring class, parameter type and return
        // type for its static join-point part.
        Factory factory = new Factory("<Unknown>", MobTranPullLockActivity.class);
        MobTranPullLockActivity.onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.mob.guard.MobTranPullLockActivity", "android.os.Bundle", "arg0", "", "void"), 14);
        MobTranPullLockActivity.onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.mob.guard.MobTranPullLockActivity", "", "", "", "void"), 30);
        MobTranPullLockActivity.onTouchEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouchEvent", "com.mob.guard.MobTranPullLockActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 42);
    }

    @Override  // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The join point records this activity as both this and target, plus the bundle
            // argument.
            JoinPoint staticPart = Factory.makeJP(MobTranPullLockActivity.onCreateJoinPoint, this, this, savedInstanceState);

            // Route through the trace aspect unless it is already tracing
            if(!TraceActivity.tracer.isTracing()) {
                // While the tracer is idle, this method leaves the call to onCreateBody to the
                // closure and returns.
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] stateArr = new Object[] {this, savedInstanceState, staticPart};
                // The state order, activity then bundle then join point, must match what the
                // closure's run casts.
                activity.aroundExecution(new MobTranPullLockActivity$OnCreateClosure(stateArr).linkClosureAndJoinPoint(0x11010));
                return;
            }
            // The tracer is already active, so the body is called directly instead of going
            // through the aspect again.
            onCreateBody(this, savedInstanceState, staticPart);
        } catch (Throwable throwable) {
            // Lets any Throwable, checked or not, leave onCreate unchanged even though onCreate
            // declares none.
            throw rethrow$(throwable);
        }
    }

    /**
     * Static and package-visible so the closure class can call it with the unpacked state.
     */
    static final void onCreateBody(MobTranPullLockActivity activity, Bundle savedInstanceState, JoinPoint onCreateJoinPoint) {
        // The finally pairs tracer end with this begin even if super.onCreate throws.
        TraceActivity.tracer.begin();
        try {
            // The base onCreate runs before any window flag is added.
            activity.super$onCreate(savedInstanceState);
            try {
                if(activity.getIntent() != null) {
                    // Each int in the extra is added in order, so {a, b} adds a then b. A missing
                    // extra leaves a null array that throws in the loop, and the catch turns that,
                    // or any addFlags failure, into a plain return after the finally ends the
                    // trace.
                    int[] augs = activity.getIntent().getIntArrayExtra("fg");
                    for(int f : augs) {
                        activity.getWindow().addFlags(f);
                    }
                }
            }
            catch(Throwable unused_ex) {
                return;
            }
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override  // android.app.Activity
    protected void onResume() {
        try {
            // The join point carries only this activity, since onResume takes no arguments.
            JoinPoint staticPart = Factory.makeJP(MobTranPullLockActivity.onResumeJoinPoint, this, this);
            if(!TraceActivity.tracer.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] stateArr = new Object[] {this, staticPart};
                // The closure state holds just the activity and the join point, the order its run
                // expects.
                activity.aroundExecution(new MobTranPullLockActivity$OnResumeClosure(stateArr).linkClosureAndJoinPoint(0x11010));
                return;
            }
            onResumeBody(this, staticPart);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Static and package-visible so the resume closure can call it.
     */
    static final void onResumeBody(MobTranPullLockActivity activity, JoinPoint onResumeJoinPoint) {
        TraceActivity.tracer.begin();
        try {
            // If the screen is on at resume the activity finishes; a failure reading the power
            // service is swallowed so super.onResume still runs.
            if(((PowerManager)activity.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
                activity.finish();
            }
        }
        catch(Throwable unused_ex) {
        }
        try {
            // Called even after finish, because an Activity's onResume override must call the base
            // method; the finally ends the trace either way.
            activity.super$onResume();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override  // android.app.Activity
    public boolean onTouchEvent(MotionEvent event) {
        try {
            JoinPoint staticPart = Factory.makeJP(MobTranPullLockActivity.onTouchEventJoinPoint, this, this, event);
            if(!TraceActivity.tracer.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] stateArr = new Object[] {this, event, staticPart};
                // The aspect's Object result is unboxed back to the boolean that onTouchEvent must
                // return.
                Object result = activity.aroundExecution(new MobTranPullLockActivity$OnTouchEventClosure(stateArr).linkClosureAndJoinPoint(0x11010));
                return Conversions.booleanValue(result);
            }
            return onTouchEventBody(this, event, staticPart);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Finishes on any touch and always returns true, so every event counts as handled; only finish
     * sits in the try, so end still follows begin.
     */
    static final boolean onTouchEventBody(MobTranPullLockActivity activity, MotionEvent event, JoinPoint onTouchEventJoinPoint) {
        TraceActivity.tracer.begin();
        try {
            activity.finish();
        }
        catch(Throwable unused_ex) {
        }
        TraceActivity.tracer.end();
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static body a way to reach Activity.onCreate, which a static method cannot call
     * through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same bridge for Activity.onResume, used by onResumeBody.
     */
    private void super$onResume() {
        super.onResume();
    }
}

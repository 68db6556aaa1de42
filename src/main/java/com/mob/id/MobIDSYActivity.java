/*
 * An activity that dismisses itself early: on create it adds the window flags listed in the
 * intent's "fg" int array, on resume it finishes while the screen is on, and a touch finishes it.
 * Each lifecycle override makes a join point from static parts prepared at class load. When the
 * tracer is idle it hands a closure holding its arguments to the trace aspect; when the tracer is
 * active it calls the static body itself. The bodies wrap their work in tracer begin and end, and
 * rethrow$ lets any failure escape the overrides undeclared.
 */
package com.mob.id;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.MotionEvent;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MobIDSYActivity extends Activity {
    /**
     * Filled by ajc$preClinit from the static initializer; the overrides read them on every call.
     */
    private static JoinPoint.StaticPart onCreateJoinPoint = null;
    private static JoinPoint.StaticPart onResumeJoinPoint = null;
    private static JoinPoint.StaticPart onTouchEventJoinPoint = null;

    static {
        // Must run before any instance exists, or makeJP would receive null static parts.
        MobIDSYActivity.ajc$preClinit();
    }

    public MobIDSYActivity() {
        super();
    }

    private static void ajc$preClinit() {
        // Builds one method-execution static part per override from its name, declaring class,
        // parameter type and return type.
        Factory factory = new Factory("<Unknown>", MobIDSYActivity.class);
        MobIDSYActivity.onCreateJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.mob.id.MobIDSYActivity", "android.os.Bundle", "arg0", "", "void"), 13);
        MobIDSYActivity.onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.mob.id.MobIDSYActivity", "", "", "", "void"), 29);
        MobIDSYActivity.onTouchEventJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onTouchEvent", "com.mob.id.MobIDSYActivity", "android.view.MotionEvent", "arg0", "", "boolean"), 41);
    }

    @Override  // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Captures this activity as both this and target, along with the bundle.
            JoinPoint staticPart = Factory.makeJP(MobIDSYActivity.onCreateJoinPoint, this, this, savedInstanceState);
            // Route through the trace aspect unless it is already tracing
            if(!TraceActivity.tracer.isTracing()) {
                // With the tracer idle, the closure is left to call onCreateBody and this method
                // returns.
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] stateArr = new Object[] {this, savedInstanceState, staticPart};
                // The array order, activity then bundle then join point, is the order the closure
                // casts.
                activity.aroundExecution(new MobIDSYActivity$OnCreateClosure(stateArr).linkClosureAndJoinPoint(0x11010));
                return;
            }
            // An active tracer means the body runs directly, without another pass through the
            // aspect.
            onCreateBody(this, savedInstanceState, staticPart);
        } catch (Throwable throwable) {
            // Passes any Throwable out of onCreate unchanged, checked ones included.
            throw rethrow$(throwable);
        }
    }

    /**
     * Package-visible and static so the closure can invoke it with its unpacked state.
     */
    static final void onCreateBody(MobIDSYActivity activity, Bundle savedInstanceState, JoinPoint onCreateJoinPoint) {
        // Paired with the end in the finally, which runs even if the base onCreate throws.
        TraceActivity.tracer.begin();
        try {
            // The base onCreate runs first; the window flags follow.
            activity.super$onCreate(savedInstanceState);
            try {
                if(activity.getIntent() != null) {
                    // Flags are added one by one in array order. If the extra is absent the null
                    // array throws in the loop, and the catch returns quietly, still passing
                    // through the finally.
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
            // Only the activity is recorded, since onResume has no parameters.
            JoinPoint staticPart = Factory.makeJP(MobIDSYActivity.onResumeJoinPoint, this, this);
            if(!TraceActivity.tracer.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] stateArr = new Object[] {this, staticPart};
                // The closure holds the activity and the join point, in the order its run reads
                // them.
                activity.aroundExecution(new MobIDSYActivity$OnResumeClosure(stateArr).linkClosureAndJoinPoint(0x11010));
                return;
            }
            onResumeBody(this, staticPart);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Static so the resume closure can reach it.
     */
    static final void onResumeBody(MobIDSYActivity activity, JoinPoint onResumeJoinPoint) {
        TraceActivity.tracer.begin();
        try {
            // Finishes when the screen is on at resume; any failure here is swallowed so the base
            // onResume is still reached.
            if(((PowerManager)activity.getSystemService(Context.POWER_SERVICE)).isScreenOn()) {
                activity.finish();
            }
        }
        catch(Throwable unused_ex) {
        }
        try {
            // Still called after finish, because an Activity's onResume must call the base method;
            // the finally closes the trace.
            activity.super$onResume();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override  // android.app.Activity
    public boolean onTouchEvent(MotionEvent event) {
        try {
            JoinPoint staticPart = Factory.makeJP(MobIDSYActivity.onTouchEventJoinPoint, this, this, event);
            if(!TraceActivity.tracer.isTracing()) {
                TraceActivity activity = TraceActivity.aspectOf();
                Object[] stateArr = new Object[] {this, event, staticPart};
                // Unboxes the aspect's Object result into the boolean onTouchEvent returns.
                Object result = activity.aroundExecution(new MobIDSYActivity$OnTouchEventClosure(stateArr).linkClosureAndJoinPoint(0x11010));
                return Conversions.booleanValue(result);
            }
            return onTouchEventBody(this, event, staticPart);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Any touch finishes the activity and the method returns true, so the event is always reported
     * as handled; only finish is guarded, so end still runs.
     */
    static final boolean onTouchEventBody(MobIDSYActivity activity, MotionEvent event, JoinPoint onTouchEventJoinPoint) {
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
     * Lets the static body reach Activity.onCreate, which it cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does the same for Activity.onResume, used by onResumeBody.
     */
    private void super$onResume() {
        super.onResume();
    }
}

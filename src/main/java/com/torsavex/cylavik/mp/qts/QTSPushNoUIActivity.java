/*
 * An activity that sets no content view; its onCreate and onDestroy only run the Activity
 * lifecycle and log, both routed through TraceActivity's around advice. Each lifecycle method
 * builds a JoinPoint from a static part prepared at class load. When callTracker does not report
 * skipped, it packs its arguments into a closure and passes it to aroundLifecycle, and the
 * closure's run calls the matching Around method; otherwise that method is called directly. The
 * Around methods bracket the super call with callTracker enter and exit, and any Throwable is
 * rethrown unwrapped.
 */
package com.torsavex.cylavik.mp.qts;

import android.app.Activity;
import android.os.Bundle;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.galaxy.common.base.LogHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QTSPushNoUIActivity extends Activity {

    /**
     * Taken from the runtime class, so a subclass logs under its own name.
     */
    public final String TAG = getClass().getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Built on every call from the static part set up by initJoinPoints.
            JoinPoint joinPoint = Factory.makeJP(onCreateJoinPoint, this, this, savedInstanceState);
            if (!TraceActivity.callTracker.isSkipped()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                // This order (activity, bundle, join point) must match the casts in
                // OnCreateClosure.run.
                Object[] state = new Object[]{this, savedInstanceState, joinPoint};
                ProceedingJoinPoint onCreateClosure = new QTSPushNoUIActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648);
                aspect.aroundLifecycle(onCreateClosure);
                return;
            }
            // Skipped path: runs the same body without the advice.
            onCreateAround(this, savedInstanceState, joinPoint);
        } catch (Throwable throwable) {
            // Passes any Throwable, checked ones included, out unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onDestroyJoinPoint, this, this);
            if (!TraceActivity.callTracker.isSkipped()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                // This order (activity, join point) must match the casts in OnDestroyClosure.run.
                Object[] state = new Object[]{this, joinPoint};
                ProceedingJoinPoint onDestroyClosure = new QTSPushNoUIActivity$OnDestroyClosure(state).linkClosureAndJoinPoint(69648);
                aspect.aroundLifecycle(onDestroyClosure);
                return;
            }
            onDestroyAround(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static so the closure can call it with the activity as target; exit runs in finally, keeping
     * enter and exit paired even when super.onCreate throws.
     */
    static final void onCreateAround(QTSPushNoUIActivity target, Bundle savedInstanceState, JoinPoint joinPoint) {
        TraceActivity.callTracker.enter();
        try {
            target.callSuperOnCreate(savedInstanceState);
            LogHelper.tag(target.TAG).d("QTSPushNoUIActivity onCreate");

        } finally {
            TraceActivity.callTracker.exit();
        }

    }

    /**
     * Bridge that lets the static method reach Activity.onCreate, since super cannot be used from
     * a static context.
     */
    private void callSuperOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Same bracketing as onCreateAround, around Activity.onDestroy.
     */
    static final void onDestroyAround(QTSPushNoUIActivity target, JoinPoint joinPoint){
        TraceActivity.callTracker.enter();
        try {
            target.callSuperOnDestroy();
            LogHelper.tag(target.TAG).d("QTSPushNoUIActivity onDestroy");

        } finally {
            TraceActivity.callTracker.exit();
        }

    }

    private void callSuperOnDestroy() {
        super.onDestroy();
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape with no throws clause; the method
        // never returns, so callers write throw only for flow analysis.
        throw (T) thrown;
    }

    static {
        // The two fields below have no initializers, so the values set here at class load are not
        // overwritten afterwards.
        initJoinPoints();
    }
    private static JoinPoint.StaticPart onCreateJoinPoint;
    private static JoinPoint.StaticPart onDestroyJoinPoint;
    private static void initJoinPoints(){
        Factory factory = new Factory("QTSPushNoUIActivity.java",QTSPushNoUIActivity.class);
        // Modifier strings follow java.lang.reflect.Modifier values: 4 for protected onCreate and
        // 1 for public onDestroy.
        onCreateJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("4", "onCreate", "com.torsavex.cylavik.mp.qts.QTSPushNoUIActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 21);
        onDestroyJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1", "onDestroy", "com.torsavex.cylavik.mp.qts.QTSPushNoUIActivity", "", "", "", "void"), 28);
    }
}

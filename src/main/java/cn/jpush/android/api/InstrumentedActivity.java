/*
 * Gives activities a base class whose onStart, onResume, onPause and onStop each wrap their
 * platform callback in an AspectJ around-closure and hand it to the TraceActivity aspect's advice.
 * The advice decides whether the closure body runs. The class initializer builds one static
 * join-point descriptor per callback, and each call then makes a fresh JoinPoint from it that is
 * bound to this instance. In onResume and onPause the closure body also reports the activity to
 * JPushInterface after the super call, while onStart and onStop only call super. Any throwable
 * from the advice leaves unchanged.
 */
package cn.jpush.android.api;

import android.app.Activity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class InstrumentedActivity extends Activity {
    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        // The modifier strings follow java.lang.reflect.Modifier bits, so "1" means public
        // (onStart, onStop) and "4" means protected (onResume, onPause), matching the overrides
        // below.
        Factory factory = new Factory("<Unknown>", InstrumentedActivity.class);
        onStartJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("1", "onStart", "cn.jpush.android.api.InstrumentedActivity", "", "", "", "void"), 0);
        onResumeJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("4", "onResume", "cn.jpush.android.api.InstrumentedActivity", "", "", "", "void"), 0);

        onPauseJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("4", "onPause", "cn.jpush.android.api.InstrumentedActivity", "", "", "", "void"), 0);
        onStopJoinPoint = factory
                .makeSJP("method-execution", factory
                        .makeMethodSig("1", "onStop", "cn.jpush.android.api.InstrumentedActivity", "", "", "", "void"), 0);
    }

    // No initializers here: the static block above has already assigned them.
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;
    private static JoinPoint.StaticPart onStopJoinPoint;

    protected void onPause() {
        try {
            // One new JoinPoint per call, with this as both the executing object and the target,
            // tied to the shared static descriptor.
            JoinPoint point = Factory.makeJP(onPauseJoinPoint, this, this);

            // The closure state holds this at index 0 and the join point at index 1. run ignores
            // its args parameter and reads the activity from state, so super.onPause and the push
            // report happen only if the advice proceeds.
            AroundClosure aroundClosure = new AroundClosure(new Object[]{this, point}) {
                public Object run(Object[] args) {
                    Object[] state = this.state;
                    Object activity = state[0];
                    // The platform pause finishes before JPushInterface.onPause is given the
                    // activity.
                    InstrumentedActivity.super.onPause();
                    JPushInterface.onPause((InstrumentedActivity) activity);

                    return null;
                }
            };
            TraceActivity aspectOf = TraceActivity.aspectOf();
            // linkClosureAndJoinPoint binds the closure to the join point in its state and yields
            // the ProceedingJoinPoint the advice receives. The flag value is passed through as
            // given.
            aspectOf.activityOnXXXAdvice(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Checked throwables from the advice propagate as they are, so this override can throw
            // what its signature does not declare.
            throw rethrow(undeclared);
        }
    }

    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);

            AroundClosure aroundClosure = new AroundClosure(new Object[]{this, point}) {
                public Object run(Object[] args) {
                    Object[] state = this.state;
                    Object activity = state[0];
                    InstrumentedActivity.super.onResume();
                    // This follows the same order as onPause: super.onResume first, then
                    // JPushInterface.onResume with the activity read from state[0].
                    JPushInterface.onResume((InstrumentedActivity) activity);

                    return null;
                }
            };
            TraceActivity aspectOf = TraceActivity.aspectOf();
            aspectOf.activityOnXXXAdvice(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void onStart() {
        try {
            JoinPoint point = Factory.makeJP(onStartJoinPoint, this, this);

            AroundClosure aroundClosure = new AroundClosure(new Object[]{this, point}) {
                public Object run(Object[] args) {
                    // Unlike onResume and onPause, this body only calls super and reports nothing
                    // to JPushInterface.
                    InstrumentedActivity.super.onStart();
                    return null;
                }
            };
            TraceActivity aspectOf = TraceActivity.aspectOf();
            aspectOf.activityOnXXXAdvice(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void onStop() {
        try {
            JoinPoint point = Factory.makeJP(onStopJoinPoint, this, this);

            AroundClosure aroundClosure = new AroundClosure(new Object[]{this, point}) {
                public Object run(Object[] args) {
                    InstrumentedActivity.super.onStop();
                    return null;
                }
            };
            TraceActivity aspectOf = TraceActivity.aspectOf();
            aspectOf.activityOnXXXAdvice(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at runtime and the original
        // throwable leaves as it is, checked or not. The RuntimeException return type lets callers
        // write throw rethrow(...), so the compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}

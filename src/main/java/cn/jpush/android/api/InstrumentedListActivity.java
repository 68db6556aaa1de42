/*
 * Gives list screens a base class whose onStart, onResume, onPause and onStop each pass their
 * platform callback to the TraceActivity aspect's advice as an AspectJ around-closure. The class
 * initializer builds one static join-point descriptor per callback, and each call creates a
 * JoinPoint from its descriptor bound to this instance. Each closure body here only invokes the
 * matching super method, so a lifecycle step runs only if the advice proceeds. Throwables from the
 * advice are rethrown unchanged.
 */
package cn.jpush.android.api;

import android.app.ListActivity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class InstrumentedListActivity extends ListActivity {
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory records this class as the declaring type. The "1" and "4" modifier strings
        // below are the public and protected bits of java.lang.reflect.Modifier, matching each
        // override's access.
        Factory factory = new Factory("<Unknown>", InstrumentedListActivity.class);
        onStartJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onStart", "cn.jpush.android.api.InstrumentedListActivity", "", "", "", "void"),
                        0);
        onStopJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onStop", "cn.jpush.android.api.InstrumentedListActivity", "", "", "", "void"),
                        0);
        onResumeJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("4", "onResume", "cn.jpush.android.api.InstrumentedListActivity", "", "", "", "void"),
                        0);
        onPauseJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("4", "onPause", "cn.jpush.android.api.InstrumentedListActivity", "", "", "", "void"),
                        0);
    }

    // No initializers here: the static block above has already assigned them.
    private static JoinPoint.StaticPart onStartJoinPoint;
    private static JoinPoint.StaticPart onStopJoinPoint;
    private static JoinPoint.StaticPart onResumeJoinPoint;
    private static JoinPoint.StaticPart onPauseJoinPoint;

    protected void onPause() {
        try {
            // One JoinPoint per call, with this as both the executing object and the target of the
            // shared pause descriptor.
            JoinPoint point = Factory.makeJP(onPauseJoinPoint, this, this);

            // The state array carries this and the join point. run ignores its args and just calls
            // super.onPause, which happens only when the advice proceeds.
            AroundClosure aroundClosure = new AroundClosure(new Object[]{this, point}) {
                public Object run(Object[] args) {
                    InstrumentedListActivity.super.onPause();
                    return null;
                }
            };
            TraceActivity aspectOf = TraceActivity.aspectOf();
            // linkClosureAndJoinPoint yields the ProceedingJoinPoint the advice receives, and the
            // flag value is passed through as given.
            aspectOf.activityOnXXXAdvice(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Any checked throwable from the advice escapes unchanged, even though onPause
            // declares none.
            throw rethrow(undeclared);
        }
    }

    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(onResumeJoinPoint, this, this);

            AroundClosure aroundClosure = new AroundClosure(new Object[]{this, point}) {
                public Object run(Object[] args) {
                    InstrumentedListActivity.super.onResume();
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
                    // This body only calls super.onStart. The aspect's advice decides when, or
                    // whether, that call happens.
                    InstrumentedListActivity.super.onStart();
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
                    InstrumentedListActivity.super.onStop();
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
        // T is erased, so this cast does nothing at runtime and the same throwable object is
        // thrown. The RuntimeException return type lets callers write throw rethrow(...), so the
        // compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}

/*
 * Activity base class that runs Dagger injection before the platform onCreate, with onCreate
 * routed through an AspectJ tracing hook. onCreate builds a join point from a static part prepared
 * at class load. If TraceActivity's cflow counter reports valid, it runs the body directly;
 * otherwise it packs its arguments into a closure and passes it to TraceActivity.traceActivity.
 * The body raises the counter, injects, calls Activity.onCreate through superOnCreate, and lowers
 * the counter. fragmentInjector exposes the injected fragment dispatcher.
 */
package dagger.android;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import javax.inject.Inject;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class DaggerActivity extends Activity {
    /**
     * Describes the onCreate execution; ajc$preClinit fills it in the static initializer, before
     * any instance can call onCreate.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("DaggerActivity.java", DaggerActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "dagger.android.DaggerActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 37);
    }

    /**
     * Injection has to come before super.onCreate so the fields are set first; the finally block
     * keeps the counter balanced even if injection or onCreate throws.
     */
    static final /* synthetic */ void onCreate_aroundBody0(DaggerActivity daggerActivity, Bundle savedInstanceState, JoinPoint joinPoint) {
        TraceActivity.cflowCounter.inc();
        try {
            AndroidInjection.inject(daggerActivity);
            daggerActivity.superOnCreate(savedInstanceState);
        } finally {
            TraceActivity.cflowCounter.dec();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JoinPoint joinPoint;
        JoinPoint closureJoinPoint;
        Object[] objArr;
        try {
            joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            if (TraceActivity.cflowCounter.isValid()) {
                onCreate_aroundBody0(this, savedInstanceState, joinPoint);
                return;
            }
            closureJoinPoint = joinPoint;
            TraceActivity instance = TraceActivity.getInstance();
            // The array order must match the casts in DaggerActivity$AjcClosure1.run.
            objArr = new Object[3];
            objArr[0] = this;
            objArr[1] = savedInstanceState;
            objArr[2] = closureJoinPoint;
            instance.traceActivity(new DaggerActivity$AjcClosure1(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Lets the static body reach Activity.onCreate, which it cannot call with super.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public AndroidInjector<Fragment> fragmentInjector() {
        return this.fragmentInjector;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

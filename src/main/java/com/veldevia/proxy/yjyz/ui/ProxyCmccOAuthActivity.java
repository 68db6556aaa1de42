/*
 * Wraps the activity's onCreate and onDestroy in lifecycle tracing. Static join-point descriptors
 * are built once at class load. Each lifecycle call then either hands a closure to the
 * TraceActivity aspect's aroundLifecycle or, when the tracer already reports tracing, runs the
 * body directly. Each body brackets the superclass call between tracer.begin and tracer.end.
 */
package com.veldevia.proxy.yjyz.ui;

import android.os.Bundle;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import sdk.auth.onekey.operator.cmcc.ui.BaseActivity2;

public class ProxyCmccOAuthActivity extends BaseActivity2 {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Must run before any lifecycle call, since makeJP reads these descriptors.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ProxyCmccOAuthActivity.java", ProxyCmccOAuthActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.veldevia.proxy.yjyz.ui.ProxyCmccOAuthActivity",
                        "android.os.Bundle", "arg0", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onDestroy", "com.veldevia.proxy.yjyz.ui.ProxyCmccOAuthActivity",
                        "", "", "", "void"), 0);
    }

    static final void onCreate_aroundBody0(ProxyCmccOAuthActivity activity, Bundle bundle, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            // Static bodies cannot use super, so the call goes through a private instance helper.
            activity.super$onCreate(bundle);
        } finally {
            // In finally so that end still pairs with begin when the superclass throws.
            TraceActivity.tracer.end();
        }
    }

    static final void onDestroy_aroundBody2(ProxyCmccOAuthActivity activity, JoinPoint point) {
        TraceActivity.tracer.begin();
        try {
            activity.super$onDestroy();
        } finally {
            TraceActivity.tracer.end();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            // 未跳过切面时交由切面包裹执行
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                // Array order must match the state indices the closure reads back.
                Object[] args = {this, savedInstanceState, point};
                aspect.aroundLifecycle(new ProxyCmccOAuthActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
                return;
            }
            // When tracing is already active, the body runs directly and still calls tracer.begin
            // and end around super.
            onCreate_aroundBody0(this, savedInstanceState, point);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.tracer.isTracing()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] args = {this, point};
                aspect.aroundLifecycle(new ProxyCmccOAuthActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
                return;
            }
            onDestroy_aroundBody2(this, point);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable, checked or not, is thrown as it is;
        // the RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    private void super$onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void super$onDestroy() {
        super.onDestroy();
    }

}

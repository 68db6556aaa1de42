/*
 * Activity that initialises the open API service on create and on each new intent, and on resume
 * hands itself to that service and finishes. onCreate, onNewIntent and onResume each build an
 * AspectJ join point. When TraceActivity's tracer is not disabled, the matching static body method
 * is wrapped in a closure passed to the aspect's aroundLifecycle; otherwise the body is called
 * directly. Each body brackets its work with tracer enter and exit calls.
 */
package com.oblalor.android.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.torsavex.galaxy.common.base.Common;
import com.cylavik.framework.core.service.OpenAPIService;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 类描述：OpenAPIActivity
 */
public class OpenApiActivity extends Activity {
    /**
     * Static join point descriptions for onCreate, onNewIntent and onResume, filled once by
     * ajc$preClinit when the class loads and read each time a join point is built.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("OpenApiActivity.java", OpenApiActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.oblalor.android.openapi.OpenApiActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 20);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onNewIntent", "com.oblalor.android.openapi.OpenApiActivity", "android.content.Intent",
                "intent", "", "void"), 26);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.oblalor.android.openapi.OpenApiActivity", "", "", "", "void"), 33);
    }

    /**
     * Holds the real onCreate work and is reached either directly or through
     * OpenApiActivity$OnCreateClosure. The finally block keeps tracer enter and exit paired even
     * if the superclass call or init throws.
     */
    static final void onCreateBody(OpenApiActivity activity, Bundle savedInstanceState, JoinPoint point) {
        TraceActivity.tracer.enter();
        try {
            activity.super$onCreate(savedInstanceState);
            Common.getInstance().getService(OpenAPIService.class).init();
        } finally {
            TraceActivity.tracer.exit();
        }
    }

    // Lifecycle calls are routed through the TraceActivity aspect unless it is disabled
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, savedInstanceState, point};
                // The closure's run method calls onCreateBody with these three state entries, so
                // their order must match its casts.
                aspect.aroundLifecycle(new OpenApiActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648));
                // Returning here keeps onCreateBody from also running directly below.
                return;
            }
            onCreateBody(this, savedInstanceState, point);
        } catch (Throwable undeclared$) {
            // Throwables, checked ones included, are rethrown unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    static final void onNewIntentBody(OpenApiActivity activity, Intent intent, JoinPoint point) {
        TraceActivity.tracer.enter();
        try {
            activity.super$onNewIntent(intent);
            // Replaces the stored intent, so later getIntent calls see the new intent rather than
            // the one the activity started with.
            activity.setIntent(intent);
            // init runs again for every new intent, not only on first creation.
            Common.getInstance().getService(OpenAPIService.class).init();
        } finally {
            TraceActivity.tracer.exit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, intent);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, intent, point};
                aspect.aroundLifecycle(new OpenApiActivity$OnNewIntentClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onNewIntentBody(this, intent, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onResumeBody(OpenApiActivity activity, JoinPoint point) {
        TraceActivity.tracer.enter();
        try {
            activity.super$onResume();
            // The service receives the activity before finish is requested, while the activity is
            // still resumed.
            Common.getInstance().getService(OpenAPIService.class).attachActivity(activity);

            // 启动完成后，销毁自己
            activity.finish();
        } finally {
            TraceActivity.tracer.exit();
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            if (!TraceActivity.tracer.isDisabled()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, point};
                aspect.aroundLifecycle(new OpenApiActivity$OnResumeClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onResumeBody(this, point);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casts to the caller-inferred type T, an unchecked cast under erasure, so any Throwable
     * escapes without a throws clause. The RuntimeException return type only lets callers write
     * throw rethrow$(...), and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These three helpers let the static body methods reach the Activity superclass
     * implementations, which only instance code can call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void super$onResume() {
        super.onResume();
    }

}

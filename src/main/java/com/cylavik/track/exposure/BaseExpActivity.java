/*
 * Routes the activity's onCreate through the TraceActivity aspect's around advice, and inside that
 * body installs a layout inflater factory that swaps support RecyclerView tags for
 * ExpRecyclerView. onCreate builds a join point from the static part prepared at class load. It
 * packs the activity, bundle and join point into a closure and hands that closure to the advice.
 * When the closure runs, onCreateBody sets the factory and then calls the superclass onCreate. In
 * the four-argument inflation path, every other tag goes to the AppCompat delegate.
 */
package com.cylavik.track.exposure;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.track.exposure.view.ExpRecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseExpActivity extends AppCompatActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Runs at class load, so the static part exists before any onCreate builds a join point
        // from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("BaseExpActivity.java", BaseExpActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.cylavik.track.exposure.BaseExpActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 19);
    }

    static final void onCreateBody(BaseExpActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // The factory is set before the superclass onCreate because a LayoutInflater accepts a
        // factory only once, and AppCompat installs its own factory when none is set yet.
        LayoutInflaterCompat.setFactory2(LayoutInflater.from(activity), activity.new DWInflaterFactory(activity.getDelegate()));
        activity.super$onCreate(savedInstanceState);
    }

    // The body runs through the TraceActivity aspect's around advice.
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            TraceActivity aspect = TraceActivity.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.activityOnXXXAdvice(new BaseExpActivity$OnCreateClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Casting to an inferred type lets checked throwables from the advice escape onCreate, which
     * declares none, without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class DWInflaterFactory implements LayoutInflater.Factory2 {
        private AppCompatDelegate delegate;

        public DWInflaterFactory(AppCompatDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
            // Only the fully qualified support RecyclerView tag is replaced; a short or
            // differently packaged tag name is not.
            if (name.equals("android.support.v7.widget.RecyclerView")) {
                ExpRecyclerView expRecyclerView = new ExpRecyclerView(context, attrs);
                DLog.log("MainActivity","onCreateView 1");
                return expRecyclerView;
            }
            // Other tags get AppCompat's own view creation, so the rest of the layout keeps its
            // usual widget substitution.
            return delegate.createView(view, name, context, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            if (name.equals("android.support.v7.widget.RecyclerView")) {
                ExpRecyclerView expRecyclerView = new ExpRecyclerView(context, attrs);
                DLog.log("MainActivity","onCreateView 2");
                return expRecyclerView;
            }
            // Returning null lets the inflater fall back to its default view creation.
            return null;
        }
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

/*
 * Routes the Activity's onPause and onResume through the TraceActivity aspect: each override hands
 * it a closure and a join point instead of running the work inline. The real work sits in the
 * static aroundBody methods, which call the superclass method and then report the event to
 * StatService. The join point descriptors are built once per class load and shared by all
 * instances.
 */
package com.tencent.stat;

import android.app.Activity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EasyActivity extends Activity
    {
        /**
         * The superclass onPause runs before StatService hears of the pause.
         */
        static final void onPause_aroundBody2( EasyActivity easyActivity, JoinPoint joinPoint )
        {
            easyActivity.super$onPause();
            StatService.onPause(easyActivity);
        }

        static final void onResume_aroundBody0( EasyActivity easyActivity, JoinPoint joinPoint )
        {
            easyActivity.super$onResume();
            StatService.onResume(easyActivity);
        }

        /**
         * Builds one static descriptor each for onResume and onPause, so a call only adds its
         * instance through Factory.makeJP.
         */
        private static /* synthetic */ void ajc$preClinit()
        {
            Factory factory = new Factory("<Unknown>", EasyActivity.class);
            onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.stat.EasyActivity", "", "", "", "void"), 0);
            onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.stat.EasyActivity", "", "", "", "void"), 0);
        }
    
        
            @Override
    protected void onPause()
            {
                try
                {
                    // This activity serves as both this and target of the join point. Any
                    // throwable the advice raises is rethrown unchanged.
                    TraceActivity.aspectOf().activityOnXXXAdvice(new EasyActivity$AjcClosure3(new Object[] {this, Factory.makeJP(onPauseJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
                }
                catch (Throwable throwable)
                {
                    throw rethrow$(throwable);
                }
            }
        
            @Override
    protected void onResume()
            {
                try
                {
                    TraceActivity.aspectOf().activityOnXXXAdvice(new EasyActivity$AjcClosure1(new Object[] {this, Factory.makeJP(onResumeJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
                }
                catch (Throwable throwable)
                {
                    throw rethrow$(throwable);
                }
            }

        // Rethrows any throwable unchecked.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$( Throwable thrown ) throws T
        {
            // T is inferred as RuntimeException at the call sites, so checked throwables pass
            // through undeclared.
            throw (T) thrown;
        }

        /**
         * A static body method cannot call super for another instance, so this accessor does it.
         */
        private void super$onPause()
        {
            super.onPause();
        }

        private void super$onResume()
        {
            super.onResume();
        }
    
    
        /**
         * Null until the static block fills them. That block must stay below these declarations,
         * or their null initializers would overwrite its values.
         */
        private static /* synthetic */ JoinPoint.StaticPart onPauseJoinPoint = null;
        private static /* synthetic */ JoinPoint.StaticPart onResumeJoinPoint = null;
    
        static
        {
            ajc$preClinit();
        }
        
    }

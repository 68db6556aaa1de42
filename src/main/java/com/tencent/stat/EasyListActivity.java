/*
 * Gives ListActivity the same wrapping as the plain activity variant: onPause and onResume pass a
 * closure and a join point to the TraceActivity aspect. The static aroundBody methods hold the
 * work: the superclass call first, then a StatService report for this list activity. Both
 * descriptors are created in a static initializer and reused by every call.
 */
package com.tencent.stat;

import android.app.ListActivity;

import com.cylavik.apm.capture.hook.TraceActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EasyListActivity extends ListActivity
    {
        /**
         * Ordering matters here: ListActivity's own onPause finishes before the pause is reported.
         */
        static final void onPause_aroundBody2( EasyListActivity easyListActivity, JoinPoint joinPoint )
        {
            easyListActivity.super$onPause();
            StatService.onPause(easyListActivity);
        }

        static final void onResume_aroundBody0( EasyListActivity easyListActivity, JoinPoint joinPoint )
        {
            easyListActivity.super$onResume();
            StatService.onResume(easyListActivity);
        }

        /**
         * Prepares the two method-execution descriptors once, so each lifecycle call only builds a
         * lightweight join point from them.
         */
        private static /* synthetic */ void ajc$preClinit()
        {
            Factory factory = new Factory("<Unknown>", EasyListActivity.class);
            onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.stat.EasyListActivity", "", "", "", "void"), 0);
            onPauseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.stat.EasyListActivity", "", "", "", "void"), 0);
        }
    
        
            @Override
    protected void onPause()
            {
                try
                {
                    // Any Throwable from the advice, checked or not, leaves this method unchanged
                    // through rethrow$.
                    TraceActivity.aspectOf().activityOnXXXAdvice(new EasyListActivity$AjcClosure3(new Object[] {this, Factory.makeJP(onPauseJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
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
                    TraceActivity.aspectOf().activityOnXXXAdvice(new EasyListActivity$AjcClosure1(new Object[] {this, Factory.makeJP(onResumeJoinPoint, this, this)}).linkClosureAndJoinPoint(69648));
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
            // Returning RuntimeException lets callers write throw rethrow$(...), so the method
            // visibly ends there.
            throw (T) thrown;
        }

        /**
         * Private accessors let the static body methods reach ListActivity's lifecycle methods on
         * the given instance.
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
         * Declared with null before the static block runs, so the block's later assignments are
         * the values that remain.
         */
        private static /* synthetic */ JoinPoint.StaticPart onPauseJoinPoint = null;
        private static /* synthetic */ JoinPoint.StaticPart onResumeJoinPoint = null;
    
        static
        {
            ajc$preClinit();
        }
        
    }

/*
 * Abstract base activity that adds analytics timing and optional exposure tracking to
 * BaseActivity. onResume and onPause each build an AspectJ join point and pass TraceActivity's
 * advice a closure whose run calls resumeBody or pauseBody. Those bodies call the real superclass
 * lifecycle method, report page start or end to UmengService under getPageName, and measure stay
 * time through mStayTime, which is set on resume and consumed on pause. preHandle may install an
 * inflater factory that swaps RecyclerView for ExpRecyclerView. Subclasses still owe
 * getTrackingPageType.
 */
package com.oblalor.android.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatDelegate;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.cylavik.apm.capture.hook.TraceActivity;
import com.cylavik.common.util.ScreenBottomBarUtils;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.service.UmengService;
import com.oblalor.android.statistic.track.app.PageStayTrack;
import com.cylavik.track.exposure.DLog;
import com.cylavik.track.exposure.view.ExpRecyclerView;

import common.base.Common;
import common.base.LogHelper;
import common.mvvm.view.BaseActivity;
import common.mvvm.view.dialog.LoadingDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class GZBaseActivity extends BaseActivity implements TrackingPageType {

    /**
     * Uptime in ms of the last resume, or 0 when none is pending. pauseBody reports a stay only
     * when this is above zero and then resets it, so a pause with no matching resume sends
     * nothing. Example: resumed at 10000 and paused at 13500 gives a 3500 ms stay.
     */
    protected long mStayTime = 0;
    private static JoinPoint.StaticPart resumeStaticPart = null;
    private static JoinPoint.StaticPart pauseStaticPart = null;
    static {
        initStaticParts();
    }

    /**
     * Builds one method-execution static join point each for onResume and onPause. They are
     * created once when the class loads and shared by every instance, and both must exist before
     * Factory.makeJP is called.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("GZBaseActivity.java", GZBaseActivity.class);
        resumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.oblalor.android.base.GZBaseActivity", "", "", "", "void"), 45);
        pauseStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.oblalor.android.base.GZBaseActivity", "", "", "", "void"), 53);
    }

    private void callSuperOnPause() {
        super.onPause();
    }
    /**
     * Runs the real pause work in a fixed order: the superclass pause first, then the Umeng pause
     * and page end, then the stay-time track. The join point argument is not used.
     */
    static final void pauseBody(GZBaseActivity _this, JoinPoint joinPoint) {
        _this.callSuperOnPause();
        Common.getInstance().getService(UmengService.class).onPause(_this);
        Common.getInstance().getService(UmengService.class).onPageEnd(_this.getPageName());
        if (_this.mStayTime > 0) {
            new PageStayTrack(null, _this.getPageName(), SystemClock.uptimeMillis() - _this.mStayTime).asyncCommit();
            _this.mStayTime = 0L;
        }
    }

    /**
     * Lets the static resumeBody reach BaseActivity's onResume, since a static method cannot call
     * super.
     */
    private void callSuperOnResume() {
        super.onResume();
    }
    /**
     * Mirrors pauseBody: it runs the superclass resume first, then the Umeng resume and page
     * start, and last records the time that pauseBody subtracts.
     */
    static final void resumeBody(GZBaseActivity _this,JoinPoint joinPoint) {
        _this.callSuperOnResume();
        Common.getInstance().getService(UmengService.class).onResume(_this);
        Common.getInstance().getService(UmengService.class).onPageStart(_this.getPageName());
        _this.mStayTime = SystemClock.uptimeMillis();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Runs for every view created through this hook, so the full-screen flags are reapplied
        // before each view is built.
        ScreenBottomBarUtils.setFullScreenFlags(this);
        return super.onCreateView(parent, name, context, attrs);
    }

    public boolean checkActivityInitialOK() {
        ViewGroup parentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        return parentView != null;
    }

    @Override
    protected LoadingDialog generateLoadingDialog() {
        return new LoadingDialog(this, R.style.loading_dialog) {
            // Keeps the last message so that createContentView can place it in the custom layout.
            // The text is set only when the message is non-empty and the text view is found;
            // otherwise the layout's own text stays.
            private String message;
            @Override
            public void setMessage(String message) {
                super.setMessage(message);
                this.message = message;
            }

            @Override
            protected View createContentView() {
                View dialogView = View.inflate(getContext(), R.layout.loading_layout, null);
                ImageView loadingView = (ImageView) dialogView.findViewById(R.id.iv_loading);
                TextView tvTextView = (TextView) dialogView.findViewById(R.id.tv_loading);
                if (!TextUtils.isEmpty(message) && tvTextView != null) {
                    tvTextView.setText(message);
                }
                loadingView.setBackgroundResource(R.drawable.anim_loading_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) loadingView.getBackground();
                // Turning off one-shot makes the frames repeat instead of stopping after a single
                // pass.
                animationDrawable.setOneShot(false);
                animationDrawable.start();
                return dialogView;
            }
        };
    }

    /**
     * Defaults to false, so a subclass must override this for isNewExposure to return true.
     */
    protected boolean isExposureIntegration() {
        return false;
    }

    public boolean isNewExposure() {
        // The manual AB switch is mapped to "1" or "0" only so it can be logged. The result also
        // requires isExposureIntegration, so both conditions must hold.
        String type = com.torsavex.galaxy.common.base.Common.getService(AbTestService.class).isManualAbTestOn("573") ? "1" : "0";
        LogHelper.tag("TECH_AB_TEST_PRINT").d("tech ab is " + type, new Object[0]);
        return TextUtils.equals("1", type) && isExposureIntegration();
    }

    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(pauseStaticPart, this, this);
            // super.onPause is not called here directly. The pause work runs only through
            // PauseClosure.run, which calls pauseBody with this activity and the join point, and
            // any throwable is rethrown unchanged.
            TraceActivity.aspectOf().activityOnXXXAdvice(new PauseClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(resumeStaticPart, this, this);
            TraceActivity.aspectOf().activityOnXXXAdvice(new ResumeClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes out unchanged without a
        // checked declaration. Callers write "throw sneakyThrow(...)" so that Java treats the
        // statement as ending the method.
        throw (T) thrown;
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        // The factory is installed on this activity's inflater only when isNewExposure holds.
        // Passing the AppCompat delegate keeps every other tag going through normal AppCompat view
        // creation.
        if (isNewExposure()) {
            LayoutInflaterCompat.setFactory2(LayoutInflater.from(this),
                    new ExposureViewInflaterFactory(getDelegate()));
        }
    }

    public class ExposureViewInflaterFactory implements LayoutInflater.Factory2 {

        private AppCompatDelegate mDelegate;

        public ExposureViewInflaterFactory(AppCompatDelegate delegate) {
            this.mDelegate = delegate;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            // Only this exact tag name is replaced. Subclasses and RecyclerViews from other
            // packages fall through to the delegate.
            if (name.equals("android.support.v7.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
                DLog.d("GZBaseActivity", "onCreateView 1");
            }
            if (view == null) {
                return mDelegate.createView(parent, name, context, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            View view = null;
            if (name.equals("android.support.v7.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
                DLog.d("GZBaseActivity", "onCreateView 2");
            }
            if (view == null) {
                // This overload has no parent view, so null is passed to the delegate.
                return mDelegate.createView(null, name, context, attrs);
            }
            return view;
        }
    }
}

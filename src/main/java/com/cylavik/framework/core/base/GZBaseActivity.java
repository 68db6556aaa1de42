/*
 * Base activity that adapts screen density when views are created, supplies its own loading
 * dialog, and records how long the page stays resumed. onResume and onPause each build a join
 * point. When TraceActivity's control-flow counter is not valid, they hand a closure to the
 * aspect's aroundLifecycleMethod; otherwise they run the body directly. Each body raises the
 * counter while it runs and calls the superclass method. The onResume body then stamps mStayTime,
 * and the onPause body commits a PageStayTrack and clears it, so a duration is reported only after
 * a resume. In preHandle, when both the permission-guide flag and the new-exposure check hold, an
 * inflater factory swaps RecyclerView for ExpRecyclerView.
 */
package com.cylavik.framework.core.base;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;

import com.torsavex.awesome.apmcapture.hook.TraceActivity;
import com.oblalor.android.statistic.track.app.PageStayTrack;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;
import com.cylavik.framework.core.R;
import com.cylavik.framework.core.preference.SharePreferenceManager;
import com.cylavik.framework.core.service.AbTestService;
import com.cylavik.framework.core.track.TrackingPageType;
import com.cylavik.framework.core.views.GzLoadingDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 基础Activity
 *
 */
public abstract class GZBaseActivity extends com.torsavex.galaxy.common.mvvm.view.BaseActivity implements TrackingPageType {

    /**
     * Static join point parts for the onResume and onPause executions, built once in ajc$preClinit
     * and reused by every lifecycle call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    /**
     * Uptime in milliseconds taken after onResume completes; 0 means no resume is pending, so
     * onPause skips tracking.
     */
    protected long mStayTime = 0;

    static {
        // Runs when the class initializes, so both join point parts are set before any onResume or
        // onPause reads them.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("GZBaseActivity.java", GZBaseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onResume", "com.cylavik.framework.core.base.GZBaseActivity", "", "", "", "void"), 46);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.cylavik.framework.core.base.GZBaseActivity", "", "", "", "void"), 52);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // Adapts screen density through ScreenUtil each time this callback runs, before the
        // superclass creates the view.
        ScreenUtil.adaptDensity(this);
        return super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Body of onResume: the increment marks the call as inside the traced flow, and the finally
     * block undoes it even if the superclass throws.
     */
    static final void onResume_aroundBody0(GZBaseActivity activity, JoinPoint joinPoint) {
        TraceActivity.ajc$cflowCounter$0.inc();
        try {
            activity.super$onResume();
            // Uptime rather than wall-clock time, so clock changes do not distort the stay
            // duration.
            activity.mStayTime = SystemClock.uptimeMillis();
        } finally {
            TraceActivity.ajc$cflowCounter$0.dec();
        }
    }

    // 不在TraceActivity切面流程内时，交由切面包裹执行
    @Override
    protected void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            // When the counter is not valid, the aspect wraps the call through the closure;
            // otherwise the body runs directly without the aspect.
            if (!TraceActivity.ajc$cflowCounter$0.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                aspect.aroundLifecycleMethod(new GZBaseActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onResume_aroundBody0(this, joinPoint);
        } catch (Throwable throwable) {
            // Passes any Throwable on unchanged, checked ones included, through rethrow$ instead
            // of wrapping it.
            throw rethrow$(throwable);
        }
    }

    static final void onPause_aroundBody2(GZBaseActivity activity, JoinPoint joinPoint) {
        TraceActivity.ajc$cflowCounter$0.inc();
        try {
            activity.super$onPause();
            // Reports only when a resume was recorded. For example, a resume at 10000 ms and a
            // pause at 13500 ms commits 3500 ms under getPageName(). The field is then reset to 0
            // so a second pause cannot report again.
            if (activity.mStayTime > 0) {
                new PageStayTrack(null, activity.getPageName(), SystemClock.uptimeMillis() - activity.mStayTime).commit();
                activity.mStayTime = 0;
            }
        } finally {
            TraceActivity.ajc$cflowCounter$0.dec();
        }
    }

    // 页面停留时长，同样由TraceActivity切面包裹执行
    @Override
    protected void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            if (!TraceActivity.ajc$cflowCounter$0.isValid()) {
                TraceActivity aspect = TraceActivity.aspectOf();
                Object[] state = {this, joinPoint};
                aspect.aroundLifecycleMethod(new GZBaseActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
                return;
            }
            onPause_aroundBody2(this, joinPoint);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    protected LoadingDialog generateLoadingDialog() {
        return new GzLoadingDialog(this, R.style.loading_dialog);
    }

    /**
     * 判断页面是否初始化完成
     */
    public boolean checkActivityInitialOK() {
        // Looks up the framework content container in the decor view; a null result means the page
        // is not yet initialized.
        ViewGroup mContentView = (ViewGroup) this.getWindow().getDecorView()
                .findViewById(android.R.id.content);
        return mContentView != null;
    }

    /**
     * 读取权限引导标记
     */
    public boolean isPermissionGuide() {
        SharePreferenceManager sharePreferenceManager
                = SharePreferenceManager.getInstance(this);
        // Defaults to false when the key has never been stored.
        return sharePreferenceManager.getBoolean("sp_key_permission_guide", false);
    }

    @Override
    protected void preHandle() {
        // The superclass step runs first; the inflater factory is installed only afterwards, and
        // only when both checks pass.
        super.preHandle();
        // 更换inflate，将RecyclerView替换为ExpRecyclerView以实现曝光相关
        if (isPermissionGuide() && isNewExposure()) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            // The factory receives the AppCompat delegate, so every view it does not replace is
            // still created by AppCompat.
            LayoutInflaterCompat.setFactory2(mInflater, new ExposureViewInflaterFactory(getDelegate()));
        }
    }

    /**
     * AB实验573开启且接入新版曝光
     */
    public boolean isNewExposure() {
        // flag becomes "1" only when manual AB test "573" is on; each call logs it at error level
        // before combining it with isExposureIntegration.
        String flag = "0";
        if (Common.getInstance().getService(AbTestService.class).isManualAbTestOn("573")) {
            flag = "1";
        }
        LogHelper.withTag("TECH_AB_TEST_PRINT").error("tech ab is " + flag);
        return TextUtils.equals("1", flag) &&
                isExposureIntegration();
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable escape without being
     * declared; the return type only enables the "throw rethrow$(...)" form at call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inflater factory that builds ExpRecyclerView for the fully qualified androidx RecyclerView
     * tag and passes every other tag to the AppCompat delegate.
     */
    public class ExposureViewInflaterFactory implements LayoutInflater.Factory2 {

        private AppCompatDelegate delegate;

        public ExposureViewInflaterFactory(AppCompatDelegate ownerRef) {
            this.delegate = ownerRef;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

            View view = null;
            // Matches only this exact qualified name, so a subclass tag or any other name falls
            // through to the delegate.
            if (name.equals("androidx.recyclerview.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
            }
            // if delegate method is for inflate this layout by default way
            if (view == null) {
                view = delegate.createView(parent, name, context, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {

            View view = null;
            if (name.equals("androidx.recyclerview.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
            }
            // if delegate method is for inflate this layout by default way
            if (view == null) {
                // This parentless overload passes null as the parent to the delegate.
                view = delegate.createView(null, name, context, attrs);
            }
            return view;
        }
    }

    /**
     * 是否接入新版曝光，子类可覆盖
     */
    protected boolean isExposureIntegration() {
        // Off by default, so isNewExposure returns false and preHandle installs no factory unless
        // a subclass returns true.
        return false;
    }

    /**
     * Bridges that let the static around bodies call the superclass lifecycle methods on a given
     * instance.
     */
    private void super$onResume() {
        super.onResume();
    }

    private void super$onPause() {
        super.onPause();
    }
}

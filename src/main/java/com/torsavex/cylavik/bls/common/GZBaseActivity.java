/*
 * Base activity that adds startup timing, density adaptation, an optional view-inflation hook and
 * a theme override on Android 8.0. Static flags make initViews and the first gain of window focus
 * record SystemClock times into GlobalConfig, once per process across all subclasses. During
 * preHandle it may install a LayoutInflater factory that builds ExpRecyclerView for RecyclerView
 * tags. On API 26 it switches most activities to a dedicated theme. A source type string set by
 * callers tells whether the page was opened from the main page or from a list.
 */
package com.torsavex.cylavik.bls.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.view.BaseActivity;
import com.torsavex.awesome.common.mvvm.view.dialog.LoadingDialog;
import com.torsavex.awesome.exposure.view.ExpRecyclerView;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.IABService;
import com.torsavex.cylavik.bls.api.PrivacyService;
import com.torsavex.cylavik.bls.common.view.GzLoadingDialog;

public abstract class GZBaseActivity extends BaseActivity {

    public static String TYPE_COPY_LIST = "type_copy_list";
    public static String TYPE_MAIN = "type_main";
    /**
     * Shared by every subclass and never reset, so only the first activity to reach initViews, or
     * to gain focus, in the process is timed.
     */
    static boolean isFirstCreate = true;
    static boolean isFirstFocus = true;
    private String sourceType;

    /**
     * True once the window's content frame exists.
     */
    public boolean checkActivityInitialOK() {
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        return contentView != null;
    }

    @Override
    protected LoadingDialog generateLoadingDialog() {
        return new GzLoadingDialog(this, R.style.loading_dialog);
    }

    public boolean isH5Activity() {
        return false;
    }

    public boolean isPermissionGuide() {
        return Common.getService(PrivacyService.class).isPrivacyAgreed();
    }

    /**
     * Needs AB switch "573" on and a subclass that returns true from isExposureIntegration; with
     * the default false, the switch alone has no effect.
     */
    public boolean isNewExposure() {
        String ab_573 = "0";
        if (Common.getService(IABService.class).isEnabled("573")) {
            ab_573 = "1";
        }
        return TextUtils.equals("1", ab_573) && isExposureIntegration();
    }

    protected boolean isExposureIntegration() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        if (isFirstCreate) {
            isFirstCreate = false;
            GlobalConfig.FIRST_ACTIVITY_CREATE = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public View onCreateView(View parent,
                             String name, Context context, AttributeSet attrs) {
        // Adapts the density each time this callback runs, before the view is built.
        ScreenUtil.adaptDensity(this);
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void preHandle() {
        super.preHandle();
        // The factory must be in place before the layout is inflated for RecyclerView tags to be
        // swapped; it requires both privacy consent and the exposure switch.
        if (isPermissionGuide() && isNewExposure()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            LayoutInflaterCompat.setFactory2(inflater, new ExposureViewInflaterFactory(getDelegate()));
        }
        // On API 26 only, every activity gets ActivityStyle_8_0 except those whose class name
        // contains one of the three listed strings. Because matching uses contains, any class in
        // the two named packages, or nested in RtcActivity, is also excluded.
        if (Build.VERSION.SDK_INT == 26) {
            if (!getClass()
                    .getName()
                    .contains(
                            "com.megvii.meglive_sdk")
                    && !getClass()
                    .getName()
                    .contains(
                            "com.torsavex.awesome.camera2record")
                    && !getClass()
                    .getName()
                    .contains(
                            "com.torsavex.cylavik.bl.content.rtc.RtcActivity")) {
                setTheme(R.style.ActivityStyle_8_0);
            }
        }
    }

    /**
     * A null or unknown source type makes both this method and isSourceFromList return false.
     */
    public boolean isSourceFromMain() {
        return TYPE_MAIN.equals(sourceType);
    }

    public boolean isSourceFromList() {
        return TYPE_COPY_LIST.equals(sourceType);
    }

    /**
     * Stores any string; given TYPE_MAIN, it also marks the main source.
     */
    public void setSourceFromList(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (isFirstFocus && hasWindowFocus) {
            isFirstFocus = false;
            GlobalConfig.FIRST_ACTIVITY_FOCUS = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Swaps in ExpRecyclerView only for the exact fully qualified tag, so a subclass tag or a
     * short name is built normally. Every other tag goes to the AppCompat delegate, so AppCompat's
     * own widget substitution still applies.
     */
    public class ExposureViewInflaterFactory implements LayoutInflater.Factory2 {

        private AppCompatDelegate delegate;

        public ExposureViewInflaterFactory(AppCompatDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = null;
            if (name.equals("androidx.recyclerview.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
            }
            return view == null ? delegate.createView(parent, name, context, attrs) : view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            View view = null;
            if (name.equals("androidx.recyclerview.widget.RecyclerView")) {
                view = new ExpRecyclerView(context, attrs);
            }
            // This parentless overload passes null as the parent to the delegate.
            return view == null ? delegate.createView(null, name, context, attrs) : view;
        }
    }

}

/*
 * Load-more footer for a SmartRefreshLayout: a centred horizontal row holds a progress ImageView
 * and a title TextView, built in code by initView and then styled from ClassicsFooter XML
 * attributes. The refresh layout drives it through the RefreshFooter callbacks: onStateChanged
 * picks the title text, onStartAnimator shows and spins the progress image, and onFinish stops it
 * and returns how long to wait. The mNoMoreData flag, changed through setNoMoreData, makes those
 * three callbacks leave the view alone so the all-loaded text stays. The primary colour is held in
 * mBackgroundColor and passed to the kernel's c method once onInitialized supplies a kernel.
 */
package com.torsavex.beetle.mp.cbl.common.ui.smartrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 经典刷新尾巴
 */
@SuppressLint("RestrictedApi")
public class CustomClassicsFooter extends RelativeLayout implements RefreshFooter {

    /**
     * Public static texts read at construction and at each state change, so assigning one affects
     * every footer that reads it afterwards.
     */
    public static String REFRESH_FOOTER_PULLUP = "";
    public static String REFRESH_FOOTER_RELEASE = "";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_FINISH = "";
    public static String REFRESH_FOOTER_FAILED = "";
    public static String REFRESH_FOOTER_ALLLOADED = "全部加载完成";


    protected TextView mTitleText;
    protected ImageView mProgressView;
    protected ProgressDrawable mProgressDrawable;

    /**
     * When true, onStateChanged, onStartAnimator and onFinish change neither the title nor the
     * progress view.
     */
    protected boolean mNoMoreData;
    /**
     * Last primary colour, kept so onInitialized can hand it to a kernel that did not exist when
     * the colour was set; 0 until set.
     */
    protected int mBackgroundColor;

    protected RefreshKernel mRefreshKernel;
    /**
     * Default style; initView may replace it by ordinal from XML.
     */
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    /**
     * Milliseconds returned by onFinish while more data can still load.
     */
    protected int mFinishDuration = 500;

    //<editor-fold desc="RelativeLayout">
    public CustomClassicsFooter(Context context) {
        super(context);
        this.initView(context, null, 0);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs, 0);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs, defStyleAttr);
    }

    //</editor-fold>

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {

        DensityUtil density = new DensityUtil();

        setMinimumHeight(density.a(60));

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setId(android.R.id.widget_frame);
        centerLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        centerLayout.setOrientation(LinearLayout.HORIZONTAL);

        this.mProgressView = new ImageView(context);
        // The interpolator stays on the view's animator, so the rotation used when no
        // ProgressDrawable exists turns at constant speed.
        this.mProgressView.animate().setInterpolator(new LinearInterpolator());
        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpProgress.setMargins(0, 0, density.a(10), 0);
        centerLayout.addView(this.mProgressView, lpProgress);

        this.mTitleText = new TextView(context);
        this.mTitleText.setTextColor(0xff666666);
        this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
        LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLayout.addView(this.mTitleText, lpTitle);

        RelativeLayout.LayoutParams lpCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);
        // Hidden at runtime until loading starts; left visible in the layout editor so the preview
        // shows it.
        if (!isInEditMode()) {
            this.mProgressView.setVisibility(GONE);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);

        // The attribute holds an enum ordinal; with no attribute the current Translate ordinal is
        // read back and the style stays the same.
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, this.mSpinnerStyle.ordinal())];

        // A custom progress drawable leaves mProgressDrawable null, which makes start, finish and
        // setNoMoreData animate the view's rotation instead.
        if (TypedArrayUtil.hasValue(ta, R.styleable.ClassicsFooter_srlDrawableProgress)) {
            this.mProgressView.setImageDrawable(ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress));
        } else {
            this.mProgressDrawable = new ProgressDrawable();
            this.mProgressDrawable.b(0xff666666);
            this.mProgressView.setImageDrawable(this.mProgressDrawable);
        }

        if (TypedArrayUtil.hasValue(ta, R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            this.mTitleText.setTextSize(ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, 16));
        } else {
            this.mTitleText.setTextSize(16);
        }

        // Each colour is applied only when present, so a missing attribute keeps the grey text set
        // above.
        if (TypedArrayUtil.hasValue(ta, R.styleable.ClassicsFooter_srlPrimaryColor)) {
            this.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (TypedArrayUtil.hasValue(ta, R.styleable.ClassicsFooter_srlAccentColor)) {
            this.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // The TypedArray goes back to the pool and must not be read after this.
        ta.recycle();
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.mSpinnerStyle;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        // Keeps the kernel for later setPrimaryColor calls and at once passes it the colour stored
        // so far.
        this.mRefreshKernel = kernel;
        this.mRefreshKernel.c(this.mBackgroundColor);
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        if (!this.mNoMoreData) {
            this.mProgressView.setVisibility(VISIBLE);
            if (this.mProgressDrawable != null) {
                this.mProgressDrawable.start();
            } else {
                // 36000 degrees over 100000 ms is 100 turns at one turn per second; onFinish and
                // setNoMoreData replace it with a 300 ms rotation back to 0.
                this.mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // With no more data, returns 0 instead of mFinishDuration and leaves the all-loaded text
        // untouched.
        if (!this.mNoMoreData) {
            if (this.mProgressDrawable != null) {
                this.mProgressDrawable.stop();
            } else {
                this.mProgressView.animate().rotation(0).setDuration(300);
            }
            // Hidden after the animation is stopped, so the title stands alone with the finish or
            // failed text.
            this.mProgressView.setVisibility(View.GONE);
            if (success) {
                this.mTitleText.setText(REFRESH_FOOTER_FINISH);
            } else {
                this.mTitleText.setText(REFRESH_FOOTER_FAILED);
            }
            return this.mFinishDuration;
        }
        return 0;
    }

    @Override
    public void setPrimaryColors(int ... colors) {
        // Only a FixedBehind footer takes colours from the layout; any other style keeps its own.
        if (this.mSpinnerStyle == SpinnerStyle.FixedBehind) {
            if (colors.length > 0) {
                // A bitmap background is kept instead of being replaced by a flat colour.
                if (!(getBackground() instanceof BitmapDrawable)) {
                    this.setPrimaryColor(colors[0]);
                }
                if (colors.length > 1) {
                    this.setAccentColor(colors[1]);
                } else {
                    // With one colour, the accent contrasts with it: a white primary gives grey
                    // 0xff666666 text, any other primary gives white.
                    this.setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
                }
            }
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // States not listed in the switch leave the title as it is.
        if (!this.mNoMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                    this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
                    break;
                case Loading:
                    this.mTitleText.setText(REFRESH_FOOTER_LOADING);
                    break;
                case ReleaseToLoad:
                    this.mTitleText.setText(REFRESH_FOOTER_RELEASE);
                    break;
                case Refreshing:
                    this.mTitleText.setText(REFRESH_FOOTER_REFRESHING);
                    // The progress image is hidden while the header side is refreshing.
                    this.mProgressView.setVisibility(GONE);
                    break;
            }
        }
    }


    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, so repeated calls do not reset the text or animation; true
        // is returned either way.
        if (this.mNoMoreData != noMoreData) {
            this.mNoMoreData = noMoreData;
            if (noMoreData) {
                this.mTitleText.setText(REFRESH_FOOTER_ALLLOADED);
            } else {
                this.mTitleText.setText(REFRESH_FOOTER_PULLUP);
            }
            if (this.mProgressDrawable != null) {
                this.mProgressDrawable.stop();
            } else {
                this.mProgressView.animate().rotation(0).setDuration(300);
            }
            this.mProgressView.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Returns this for chaining; the kernel is told only once onInitialized has supplied it.
     */
    public CustomClassicsFooter setPrimaryColor(int primaryColor) {
        this.mBackgroundColor = primaryColor;
        this.setBackgroundColor(primaryColor);
        if (this.mRefreshKernel != null) {
            this.mRefreshKernel.c(this.mBackgroundColor);
        }
        return this;
    }

    public CustomClassicsFooter setAccentColor(int accentColor) {
        this.mTitleText.setTextColor(accentColor);
        // With a custom progress drawable only the text colour changes.
        if (this.mProgressDrawable != null) {
            this.mProgressDrawable.b(accentColor);
        }
        return this;
    }

    public TextView getTitleText() {
        return this.mTitleText;
    }

    public ImageView getProgressView() {
        return this.mProgressView;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}

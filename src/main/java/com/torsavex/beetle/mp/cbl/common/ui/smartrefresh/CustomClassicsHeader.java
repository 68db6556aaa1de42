/*
 * Pull-to-refresh header for a SmartRefreshLayout that swaps between a static image and a
 * frame-animated progress image. initView adds a hidden status-bar-height spacer, inflates the
 * data-bound layout into a horizontal row placed below that spacer, and reads GZRefreshHeader and
 * ClassicsHeader attributes. The refresh layout then drives it: onStateChanged chooses which image
 * is shown, onStartAnimator starts the frame animation, and onFinish stops it, shows the static
 * image again and returns mFinishDuration. The primary colour is kept in mBackgroundColor and
 * passed to the kernel's b method once onInitialized provides a kernel, and setTopBlank adds top
 * padding inside the inflated content.
 */
package com.torsavex.beetle.mp.cbl.common.ui.smartrefresh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.beetle.mp.cbl.common.ui.R;
import com.torsavex.beetle.mp.cbl.common.ui.databinding.MpLayoutSmartRefreshheaderViewAprilBinding;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 经典刷新头
 */
@SuppressLint("RestrictedApi")
public class CustomClassicsHeader extends RelativeLayout implements RefreshHeader {
    /**
     * Binding of the inflated layout; the two image fields come from it, and setTopBlank pads its
     * rlContent.
     */
    protected MpLayoutSmartRefreshheaderViewAprilBinding mBinding;
    protected ImageView mProgressView;
    protected ImageView mStaticView;
    protected int mBackgroundColor;
    /**
     * Animation started and stopped by the frame helpers; when null, start and finish fall back to
     * an AnimationDrawable background.
     */
    protected AnimationDrawable mAnimationDrawable;
    protected RefreshKernel mRefreshKernel;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected boolean mEnableLastTime;
    protected int mFinishDuration = 500;
    /**
     * onMeasure applies these only when the parent does not fix the height exactly.
     */
    protected int mPaddingTop = 0;
    protected int mPaddingBottom = 0;
    /**
     * Top padding last added by setTopBlank.
     */
    protected int mTopBlankHeight;

    //<editor-fold desc="RelativeLayout">
    public CustomClassicsHeader(Context context) {
        super(context);
        this.initView(context, null);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context, attrs);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }
    //</editor-fold>

    public void initView(Context context, AttributeSet attrs) {
        // Zero width and status-bar height; id 10000 lets the centre row be placed below this
        // spacer.
        LayoutParams topViewParams = new LayoutParams(0, StatusBarUtil.getStatusBarHeight());
        View topView = new View(getContext());
        topView.setId(10000);
        topView.setVisibility(GONE);
        topView.setBackgroundColor(ContextCompat.getColor(context, R.color.rgb_f5f7fa));
        addView(topView, topViewParams);

        new DensityUtil();

        LinearLayout centerLayout = new LinearLayout(context);
        centerLayout.setId(android.R.id.widget_frame);
        centerLayout.setOrientation(LinearLayout.HORIZONTAL);


        // attachToRoot is true, so the inflated layout is added to centerLayout as its child.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mp_layout_smart_refreshheader_view_april, centerLayout, true);
        mProgressView = mBinding.progressView;
        mStaticView = mBinding.showStaticView;
        // Hook for subclasses, called once the binding and both image views are assigned and
        // before the animation is set up.
        setupBinding();

        // The frame animation is the background, and setOneShot(false) makes it loop.
        mProgressView.setBackgroundResource(R.drawable.anim_refresh_loading);
        mAnimationDrawable = (AnimationDrawable) mProgressView.getBackground();
        mAnimationDrawable.setOneShot(false);

        RelativeLayout.LayoutParams lpCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCenter.addRule(RelativeLayout.BELOW, 10000);
        lpCenter.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(centerLayout, lpCenter);
        // At runtime the static image starts visible and the progress image hidden; the editor
        // preview keeps both.
        if (!isInEditMode()) {
            setAnimationVisible(false);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GZRefreshHeader);
        // extraTop set to true adds 20 dp of top padding through setTopBlank.
        if (ta.getBoolean(R.styleable.GZRefreshHeader_extraTop, false)) {
            setTopBlank(ScreenUtil.dp2px(20));
        }
        // Recycled before ta is reused for the ClassicsHeader attributes.
        ta.recycle();
        ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader);

        this.mEnableLastTime = ta.getBoolean(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlEnableLastTime, this.mEnableLastTime);
        this.mSpinnerStyle = SpinnerStyle.values()[ta.getInt(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, this.mSpinnerStyle.ordinal())];

        // Without a custom drawable, mAnimationDrawable is reassigned to the image's src drawable,
        // which is null when the layout gives none; start and finish then fall back to the
        // background.
        if (TypedArrayUtil.hasValue(ta, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlDrawableProgress)) {
            mProgressView.setBackground(ta.getDrawable(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlDrawableProgress));
        } else {
            mAnimationDrawable = (AnimationDrawable) mProgressView.getDrawable();
        }
        // 0 counts as unset, so only primary gives setPrimaryColors(primary), which derives a
        // contrasting accent, and only accent passes 0 as primary.
        int primary = ta.getColor(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlPrimaryColor, 0);
        int accent = ta.getColor(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlAccentColor, 0);
        if (primary != 0 && accent != 0) {
            this.setPrimaryColors(primary, accent);
        } else if (primary != 0) {
            this.setPrimaryColors(primary);
        } else if (accent != 0) {
            this.setPrimaryColors(0, accent);
        }
        ta.recycle();
    }

    public void setupBinding() {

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
        this.mRefreshKernel = kernel;
        // Stores the kernel and at once passes it the colour stored so far, 0 if none was set.
        this.mRefreshKernel.b(mBackgroundColor);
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
        // mAnimationDrawable takes priority; the background is used only when it is null.
        if (mAnimationDrawable != null) {
            startFrameAnimation();
        } else {
            if (mProgressView.getBackground() != null && mProgressView.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) mProgressView.getBackground()).start();
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (mAnimationDrawable != null) {
            stopFrameAnimation();
        } else {
            if (mProgressView.getBackground() != null && mProgressView.getBackground() instanceof AnimationDrawable) {
                ((AnimationDrawable) mProgressView.getBackground()).stop();
            }
        }
        // The static image is shown again whatever the result; success is not read.
        setAnimationVisible(false);
        return this.mFinishDuration;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Applies for any spinner style; a bitmap background is kept, and with one colour the
        // accent is grey 0xff666666 for a white primary, white otherwise.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                this.setPrimaryColor(colors[0]);
            }
            if (colors.length > 1) {
                this.setAccentColor(colors[1]);
            } else {
                this.setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
            }
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only Refreshing shows the animation; states not listed keep whichever image is visible.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                setAnimationVisible(false);
                break;
            case Refreshing:
                setAnimationVisible(true);
                break;
            case Loading:
                setAnimationVisible(false);
                break;
        }
    }


    public CustomClassicsHeader setPrimaryColor(int primaryColor) {
        this.mBackgroundColor = primaryColor;
        this.setBackgroundColor(primaryColor);
        if (this.mRefreshKernel != null) {
            this.mRefreshKernel.b(this.mBackgroundColor);
        }
        return this;
    }

    public CustomClassicsHeader setAccentColor(int accentColor) {
        return this;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height drops top and bottom padding so the content fits that size; otherwise
        // mPaddingTop and mPaddingBottom apply.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), this.mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 顶部空白的高度
    public void setTopBlank(int height) {
        // Adds to the existing padding, so two calls with 20 dp give 40 dp more; left and right
        // padding are set to 0.
        this.mTopBlankHeight = height;
        int paddingTop = mBinding.rlContent.getPaddingTop() + height;
        int paddingBottom = mBinding.rlContent.getPaddingBottom();
        mBinding.rlContent.setPadding(0, paddingTop, 0, paddingBottom);
    }

    private void setAnimationVisible(boolean visible) {
        // Exactly one of the two images is visible after each call.
        if (visible) {
            mStaticView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
        } else {
            mStaticView.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.GONE);
        }
    }

    private void startFrameAnimation() {
        if (mAnimationDrawable != null) {
            // mAnimationDrawable may have been reassigned in initView without setOneShot(false),
            // so looping is set again before each start.
            mAnimationDrawable.setOneShot(false);
            mAnimationDrawable.start();
        }
    }

    private void stopFrameAnimation() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

}

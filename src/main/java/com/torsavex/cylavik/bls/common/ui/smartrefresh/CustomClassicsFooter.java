/*
 * A load-more footer for SmartRefresh layouts. It builds a centred horizontal row of a progress
 * image and a title in code, reads its styling from ClassicsFooter XML attributes, and then reacts
 * to the layout's callbacks. onStateChanged swaps the title among the static text fields,
 * onStartAnimator shows and spins the progress image, and onFinish stops it and returns how long
 * the layout should wait before collapsing. The mNoMoreData flag, set through setNoMoreData, gates
 * those three callbacks: while it is true they leave the all-loaded title and the hidden progress
 * image in place. The primary colour reaches the refresh kernel both in onInitialized and on each
 * later setPrimaryColor call.
 */
package com.torsavex.cylavik.bls.common.ui.smartrefresh;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.torsavex.cylavik.bls.common.base.utils.TypedArrayUtil;
import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 经典页脚
 */
public class CustomClassicsFooter extends RelativeLayout implements RefreshFooter {

    //<editor-fold desc="文本">
    public static String REFRESH_FOOTER_PULLUP = "";
    /**
     * These texts are static and mutable, so changing one affects every footer instance. Each is
     * read only when its state is entered, so a change shows from the next state change on.
     */
    public static String REFRESH_FOOTER_RELEASE = "";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_FINISH = "";
    public static String REFRESH_FOOTER_FAILED = "";
    public static String REFRESH_FOOTER_ALLLOADED = "全部加载完成";
    //</editor-fold>

    //<editor-fold desc="区域">
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    //</editor-fold>

    //<editor-fold desc="属性">
    protected int mFinishDuration = 500;
    /**
     * Holds 0 until a primary colour is set. onInitialized hands whatever value it holds to the
     * kernel, so a colour set before the footer is attached still reaches it.
     */
    protected int mPrimaryColor = 0;
    /**
     * Read by onStateChanged, onStartAnimator and onFinish, and changed only through
     * setNoMoreData.
     */
    protected boolean mNoMoreData = false;
    /**
     * Non-null only when no srlDrawableProgress attribute was given and setProgressResource has
     * not been called. Its nullness decides whether progress runs through start/stop or through
     * rotating the ImageView.
     */
    protected ProgressDrawable mProgressDrawable;
    //</editor-fold>

    //<editor-fold desc="视图">
    protected RefreshKernel mRefreshKernel;
    protected ImageView mProgressView;
    protected TextView mTitleText;
    //</editor-fold>

    public CustomClassicsFooter(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public CustomClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * All three constructors call this. It builds the view tree first and then applies the XML
     * attributes, which come from attrs.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil density = new DensityUtil();
        setMinimumHeight(density.a(60));
        LinearLayout thisGroup = new LinearLayout(context);
        thisGroup.setId(android.R.id.widget_frame);
        thisGroup.setGravity(Gravity.CENTER_HORIZONTAL);
        thisGroup.setOrientation(LinearLayout.HORIZONTAL);
        mProgressView = new ImageView(context);
        // A linear interpolator keeps the fallback rotation in onStartAnimator at a constant speed
        // instead of easing in and out.
        mProgressView.animate().setInterpolator(new LinearInterpolator());
        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lpProgress.setMargins(0, 0, density.a(10), 0);
        thisGroup.addView(mProgressView,lpProgress);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setText(REFRESH_FOOTER_PULLUP);
        LinearLayout.LayoutParams lpContent = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        thisGroup.addView(mTitleText,lpContent);
        RelativeLayout.LayoutParams lpGroup = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lpGroup.addRule(CENTER_IN_PARENT);
        addView(thisGroup, lpGroup);
        // The progress image starts hidden at runtime but stays visible in the layout editor
        // preview.
        if (!isInEditMode()) {
            mProgressView.setVisibility(GONE);
        }
        //加载自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // The attribute stores a SpinnerStyle ordinal. When it is absent, the current Translate
        // ordinal is read back, so the default stays the same.
        mSpinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal())];

        // A custom progress drawable leaves mProgressDrawable null, which moves start and stop
        // onto the ViewPropertyAnimator rotation path.
        if (TypedArrayUtil.hasAttribute(ta, R.styleable.ClassicsFooter_srlDrawableProgress)) {
            Drawable drawableProgress = ta.getDrawable(R.styleable.ClassicsFooter_srlDrawableProgress);
            mProgressView.setImageDrawable(drawableProgress);
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.b(0xff666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }
        // The size falls back to 16 when the attribute is absent.
        if (TypedArrayUtil.hasAttribute(ta, R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            mTitleText.setTextSize(ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, 16));
        } else {
            mTitleText.setTextSize(16);
        }
        // Colours are applied only when their attribute is present. Without them the background is
        // left untouched and the text keeps the grey set above.
        if (TypedArrayUtil.hasAttribute(ta, R.styleable.ClassicsFooter_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (TypedArrayUtil.hasAttribute(ta, R.styleable.ClassicsFooter_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor,0));
        }
        // After recycling, the TypedArray goes back to the system pool and must not be read again.
        ta.recycle();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    //<editor-fold desc="RefreshFooter">
    @Override
    @NonNull
    public View getView() {
        return CustomClassicsFooter.this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Theme colours from the layout apply only to FixedBehind footers. colors[0] becomes the
        // background unless a BitmapDrawable background is already set. colors[1], if given,
        // becomes the accent. Otherwise the accent contrasts with colors[0]: 0xffffffff gives grey
        // 0xff666666 text, and any other colour gives white text.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            if (colors.length > 0) {
                if (!(getBackground() instanceof BitmapDrawable)) {
                    setPrimaryColor(colors[0]);
                }
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                } else {
                    setAccentColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
                }
            }
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        // The kernel is kept so that later setPrimaryColor calls can forward colours to it. Until
        // this runs, those calls only change the background.
        mRefreshKernel = kernel;
        mRefreshKernel.c(mPrimaryColor);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        if (!mNoMoreData) {
            mProgressView.setVisibility(View.VISIBLE);
            if (mProgressDrawable != null) {
                mProgressDrawable.start();
            } else {
                // Without a ProgressDrawable, spinning is a rotation to 36000 degrees over 100000
                // ms. That is 100 turns in 100 s, about one turn per second, which lasts long
                // enough to look continuous.
                mProgressView.animate().rotation(36000f).setDuration(100000);
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returning 0 when everything is loaded lets the layout collapse at once and keeps the
        // all-loaded title.
        if (mNoMoreData) return 0;
        if (mProgressDrawable != null) {
            mProgressDrawable.stop();
        } else {
            // A new rotation animation on the same property replaces the long spin started in
            // onStartAnimator and eases the image back to 0 over 300 ms.
            mProgressView.animate().rotation(0).setDuration(300);
        }
        mProgressView.setVisibility(View.GONE);
        if (success) {
            mTitleText.setText(REFRESH_FOOTER_FINISH);
        } else {
            mTitleText.setText(REFRESH_FOOTER_FAILED);
        }
        // The layout waits this many milliseconds before collapsing: 500 unless setFinishDuration
        // changed it.
        return mFinishDuration;
    }

    //设置是否已全部加载完成
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a real change touches the views, so repeated calls with the same flag do nothing.
        // True is returned in every case.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                mTitleText.setText(REFRESH_FOOTER_ALLLOADED);
            } else {
                mTitleText.setText(REFRESH_FOOTER_PULLUP);
            }
            if (mProgressDrawable != null) {
                mProgressDrawable.stop();
            } else {
                mProgressView.animate().rotation(0).setDuration(300);
            }
            mProgressView.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) return;
        // States not listed here leave the title as it is.
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(REFRESH_FOOTER_PULLUP);
                break;
            case Loading:
                mTitleText.setText(REFRESH_FOOTER_LOADING);
                break;
            case ReleaseToLoad:
                mTitleText.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_FOOTER_REFRESHING);
                // On Refreshing the footer shows its refreshing text and also hides its progress
                // image.
                mProgressView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    //</editor-fold>

    //<editor-fold desc="API">
    public CustomClassicsFooter setPrimaryColor(int primaryColor) {
        // Stores the colour and paints it as the background. Once onInitialized has supplied a
        // kernel, the colour is also passed to the kernel's c().
        mPrimaryColor = primaryColor;
        setBackgroundColor(mPrimaryColor);
        if (mRefreshKernel != null) {
            mRefreshKernel.c(mPrimaryColor);
        }
        return this;
    }

    public CustomClassicsFooter setTitleTextSize(int unit, float size) {
        mTitleText.setTextSize(unit, size);
        if (mRefreshKernel != null) {
            // After resizing, the kernel's i() is called, but only once a kernel is attached.
            mRefreshKernel.i();
        }
        return this;
    }

    public CustomClassicsFooter setTextSizeTitle(int unit, float size) {
        return setTitleTextSize(unit, size);
    }

    public CustomClassicsFooter setAccentColor(int accentColor) {
        mTitleText.setTextColor(accentColor);
        // A custom or resource progress image has no ProgressDrawable, so in that case only the
        // text takes the accent colour.
        if (mProgressDrawable != null) {
            mProgressDrawable.b(accentColor);
        }
        return this;
    }

    public CustomClassicsFooter setProgressResource(@DrawableRes int resId) {
        // Clearing mProgressDrawable moves start and stop onto the rotation-animation path in
        // onStartAnimator, onFinish and setNoMoreData.
        mProgressDrawable = null;
        mProgressView.setImageResource(resId);
        return this;
    }

    /**
     * Gap in pixels between the progress image and the title (10dp by default).
     */
    public CustomClassicsFooter setDrawableMarginRightPx(int px) {
        // The cast holds because initView added mProgressView to a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mProgressView.getLayoutParams();
        lp.rightMargin = px;
        mProgressView.setLayoutParams(lp);
        return this;
    }

    public CustomClassicsFooter setSpinnerStyle(SpinnerStyle spinnerStyle) {
        // Besides getSpinnerStyle, this also decides whether setPrimaryColors applies theme
        // colours, which happens only for FixedBehind.
        mSpinnerStyle = spinnerStyle;
        return this;
    }

    /**
     * 完成刷新延迟（在Loading页面停留时间）
     */
    public CustomClassicsFooter setFinishDuration(int delay) {
        // onFinish returns this value after every successful or failed load, unless no more data
        // is flagged.
        mFinishDuration = delay;
        return this;
    }

    /**
     * @return 获取标题TextView
     */
    public TextView getTitleText() {
        return mTitleText;
    }

    /**
     * @return 获取加载动画视图
     */
    public ImageView getProgressView() {
        return mProgressView;
    }
    //</editor-fold>
}

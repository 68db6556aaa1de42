/*
 * A pull-down refresh header for SmartRefresh. It inflates a data-bound layout into a horizontal
 * row, placed below a hidden spacer view, and switches between a static image and an animated
 * progress image. initView sets the default frame animation, copies a refresh image URL from the
 * cached global configuration into the binding, then applies GZRefreshHeader and ClassicsHeader
 * XML attributes. onStateChanged picks which of the two images is visible, while onStartAnimator
 * and onFinish start and stop the frame animation, with onFinish also returning the delay before
 * the header collapses. The primary colour is stored, painted as the background and forwarded to
 * the refresh kernel both when the kernel arrives and on later changes.
 */
package com.torsavex.cylavik.bls.common.ui.smartrefresh;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.common.R;
import com.torsavex.cylavik.bls.common.base.utils.TypedArrayUtil;
import com.torsavex.cylavik.bls.common.config.GlobleConfigService;
import com.torsavex.cylavik.bls.common.databinding.LayoutSmartRefreshheaderViewAprilBinding;
import com.torsavex.cylavik.bls.common.model.ConfigureModel;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 经典刷新头
 */
public class CustomClassicsHeader extends RelativeLayout implements RefreshHeader {
    //<editor-fold desc="文本">
    protected int    primaryColor = 0; //主题颜色
    protected boolean enableLastTime;  //是否启用最后时间
    /**
     * Remembers the last value passed to setTopBlank; the padding itself lives on rlContent.
     */
    protected int     topBlank;

    //</editor-fold>
    //<editor-fold desc="图片">
    protected LayoutSmartRefreshheaderViewAprilBinding binding;
    //</editor-fold>
    //<editor-fold desc="区域">
    protected SpinnerStyle     spinnerStyle = SpinnerStyle.Translate;    //刷新头风格
    //</editor-fold>
    //<editor-fold desc="属性">
    protected int              finishDuration = 500;                     //加载完成延迟后收起的时长
    /**
     * onMeasure applies these as vertical padding when the height spec is not EXACTLY. Both start
     * at 0.
     */
    protected int              paddingTop     = 0;
    protected int              paddingBottom  = 0;
    //</editor-fold>
    //<editor-fold desc="视图">
    protected RefreshKernel       refreshKernel;        //<<刷新内核
    protected ImageView           progressView;//进度视图
    /**
     * showProgress keeps exactly one of showStaticView and progressView visible.
     */
    protected ImageView           showStaticView;
    /**
     * This is the frame animation that startAnimation and stopAnimation drive. When it is null,
     * onStartAnimator and onFinish fall back to the progress view's background if that background
     * is an AnimationDrawable.
     */
    protected AnimationDrawable         animationDrawable;
    //</editor-fold>

    private void showProgress(boolean refreshing) {
        if (refreshing) {
            showStaticView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        } else {
            showStaticView.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        }
    }
    private void startAnimation() {
        if (animationDrawable != null) {
            // Looping is set again before each start, so the animation repeats until stopAnimation
            // runs.
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        }
    }

    private void stopAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    //<editor-fold desc="构造方法">
    public CustomClassicsHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomClassicsHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // The spacer takes its height from StatusBarUtil.b() but is GONE, so it takes no space
        // unless made visible. The content group is placed below it through its id.
        RelativeLayout.LayoutParams lpHeaderHolder = new RelativeLayout.LayoutParams(0, StatusBarUtil.b());
        View headerHolder = new View(getContext());
        headerHolder.setId(10000);
        headerHolder.setVisibility(GONE);
        headerHolder.setBackgroundColor(ContextCompat.getColor(context, R.color.RGB_F5F7FA));
        addView(headerHolder, lpHeaderHolder);
        new DensityUtil();
        LinearLayout thisGroup = new LinearLayout(context);
        thisGroup.setId(android.R.id.widget_frame);
        thisGroup.setOrientation(LinearLayout.HORIZONTAL);
        // With attachToParent set to true, the inflated layout goes straight into thisGroup.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_smart_refreshheader_view_april,thisGroup,true);
        progressView = binding.progressView;
        showStaticView = binding.showStaticView;
        // This must run after binding is assigned, because it writes the image URL into the
        // binding.
        loadRefreshImage();
        int resId = R.drawable.anim_refresh_loading;
        progressView.setBackgroundResource(resId);
        // Reading the background back yields the drawable built from the resource. The cast relies
        // on that resource being an animation list.
        animationDrawable = (AnimationDrawable) progressView.getBackground();
        animationDrawable.setOneShot(false);
        RelativeLayout.LayoutParams framWrap = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // The content sits below the spacer and is centred in this layout.
        framWrap.addRule(BELOW, 10000);
        framWrap.addRule(CENTER_IN_PARENT);
        addView(thisGroup, framWrap);
        // The static image is shown at runtime, while the editor preview keeps the inflated
        // layout's own visibility.
        if (!isInEditMode()) {
            showProgress(false);
        }
        //自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GZRefreshHeader);
        // With extraTop, ScreenUtil.a(20) is added to the content's top padding through
        // setTopBlank.
        if (typedArray.getBoolean(R.styleable.GZRefreshHeader_extraTop, false)) {
            setTopBlank(ScreenUtil.a(20));
        }
        typedArray.recycle();
        //自定义属性
        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader);
        enableLastTime = ta.getBoolean(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The attribute stores a SpinnerStyle ordinal, and the current Translate ordinal is the
        // default.
        spinnerStyle = SpinnerStyle.values()[ta.getInt(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, spinnerStyle.ordinal())];
        // A custom progress drawable replaces the background. animationDrawable keeps it only if
        // it is an AnimationDrawable; otherwise it is set to null, so start and stop fall back to
        // the background check.
        if (TypedArrayUtil.hasAttribute(ta, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlDrawableProgress)) {
            Drawable drawableProgress = ta.getDrawable(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlDrawableProgress);
            progressView.setBackground(drawableProgress);
            animationDrawable = drawableProgress instanceof AnimationDrawable ? (AnimationDrawable) drawableProgress : null;
        } else {
            // Here animationDrawable is read from the image drawable, not from the background set
            // earlier. When the image has no drawable it becomes null, and the background branch
            // in onStartAnimator and onFinish takes over.
            animationDrawable = (AnimationDrawable) progressView.getDrawable();
        }
        int colorPrimary = ta.getColor(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlPrimaryColor, 0);
        int colorAccent = ta.getColor(com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader_srlAccentColor, 0);
        // Zero means a colour was not set. Both colours go through together. Primary alone lets
        // setPrimaryColors derive the accent. Accent alone passes 0 as the primary, which paints a
        // transparent background.
        if (colorPrimary != 0) {
            if (colorAccent != 0) {
                setPrimaryColors(colorPrimary, colorAccent);
            } else {
                setPrimaryColors(colorPrimary);
            }
        } else if (colorAccent != 0) {
            setPrimaryColors(0, colorAccent);
        }

        ta.recycle();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return this.spinnerStyle;//返回刷新视图的拉伸样式
    }

    /**
     * Unlike the footer, this applies for every spinner style. colors[0] repaints the background
     * unless the background is a BitmapDrawable, for example one loaded by backgroundLoader.
     */
    @Override
    public void setPrimaryColors(int... colors) {//Header支持主题颜色变化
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

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        refreshKernel = kernel;
        // The stored primary colour goes to the kernel's b() as soon as the kernel is known, so a
        // colour set from XML in initView is not lost.
        refreshKernel.b(primaryColor);
    }

    /***
     *
     * @param layout 刷新布局
     * @param height 头部高度
     * @param maxDragHeight 最大拖拽高度
     */

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The tracked animation is preferred; otherwise the background is started if it is an
        // animation list.
        if (animationDrawable != null) {
            startAnimation();
        } else if (progressView.getBackground() != null && progressView.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) progressView.getBackground()).start();
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (animationDrawable != null) {
            stopAnimation();
        } else if (progressView.getBackground() != null && progressView.getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable) progressView.getBackground()).stop();
        }
        // The static image is left showing once the animation has stopped.
        showProgress(false);
        return finishDuration;//延迟finishDuration之后再弹回
    }

    /**
     * 精确高度时去掉上下内边距，否则使用paddingTop和paddingBottom
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is set before super.onMeasure, so the measurement already accounts for it.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only Refreshing shows the progress view. None, PullDownToRefresh and Loading show the
        // static image, and other states leave visibility as it is.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                showProgress(false);
                break;
            case Refreshing:
                showProgress(true);
                break;
            case Loading:
                showProgress(false);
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

    public CustomClassicsHeader setPrimaryColor(int primaryColor) {
        // Stores the colour and paints it as the background. Once a kernel is attached, the colour
        // also goes to the kernel's b().
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (refreshKernel != null) {
            refreshKernel.b(this.primaryColor);
        }
        return this;
    }

    public CustomClassicsHeader setAccentColor(int accentColor) {
        return this;
    }

    public CustomClassicsHeader setProgressResource(@DrawableRes int resId) {
        // As in initView, the background is set here but animationDrawable is read from the image
        // drawable. When that is null, start and stop use the background instead.
        progressView.setBackgroundResource(resId);
        animationDrawable = (AnimationDrawable) progressView.getDrawable();
        return this;
    }

    public void setTopBlank(int topBlank){
        this.topBlank=topBlank;
        // Padding accumulates. Each call adds topBlank to the current top padding, so calling with
        // 20 twice on content that starts at 0 leaves 40. Horizontal padding is reset to 0.
        int t= binding.rlContent.getPaddingTop()+topBlank;
        int b= binding.rlContent.getPaddingBottom();
        binding.rlContent.setPadding(0,t,0,b);
    }

    public void loadRefreshImage(){
        // Walks the cached config one link at a time. If the config, the extend group or the mind
        // model is null, the binding keeps its current image URL.
        ConfigureModel mCachedConfig = GlobleConfigService.getInstance().getCachedConfig();
        String strImg = null;
        if(mCachedConfig != null){
            ConfigureModel.ExtendGroupConfigModel mExtendGroupConfigModel = mCachedConfig.mExtendGroupConfigModel;
            if(mExtendGroupConfigModel != null){
                ConfigureModel.ExtendItemConfigModel mindModel = mExtendGroupConfigModel.mindModel;
                if(mindModel != null){
                    strImg = mindModel.refreshImg;
                    // refreshImg is passed on as it is, even when it is null.
                    binding.setStrImg(strImg);
                }
            }
        }
    }

    public CustomClassicsHeader setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    public CustomClassicsHeader setTitleTextSize(int unit, float size) {
        if (refreshKernel != null) {
            // Calls the kernel's a() once a kernel is attached.
            refreshKernel.a();
        }
        return this;
    }

    /**
     * 完成刷新延迟（在Loading页面停留时间）
     */
    public CustomClassicsHeader setFinishDuration(int delay) {
        // onFinish returns this value as the delay before the header collapses.
        finishDuration = delay;
        return this;
    }
    //</editor-fold>

    /**
     * Loads a skin image behind the header; see BackgroundLoader.
     */
    protected final BackgroundLoader backgroundLoader = new BackgroundLoader();

    /**
     * Re-reads the header's look from the cached configuration (the refresh image); subclasses
     * that draw more call this first.
     */
    public void updateView() {
        // Only the binding's image URL is refreshed; colours and the animation are left untouched.
        loadRefreshImage();
    }

    /**
     * Sets the refresh animation on the progress view, as initView does with the default one.
     */
    protected void setProgressAnimation(@DrawableRes int animRes) {
        // Unlike setProgressResource, this reads the animation from the background. If the
        // resource is not an animation list, the previous animationDrawable is kept.
        progressView.setBackgroundResource(animRes);
        if (progressView.getBackground() instanceof AnimationDrawable) {
            animationDrawable = (AnimationDrawable) progressView.getBackground();
            animationDrawable.setOneShot(false);
        }
    }

    /**
     * Loads an image url as the header's background (the skin shown behind its content). An
     * empty url, or a load that cannot start, leaves the background as it is.
     */
    public class BackgroundLoader {
        public void load(String url) {
            // A null URL counts as empty too.
            if (url == null || url.isEmpty()) {
                return;
            }
            try {
                // The request is tied to this view's context. If the result is a BitmapDrawable,
                // later setPrimaryColors calls stop repainting the background.
                Glide.with(getContext()).load(url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Glide delivers the resource on the main thread, so setting the
                        // background here is allowed.
                        setBackground(resource);
                    }
                });
            } catch (IllegalArgumentException e) {
                // The hosting activity is already destroyed.
                e.printStackTrace();
            }
        }
    }
}

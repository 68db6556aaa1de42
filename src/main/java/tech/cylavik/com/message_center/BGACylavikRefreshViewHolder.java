/*
 * Supplies the pull-to-refresh header and the load-more footer, and switches the header between a
 * rotating arrow and a spinning image as the pull state changes. getRefreshHeaderView inflates the
 * header once and stores its child views in fields. The state methods changeToPullDown,
 * changeToReleaseRefresh, changeToRefreshing and onEndRefreshing use those fields, so the header
 * must be built before any of them runs. The two rotate animations are built once in the
 * constructor and shared across calls. The status texts can be replaced through setters and show
 * up at the next state change.
 */
package tech.cylavik.com.message_center;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

public class BGACylavikRefreshViewHolder extends BGARefreshViewHolder {
    /**
     * Given in dp and used for both the width and the height of the footer spinner; dip2px
     * converts it to pixels in getLoadMoreFooterView.
     */
    private static final int SIZE_IMAGE = 20;//图片大小

    private TextView mHeaderStatusTv;
    private ImageView mHeaderArrowIv;
    private ImageView mHeaderChrysanthemumIv;
    private AnimationDrawable mHeaderChrysanthemumAd;

    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;

    private Context mContext;

    /**
     * These defaults are read only inside the state methods, so a setter called while the header
     * is showing takes effect at the next transition.
     */
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新";
    private String mRefreshingText = "正在刷新...";

    public BGACylavikRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        mContext = context;
        initAnimation();
    }

    private void initAnimation() {
        // The arrow turns about its own centre (0.5, 0.5).
        mUpAnim = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // fillAfter keeps the arrow at -180 degrees after the 150 ms turn, so it stays flipped
        // until mDownAnim runs.
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true);

        // No duration is set here because each caller sets one before starting: 150 ms on
        // pull-down and 0 when refreshing ends.
        mDownAnim = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true);
    }

    @Override
    public void changeToIdle() {

    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.INVISIBLE);
        mHeaderChrysanthemumAd.stop();
        mHeaderArrowIv.setVisibility(View.VISIBLE);

        // The duration is reset on every call because onEndRefreshing sets it to 0 on this same
        // shared instance; without the reset, a pull after a refresh would snap back with no
        // visible turn.
        mDownAnim.setDuration(150);
        mHeaderArrowIv.startAnimation(mDownAnim);
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText(mReleaseRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.INVISIBLE);
        mHeaderChrysanthemumAd.stop();
        mHeaderArrowIv.setVisibility(View.VISIBLE);
        mHeaderArrowIv.startAnimation(mUpAnim);
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText(mRefreshingText);
        // Removes the held rotation from the arrow before it is hidden behind the spinner.
        mHeaderArrowIv.clearAnimation();
        mHeaderArrowIv.setVisibility(View.INVISIBLE);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        // A fresh rotation from setFooterViewAnimation spins the image view while the drawable
        // animation runs alongside it.
        mHeaderChrysanthemumIv.startAnimation(setFooterViewAnimation(mContext));
        mHeaderChrysanthemumAd.start();
    }

    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText(mPullDownRefreshText);
        mHeaderChrysanthemumIv.setVisibility(View.INVISIBLE);
        mHeaderChrysanthemumIv.clearAnimation();
        mHeaderChrysanthemumAd.stop();

        mHeaderArrowIv.setVisibility(View.VISIBLE);

        // A zero duration returns the arrow to 0 degrees at once, and fillAfter holds it there for
        // the next pull.
        mDownAnim.setDuration(0);
        mHeaderArrowIv.startAnimation(mDownAnim);
    }

    @Override
    public View getRefreshHeaderView() {
        // The header is built only on the first call and later calls return the same view; the
        // state methods depend on the fields assigned inside this block.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView =  View.inflate(mContext, R.layout.view_refresh_header_normal, null);
            mRefreshHeaderView.setBackgroundColor(Color.TRANSPARENT);
            // A value of -1 means no resource was set. The drawable resource is applied after the
            // colour resource, so when both are set the drawable wins.
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }
            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }
            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            mHeaderArrowIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_arrow);

            mHeaderStatusTv.setTextSize(16);
            mHeaderArrowIv.setImageResource(R.drawable.ptr_rotate_arrow);

            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            // The cast requires the layout's image view to hold an AnimationDrawable; any other
            // drawable throws ClassCastException here.
            mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
            mHeaderStatusTv.setText(mPullDownRefreshText);

            // This is a fixed 90 dp width for the status text; for example, at density 2.0 it
            // becomes 180 px.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(dip2px(mContext,90), LinearLayout.LayoutParams.WRAP_CONTENT);
            mHeaderStatusTv.setLayoutParams(linearLayoutParams);

            mHeaderChrysanthemumIv.setImageResource(R.drawable.progressbar_pic);
            // The arrow and the spinner share one 20 dp centred params object, so both sit on the
            // same spot and take turns through visibility.
            FrameLayout.LayoutParams frameLaoutParams = new FrameLayout.LayoutParams(dip2px(mContext,20), dip2px(mContext,20));
            frameLaoutParams.gravity= Gravity.CENTER;
            mHeaderArrowIv.setLayoutParams(frameLaoutParams);
            mHeaderChrysanthemumIv.setLayoutParams(frameLaoutParams);
        }
        return mRefreshHeaderView;
    }
    /**
     * 对 bga 的 getLoadMoreFooterView 的扩展(主要扩展了自定义菊花的显示)
     */
    @Override
    public View getLoadMoreFooterView() {
        // The base call comes first; the lines below then restyle the footer views it provides.
        // Every call re-applies the styling and restarts the spin.
        super.getLoadMoreFooterView();

        mFooterChrysanthemumIv.setImageResource(R.drawable.progressbar_pic);
        mFooterChrysanthemumIv.startAnimation(setFooterViewAnimation(mContext));
        mFooterStatusTv.setTextSize(16);
        mFooterStatusTv.setTextColor(Color.BLACK);
        // This gives a square spinner with a right margin; at density 3.0 the 20 dp size becomes
        // 60 px and the 10 dp margin becomes 30 px.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(dip2px(mContext,SIZE_IMAGE), dip2px(mContext,SIZE_IMAGE));
        linearLayoutParams.gravity = Gravity.CENTER;
        linearLayoutParams.rightMargin = dip2px(mContext,10);
        mFooterChrysanthemumIv.setLayoutParams(linearLayoutParams);
        return mLoadMoreFooterView;
    }

    /**
     * 用于设置加载顶部，底部菊花的属性
     * @param context
     * @return
     */
    public Animation setFooterViewAnimation(Context context) {
        // A new Animation is loaded on each call, so the header and the footer each get their own
        // instance. The linear interpolator keeps the speed constant, so a repeating spin has no
        // easing at the start of each turn.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate);
        LinearInterpolator interpolator = new LinearInterpolator(); // 设置均匀插值器

        loadAnimation.setInterpolator(interpolator);
        return loadAnimation;
    }

    /**
     * 设置隐藏或者是显示菊花
     * @param mVisibility 传递的属性
     */
    public void setProgressBar(int mVisibility){
        // This affects only the footer spinner, not the header; the argument is a View visibility
        // constant such as View.GONE.
        mFooterChrysanthemumIv.setVisibility(mVisibility);
    }


    /**
     * 设置下拉刷新的文字
     */
    public void setPullDownRefreshText(String mPullDownRefreshText) {
        this.mPullDownRefreshText = mPullDownRefreshText;
    }


    /**
     * 设置刷新中的文字
     */
    public void setRefreshingText(String mRefreshingText) {
        this.mRefreshingText = mRefreshingText;
    }

    /**
     * 设置释放刷新文字
     */
    public void setReleaseRefreshText(String mReleaseRefreshText) {
        this.mReleaseRefreshText = mReleaseRefreshText;
    }

    /**
     * dp 转 px
     * @param context
     * @param dipValue dp单位的大小
     * @return
     */
    public static int dip2px(Context context, float dipValue) {
        // For example, at density 1.5, 20 dp gives 20*1.5+0.5 = 30.5, which is truncated to 30.
        // The added 0.5 rounds positive values to the nearest pixel, so 9 dp gives 13.5+0.5 = 14.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public void handleScale(float scale, int moveYDistance) {

    }
}

/*
 * Places an animated indicator behind an RtcIntroduceTabView and turns the tab view's selection
 * callbacks into indicator movement and, for taps, a text-click callback. The indicator is added
 * first, so the tab view draws over it. Each onTabSelected animates the indicator's width and
 * horizontal translation to the reported slot. setTexts and reset toggle this view's visibility,
 * and setCurrent is passed straight to the tab view.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bls.common.ui.guide.util.ScreenUtils;

public class RtcIntroduceView  extends FrameLayout implements RtcIntroduceTabView.onTabSelectListener{
    private View indicatorView;
    private RtcIntroduceTabView tabView;

    private OnTextClickListener textClickListener;

    /**
     * The last translation applied to the indicator. The next move starts from this value, so
     * consecutive animations continue from wherever the indicator was left.
     */
    private int indicatorLeft=0;

    int defaultGap =10;

    public RtcIntroduceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public interface OnTextClickListener{
        public void onTextClick(int currentIndex, int preIndex);
    }

    private void initView(Context context) {
        indicatorView=new View(context);
        indicatorView.setBackgroundResource(R.drawable.rtc_car_indicator_bg);

        // Width starts at 0 and is set only by the width animation; height is fixed at 26dp and
        // centred vertically.
        LayoutParams indicatorParams=new LayoutParams(0,ScreenUtils.dip2px(context,26));
        indicatorParams.gravity= Gravity.CENTER_VERTICAL;

        tabView=new RtcIntroduceTabView(context);
        tabView.setOnTabSelectListener(this);
        addView(indicatorView,indicatorParams);
        addView(tabView,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }

    /**
     * Width changes go through setLayoutParams, so the indicator is laid out again on each
     * animation frame.
     */
    private void applyWidth(LayoutParams layoutParams, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        layoutParams.width=animatedValue;
        indicatorView.setLayoutParams(layoutParams);
    }

    private void applyTranslation(ValueAnimator invocation) {
        indicatorLeft= (int) invocation.getAnimatedValue();
        indicatorView.setTranslationX(indicatorLeft);
    }

    @Override
    public void onTabSelected(int currentIndex, int preIndex, float targetLeft, float targetWidth, boolean fromUser) {
        // Fires for redraw reports as well as taps; only taps (fromUser true) reach
        // textClickListener.
        animateIndicator((int) targetLeft, (int) targetWidth);
        if (fromUser){
            if (textClickListener!=null){
                textClickListener.onTextClick(currentIndex,preIndex);
            }
        }
    }

    public void animateIndicator(int targetLeft,int targetWidth){
        Log.d("CustomIndicator2","targetWidth:"+targetWidth + " targetLeft:"+targetLeft+" backgroundView.getLeft():"+indicatorView.getLeft() + "backgroundView.width:"+indicatorView.getWidth());

        LayoutParams layoutParams = (LayoutParams) indicatorView.getLayoutParams();
        indicatorView.setVisibility(View.VISIBLE);
        // Width and left offset move together from their current values over the ValueAnimator
        // default duration.
        ValueAnimator animator1 = ValueAnimator.ofInt(indicatorView.getWidth(), targetWidth);
        animator1.addUpdateListener(animation -> applyWidth(layoutParams, animation));
        ValueAnimator animator2 = ValueAnimator.ofInt(indicatorLeft, targetLeft);
        animator2.addUpdateListener(animation -> applyTranslation(animation));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.start();
    }

    /**
     * Selects tab 0, then hides this view through setTexts(null). The tab view keeps its previous
     * labels because it is not called with the null input.
     */
    public void  reset(){
        setCurrent(0);
        this.setTexts(null);
    }

    public void setCurrent(int index) {
        tabView.setCurrent(index);
    }

    public void setOnTextClickListener(OnTextClickListener textClickListener) {
        this.textClickListener=textClickListener;
    }

    public void setTexts(String[] texts) {
        if (texts==null || texts.length<1){
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (tabView!=null){
            tabView.setTexts(texts);
        }
    }
}

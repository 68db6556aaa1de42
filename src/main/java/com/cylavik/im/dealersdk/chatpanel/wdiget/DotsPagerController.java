/*
 * Draws one small dot per ViewPager page inside a given container and highlights the dot of the
 * selected page.
 */
package com.cylavik.im.dealersdk.chatpanel.wdiget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.dealersdk.utils.ScreenUtil;

/**
 *  viewpager下底部的点点
 */
public class DotsPagerController {

    /**
     * 添加viewpager 底部的小圆点
     * @param context
     * @param pagerCount
     * @param view
     * @param viewPager
     */
    public void addDots(Context context, int pagerCount, final ViewGroup view, ViewPager viewPager){
        // Clearing first means calling again replaces the old dots instead of adding to them.
        view.removeAllViews();
        // One page or none needs no indicator, so the container is hidden and no listener is
        // added.
        if(pagerCount <= 1){
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        for (int i = 0; i < pagerCount; i++) {
            ImageView imageView = new ImageView(context);
            // Each dot is 5dp square with 3dp margins on both sides, converted to pixels with
            // ScreenUtil.
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getInstance().dip2px(5), ScreenUtil.getInstance().dip2px(5));
            ((LinearLayout.LayoutParams) params).leftMargin = ScreenUtil.getInstance().dip2px(3);
            ((LinearLayout.LayoutParams) params).rightMargin = ScreenUtil.getInstance().dip2px(3);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.dot_normal);
            view.addView(imageView);
        }
        ((ImageView)view.getChildAt(0)).setImageResource(R.drawable.dealer_dot_pressed);
        // The first dot starts highlighted; on each page change all dots are reset and the dot at
        // the new index is highlighted.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                initAllDots(view);
                ((ImageView)view.getChildAt(i)).setImageResource(R.drawable.dealer_dot_pressed);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initAllDots(ViewGroup viewGroup){
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            ((ImageView)viewGroup.getChildAt(i)).setImageResource(R.drawable.dot_normal);
        }
    }

}

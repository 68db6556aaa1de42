/*
 * Draws one dot per pager page and highlights the current page's dot. addDots builds the dots and
 * registers a page-change listener on the pager; on each selection every dot is reset and the
 * selected one is highlighted.
 */
package com.cylavik.im.livechat.chatpanel.wdiget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cylavik.im.livechat.R;
import com.cylavik.im.imsdk.utils.ScreenUtil;

public class DotsPagerController {

    /**
     * Every child is cast to ImageView, so the dots group should contain only dots added here.
     */
    private void initAllDots(ViewGroup dotsGroup) {
        for (int i = 0; i < dotsGroup.getChildCount(); i++) {
            ((ImageView) dotsGroup.getChildAt(i)).setImageResource(R.drawable.dot_normal);
        }
    }

    public void addDots(Context context, int pages, final ViewGroup dotsGroup, ViewPager viewPager) {
        // Old dots are removed first, so calling this again replaces rather than adds to them.
        dotsGroup.removeAllViews();
        // Zero or one page hides the indicator, and no listener is attached.
        if (pages <= 1) {
            dotsGroup.setVisibility(View.GONE);
            return;
        }
        dotsGroup.setVisibility(View.VISIBLE);
        for (int i = 0; i < pages; i++) {
            ImageView imageView = new ImageView(context);
            // Each dot is 5dp square with 6dp margins on both sides, converted to pixels.
            LinearLayout.LayoutParams params = new
                    LinearLayout.LayoutParams(ScreenUtil.getInstance().dip2px(5),
                    ScreenUtil.getInstance().dip2px(5));
            params.leftMargin = ScreenUtil.getInstance().dip2px(6);
            params.rightMargin = ScreenUtil.getInstance().dip2px(6);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.dot_normal);
            dotsGroup.addView(imageView);
        }
        ((ImageView) dotsGroup.getChildAt(0)).setImageResource(R.drawable.dot_pressed);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // position indexes the dots directly, so pages must equal the pager's page count.
                initAllDots(dotsGroup);
                ((ImageView) dotsGroup.getChildAt(position)).setImageResource(R.drawable.dot_pressed);
            }
        });
    }
}

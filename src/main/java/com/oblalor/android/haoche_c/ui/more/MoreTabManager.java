/*
 * Builds a tab bar: one equal-weight RadioButton per MoreTab in a RadioGroup, their fragments in a
 * ViewPager, and an indicator view half the screen wide that slides under the checked button.
 * Button ids equal tab indices, so a checked id serves directly as the page index. Checking a
 * button moves the pager and indicator and posts TabChangeEvent, while swiping a page updates the
 * checked buttons, which fires the check listener again. setup must run first; selectTab and
 * getCurrentTab do nothing useful before it.
 */
package com.oblalor.android.haoche_c.ui.more;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.adapter.MainPageAdapter;
import com.oblalor.android.service.EventBusService;
import com.oblalor.android.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreTabManager implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private View indicatorView;
    private RadioGroup tabGroup;
    private ViewPager viewPager;

    /**
     * Pairs a tab title with the fragment shown for that tab; list order sets both button and page
     * order.
     */
    public static class MoreTab {
        public String title;
        public FeatureBaseFragment fragment;
    }

    private ArrayList<MoreTab> tabs;
    private Context context;

    /**
     * Looks up the radio group, indicator and pager inside the given layout and makes that layout
     * visible before building the tabs.
     */
    public void setup(Context context, FragmentManager fm, ArrayList<MoreTab> tabs, LinearLayout layout) {
        this.context = context;
        this.tabs = tabs;

        layout.setVisibility(View.VISIBLE);

        tabGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);
        indicatorView = layout.findViewById(R.id.move_tab);
        viewPager = (ViewPager) layout.findViewById(R.id.pager);

        setupTabs(context, fm, tabs);
    }

    private void setupTabs(Context context, FragmentManager fm, ArrayList<MoreTab> tabs) {
        // The indicator is half the screen wide, e.g. 540 px on a 1080 px screen; moveIndicator
        // uses the same width for its offsets.
        int width = DisplayUtil.getScreenWidth(context) / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
        params.width = width;
        indicatorView.setLayoutParams(params);

        tabGroup.removeAllViews();
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // Each button gets weight 1 and its index as id; fragments are collected in the same order
        // for the pager adapter.
        for (int i = 0; i < tabs.size(); i++) {
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            tabGroup.addView(createTabButton(i), lp);
            fragmentList.add(tabs.get(i).fragment);
        }

        MainPageAdapter pagerAdapter = new MainPageAdapter(fm, fragmentList);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);
        tabGroup.setOnCheckedChangeListener(this);

        ((RadioButton) tabGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * The id doubles as the index into tabs for the title, so it must be within the list.
     */
    private RadioButton createTabButton(int id) {
        RadioButton tabBtn = new RadioButton(context);
        tabBtn.setBackgroundResource(0);
        tabBtn.setId(id);
        tabBtn.setButtonDrawable(new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), 0)));
        tabBtn.setText(tabs.get(id).title);
        tabBtn.setGravity(Gravity.CENTER);
        tabBtn.setTextColor(context.getResources().getColorStateList(R.color.pricecut_tab_selector));
        tabBtn.setTextSize(16);
        return tabBtn;
    }

    /**
     * checkId is the button id, which equals the page index, so it is passed straight to the pager
     * and the indicator.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        viewPager.setCurrentItem(checkId);
        moveIndicator(checkId);
        EventBusService.getInstance().post(new TabChangeEvent());
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Mirrors a swipe onto the buttons; checking one also fires onCheckedChanged.
        updateCheckedState(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    private void updateCheckedState(int checkId) {
        // Checks the matching button then clears the rest; an index outside the range leaves all
        // unchecked.
        for (int i = 0; i < tabGroup.getChildCount(); ++i) {
            if (i == checkId) {
                ((RadioButton) tabGroup.getChildAt(i)).setChecked(true);
            }
        }
        for (int i = 0; i < tabGroup.getChildCount(); ++i) {
            if (i != checkId) {
                ((RadioButton) tabGroup.getChildAt(i)).setChecked(false);
            }
        }
        // Also moves the indicator directly, so a swipe can start the animation twice toward the
        // same target.
        moveIndicator(checkId);
    }

    /**
     * X offset where the last indicator animation ended; it becomes the start of the next one and
     * is 0 for the first tab.
     */
    int scrollOffset = 0;

    /**
     * Animates from the previous offset to position times half the screen, e.g. 0 to 540 px for
     * position 1 on a 1080 px screen, over 200 ms; fill-after keeps the indicator at the end
     * point.
     */
    public void moveIndicator(int position) {
        int btnWidth = DisplayUtil.getScreenWidth(context) / 2;
        int n1 = btnWidth * position;
        TranslateAnimation anim = new TranslateAnimation(scrollOffset, n1, 0, 0);
        anim.setDuration(200);
        anim.setFillEnabled(true);
        anim.setFillAfter(true);
        indicatorView.startAnimation(anim);
        scrollOffset = n1;
    }

    /**
     * Before setup there is no pager, so the call is ignored.
     */
    public void selectTab(int index) {
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Returns 0 before setup, the same value as the first tab.
     */
    public int getCurrentTab() {
        if (viewPager != null) {
            return viewPager.getCurrentItem();
        }
        return 0;
    }
}

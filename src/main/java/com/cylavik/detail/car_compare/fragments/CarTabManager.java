/*
 * Builds a tab bar of radio buttons above a ViewPager, with one button and one page per ItemTab,
 * and slides an indicator view under the selected tab. setup must come first: it finds the views
 * and calls setupTabs, which sizes the indicator, makes buttons whose ids equal their indices,
 * installs the pager adapter and both listeners, then checks tab 0. Button checks and page swipes
 * feed each other: onCheckedChanged moves the pager, onPageSelected checks the matching button,
 * and both paths move the indicator. lastOffsetX carries where the last animation ended, so the
 * next one starts there.
 */
package com.cylavik.detail.car_compare.fragments;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.data.event.car_compare.TabCheckedChangedEvent;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.adapter.MainPageAdapter;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.compare.CompareTabChangeClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.detail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 管理
 */

public class CarTabManager implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private Context context;
    private List<ItemTab> itemTabs;
    private TextView moveTabView;
    /**
     * X offset where the last indicator animation ended and the next one starts; 0 means no offset
     * yet.
     */
    private int lastOffsetX = 0;

    /**
     * The id is set to the tab index, so onCheckedChanged can use checkedId directly as the pager
     * position.
     */
    private RadioButton createTabButton(int i) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setBackgroundResource(0);
        radioButton.setId(i);
        radioButton.setButtonDrawable(new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), 0)));
        ItemTab itemTab = itemTabs.get(i);
        radioButton.setText(itemTab.title);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.color_666));
        radioButton.setTextSize(14);
        return radioButton;
    }
    /**
     * Unchecks every button, then checks the one at index, then slides the indicator to it.
     */
    private void checkTab(int index) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setChecked(false);
            if (i == index) {
                ((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
            }
        }
        moveIndicator(index);
    }
    /**
     * Must run before any other method, because moveIndicator and the listeners use the context,
     * itemTabs and views set here.
     */
    public void setup(Context context, FragmentManager fragmentManager, List<ItemTab> itemTabs, LinearLayout rootView) {
        this.context = context;
        this.itemTabs = itemTabs;
        rootView.setVisibility(View.VISIBLE);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroup);
        moveTabView = (TextView) rootView.findViewById(R.id.move_tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        setupTabs(fragmentManager, itemTabs);

    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is used both as the tracked value and as the page index, which works because
        // button ids equal their indices.
        new CompareTabChangeClickTrack(context,checkedId).asyncCommit();
        viewPager.setCurrentItem(checkedId);
        moveIndicator(checkedId);
        EventBusService.getInstance().post(new TabCheckedChangedEvent());
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        checkTab(position);
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }


    private void setupTabs(FragmentManager fragmentManager, List<ItemTab> itemTabs) {
        // Indicator width is the per-tab width minus 66 dp; on a 1080 px screen with 3 tabs at
        // density 3 this is 360 - 198 = 162 px.
        int tabWidth = (DisplayUtil.getScreenWidth(context) / itemTabs.size()) - DisplayUtil.dp2px(context, 66);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moveTabView.getLayoutParams();
        layoutParams.width = tabWidth;
        moveTabView.setLayoutParams(layoutParams);
        // Clears earlier buttons, so calling setup again does not add duplicate tabs.
        radioGroup.removeAllViews();
        List<Fragment> fragList = new ArrayList<>();
        for (int i = 0; i < itemTabs.size(); i++) {
            // Equal weights give every tab the same width, which is what moveIndicator assumes
            // when it divides the screen width.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            radioGroup.addView(createTabButton(i), params);
            fragList.add(itemTabs.get(i).fragment);
        }
        MainPageAdapter adapter = new MainPageAdapter(fragmentManager, fragList);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
        moveIndicator(0);
    }

    /**
     * Pairs a page fragment with its tab label; the order in the list sets both the button
     * position and the page position.
     */
    public static class ItemTab {

        public FeatureBaseFragment fragment;
        public String title;

    }

    /**
     * 移动indicator
     */
    public void moveIndicator(int index) {
        // With 1080 px, 3 tabs and 66 dp as 198 px: per-item 360, indicator 162, start offset 99,
        // and index 2 targets 2 * 360 + 99 = 819.
        int perItemWidth = DisplayUtil.getScreenWidth(context) / itemTabs.size();
        int tabWidth = (DisplayUtil.getScreenWidth(context) / itemTabs.size()) - DisplayUtil.dp2px(context, 66);
        int initOffsetX = (perItemWidth - tabWidth) / 2;
        int targetOffsetX = index * perItemWidth + initOffsetX;
        Animation animation = new TranslateAnimation(lastOffsetX, targetOffsetX, 0, 0);
        animation.setDuration(200);
        animation.setFillEnabled(true);
        // Fill-after keeps the drawn indicator at the target, because a TranslateAnimation does
        // not move the view's layout position.
        animation.setFillAfter(true);
        moveTabView.startAnimation(animation);
        lastOffsetX = targetOffsetX;
    }

    /**
     * Returns 0 before setup has found the pager.
     */
    public int getCurrentPosition() {

        if (viewPager != null) {

            return viewPager.getCurrentItem();
        }
        return 0;
    }
}

/*
 * Keeps a RadioGroup of tab buttons, a ViewPager of fragments and a sliding indicator view in
 * step. init must be called first: it finds those views in the given layout and builds one equally
 * weighted button and one page per MoreTab. Checking a button moves the pager, slides the
 * indicator and posts a TabChangeEvent. Selecting a page, by swipe or setCurrentTab, checks the
 * matching button in updateCheckedState, which leads back into onCheckedChanged when that button
 * was not already checked. The indicator is half as wide as the radio group and moves by half the
 * screen width per index.
 */
package com.cylavik.mine;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.oblalor.android.data.event.profile.TabChangeEvent;
import com.oblalor.android.haoche_c.ui.FeatureBaseFragment;
import com.oblalor.android.haoche_c.ui.adapter.MainPageAdapter;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.utils.EventBusService;

import java.util.ArrayList;
import java.util.List;

public class MoreTabManager implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    private Context context;

    private FrameLayout tabContainer;

    private RadioGroup radioGroup;

    private ViewPager viewPager;

    /**
     * Indexed in step with the buttons and pages: entry i gives button i its text and page i its
     * fragment.
     */
    private ArrayList<MoreTab> tabs;

    private View moveTabView;

    public void init(Context context, FragmentManager fragmentManager, ArrayList<MoreTab> tabs, LinearLayout layout) {
        this.context = context;
        this.tabs = tabs;
        layout.setVisibility(View.VISIBLE);
        radioGroup = (RadioGroup) layout.findViewById(R.id.radioGroup);
        moveTabView = layout.findViewById(R.id.move_tab);
        tabContainer = (FrameLayout) layout.findViewById(R.id.fl_tab);
        viewPager = (ViewPager) layout.findViewById(R.id.pager);
        setupTabs(context, fragmentManager, tabs);
    }

    private void setupTabs(Context context, FragmentManager fragmentManager, ArrayList<MoreTab> tabs) {
        adjustLayoutWidths();

        // 清除数据
        radioGroup.removeAllViews();
        List<Fragment> fragments = new ArrayList<>();

        // 渲染数据
        for (int i = 0; i < tabs.size(); i++) {
            RadioGroup.LayoutParams rb = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.MATCH_PARENT);
            rb.weight = 1;
            radioGroup.addView(createRadioButton(i), rb);
            fragments.add(tabs.get(i).fragment);
        }

        MainPageAdapter myAdapter = new MainPageAdapter(fragmentManager, fragments);
        viewPager.setAdapter(myAdapter);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // tabs must be non-empty, otherwise there is no first child and this call throws; with the
        // group listener already set, checking it runs onCheckedChanged for tab 0 and posts a
        // TabChangeEvent.
        RadioButton firstRadioButton = (RadioButton) radioGroup.getChildAt(0);
        firstRadioButton.setChecked(true);
    }

    private RadioButton createRadioButton(int pos) {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setBackgroundResource(0);
        // The id equals the tab index, which lets onCheckedChanged pass the checked id straight to
        // the ViewPager as a page position.
        radioButton.setId(pos);
        radioButton.setButtonDrawable(new BitmapDrawable(BitmapFactory
                .decodeResource(context.getResources(), 0)));
        radioButton.setText(tabs.get(pos).title);
        radioButton.setGravity(Gravity.CENTER);
        // A selector resource, so the text color follows the checked state.
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.pricecut_tab_selector));
        radioButton.setTextSize(16);

        return radioButton;
    }


    public void adjustLayoutWidths() {
        if (radioGroup != null && radioGroup.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            int deviceWidth = DisplayUtil.b();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radioGroup.getLayoutParams();
            params.width = deviceWidth;
            radioGroup.setLayoutParams(params);
        }

        if (moveTabView != null) {
            int tabWidth = DisplayUtil.b() / 2;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moveTabView.getLayoutParams();
            params.width = tabWidth;
            moveTabView.setLayoutParams(params);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int position) {
        viewPager.setCurrentItem(position);
        moveIndicator(position);

        // Posted on every check change, including the initial check in setupTabs and checks that
        // updateCheckedState makes after a swipe.
        EventBusService.getInstance().post(new TabChangeEvent());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateCheckedState(position);
    }

    private void updateCheckedState(int position) {
        // Checking the target first and then clearing the rest leaves exactly one checked button;
        // clearing the checked one first would report its tab to the group listener again.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton cbtn = (RadioButton) radioGroup.getChildAt(i);
            if (i == position) {
                cbtn.setChecked(true);
            }
        }
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton radio = (RadioButton) radioGroup.getChildAt(i);
            if (i != position) {
                radio.setChecked(false);
            }
        }
        // When the selection changed, checking the button above has already run onCheckedChanged
        // and moved the indicator, so this call animates from the new offset to itself.
        moveIndicator(position);
    }

    /**
     * X offset in pixels where the last animation ended; the next animation starts from it so the
     * indicator slides from where it rests.
     */
    int indicatorOffset = 0;

    public void moveIndicator(int position) {
        int width = DisplayUtil.getScreenWidth(context);
        // Divides before multiplying: a 1080-pixel screen gives 0 for index 0 and 540 for index 1,
        // and a 1081-pixel screen also gives 540.
        int value = width / 2 * position;
        TranslateAnimation animation = new TranslateAnimation(indicatorOffset,                 //资源在X轴的起始位置
                value,                 //资源在X轴的结束位置
                0, 0);

        //设置动画执行时间
        animation.setDuration(200);
        //动画效果是否可以持续
        animation.setFillEnabled(true);
        //动画结束后是否停留在动画结束的位置
        animation.setFillAfter(true);
        moveTabView.startAnimation(animation);
        indicatorOffset = value;
    }

    /**
     * A page change goes through onPageSelected, which checks the matching button; before init
     * this does nothing.
     */
    public void setCurrentTab(int pos) {
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
        }
    }

    public int getCurrentTab() {
        // Reports 0 until init has set the ViewPager.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    /**
     * Same as getCurrentTab: the position of the selected tab.
     */
    public int getCurrentIndex() {
        return getCurrentTab();
    }

    public static class MoreTab {
        /**
         * Becomes the page at this tab's index; title becomes the button text at the same index.
         */
        public FeatureBaseFragment fragment;
        public String title;
    }
}

/*
 * Keeps a row of radio-button tabs and a ViewPager of fragments in step. bind must be called
 * first, because it stores the context and tab list and finds the views that every other method
 * uses. setupTabs measures a first set of buttons to work out the spacing, then builds the buttons
 * that go into the group, giving each one its index as its view id. Because of that, a checked id,
 * a page index and a tabs index are the same number. Checking a tab moves the pager, swiping
 * checks the matching tab, and each path restyles the tabs and passes the tab title to the
 * optional listener.
 */
package com.cylavik.discovery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.utils.DisplayUtil;

import common.mvvm.view.BaseUiFragment;
import common.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Functions: 文章tab帮助对象
 */
public class ArticleTabManager implements ViewPager.OnPageChangeListener,
        RadioGroup.OnCheckedChangeListener {

    private RadioGroup radioGroup;
    private TextView moveTab;
    /**
     * Passed to selectTab once setup finishes: -1 checks the first tab, and any other value is
     * matched against Tab.id.
     */
    private int initialPosition;
    /**
     * Left margin between tabs. It is still 0 while the measuring buttons are built, and set only
     * after they are measured.
     */
    private int tabMargin;
    private List<Tab> tabs;
    private Context context;
    private OnTabClickListener tabClickListener;
    private ViewPager viewPager;
    /**
     * Holds only the buttons built for measurement; the buttons shown in the radio group are
     * separate instances.
     */
    private final List<RadioButton> radioButtons = new ArrayList<>();

    public ArticleTabManager(int position) {
        this.initialPosition = position;
    }

    private void updateTabStyle(int position) {
        // Every tab is reset to the selector colour and normal weight, and only the child at index
        // position is drawn in fake bold.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setTextColor(context.getResources().getColorStateList(R.color.pricecut_tab_selector));

            if (rb != null) {
                TextPaint tp = rb.getPaint();
                tp.setFakeBoldText(false);
                if (i == position) {
                    tp.setFakeBoldText(true); // 设置为粗体显示
                    rb.invalidate();
                }
            }
        }
    }

    /**
     * Must run before any other method, since it sets the context, tabs and views they use and
     * then builds the tabs through setupTabs.
     */
    public void bind(Context context,
                     FragmentManager fragmentManager,
                     List<Tab> tabs,
                     LinearLayout linearLayout) {
        this.context = context;
        this.tabs = tabs;
        linearLayout.setVisibility(View.VISIBLE);
        radioGroup = linearLayout.findViewById(R.id.radioGroup);
        moveTab = linearLayout.findViewById(R.id.move_tab);
        viewPager = linearLayout.findViewById(R.id.pager);
        setupTabs(context, fragmentManager, tabs);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId equals the tab's index, because createTabButton sets each button's id to i, so
        // it can index the pager and tabs directly.
        updateTabStyle(checkedId);
        viewPager.setCurrentItem(checkedId);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(tabs.get(checkedId).title);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
        // Reflects a swipe onto the tab row: the button at the page index is checked and drawn in
        // bold, and the listener receives that tab's title.
        updateTabStyle(position);
        viewPager.setCurrentItem(position);
        if (tabClickListener != null) {
            tabClickListener.onTabClick(tabs.get(position).title);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void setupTabs(Context context, FragmentManager fragmentManager, List<Tab> tabs) {
        // The moving indicator view is sized to half the display width.
        int moveWidth = DisplayUtil.getDisplayWidth(context) / 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moveTab.getLayoutParams();
        params.width = moveWidth;
        moveTab.setLayoutParams(params);
        radioGroup.removeAllViews();

        List<Fragment> fragmentList = new ArrayList<>();
        //用于保存RadioButton
        for (int i = 0; i < tabs.size(); i++) {
            // Each tab's position is overwritten with its index in the list.
            tabs.get(i).position = i;
            RadioGroup.LayoutParams tabParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            RadioButton radioButton = createTabButton(i, tabParams);
            radioButtons.add(radioButton);
        }
        // The margin has to be known before the second loop, because createTabButton reads
        // tabMargin when it sets each button's left margin.
        this.tabMargin = computeTabMargin();

        for (int i = 0; i < tabs.size(); i++) {
            RadioGroup.LayoutParams tabParams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            RadioButton radioButton = createTabButton(i, tabParams);
            //将创建好的RadioButton插入到RadioGroup中
            radioGroup.addView(radioButton);
            //将Fragment也插入到列表中
            fragmentList.add(tabs.get(i).fragment);
        }
        //ViewPager设置适配器
        DiscoveryFragmentPagerAdapter adapter1 =
                new DiscoveryFragmentPagerAdapter(fragmentManager, fragmentList);
        // Listeners are attached after the adapter is set, and the initial tab is selected last,
        // once both are in place.
        viewPager.setAdapter(adapter1);
        viewPager.setOnPageChangeListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        // 选中初始tab
        selectTab(initialPosition);
    }

    private RadioButton createTabButton(int i, RadioGroup.LayoutParams tabParams) {
        //动态创建RadioButton
        RadioButton radioButton = new RadioButton(context);
        // The first tab has no left margin, and every later tab is offset by tabMargin.
        if (i == 0) {
            tabParams.leftMargin = 0;
        } else {
            tabParams.leftMargin = tabMargin;
        }
        radioButton.setLayoutParams(tabParams);
        radioButton.setPadding(UiUtils.dip2px(5.0F), UiUtils.dip2px(10.0F),
                UiUtils.dip2px(5.0F), UiUtils.dip2px(10.0F));
        radioButton.setBackgroundResource(0);

        //设置ID，方便获取当前选中的tab
        radioButton.setId(i);

        Drawable drawable = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), 0));

        radioButton.setButtonDrawable(drawable);
        radioButton.setText(tabs.get(i).title);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.pricecut_tab_selector));
        radioButton.setTextSize(14);
        radioButton.getPaint().setFakeBoldText(false);
        return radioButton;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.tabClickListener = onTabClickListener;
    }

    public void selectTab(int position) {
        //默认选中第一个tab
        if (position == -1) {
            RadioButton defTab = (RadioButton) radioGroup.getChildAt(0);
            defTab.setChecked(true);
        } else {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                //默认未选中颜色
                radioButton.setTextColor(context.getResources().getColorStateList(R.color.pricecut_tab_selector));
                radioButton.setChecked(false);
                Tab tab = tabs.get(i);
                // The match is by id, not by index: position 3 checks the tab whose id is "3",
                // wherever it sits in the list. If no tab has a matching id, every button is left
                // unchecked.
                if (String.valueOf(position).equals(tab.id)) {
                    radioButton.setChecked(true);
                    //选中变绿
                    radioButton.setTextColor(context.getResources().getColor(R.color.color_22ac38));
                    radioButton.invalidate();
                }
            }
        }
    }

    /**
     * 动态计算tab的间距
     *
     * @return 间距像素数
     */
    private int computeTabMargin() {
        int tabSpace;
        int maxWidth = DisplayUtil.getScreenWidth();
        int tabNum = tabs.size();
        int totalWidth = 0;
        //遍历RadioButton，计算它们的宽度之和
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);
            // UNSPECIFIED measure specs let each button report its natural width before any layout
            // pass.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            radioButton.measure(w, h);
            totalWidth += radioButton.getMeasuredWidth();
        }
        //设置tab，如果大于1个且小于5个则两边留30pd,中间间距平均。其它情况间隔40pd固定。
        if (tabNum > 1 && tabNum <= 4) {
            tabSpace = (maxWidth - DisplayUtil.dip2px(30.0F) * 2 - totalWidth) / (tabNum - 1);
        } else {
            tabSpace = DisplayUtil.dip2px(40.0F);
        }
        return tabSpace;
    }

    /**
     * Receives the title of the tab chosen either by a tap or by a swipe.
     */
    public interface OnTabClickListener {
        void onTabClick(String name);
    }

    /**
     * id is what selectTab matches against, fragment is the page shown for the tab, title is both
     * the button text and the listener value, and position is set to the list index by setupTabs.
     */
    public static class Tab {
        public String id;
        public BaseUiFragment fragment;
        public String title;
        public int position;
    }
}

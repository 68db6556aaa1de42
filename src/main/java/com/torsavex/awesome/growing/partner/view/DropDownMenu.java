/*
 * Stacks a tab row above a frame that holds the content view at index 0, the mask at 1 and a frame
 * of popup views at 2. An open popup therefore draws above the mask, and the mask above the
 * content. setDropDownMenu builds all of them and must run first; until then popupMenuViews is
 * null, and taps and closeMenu do nothing. currentTabPosition holds the open state: switchMenu and
 * closeMenu change it, and setTabText and isShowing read it.
 */
package com.torsavex.awesome.growing.partner.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs over a content view; tapping a tab opens its menu view over the content under a
 * dimmed mask, tapping it again or the mask closes it. setTabText renames the open tab.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /**
     * Index of the open tab in tabMenuView, or -1 when every menu is closed.
     */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per title with popupViews at the same index as its menu, over contentView.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        // switchMenu pairs tab i with popup i, so unequal lists would leave tabs without a popup.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        // Calling this again replaces all tabs, popups and the mask, and starts with every menu
        // closed.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        currentTabPosition = -1;
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts, i);
        }
        containerView.addView(contentView, 0);

        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(v -> closeMenu());
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1);

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // All popups are stacked in one frame and start hidden; switchMenu makes just the chosen
        // one visible.
        for (View popupView : popupViews) {
            popupView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView);
        }
        containerView.addView(popupMenuViews, 2);
    }

    private void addTab(List<String> tabTexts, int index) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(Color.DKGRAY);
        // 12dp in pixels for the current density, for example 24 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(padding, padding, padding, padding);
        tab.setText(tabTexts.get(index));
        // Width 0 with weight 1 splits the row equally, so three tabs on a 1080 px row get 360 px
        // each.
        tab.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        // switchMenu finds this tab's index by comparing the view with each child of tabMenuView.
        tab.setOnClickListener(v -> switchMenu(tab));
        tabMenuView.addView(tab);
    }

    /**
     * Renames the open tab; does nothing while every menu is closed.
     */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /**
     * Turning clickable off stops taps on the tabs from reaching switchMenu; a menu that is
     * already open stays open.
     */
    public void setTabClickable(boolean clickable) {
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            tabMenuView.getChildAt(i).setClickable(clickable);
        }
    }

    public void closeMenu() {
        if (currentTabPosition != -1 && popupMenuViews != null) {
            // Hides only the frame and the mask; the open popup keeps its own visibility, which
            // switchMenu resets on the next open.
            popupMenuViews.setVisibility(GONE);
            maskView.setVisibility(GONE);
            currentTabPosition = -1;
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    /**
     * Walks every tab: the tapped one toggles, and every other popup is hidden. With tab 0 open,
     * tapping tab 2 hides popups 0 and 1, shows popup 2 and sets currentTabPosition to 2. Tapping
     * tab 2 again calls closeMenu.
     */
    private void switchMenu(View target) {
        if (popupMenuViews == null) {
            return;
        }
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            View popup = popupMenuViews.getChildAt(i);
            if (target == tabMenuView.getChildAt(i)) {
                if (currentTabPosition == i) {
                    closeMenu();
                } else {
                    popupMenuViews.setVisibility(VISIBLE);
                    maskView.setVisibility(VISIBLE);
                    popup.setVisibility(VISIBLE);
                    currentTabPosition = i;
                }
            } else {
                popup.setVisibility(GONE);
            }
        }
    }
}

/*
 * Provides the floating terminal panel, which switches between a small collapsed hint and a
 * full-size page that holds a ViewPager kept in step with a RadioGroup tab selector. All wiring
 * happens once in initView, which the constructors call. expand and collapse flip the expanded
 * flag, swap which child is visible, and then resize the panel itself. A panel inside a
 * FrameLayout is resized through setLayoutParams, and a panel hosted as a window is resized
 * through the WindowManager from ToolkitFloatingManager. The hint doubles as the drag handle, the
 * close button hides the whole float view, and going to background collapses an expanded panel.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.torsavex.beetle.mp.etl.toolkit.core.floating.ToolkitFloatingManager;
import com.torsavex.beetle.mp.etl.toolkit.core.lifecycle.LifecycleListenerUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.TerminalFloatViewManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.adapter.TerminalPageAdapter;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTerminalBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.WindowDragUtil;

/**
 * 终端页面View
 */
public class TerminalView extends FrameLayout {
    /**
     * Inflated and attached to this view in initView, and every child is reached through it, so it
     * stays null until initView has run.
     */
    private ToolkitTerminalViewTerminalBinding binding;

    /**
     * 是否处于展开状态
     */
    private boolean expanded = true;

    /**
     * Built in initView and used there to make the collapsed hint drag the whole panel.
     */
    private WindowDragUtil windowDragUtil;

    public TerminalView(@NonNull Context context) {
        this(context, null);
    }

    public TerminalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so initView runs once during construction. Calling it again
     * would inflate a second layout into this view and register another lifecycle listener.
     */
    public TerminalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onHintClick(View v) {
        expand();
    }

    private void onMinClick(View v) {
        collapse();
    }

    /**
     * Static because it uses no instance state. It hides the entire float view through the manager
     * singleton instead of only collapsing this panel.
     */
    private static void onCloseClick(View v) {
        TerminalFloatViewManager.getInstance().hide();
    }

    /**
     * Turns the checked button's id into its child index, so the order of buttons in the group
     * must match the page order in the adapter. For example, checking the third button selects
     * page 2.
     */
    private void onGroupChecked(RadioGroup group, int checkedId) {
        int targetPosition = group.indexOfChild(group.findViewById(checkedId));
        binding.viewPager.setCurrentItem(targetPosition);
    }

    public void initView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

        // 初始化布局
        binding = ToolkitTerminalViewTerminalBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.terminalHint.setOnClickListener(this::onHintClick);
        binding.ivMin.setOnClickListener(this::onMinClick);
        binding.ivClose.setOnClickListener(TerminalView::onCloseClick);

        windowDragUtil = new WindowDragUtil(getContext());

        // 初始化TerminalPage
        TerminalPageAdapter terminalPageAdapter = new TerminalPageAdapter();
        // Keeps pages within two positions of the current one alive, so switching tabs does not
        // rebuild their views.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(terminalPageAdapter);

        // Covers the page-to-button direction; onGroupChecked covers the button-to-page direction.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // If a page position has no matching radio child, getChildAt returns null and the
                // exception is caught and printed, so the page change itself still completes.
                try {
                    int groupId = binding.groupSelector.getChildAt(position).getId();
                    binding.groupSelector.check(groupId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.groupSelector.setOnCheckedChangeListener(this::onGroupChecked);
        // The hint is the handle, but the whole TerminalView is what moves.
        windowDragUtil.enableDrag(binding.terminalHint, TerminalView.this);
        LifecycleListenerUtil.addListener(new LifecycleListenerUtil.LifecycleListener() {
            @Override
            public void onForeground() {

            }

            @Override
            public void onBackground() {
                // Collapses only an expanded panel, so a panel that is already collapsed is not
                // laid out again.
                if (expanded) {
                    collapse();
                }
            }

            @Override
            public void onFragmentAttached(Fragment f) {
            }

            @Override
            public void onFragmentDetached(Fragment f) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }
        });
    }


    /**
     * Sets the flag and visibility first. Before the view has a parent there are no layout params,
     * so it returns early and the new size is left to whatever params the parent later assigns.
     */
    public void expand() {
        expanded = true;
        binding.terminalHint.setVisibility(View.GONE);
        binding.terminalPage.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Inside a plain FrameLayout the panel fills its parent, anchored to the top-start corner.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            frameLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            frameLayoutParams.gravity = Gravity.TOP | Gravity.START;
            setLayoutParams(frameLayoutParams);
        } else if (layoutParams instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams windowLayoutParams = (WindowManager.LayoutParams) layoutParams;
            // Assigning the flags replaces all earlier window flags. Dropping NOT_FOCUSABLE lets
            // the expanded panel take key input, and NOT_TOUCH_MODAL still passes touches outside
            // it to the windows behind.
            windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowLayoutParams.gravity = Gravity.TOP | Gravity.START;
            // A window-hosted view is resized through WindowManager.updateViewLayout, not through
            // setLayoutParams.
            ToolkitFloatingManager.getInstance().getWindowManager().updateViewLayout(this, windowLayoutParams);
        }
    }

    /**
     * Mirror of expand: the hint shows, the page hides, and the panel shrinks to wrap its content.
     */
    public void collapse() {
        expanded = false;
        binding.terminalHint.setVisibility(View.VISIBLE);
        binding.terminalPage.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            frameLayoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            frameLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            frameLayoutParams.gravity = Gravity.TOP | Gravity.START;
            setLayoutParams(frameLayoutParams);
        } else if (layoutParams instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams windowLayoutParams = (WindowManager.LayoutParams) layoutParams;
            // A collapsed hint never takes focus, so the host app keeps the keyboard. This flag
            // also lets touches outside the hint reach the windows behind it.
            windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowLayoutParams.gravity = Gravity.TOP | Gravity.START;
            ToolkitFloatingManager.getInstance().getWindowManager().updateViewLayout(this, windowLayoutParams);
        }
    }
}

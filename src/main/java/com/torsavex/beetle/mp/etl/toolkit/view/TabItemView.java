/*
 * A single tab in a segmented row. Its text color and background depend on its position, the total
 * tab count and whether it is selected. bindData sets the label, position and count. select and
 * deselect flip the selection flag. Each of the three repaints through refreshAppearance, so
 * bindData should run before the first select for the background to reflect the real position.
 */
package com.torsavex.beetle.mp.etl.toolkit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.databinding.ToolkitViewTabItemBinding;

/**
 * @Description：Tab选项 控件
 */
public class TabItemView extends ConstraintLayout {

    private ToolkitViewTabItemBinding binding;

    /**
     * 当前 Tab 项位置索引
     */
    private int position;

    /**
     * Tab 总数
     */
    private int count;

    /**
     * 标记 Tab 是否被选中
     */
    private boolean selected = false;

    public TabItemView(@NonNull Context context) {
        super(context);
        initBinding();
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding();
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    private void initBinding() {
        // Inflated into this layout and attached to it; every constructor runs this, so binding is
        // set before any other method can be called.
        binding = ToolkitViewTabItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * 根据选中状态刷新文字颜色及背景样式
     */
    private void refreshAppearance() {
        // Selected tabs get white text; unselected tabs use the fixed grey color resource.
        binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.toolkit_ff5f6670));
        binding.contentContainer.setBackgroundResource(getTabBackgroundResource());
    }

    /**
     * 获取背景资源
     *
     * @return 背景资源
     */
    // 针对不同的索引 不同选中状态的Tab 背景是不一样的
    private int getTabBackgroundResource() {
        // With one tab, or a count still at 0 before bindData, the single-tab shape is used
        // whatever the selection state.
        if (count < 2) {
            return R.drawable.toolkit_tab_one_selected;
        }

        if (selected) {
            // Example: with count 3, position 0 takes the left shape, 2 the right and 1 the
            // center; with count 2 there is no center tab.
            if (position == 0) {
                return R.drawable.toolkit_tab_left_selected;
            } else if (position == (count - 1)) {
                return R.drawable.toolkit_tab_right_selected;
            } else {
                return R.drawable.toolkit_tab_center_selected;
            }
        } else {
            if (position == 0) {
                return R.drawable.toolkit_tab_left_normal;
            } else if (position == (count - 1)) {
                return R.drawable.toolkit_tab_right_normal;
            } else {
                return R.drawable.toolkit_tab_center_normal;
            }
        }
    }

    public void bindData(String text, int position, int count) {
        binding.tvTitle.setText(text);
        this.position = position;
        this.count = count;
        refreshAppearance();
    }

    public void select() {
        this.selected = true;
        refreshAppearance();
    }

    public void deselect() {
        this.selected = false;
        refreshAppearance();
    }
}

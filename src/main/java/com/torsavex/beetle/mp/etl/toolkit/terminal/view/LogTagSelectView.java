/*
 * Shows a dimmed panel with a searchable, pinyin-grouped tag list and a letter side bar for
 * picking a log tag. setData2 stores the full tag list and both listeners, then updateList groups
 * the tags through PinyinSorterUtil, gives the groups to the adapter and passes the group keys to
 * the side bar. Typing in the filter box rebuilds the list from the stored tags by substring
 * match. Touching a side-bar letter scrolls to that group's adapter position. Taps on the dim
 * background fire OnOpeCallback, while taps on the content area are consumed before they reach it.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTagSelectBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.listener.AbsTextWatcher;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.adapter.LogTagSelectAdapter;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.PinyinSorterUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.widget.SideBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 日志标签选择面板
 */
public class LogTagSelectView extends LinearLayout implements SideBar.OnTouchingLetterChangedListener {

    private ToolkitTerminalViewTagSelectBinding binding;
    private LogTagSelectAdapter adapter;
    /**
     * Set by setData2; used only by the "all" entry, since row taps go through the adapter's own
     * copy of the listener.
     */
    private OnItemClickListener itemClickListener;
    private OnOpeCallback opeCallback;

    /**
     * Full, unfiltered tag list. The filter always matches against this list, so clearing the
     * filter brings every tag back.
     */
    private final List<String> tags = new ArrayList<>();

    public LogTagSelectView(@NonNull Context context) {
        this(context, null);
    }

    public LogTagSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogTagSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 加载布局
        binding = ToolkitTerminalViewTagSelectBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // 设置背景透明度
        setBackgroundColor(Color.parseColor("#99000000"));

        // 设置内边距
        int padding = ScreenUtil.dp2px(20.0F);
        // Padding is horizontal only, so the panel is inset 20dp at the sides but keeps the full
        // height.
        setPadding(padding, 0, padding, 0);

        // 设置内容居中
        setGravity(Gravity.CENTER);

        // 初始化列表
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LogTagSelectAdapter();
        binding.rvList.setAdapter(adapter);

        // 设置索引栏
        binding.sidebar.setTextView(binding.tvDialog);
        // Letter touches come back to this view through onLetterChanged.
        binding.sidebar.setOnTouchingLetterChangedListener(this);

        // 设置点击事件
        binding.tvAll.setOnClickListener(this::onAllClick);

        // 设置背景点击事件
        setOnClickListener(this::onBackgroundClick);
        // Giving the content area its own empty listener makes it clickable, so taps inside the
        // panel stop there instead of triggering onBackgroundClick.
        binding.clContent.setOnClickListener(LogTagSelectView::onContentClick);

        // 设置过滤功能
        binding.tagFilter.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String filterText = s.toString();
                // Empty text shows the whole stored list again and hides the clear button.
                if (TextUtils.isEmpty(filterText)) {
                    updateList(tags);
                    binding.tagFilterClear.setVisibility(GONE);
                } else {
                    binding.tagFilterClear.setVisibility(VISIBLE);
                    List<String> filteredList = new ArrayList<>();
                    for (String tag : tags) {
                        // This is a case-sensitive substring test on the raw text. For example,
                        // "Net" keeps "NetworkMgr" but not "network".
                        if (tag.contains(filterText)) {
                            filteredList.add(tag);
                        }
                    }
                    updateList(filteredList);
                }
            }
        });
        binding.tagFilterClear.setOnClickListener(this::onFilterClearClick);
    }


    private void onAllClick(View view) {
        if (itemClickListener != null) {
            // The "all" entry is reported to the listener as a null tag.
            itemClickListener.onItemClick(null);
        }
    }

    private void onBackgroundClick(View view) {
        if (opeCallback != null) {
            opeCallback.onAction();
        }
    }

    private static void onContentClick(View view) {
        // 阻止事件传递到背景区域
    }

    private void onFilterClearClick(View view) {
        // Setting empty text fires onTextChanged with an empty value, which restores the full list
        // and hides this button.
        binding.tagFilter.setText("");
    }


    /**
     * 更新列表显示
     */
    private void updateList(List<String> tags) {
        // 按照拼音分组
        Map<String, List<String>> groupedItems = PinyinSorterUtil.sortAndGroup(tags);

        // 设置分组数据到适配器
        adapter.setGroupedItems(groupedItems);

        // 更新索引栏数据
        ArrayList<String> groups = new ArrayList<>(adapter.getGroups());
        // The side bar gets only the group keys produced by the list being shown, so after
        // filtering its letters match the visible groups.
        binding.sidebar.setData(groups);
    }

    @Override
    public void onLetterChanged(String letter) {
        // 滚动到对应的分组位置
        int position = adapter.indexOfGroup(letter);
        // A negative index means the letter has no group in the current list, so nothing scrolls.
        if (position >= 0) {
            binding.rvList.scrollToPosition(position);
        }
    }

    /**
     * 刷新标签列表
     */
    public void setData2(List<String> tagList, OnItemClickListener listener, OnOpeCallback callback) {
        this.tags.clear();
        // The stored list is a copy of tagList, so later changes to the caller's list are not
        // seen. A null tagList makes addAll throw.
        this.tags.addAll(tagList);
        this.itemClickListener = listener;
        this.opeCallback = callback;
        // The adapter handles row taps with this listener, and the field above keeps it for the
        // "all" entry.
        adapter.setOnItemClickListener(listener);
        // The full stored list is shown, whatever text is currently in the filter box.
        updateList(this.tags);
    }

    /**
     * 设置当前选中的标签
     */
    public void setCurrentTag(String tag) {
    }

    /**
     * 标签点击监听器
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped tag, or null when the "all" entry is tapped.
         */
        void onItemClick(String tag);
    }

    /**
     * 背景点击收起视图
     */
    public interface OnOpeCallback {
        /**
         * Called when the dim area outside the content is tapped.
         */
        void onAction();
    }
}

/*
 * Displays captured logcat lines in a scrolling list, with keyword search or filtering, level and
 * tag filters, export, clearing and auto-scroll. The constructor registers the view as
 * LogInfoManager's catch listener, so batches arrive in onLogCatch. That method appends them to
 * LogItemAdapter, trims the oldest lines now and then, and follows the newest line while
 * autoScroll is set. autoScroll is shared state: the scroll listener recomputes it after each
 * scroll and scrollToBottom sets it again. All filter settings live in the adapter. The level and
 * tag pickers record whether the list was near the bottom before opening, so it can be returned
 * there after the filter changes.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.etl.toolkit.core.utils.FileExportUtils;
import com.torsavex.beetle.mp.etl.toolkit.terminal.R;
import com.torsavex.beetle.mp.etl.toolkit.terminal.TerminalFloatViewManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewLogInfoBinding;
import com.torsavex.beetle.mp.etl.toolkit.terminal.listener.AbsTextWatcher;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.LogInfoManager;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.LogLine;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.adapter.LogItemAdapter;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.LogFilterHistoryHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.LogLevelSelectHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.TagFilterHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.WindowToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogcatInfoView extends ConstraintLayout implements LogInfoManager.OnLogCatchListener {
    private ToolkitTerminalViewLogInfoBinding binding;
    private LogItemAdapter adapter;
    /**
     * Passed to the adapter's constructor, and onTagClick opens this helper's picker, so both work
     * with the same tag filter helper.
     */
    private final TagFilterHelper tagFilterHelper = new TagFilterHelper();

    private LinearLayoutManager layoutManager;
    /**
     * Counts onLogCatch callbacks, not lines. It drives the trim check every 200th callback and is
     * reset when the screen is cleared.
     */
    private int logCount = 0;
    /**
     * True while the last row is fully visible. While it holds, each new batch scrolls the list to
     * the end.
     */
    private boolean autoScroll = true;
    /**
     * Set by the first batch, which swaps the loading indicator for the list.
     */
    private boolean hasLoaded;

    public LogcatInfoView(@NonNull Context context) {
        this(context, null);
    }

    public LogcatInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LogcatInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        // initView runs before registration, so the adapter and binding already exist when the
        // first batch arrives.
        LogInfoManager.getInstance().setLogCatchListener(this);
    }

    private void initView(Context context) {
        // 加载布局
        binding = ToolkitTerminalViewLogInfoBinding.inflate(LayoutInflater.from(context), this, true);

        // 初始化布局管理器
        layoutManager = new LinearLayoutManager(getContext());
        binding.logList.setLayoutManager(layoutManager);

        // 初始化适配器
        adapter = new LogItemAdapter(getContext(), tagFilterHelper);
        // The hint is set from the checkbox's initial state before any toggle happens.
        updateFilterHint();
        binding.logList.setAdapter(adapter);

        binding.cbFilterEnable.setOnCheckedChangeListener(this::onFilterEnableChanged);
        binding.logFilterClear.setOnClickListener(this::onLogFilterClear);
        binding.logFilter.addTextChangedListener(new AbsTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.logFilterClear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        binding.ivFilterClear.setOnClickListener(this::onFilterIconClick);
        binding.logFilter.setOnEditorActionListener(this::onEditorAction);
        binding.btnHistory.setOnClickListener(this::onHistoryClick);
        
        // 初始化日志级别显示
        updateLevelText();
        binding.levelSelector.setOnClickListener(this::onLevelClick);
        binding.tagSelector.setOnClickListener(this::onTagClick);

        // 添加滚动监听
        binding.logList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (layoutManager != null) {
                    // The last fully visible row is compared with the last adapter index. With 50
                    // rows this is true only when row 49 is fully shown, so scrolling up even one
                    // row stops auto-scroll and coming back to the end restarts it.
                    autoScroll = layoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
                }
            }
        });

        // 设置按钮事件
        binding.btnBottom.setOnClickListener(this::onBottomClick);
        binding.btnExport.setOnClickListener(this::onExportClick);
        binding.btnClean.setOnClickListener(this::onCleanClick);
    }

    private void onFilterEnableChanged(CompoundButton buttonView, boolean isChecked) {
        updateFilterHint();
        // This reads the keyword last applied and kept in the binding, not the input box, which is
        // emptied after each search.
        String searchKeyword = binding.getFilterText();
        if (!TextUtils.isEmpty(searchKeyword)) {
            // Checked means the adapter filters rows by the keyword. Unchecked passes an empty
            // keyword, which leaves only highlighting. If no keyword has been applied, toggling
            // changes just the hint.
            adapter.setSearchKeyword(isChecked ? searchKeyword : "");
            scrollToBottomDelayed();
        }
    }

    private void onLogFilterClear(View v) {
        binding.logFilter.setText("");
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. A non-empty keyword is applied and saved to history,
        // and the box is then cleared because the applied keyword is held in the binding. The
        // action is consumed even when the box is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CharSequence input = binding.logFilter.getText();
            String keyword = input.toString();
            if (!TextUtils.isEmpty(keyword)) {
                applyFilter(keyword, true);
                binding.logFilter.setText("");
                hideKeyboard();
            }
            return true;
        }
        return false;
    }

    private void onFilterIconClick(View v) {
        // Clears the applied keyword without writing an empty entry to history.
        applyFilter("", false);
    }


    private void onHistoryClick(View view) {
        LogFilterHistoryHelper.getInstance().showHistory(this::onHistorySelected);
    }

    private void onHistorySelected(String sel) {
        // 未变化
        if (sel.equals(adapter.getSearchKeyword())) {
            return;
        }

        applyFilter(sel, true);
    }

    private void applyFilter(String keyword, boolean isSave) {
        // Null or empty input becomes "", and other input is trimmed, so " foo " is applied and
        // saved as "foo".
        keyword = TextUtils.isEmpty(keyword) ? "" : keyword.trim();

        // Highlighting always follows the keyword. Filtering follows it only while the checkbox is
        // checked.
        adapter.setHighlightText(keyword);
        if (binding.cbFilterEnable.isChecked()) {
            adapter.setSearchKeyword(keyword);
        }

        // Keeps the applied keyword in the binding, where onFilterEnableChanged reads it back.
        binding.setFilterText(keyword);

        if (isSave) {
            LogFilterHistoryHelper.getInstance().addHistory(keyword);
        }
    }

    private void onLevelClick(View v) {
        // Sampled before the picker opens and captured in the callback, so the return to the
        // bottom depends on where the list was when the selector was tapped.
        boolean isBottom = isNearBottom();
        LogLevelSelectHelper.show(level -> onLevelSelected(isBottom, level));
    }

    private void onLevelSelected(boolean isBottom, Integer level) {
        adapter.setMinLevel(level);

        updateLevelText();

        if (isBottom) {
            scrollToBottomDelayed();
        }
    }

    private void onTagClick(View v) {
        hideKeyboard();

        boolean isBottom = isNearBottom();
        // The current tag label is passed as the picker's current selection.
        tagFilterHelper.show(binding.tvTagFilter.getText().toString(), selectedTag -> onTagSelected(isBottom, selectedTag));
    }

    private void onTagSelected(boolean isBottom, String selectedTag) {
        // A null or empty selection clears both the label and the adapter's tag filter.
        if (TextUtils.isEmpty(selectedTag)) {
            binding.tvTagFilter.setText("");
            adapter.setTagFilter("");
        } else {
            binding.tvTagFilter.setText(selectedTag);
            adapter.setTagFilter(selectedTag);
        }

        if (isBottom) {
            scrollToBottomDelayed();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.logFilter.getWindowToken(), 0);
    }

    private void updateFilterHint() {
        boolean enabled = binding.cbFilterEnable.isChecked();
        // The hint tells the user whether typed text will filter rows or only search within them.
        binding.logFilter.setHint(enabled ? "请输入过滤文本" : "请输入搜索文本");
    }

    private void updateLevelText() {
        // 更新日志级别文本
        String levelName = LogLevelSelectHelper.toLevelName(adapter.getMinLevel(), "All");
        String levelText = "Level:" + levelName;
        SpannableString spannableString = new SpannableString(levelText);
        // 设置levelName为黑色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), levelText.length() - levelName.length(), levelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将所有文字设置为粗体
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, levelText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLevel.setText(spannableString);
    }

    /**
     * 检查是否接近列表底部
     *
     * @return 如果视图接近底部，返回true；否则返回false
     */
    private boolean isNearBottom() {
        boolean isBottom = false;
        if (layoutManager != null) {
            int itemCount = layoutManager.getItemCount();
            // 检查当前可见范围是否包含最后一项
            int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // 允许10项的误差范围，用户接近底部时也应该自动滚动
            isBottom = lastVisiblePosition + 10 >= itemCount - 1;
        }
        return isBottom;
    }

    /**
     * 滚动到底部并更新自动滚动状态
     */
    private void scrollToBottom() {
        binding.logList.scrollToPosition(adapter.getItemCount() - 1);
        // Turning autoScroll back on makes later batches keep following the newest line.
        autoScroll = true;
    }

    /**
     * 延迟滚动到底部
     */
    private void scrollToBottomDelayed() {
        // 空列表不滚动
        if (adapter == null || adapter.getItemCount() == 0) {
            // Returning early on an empty list avoids scrolling to position -1.
            return;
        }

        // scrollToBottom reads the item count when it runs, 100 ms later, so rows changed by a
        // filter in the meantime are counted.
        binding.logList.postDelayed(LogcatInfoView.this::scrollToBottom, 100);
    }

    /**
     * 底部按钮被点击
     */
    private void onBottomClick(View v) {
        scrollToBottomDelayed();
    }

    /**
     * 导出按钮被点击
     */
    private void onExportClick(View v) {
        if (adapter == null || adapter.getItemCount() == 0) {
            WindowToastUtil.getInstance().enqueueMessage("暂无日志信息可以导出");
            return;
        }
        WindowToastUtil.getInstance().enqueueMessage("日志保存中,请稍后...");

        StringBuilder sb = new StringBuilder();
        // Only the rows the adapter currently shows are exported, copied into a new list and
        // written one per line with space-separated fields.
        List<LogLine> visibleLogs = new ArrayList<>(adapter.getVisibleLogs());
        for (LogLine ll : visibleLogs) {
            sb.append(ll.getTimestamp()).append("      ").append(ll.getProcessId()).append("   ").append(ll.getLogLevelText()).append("   ").append(ll.getTag()).append("   ").append(ll.getLogOutput()).append("\n");
        }

        FileExportUtils.ExportCallback exportCallback = new FileExportUtils.ExportCallback() {
            @Override
            public void onSuccess(File file) {
                WindowToastUtil.getInstance().enqueueMessage("文件保存在:" + file.getAbsolutePath());

                try {
                    // On success the saved file is passed to sharing and the floating terminal is
                    // hidden. A sharing error only shows a message, and the file stays saved.
                    FileExportUtils.shareFile(Common.getInstance().getApplication(), file);
                    TerminalFloatViewManager.getInstance().hide();
                } catch (Exception e) {
                    WindowToastUtil.getInstance().enqueueMessage("文件分享出错：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                WindowToastUtil.getInstance().enqueueMessage("文件保存失败");
            }
        };

        FileExportUtils.exportLog(sb.toString(), exportCallback);
    }

    /**
     * 清屏按钮被点击
     */
    private void onCleanClick(View v) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }

        // Resetting the counter restarts the 200-callback trim schedule from the cleared list.
        logCount = 0;
        adapter.clearLogs();
    }

    @Override
    public void onLogCatch(List<LogLine> logs) {
        if (adapter == null) {
            return;
        }

        if (!hasLoaded) {
            hasLoaded = true;
            findViewById(R.id.ll_loading).setVisibility(GONE);
            // This runs only on the first batch, guarded by hasLoaded.
            binding.logList.setVisibility(VISIBLE);
        }

        // A single line calls addLog with true. A batch calls addLog with false for each line,
        // then refreshes the whole list once.
        if (logs.size() == 1) {
            adapter.addLog(logs.get(0), true);
        } else {
            for (LogLine log : logs) {
                adapter.addLog(log, false);
            }
            adapter.notifyDataSetChanged();
        }

        logCount++;
        // 每 200 次回调 清理一下
        if (logCount % 200 == 0) {
            // 保留最近的10000条日志
            if (adapter.getVisibleLogs().size() > 10000) {
                // The trim check runs every 200th callback. For example, with 10350 visible lines,
                // 350 leading lines are removed, leaving 10000.
                int i = adapter.getVisibleLogs().size() - 10000;
                adapter.removeLeading(i);
            }
        }

        // 自动滚动
        if (autoScroll) {
            // Uses the item count after any trim, so the view lands on the real last row.
            binding.logList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}

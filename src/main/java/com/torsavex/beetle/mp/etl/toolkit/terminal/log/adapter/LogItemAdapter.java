/*
 * Adapter for a RecyclerView that keeps every received log line in allLogs and shows in items only
 * the lines that pass the level, tag and search filters. addLog runs each new line through
 * ArrayFilter.filterLogs with the current keyword, records the tags of accepted lines with
 * TagFilterHelper, and appends the line. setSearchKeyword and setTagFilter re-run the whole filter
 * over allLogs through the Android Filter mechanism. Before each bind, holders receive the
 * highlight text and draw matches in red on yellow. Clicking a row toggles its expansion and turns
 * on long-press copy. removeLeading trims the oldest lines from both lists.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torsavex.beetle.mp.etl.toolkit.terminal.R;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.LogLine;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.TagFilterHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.recyclerview.AbsRecyclerAdapter;
import com.torsavex.beetle.mp.etl.toolkit.terminal.recyclerview.AbsViewBinder;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.SearchCriteria;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.TagColorUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.util.WindowToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogItemAdapter extends AbsRecyclerAdapter<AbsViewBinder<LogLine>, LogLine> implements Filterable {

    /**
     * The full unfiltered history; items holds only the visible subset, so a line can be in this
     * list without being in items.
     */
    private ArrayList<LogLine> allLogs = new ArrayList<LogLine>();
    private ArrayFilter filter = new ArrayFilter();
    private final TagFilterHelper tagFilterHelper;
    /**
     * Lines whose getLogLevel() is below this are dropped by filterLogs; setMinLevel only stores
     * it, so existing rows change only on the next filter pass.
     */
    private int minLevel = 2;
    private ClipboardManager clipboardManager;
    /**
     * An empty value for the keyword, tag or highlight means that constraint is off.
     */
    private String searchKeyword = "";
    private String tagFilter = "";
    private String highlightText = "";

    public LogItemAdapter(Context context, TagFilterHelper tagFilterHelper) {
        super(context);
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        Log.d("ClipboardManager", "LogItemAdapter get ClipboardManager");
        this.tagFilterHelper = tagFilterHelper;
    }

    @Override
    protected View createItemView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.toolkit_terminal_item_log, parent, false);
    }

    @Override
    protected AbsViewBinder<LogLine> createViewHolder(View itemView, int viewType) {
        return new LogInfoViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public void addLog(LogLine element, boolean refresh) {
        if (allLogs != null) {
            List<LogLine> newLog = Collections.singletonList(element);
            // The tag check inside filterLogs reads ArrayFilter's own tagFilter, set by
            // setTagFilter; the third argument is not consulted.
            List<LogLine> acceptItem = filter.filterLogs(newLog, searchKeyword, tagFilter);
            for (LogLine line : acceptItem) {
                tagFilterHelper.addTag(line.getTag());
            }
            // Stored even when rejected, so a later change to the keyword or tag can reveal it.
            allLogs.add(element);
            items.addAll(acceptItem);
            // The inserted range starts at the old end of items: with 39 rows and one accepted
            // line, position 39 and count 1; a rejected line gives count 0.
            if (refresh) notifyItemRangeInserted(items.size() - acceptItem.size(), acceptItem.size());
        } else {
            items.add(element);
            if (refresh) notifyItemInserted(items.size());
        }
    }

    public void clearLogs() {
        if (allLogs != null && allLogs.size() > 0) allLogs.clear();
        clearItems();
        notifyDataSetChanged();
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public int getMinLevel() {
        return minLevel;
    }

    public List<LogLine> getVisibleLogs() {
        // Returns the unfiltered history, not the filtered items, whenever allLogs exists.
        return allLogs == null ? items : allLogs;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsViewBinder<LogLine> holder, int position, @NonNull List<Object> payloads) {
        // Pushes the current filters before super binds, so bindData sees the latest highlight.
        if (holder instanceof LogInfoViewHolder) {
            ((LogInfoViewHolder) holder).setFilters(highlightText, searchKeyword);
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    public class LogInfoViewHolder extends AbsViewBinder<LogLine> {
        private TextView logText;
        private TextView levelText;
        private TextView pidText;
        private TextView timestampText;
        private TextView tagText;
        private String highlightText;
        private String tagKeyword;


        public LogInfoViewHolder(View itemView) {
            super(itemView);
        }

        private SpannableString buildHighlight(String text) {
            SpannableString spannable = new SpannableString(text);

            // Matches ignore case by searching lowercased copies: "err" in "Error error" spans 0–3
            // and 6–9.
            int start = text.toLowerCase().indexOf(highlightText.toLowerCase());
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), start, start + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), start, start + highlightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The next search starts past the previous match, so overlaps are skipped: "aa" in
                // "aaa" highlights only 0–2.
                start = text.toLowerCase().indexOf(highlightText.toLowerCase(), start + highlightText.length());
            }
            return spannable;
        }


        private boolean copyLine(LogLine mLine, View v) {
            // Copies the raw original line rather than only the message text.
            ClipData clip = ClipData.newPlainText("Label", mLine.getOriginalLine());
            clipboardManager.setPrimaryClip(clip);
            WindowToastUtil.getInstance().enqueueMessage("复制成功");
            return true;
        }

        @Override
        protected void initView() {
            logText = (TextView) getView(R.id.log_output_text);
            levelText = (TextView) getView(R.id.log_level_text);
            pidText = (TextView) getView(R.id.pid_text);
            timestampText = (TextView) getView(R.id.timestamp_text);
            tagText = (TextView) getView(R.id.tag_text);
        }

        @Override
        public void bindData(LogLine mLine) {
            // Removes a long-click listener left from a recycled row; onItemClick adds it back
            // only after a click.
            itemView.setOnLongClickListener(null);
            levelText.setText(mLine.getLogLevelText());
            levelText.setTextColor(TagColorUtil.getSoftTagColor(getContext(), mLine.getLogLevel()));
            levelText.setBackgroundColor(TagColorUtil.getVividTagColor(getContext(), mLine.getLogLevel()));
            pidText.setText(String.valueOf(mLine.getProcessId()));
            timestampText.setText(mLine.getTimestamp());
            if (!TextUtils.isEmpty(highlightText)) {
                logText.setText(buildHighlight(mLine.getLogOutput()));
                tagText.setText(buildHighlight(mLine.getTag()));
            } else {
                logText.setText(mLine.getLogOutput());
                tagText.setText(mLine.getTag());
            }
            // tagFilter here is the adapter's field; the tag column is hidden while a tag filter
            // is set.
            tagText.setVisibility(TextUtils.isEmpty(tagFilter) ? View.VISIBLE : View.GONE);
            // Lines with process id -1 never expand, even when flagged as expanded.
            boolean expand = mLine.isExpanded() && mLine.getProcessId() != -1;
            if (expand) {
                logText.setSingleLine(false);
                timestampText.setVisibility(View.VISIBLE);
                pidText.setVisibility(View.VISIBLE);
                logText.setTextColor(TagColorUtil.getTagColor(getContext(), mLine.getLogLevel(), true));
                tagText.setTextColor(TagColorUtil.getTagColor(getContext(), mLine.getLogLevel(), true));
                itemView.setBackgroundColor(Color.BLACK);
            } else {
                logText.setSingleLine(true);
                timestampText.setVisibility(View.GONE);
                pidText.setVisibility(View.GONE);
                itemView.setBackgroundColor(Color.WHITE);
                logText.setTextColor(TagColorUtil.getTagColor(getContext(), mLine.getLogLevel(), false));
                tagText.setTextColor(TagColorUtil.getTagColor(getContext(), mLine.getLogLevel(), false));
            }
        }

        @Override
        protected void onItemClick(View v, LogLine data) {
            super.onItemClick(v, data);
            // Expansion is stored on the LogLine itself, so bindData restores it when the row is
            // recycled or rebound.
            data.setExpanded(!data.isExpanded());
            boolean expand = data.isExpanded() && data.getProcessId() != -1;
            if (expand) {
                logText.setSingleLine(false);
                timestampText.setVisibility(View.VISIBLE);
                pidText.setVisibility(View.VISIBLE);
                v.setBackgroundColor(Color.BLACK);
                logText.setTextColor(TagColorUtil.getTagColor(getContext(), data.getLogLevel(), true));
                tagText.setTextColor(TagColorUtil.getTagColor(getContext(), data.getLogLevel(), true));
            } else {
                logText.setSingleLine(true);
                timestampText.setVisibility(View.GONE);
                pidText.setVisibility(View.GONE);
                v.setBackgroundColor(Color.WHITE);
                logText.setTextColor(TagColorUtil.getTagColor(getContext(), data.getLogLevel(), false));
                tagText.setTextColor(TagColorUtil.getTagColor(getContext(), data.getLogLevel(), false));
            }
            // Long-press copying is available only after the row has been clicked.
            itemView.setOnLongClickListener(v1 -> copyLine(data, v1));
        }

        public void setFilters(String highlightText, String tagKeyword) {
            this.highlightText = highlightText;
            this.tagKeyword = tagKeyword;
        }
    }

    public void removeLeading(int removeCount) {
        if (allLogs != null) {
            // removeCount must lie within 0..allLogs.size(); subList is a view, so it is copied
            // before allLogs is replaced.
            List<LogLine> newList = allLogs.subList(removeCount, allLogs.size());
            for (int i = 0; i < removeCount; i++) {
                // remove(Object) drops the first equal element; lines that were filtered out are
                // not in items, so removing them does nothing.
                items.remove(allLogs.get(i));
            }
            allLogs = new ArrayList<>(newList);
        }
        notifyDataSetChanged();
    }

    public void setTagFilter(String tagFilter) {
        this.tagFilter = tagFilter;
        // The tag is set before filtering, so the pass uses the new tag together with the current
        // search keyword.
        Filter mFilter = getFilter();
        if (mFilter instanceof ArrayFilter) {
            ((ArrayFilter) mFilter).setTag(tagFilter);
        }
        mFilter.filter(getSearchKeyword());
    }

    private class ArrayFilter extends Filter {
        private String tagFilter;

        public ArrayList<LogLine> filterLogs(List<LogLine> dataset, CharSequence constraint, CharSequence tagFilter) {
            SearchCriteria criteria = new SearchCriteria(constraint);
            ArrayList<LogLine> filteredLines = new ArrayList<LogLine>();
            ArrayList<LogLine> tempLog = new ArrayList<LogLine>(dataset);
            for (LogLine line : tempLog) {
                // Null lines and lines below minLevel are skipped before any tag or search test.
                if (line != null && line.getLogLevel() >= minLevel) {
                    // Both sides are trimmed and compared ignoring case: a filter of " Net "
                    // matches the tag "net".
                    String tag = line.getTag() == null ? "" : line.getTag().trim();

                    // keep only lines whose tag matches the tag filter, if one is set
                    if (TextUtils.isEmpty(this.tagFilter) || this.tagFilter.trim().equalsIgnoreCase(tag)) {
                        filteredLines.add(line);
                    }
                }
            }

            // The search runs only on lines that passed the level and tag checks, and only when
            // the criteria are not empty.
            if (!criteria.isEmpty()) {
                ArrayList<LogLine> searchedLines = new ArrayList<LogLine>(filteredLines.size());
                int size = filteredLines.size();

                for (int idx = 0; idx < size; idx++) {
                    LogLine mLine = filteredLines.get(idx);

                    if (criteria.matches(mLine)) {
                        searchedLines.add(mLine);
                    }
                }
                return searchedLines;
            }
            return filteredLines;
        }

        public void setTag(String tagFilter) {
            this.tagFilter = tagFilter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();
            // Android's Filter calls this off the UI thread; the count it returns is the only part
            // of the result that publishResults reads.
            ArrayList<LogLine> newArray = filterLogs(allLogs, constraint, tagFilter);
            result.values = newArray;
            result.count = newArray.size();

            return result;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // items is rebuilt by a fresh filterLogs pass on the UI thread instead of taking
            // results.values.
            items = filterLogs(allLogs, constraint, tagFilter);
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        // Stored first, so that addLog applies the same keyword to lines arriving later.
        getFilter().filter(searchKeyword);
    }

    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        // Highlighting changes only how rows are drawn, so a rebind is enough and no refilter
        // runs.
        notifyDataSetChanged();
    }

    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }
}
